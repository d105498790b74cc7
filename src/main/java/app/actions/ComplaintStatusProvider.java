/*
 * Supplies values from the complaint status activity as a Kotlin no-argument function. The type
 * fixed at construction picks the call: 0 calls d, 1 calls g, and any other value calls e.
 */
package app.actions;

import com.vallatec.activity.ComplaintStatusActivity;

import kotlin.jvm.functions.Function0;

public final class ComplaintStatusProvider implements Function0 {
    public final int type;
    public final ComplaintStatusActivity activity;

    public ComplaintStatusProvider(ComplaintStatusActivity complaintStatusActivity, int i) {
        this.type = i;
        this.activity = complaintStatusActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        ComplaintStatusActivity complaintStatusActivity = this.activity;
        switch (i) {
            case 0:
                return complaintStatusActivity.d();
            case 1:
                return complaintStatusActivity.g();
            default:
                return complaintStatusActivity.e();
        }
    }
}
