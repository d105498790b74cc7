/*
 * Lazily supplies a value from a DMRCMNAddActivity. The kind fixed at construction picks what
 * invoke returns: kind 0 gives the activity's d(), kind 1 gives its g(), and any other kind gives
 * its e().
 */
package app.dmr.beneficiary;

import com.vallatec.commonDMR.activities.DMRCMNAddActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityValueSupplier implements Function0 {
    public final int kind;
    public final DMRCMNAddActivity activity;

    public ActivityValueSupplier(DMRCMNAddActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        DMRCMNAddActivity activity = this.activity;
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
