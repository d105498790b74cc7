/*
 * Reacts to a spinner selection by storing the chosen id in the activity's lastName field and then
 * showing or hiding the dependent spinner held in an AboutUsBinding. Mode 0 works on an
 * NPPSendActivity and every other mode on a DMRCMNSendActivity. Both branches take identical
 * steps, so only the cast activity differs.
 */
package app.callback;

import com.vallatec.activity.ParentActivity;
import com.vallatec.commonDMR.activities.DMRCMNSendActivity;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.nppDMR.activities.NPPSendActivity;

import app.binding.AboutUsBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SelectionCallback implements Function3 {
    public final int mode;
    public final ParentActivity activity;
    public final AboutUsBinding binding;

    /**
     * The activity is kept as a ParentActivity and cast inside invoke. An activity that does not
     * match the mode therefore fails only when a selection happens, with ClassCastException.
     */
    public SelectionCallback(ParentActivity activity, AboutUsBinding binding, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        Unit unit = Unit.INSTANCE;
        ParentActivity parentActivity = this.activity;
        AboutUsBinding aboutUsBinding = this.binding;
        int i = this.mode;
        switch (i) {
            case 0:
                NPPSendActivity nPPSendActivity = (NPPSendActivity) parentActivity;
                String selectedItem = (String) arg0;
                String id = (String) arg1;
                int intValue = ((Integer) arg2).intValue();
                int i2 = NPPSendActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
                Intrinsics.checkNotNullParameter(id, "selectedItemId");
                nPPSendActivity.lastName = id;
                // Only position 0 shows the dependent spinner (View.VISIBLE); any other position,
                // for example 2, hides it and frees its space (View.GONE).
                if (intValue == 0) {
                    ((CommonSpinnerView) aboutUsBinding.dependentSpinner).setVisibility(0);
                } else {
                    ((CommonSpinnerView) aboutUsBinding.dependentSpinner).setVisibility(8);
                }
                return unit;
            default:
                DMRCMNSendActivity dmrcmnSendActivity = (DMRCMNSendActivity) parentActivity;
                String selectedItem2 = (String) arg0;
                String id2 = (String) arg1;
                int intValue2 = ((Integer) arg2).intValue();
                int i3 = DMRCMNSendActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(selectedItem2, "selectedItem");
                Intrinsics.checkNotNullParameter(id2, "selectedItemId");
                // Same steps as mode 0: the id goes into lastName, and the dependent spinner is
                // visible only for position 0.
                dmrcmnSendActivity.lastName = id2;
                if (intValue2 == 0) {
                    ((CommonSpinnerView) aboutUsBinding.dependentSpinner).setVisibility(0);
                } else {
                    ((CommonSpinnerView) aboutUsBinding.dependentSpinner).setVisibility(8);
                }
                return unit;
        }
    }
}
