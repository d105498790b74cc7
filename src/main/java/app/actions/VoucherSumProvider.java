/*
 * Function0 that returns a value from the voucher summary activity, picked by kind on each invoke.
 * Kind 0 calls d(), kind 1 calls g(), and every other kind calls e().
 */
package app.actions;

import com.vallatec.activity.VoucherSumActivity;
import kotlin.jvm.functions.Function0;

public final class VoucherSumProvider implements Function0 {
    public final int kind;
    public final VoucherSumActivity activity;

    public VoucherSumProvider(VoucherSumActivity activity, int kind) {
        this.kind = kind;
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
