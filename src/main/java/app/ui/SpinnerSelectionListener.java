/*
 * Reacts to a spinner choice on the profile editor by mapping the chosen label to a service value
 * through the given map. It keeps that value on the profile and saves it to the activity's
 * preferences.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.vallatec.R;
import com.nornenix.NPEditeProfile;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * Kotlin ObjectRef box holding the Spinner; its element is read at selection time.
     */
    public final Ref.ObjectRef spinnerRef;
    public final NPEditeProfile profile;
    public final HashMap serviceMap;

    public SpinnerSelectionListener(Ref.ObjectRef spinnerRef, NPEditeProfile npEditeProfile, HashMap serviceMap) {
        this.spinnerRef = spinnerRef;
        this.profile = npEditeProfile;
        this.serviceMap = serviceMap;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // A null selected view throws here before anything is read.
        Intrinsics.checkNotNullParameter(view, "selectedItemView");
        NPEditeProfile npEditeProfile = this.profile;
        Ref.ObjectRef spinnerRef = this.spinnerRef;
        SharedPreferences.Editor edit;
        // Position 0 leaves selectedService and the saved value unchanged.
        if (position > 0) {
            String selectedName = ((Spinner) spinnerRef.element).getSelectedItem().toString();
            Object serviceValue = this.serviceMap.get(selectedName);
            // A label missing from serviceMap throws NullPointerException here.
            Intrinsics.checkNotNull(serviceValue);
            npEditeProfile.selectedService = (String) serviceValue;
            // Mode 0 is MODE_PRIVATE; the value is stored with the np_selectedservies string
            // resource as its key.
            SharedPreferences sharedPreferences = npEditeProfile.getPreferences(0);
            if (sharedPreferences != null) {
                edit = sharedPreferences.edit();
                edit.putString(npEditeProfile.getString(R.string.np_selectedservies), npEditeProfile.selectedService);
            } else {
                edit = null;
            }
            if (edit != null) {
                // apply writes asynchronously and reports no failure.
                edit.apply();
            }
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
