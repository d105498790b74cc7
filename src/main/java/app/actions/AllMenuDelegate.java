/*
 * Wraps an AllMenuActivity and an action number as a no-argument Kotlin function, so the activity
 * can pass it on as a callback; each invoke forwards to one activity method and returns that
 * method's result unchanged.
 */
package app.actions;

import com.vallatec.activity.AllMenuActivity;

import kotlin.jvm.functions.Function0;

// Calls one of the activity's producers, picked by action
public final class AllMenuDelegate implements Function0 {
    public final int action;
    public final AllMenuActivity activity;

    public AllMenuDelegate(AllMenuActivity allMenuActivity, int action) {
        this.action = action;
        this.activity = allMenuActivity;
    }

    @Override
    public final Object invoke() {
        // Action 0 calls d and 1 calls g; every other value, negative ones included, falls through
        // to e.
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
