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
     * Kind 0 returns the default factory and kind 1 the view-model store. Any other kind returns the default creation extras.
     */
    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
