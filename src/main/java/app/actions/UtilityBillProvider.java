/*
 * Supplies values from the utility bill activity as a Kotlin no-argument function. The type fixed
 * at construction picks the call: 0 calls d, 1 calls g, and any other value calls e.
 */
package app.actions;

import com.vallatec.activity.UtilityBillActivity;

import kotlin.jvm.functions.Function0;

public final class UtilityBillProvider implements Function0 {
    public final int type;
    public final UtilityBillActivity activity;

    public UtilityBillProvider(UtilityBillActivity utilityBillActivity, int i) {
        this.type = i;
        this.activity = utilityBillActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        UtilityBillActivity utilityBillActivity = this.activity;
        switch (i) {
            case 0:
                return utilityBillActivity.d();
            case 1:
                return utilityBillActivity.g();
            default:
                return utilityBillActivity.e();
        }
    }
}
