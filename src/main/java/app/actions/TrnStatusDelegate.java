/*
 * Ties a TrnStatusActivity to a fixed action number as a no-argument Kotlin function; each invoke
 * forwards to one method of that activity and returns its result without change.
 */
package app.actions;

import com.vallatec.activity.TrnStatusActivity;

import kotlin.jvm.functions.Function0;

// Calls one of the activity's producers, picked by action
public final class TrnStatusDelegate implements Function0 {
    public final int action;
    public final TrnStatusActivity activity;

    public TrnStatusDelegate(TrnStatusActivity trnStatusActivity, int action) {
        this.action = action;
        this.activity = trnStatusActivity;
    }

    @Override
    public final Object invoke() {
        // Action 0 calls d and 1 calls g; all other values, negative ones included, call e.
        switch (this.action) {
            case 0:
                return this.activity.d();
            case 1:
                return this.activity.g();
            default:
                return this.activity.e();
        }
    }
}
