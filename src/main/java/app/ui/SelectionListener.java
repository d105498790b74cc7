/*
 * Reacts to spinner selections for several screens; the mode decides what the untyped target is
 * and what a selection does. Modes 0, 1 and 3 show a second spinner only for position 0 and hide
 * it for any other position, and mode 0 also relabels the capture button. Mode 2 copies the chosen
 * DescriptionItem's name and id onto the fund settlement screen. Mode 4 un-hides list selection on
 * a field of its target, and every other mode passes the position to SearchSuggestions.
 */
package app.ui;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.vallatec.R;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAepsFAAuthentication;
import com.nornenix.NPAepsFundsettlemnt;

import app.model.DescriptionItem;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import l.n1;
import l.y1_2;

public final class SelectionListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final int mode;
    /**
     * The type of target depends on mode: NPAdharpay, NPAepsFAAuthentication, NPAepsFundsettlemnt,
     * a Ref.ObjectRef holding a Spinner, a y1_2 or a SearchView. A mismatch throws
     * ClassCastException.
     */
    public final Object target;
    private final void ignoreSelectionOne(android.widget.AdapterView parent) {
    }
    private final void ignoreSelectionTwo(android.widget.AdapterView parent) {
    }
    private final void ignoreSelectionFour(android.widget.AdapterView parent) {
    }

    private final void ignoreSelectionSix(android.widget.AdapterView parent) {
    }

    private final void ignoreSelectionFive(android.widget.AdapterView parent) {

    }
    private final void ignoreSelectionThree(android.widget.AdapterView parent) {
    }

    public SelectionListener(int mode1, Object target1) {
        mode = mode1;
        target= target1;
    }

    @Override
    public final void onItemSelected(android.widget.AdapterView parent, View selectedView, int position, long id) {
        switch(this.mode) {
            case 0:
                NPAdharpay screen = (NPAdharpay)this.target;
                // Position 0 shows the service spinner with the npbtn_cust label, and every other
                // position hides it and switches the button to npbtn_cust_face.
                if (position==0){
                    Spinner spinner = (Spinner)screen.getCachedView(R.id.npserviceOption);
                    Intrinsics.checkNotNull(spinner);
                    spinner.setVisibility(View.VISIBLE);

                    TextView textView= (TextView) screen.getCachedView(R.id.buttoncustcap);
                    textView.setText(screen.getResources().getString(R.string.npbtn_cust));

                }else{
                    Spinner spinner = (Spinner)screen.getCachedView(R.id.npserviceOption);
                    Intrinsics.checkNotNull(spinner);
                    spinner.setVisibility(View.GONE);
                    TextView textView= (TextView) screen.getCachedView(R.id.buttoncustcap);
                    textView.setText(screen.getResources().getString(R.string.npbtn_cust_face));

                }
                return;
            case 1:
                NPAepsFAAuthentication screenFA = (NPAepsFAAuthentication)this.target;
                if (position==0){
                    View spinner = screenFA.serviceOptionSpinner;
                    Intrinsics.checkNotNull(spinner);
                    spinner.setVisibility(View.VISIBLE);

                }else{
                    View spinner = screenFA.serviceOptionSpinner;
                    Intrinsics.checkNotNull(spinner);
                    spinner.setVisibility(View.GONE);
                }
                return;
            case 2:
                DescriptionItem item;
                Object selected = null;
                // A null selected view fails this check before the adapter is read.
                Intrinsics.checkNotNullParameter(selectedView, "selectedItemView");
                NPAepsFundsettlemnt screenFS = (NPAepsFundsettlemnt)this.target;
                ArrayAdapter adapter = screenFS.itemAdapter;
                Intrinsics.checkNotNull(adapter);
                // The item is read from the screen's adapter at the same position, so that adapter
                // must be the one backing this spinner. A null adapter or a null entry throws.
                selected = adapter.getItem(position);
                Intrinsics.checkNotNull(selected);

                item = (DescriptionItem)selected;
                String description = item.name;
                String paramName = "<set-?>";
                screenFS.getClass();
                // A null name throws here, which leaves selectedDescription and selectedCode
                // unchanged.
                Intrinsics.checkNotNullParameter(description, paramName);
                screenFS.selectedDescription = description;
                screenFS.selectedCode = item.id;
                return;
            case 3:
                Ref.ObjectRef ref=(Ref.ObjectRef)this.target;
                if(position==0) {


                    Spinner spinner = (Spinner) ref.element;
                    Intrinsics.checkNotNull(spinner);
                    // The values 0 and 8 are View.VISIBLE and View.GONE.
                    spinner.setVisibility(0);
                } else {
                    ref = (Ref.ObjectRef)this.target;
                    Spinner spinner = (Spinner) ref.element;
                    Intrinsics.checkNotNull(spinner);
                    spinner.setVisibility(8);
                }
                return;
            case 4:
                  // The value -1 is AdapterView.INVALID_POSITION. List selection is therefore
                  // un-hidden only for a real position, and only when t is set.
                  if (position != -1) {

                    n1 listView = ((y1_2)this.target).t;
                    if (listView != null) {
                        listView.setListSelectionHidden(false);
                    }
                }
                return;
            default:
                SearchView searchView = (SearchView)this.target;
                SearchSuggestions.onItemSelected(searchView, position);

        }
    }

    @Override
    public final void onNothingSelected(android.widget.AdapterView parent) {
        int mode = this.mode;
    }
}
