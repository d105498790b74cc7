/*
 * Returns the result of one of three SelfBankActivity calls, chosen by the kind given at
 * construction: 0 and 1 each select their own call, and every other value falls to the third.
 */
package app.actions;

import com.vallatec.activity.SelfBankActivity;
import kotlin.jvm.functions.Function0;

public final class SelfBankSupplier implements Function0 {
    public final int kind;
    public final SelfBankActivity activity;

    public SelfBankSupplier(SelfBankActivity activity, int tag) {
        this.kind = tag;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.d();
            case 1:
                return activity.g();
            default:
                return activity.e();
        }
    }
}
