/*
 * Runs one of three ProfileActivity actions as a no-argument Kotlin function, picked by the action
 * number. Action 0 opens the logout service through ParentActivity.openService. Action 1 writes
 * the activity's edit fields into UserPrefs delegated properties, refreshes the shown profile,
 * then blanks most edit fields. Any other value switches the row's switch off. Each returns Kotlin
 * Unit.
 */
package app.actions;

import android.widget.Switch;

import com.vallatec.activity.ParentActivity;
import com.vallatec.activity.ProfileActivity;

import profile.rows.CallRowBinding;
import app.model.ServiceType;
import app.model.UserPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

// Actions of ProfileActivity: 0 = logout prompt, 1 = save edited profile, other = switch off
public final class ProfileActionHandler implements Function0 {
    public final int action;
    public final ProfileActivity activity;

    public ProfileActionHandler(ProfileActivity profileActivity, int action) {
        this.action = action;
        this.activity = profileActivity;
    }

    @Override
    public final Object invoke() {
        ProfileActivity profileActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                // The two nulls and 24 are passed to openService as given, along with the Logout
                // title and ServiceType.LOGOUT.
                ParentActivity.openService(profileActivity, profileActivity, "Logout", ServiceType.LOGOUT, null, null, 24);
                return unit;
            case 1:
                // Each setValue gets the KProperty at a fixed index of
                // UserPrefs.delegatedProperties, so these indices depend on the order UserPrefs
                // defines.
                KProperty[] properties = UserPrefs.delegatedProperties;
                UserPrefs.firstNameDelegate.setValue(profileActivity.firstName, properties[3]);
                UserPrefs.lastNameDelegate.setValue(profileActivity.lastName, properties[4]);
                UserPrefs.aadhaarNoDelegate.setValue(profileActivity.firmName, properties[38]);
                UserPrefs.panCarNoDelegate.setValue(profileActivity.mobile, properties[39]);
                UserPrefs.firmAddressDelegate.setValue(profileActivity.email, properties[10]);
                UserPrefs.firmCityDelegate.setValue(profileActivity.aadhaar, properties[6]);
                // Integer.parseInt throws NumberFormatException on empty or non-numeric text; by
                // then the earlier preference writes are done and the later ones are skipped.
                int stateId = Integer.parseInt(profileActivity.pan);
                UserPrefs.stateIdDelegate.setValue(stateId, properties[40]);
                UserPrefs.pinCodeDelegate.setValue(profileActivity.address, properties[41]);
                // showProfileData runs after every write so it reads the new values; the edit
                // fields are blanked only afterwards.
                profileActivity.showProfileData();
                profileActivity.lastName = "";
                profileActivity.firmName = "";
                profileActivity.mobile = "";
                profileActivity.email = "";
                profileActivity.aadhaar = "";
                profileActivity.pan = "";
                profileActivity.address = "";
                return unit;
            default:
                ((Switch) ((CallRowBinding) profileActivity.getBinding().switchRow).switchView).setChecked(false);
                return unit;
        }
    }
}
