/*
 * Hands back a value from PostpaidActivity. invoke calls d() for type 0, g() for type 1 and e()
 * otherwise, and keeps no copy, so each call goes to the activity again.
 */
package app.actions;

import com.vallatec.activity.PostpaidActivity;
import kotlin.jvm.functions.Function0;

public final class PostpaidProvider implements Function0 {

    public final int type;

    public final PostpaidActivity activity;

    public PostpaidProvider(PostpaidActivity activity, int type) {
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
