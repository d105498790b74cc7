package app.actions;

import com.vallatec.activity.HomeActivity;
import kotlin.jvm.functions.Function0;

/**
 * Supplies values from {@link HomeActivity}, selected by {@code kind}.
 */
public final class HomeSupplier implements Function0 {

    public final int kind;

    public final HomeActivity activity;

    public HomeSupplier(HomeActivity homeActivity, int i2) {
        this.kind = i2;
        this.activity = homeActivity;
    }

    /**
     * Kind 0 returns d() and kind 1 returns g(). Any other kind returns e().
     */
    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.d();
            case 1:
                return this.activity.g();
            default:
                return this.activity.e();
        }
    }
}
