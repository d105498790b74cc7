/*
 * Supplies a value lazily from the registration activity, with actionId selecting the method: 0
 * and 1 map to their own methods and every other id falls back to the third, as in
 * DthValueProvider.
 */
package app.actions;

import com.vallatec.activity.RegistrationActivity;
import kotlin.jvm.functions.Function0;

public final class RegistrationValueProvider implements Function0 {
    public final int actionId;
    public final RegistrationActivity activity;

    public RegistrationValueProvider(RegistrationActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                return this.activity.d();
            case 1:
                return this.activity.g();
            default:
                return this.activity.e();
        }
    }
}
