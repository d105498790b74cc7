/*
 * Returns one of three values from the activity, chosen by kind: 0 calls d(), 1 calls g(), and any
 * other kind calls e().
 */
package app.actions;

import com.vallatec.activity.TopupListActivity;
import kotlin.jvm.functions.Function0;

/**
 * Supplies values from {@link TopupListActivity}, selected by {@code kind}.
 */
public final class TopupListSupplier implements Function0 {

    public final int kind;

    public final TopupListActivity activity;

    public TopupListSupplier(TopupListActivity topupListActivity, int i2) {
        this.kind = i2;
        this.activity = topupListActivity;
    }

    @Override // Function0
    public final Object invoke() {
        // Each call asks the activity again, so the result reflects its state at invoke time
        // rather than at construction.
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
