/*
 * Wraps a MiniStatementActivity as a no-argument Kotlin function: invoke returns d() for mode 0,
 * g() for mode 1 and e() for any other mode, with the mode fixed at construction.
 */
package app.actions;

import com.vallatec.activity.MiniStatementActivity;
import kotlin.jvm.functions.Function0;

public final class MiniStatementProvider implements Function0 {
    public final int mode;
    public final MiniStatementActivity activity;

    public MiniStatementProvider(MiniStatementActivity miniStatementActivity, int mode) {
        this.mode = mode;
        this.activity = miniStatementActivity;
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
