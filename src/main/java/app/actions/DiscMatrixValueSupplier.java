/*
 * Supplies a value from a DiscMatrixActivity on demand, choosing the getter by kind.
 */
package app.actions;

import com.vallatec.activity.DiscMatrixActivity;
import kotlin.jvm.functions.Function0;

public final class DiscMatrixValueSupplier implements Function0 {
    public final int kind;
    public final DiscMatrixActivity activity;

    public DiscMatrixValueSupplier(DiscMatrixActivity discMatrixActivity, int i2) {
        this.kind = i2;
        this.activity = discMatrixActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        DiscMatrixActivity discMatrixActivity = this.activity;
        // Kind 0 calls d, kind 1 calls g and any other kind calls e. Each call happens when invoke
        // runs, not at construction.
        switch (i) {
            case 0:
                return discMatrixActivity.d();
            case 1:
                return discMatrixActivity.g();
            default:
                return discMatrixActivity.e();
        }
    }
}
