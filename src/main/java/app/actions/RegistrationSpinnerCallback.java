/*
 * Takes state name and id lists as a Function2, loads them into the registration form's state
 * spinner, then preselects the state id kept in UserPrefs. Type 0 also calls handleEmptyList on
 * the activity when either list is empty, and any other type skips that call. Both branches fill
 * the spinner and select the stored id, even when the lists are empty.
 */
package app.actions;

import com.vallatec.activity.RegistrationActivity;
import com.vallatec.customViews.CommonSpinnerView;

import app.model.UserPrefs;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationSpinnerCallback implements Function2 {
    public final int type;
    public final RegistrationActivity activity;

    public RegistrationSpinnerCallback(RegistrationActivity registrationActivity, int i) {
        this.type = i;
        this.activity = registrationActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        RegistrationActivity registrationActivity = this.activity;
        // The casts run before the switch, so a non-ArrayList argument throws ClassCastException
        // for every type before the null checks.
        ArrayList<String> nameList = (ArrayList) obj;
        ArrayList<String> idList = (ArrayList) obj2;
        switch (i) {
            case 0:
                int i2 = RegistrationActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(nameList, "nameList");
                Intrinsics.checkNotNullParameter(idList, "idList");
                // Handling an empty list does not stop the spinner from being filled below.
                if (nameList.isEmpty() || idList.isEmpty()) {
                    registrationActivity.handleEmptyList();
                }
                CommonSpinnerView.setItemsDefault(registrationActivity.getBinding().stateSpinner, nameList, idList, 4);
                // The stored state id is turned into a String to compare with the spinner's ids;
                // for example, id 7 selects the entry whose id is "7".
                registrationActivity.getBinding().stateSpinner.selectItemById(String.valueOf(UserPrefs.INSTANCE.getStateId()));
                return unit;
            default:
                Intrinsics.checkNotNullParameter(nameList, "nameList");
                Intrinsics.checkNotNullParameter(idList, "idList");
                CommonSpinnerView.setItemsDefault(registrationActivity.getBinding().stateSpinner, nameList, idList, 4);
                registrationActivity.getBinding().stateSpinner.selectItemById(String.valueOf(UserPrefs.INSTANCE.getStateId()));
                return unit;
        }
    }
}
