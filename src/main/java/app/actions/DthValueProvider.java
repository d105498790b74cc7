/*
 * Returns a value from the DTH activity on demand, with actionId picking which activity method is
 * called: 0 and 1 each have their own, and any other id uses the third.
 */
package app.actions;

import com.vallatec.activity.DTHActivity;
import kotlin.jvm.functions.Function0;

public final class DthValueProvider implements Function0 {
    public final int actionId;
    public final DTHActivity activity;

    public DthValueProvider(DTHActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                return this.activity.d();
            case 1:
                return this.activity.g();
            default:
                return this.activity.e();
        }
    }
}
