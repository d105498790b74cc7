/*
 * Turns a TrnReportActivity into a Function0: invoke calls d() when mode is 0, g() when it is 1,
 * and e() for any other value, returning that call's result.
 */
package app.actions;

import com.vallatec.activity.TrnReportActivity;
import kotlin.jvm.functions.Function0;

public final class TrnReportProvider implements Function0 {
    public final int mode;
    public final TrnReportActivity activity;

    public TrnReportProvider(TrnReportActivity trnReportActivity, int mode) {
        this.mode = mode;
        this.activity = trnReportActivity;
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
