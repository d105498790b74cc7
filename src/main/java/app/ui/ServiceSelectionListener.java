/*
 * Looks up the package name for a chosen service-option label in the supplied HashMap and stores
 * it on one of three screens, chosen by mode. Position 0 counts as no choice: modes 0 and 1 then
 * blank the txnbank label, and the last mode does nothing. On a real choice, mode 0 saves the
 * package to the activity's private preferences, while mode 1 and the rest pass the screen and the
 * position to DevSettings.setDevValue.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.vallatec.R;
import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.NPAepsFAAuthentication;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final MainActivity activity;
    /**
     * Keys are spinner labels and values are package-name strings. Every label after position 0
     * must be present, because a missing key fails checkNotNull.
     */
    public final HashMap map;
    private final void ignoreSelectionOne(AdapterView parent) {
    }
    private final void ignoreSelectionTwo(AdapterView parent) {
    }
    private final void ignoreSelectionThree(AdapterView parent) {
    }

    public ServiceSelectionListener(MainActivity activity1, HashMap map1, int mode1) {
        this.mode = mode1;
        this.activity = activity1;
        this.map = map1;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View selectedView, int position, long id) {
        switch(this.mode) {
           case 0:
                NPAdharpay screen =(NPAdharpay)activity;
                Intrinsics.checkNotNullParameter(selectedView,"selectedItemView");

                if(position>0){
                    // The key is the selected item's text rather than the position, so it must
                    // match a map key exactly.
                    String serviceName=((Spinner)screen.getCachedView(R.id.npserviceOption)).getSelectedItem().toString();
                    Object servicePackage = map.get(serviceName);
                    Intrinsics.checkNotNull(servicePackage);
                    screen.fingerprintPackage=(String)servicePackage;
                    // getPreferences(0) opens the activity's private preferences. apply writes
                    // asynchronously, and the key comes from the np_selectedservies string
                    // resource.
                    SharedPreferences preferences = screen.getPreferences(0);
                    if(preferences != null){
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString(screen.getString(R.string.np_selectedservies), screen.fingerprintPackage);
                        editor.apply();
                    }
                }else{
                    ((TextView) screen.getCachedView(R.id.txnbank)).setText("");
                }
                return;
            case 1:
                NPAeps screenAep =(NPAeps)activity;
                Intrinsics.checkNotNullParameter(selectedView,"selectedItemView");
                if(position>0){
                    String serviceName=((Spinner)screenAep.findCachedViewById(R.id.npserviceOption)).getSelectedItem().toString();

                    Object servicePackage = map.get(serviceName);
                    Intrinsics.checkNotNull(servicePackage);
                    screenAep.fingerprintPackage=(String)servicePackage;
                    // Mode 1 records the position through DevSettings instead of through
                    // preferences.
                    DevSettings.setDevValue(screenAep,position);
                }else{
                    ((TextView) screenAep.findCachedViewById(R.id.txnbank)).setText("");
                }

                return;
            default:
                // Every mode above 1 ends up here. The label is read from the screen's own
                // serviceOptionSpinner field, which must already be set.
                NPAepsFAAuthentication screenFA =(NPAepsFAAuthentication)activity;
                Intrinsics.checkNotNullParameter(selectedView,"selectedItemView");
                if(position>0){

                    AdapterView serviceOptionSpinner = screenFA.serviceOptionSpinner;
                    Intrinsics.checkNotNull(serviceOptionSpinner);
                    String serviceName= serviceOptionSpinner.getSelectedItem().toString();
                    Object servicePackage = map.get(serviceName);
                    Intrinsics.checkNotNull(servicePackage);

                    screenFA.rdServicePackage=(String)servicePackage;
                    DevSettings.setDevValue(screenFA,position);
                }
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        int mode = this.mode;
    }
}
