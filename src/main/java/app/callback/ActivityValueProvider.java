/*
 * A no-argument Kotlin function whose invoke returns the result of one call on the stored
 * NPPAddActivity: d() when type is 0, g() when type is 1, and e() for every other value, negatives
 * included.
 */
package app.callback;

import com.vallatec.nppDMR.activities.NPPAddActivity;
import kotlin.jvm.functions.Function0;

// Supplies one of the activity's values, chosen by type.
public final class ActivityValueProvider implements Function0 {
    public final int type;

    public final NPPAddActivity activity;

    public ActivityValueProvider(NPPAddActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.activity.d();
            case 1:
                return this.activity.g();
            default:
                return this.activity.e();
        }
    }
}
