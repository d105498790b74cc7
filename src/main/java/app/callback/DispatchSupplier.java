/*
 * Returns one value from the report activity, chosen by kind: kind 0 and kind 1 call two different
 * accessors, and any other kind falls back to a third.
 */
package app.callback;

import com.vallatec.nppDMR.activities.NPPReportActivity;

import kotlin.jvm.functions.Function0;

// Supplies one of the activity's providers; kind selects which.
public final class DispatchSupplier implements Function0 {

    public final int kind;

    public final NPPReportActivity activity;

    public DispatchSupplier(NPPReportActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        NPPReportActivity nppReportActivity = this.activity;
        switch (kind) {
            case 0:
                return nppReportActivity.d();
            case 1:
                return nppReportActivity.g();
            default:
                return nppReportActivity.e();
        }
    }
}
