/*
 * Zero-argument callback given to the self-bank success dialogs. It clears the activity's form.
 */
package app.actions;

import com.vallatec.activity.SelfBankActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelfBankReloadCallback implements Function0 {
    public final int kind;
    public final SelfBankActivity activity;

    public SelfBankReloadCallback(SelfBankActivity selfBankActivity, int i2) {
        this.kind = i2;
        this.activity = selfBankActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        SelfBankActivity selfBankActivity = this.activity;
        // Kind 0 (used after an add) and any other kind (used after an edit) do the same thing:
        // they call clearForm and return Unit.
        switch (i) {
            case 0:
                int i2 = SelfBankActivity.NO_SELECTION;
                selfBankActivity.clearForm();
                break;
            default:
                int i3 = SelfBankActivity.NO_SELECTION;
                selfBankActivity.clearForm();
                break;
        }
        return unit;
    }
}
