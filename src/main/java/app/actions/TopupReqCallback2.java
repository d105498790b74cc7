/*
 * Returns one of three values from TopupReqActivity, picked by the action code given at
 * construction: 0 returns d(), 1 returns g(), and any other code returns e(), with the call made
 * afresh on every invoke.
 */
package app.actions;

import com.vallatec.activity.TopupReqActivity;

import kotlin.jvm.functions.Function0;

public final class TopupReqCallback2 implements Function0 {

    public final int action;
    public final TopupReqActivity activity;

    public TopupReqCallback2(TopupReqActivity topupReqActivity, int i10) {
        this.action = i10;
        this.activity = topupReqActivity;
    }

    @Override
    public final Object invoke() {
        int i10 = this.action;
        TopupReqActivity topupReqActivity = this.activity;
        switch (i10) {
            case 0:
                return topupReqActivity.d();
            case 1:
                return topupReqActivity.g();
            default:
                return topupReqActivity.e();
        }
    }
}
