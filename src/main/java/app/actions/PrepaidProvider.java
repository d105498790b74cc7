/*
 * Adapts a Prepaid activity to Function0; the mode chosen at construction selects d() for 0, g()
 * for 1 and e() otherwise, and invoke returns its result.
 */
package app.actions;

import com.vallatec.activity.Prepaid;
import kotlin.jvm.functions.Function0;

public final class PrepaidProvider implements Function0 {
    public final int mode;
    public final Prepaid activity;

    public PrepaidProvider(Prepaid activity, int mode) {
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
