/*
 * Exposes an MNPCheckActivity as a Function0 whose invoke returns the result of d() for mode 0,
 * g() for mode 1, or e() for every other mode.
 */
package app.actions;

import com.vallatec.activity.MNPCheckActivity;
import kotlin.jvm.functions.Function0;

public final class MnpCheckProvider implements Function0 {
    public final int mode;
    public final MNPCheckActivity activity;

    public MnpCheckProvider(MNPCheckActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return switch (this.mode) {
            case 0 -> this.activity.d();
            case 1 -> this.activity.g();
            default -> this.activity.e();
        };
    }
}
