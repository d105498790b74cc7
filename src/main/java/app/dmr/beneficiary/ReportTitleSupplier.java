/*
 * Defers to one of three no-argument methods of the report activity, chosen by mode (1, 0, or any
 * other value), and returns whatever that method returns, unchanged.
 */
package app.dmr.beneficiary;

import com.vallatec.commonDMR.activities.DMRCMNReportActivity;
import kotlin.jvm.functions.Function0;

public final class ReportTitleSupplier implements Function0 {
    public final int mode;
    public final DMRCMNReportActivity activity;

    public ReportTitleSupplier(DMRCMNReportActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 1:
                return this.activity.g();
            default:
                return this.activity.e();
            case 0:
                return this.activity.d();
        }
    }
}
