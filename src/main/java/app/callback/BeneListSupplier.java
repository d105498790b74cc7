/*
 * Supplies one of three NPPBeneListActivity results on demand as a Kotlin Function0: kind 0
 * returns d(), kind 1 returns g(), and any other kind returns e().
 */
package app.callback;

import com.vallatec.nppDMR.activities.NPPBeneListActivity;
import kotlin.jvm.functions.Function0;

public final class BeneListSupplier implements Function0 {

    public final int kind;
    public final NPPBeneListActivity activity;

    public BeneListSupplier(NPPBeneListActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return kind == 0 ? activity.d() : kind == 1 ? activity.g() : activity.e();
    }
}
