package app.callback;

import com.vallatec.nppDMR.activities.NPPBeneListActivity;

public final class BeneListSupplier implements gf.a {

    public final int kind;
    public final NPPBeneListActivity activity;

    public BeneListSupplier(NPPBeneListActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        // Kind 0 returns d(), kind 1 returns g(), any other kind returns e().
        return kind == 0 ? activity.d() : kind == 1 ? activity.g() : activity.e();
    }
}
