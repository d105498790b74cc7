/*
 * Supplies a value from a VoucherEntryActivity on demand, picking the getter by kind.
 */
package app.actions;

import com.vallatec.activity.VoucherEntryActivity;
import kotlin.jvm.functions.Function0;

public final class VoucherEntryValueSupplier implements Function0 {
    public final int kind;
    public final VoucherEntryActivity activity;

    public VoucherEntryValueSupplier(VoucherEntryActivity voucherEntryActivity, int i2) {
        this.kind = i2;
        this.activity = voucherEntryActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        VoucherEntryActivity voucherEntryActivity = this.activity;
        // Kind 0 calls d, kind 1 calls g and any other kind calls e. Each call is evaluated only
        // when invoke runs.
        switch (i) {
            case 0:
                return voucherEntryActivity.d();
            case 1:
                return voucherEntryActivity.g();
            default:
                return voucherEntryActivity.e();
        }
    }
}
