/*
 * Returns one of three values from the activity, chosen by kind: 0 calls d(), 1 calls g(), and any
 * other kind calls e().
 */
package app.actions;

import com.vallatec.activity.TopTransMemDebActivity;
import kotlin.jvm.functions.Function0;

/**
 * Supplies values from {@link TopTransMemDebActivity}, selected by {@code kind}.
 */
public final class TransMemDebSupplier implements Function0 {

    /**
     * Set once at construction, so a supplier returns the same kind of value for its whole
     * lifetime.
     */
    public final int kind;

    public final TopTransMemDebActivity activity;

    public TransMemDebSupplier(TopTransMemDebActivity topTransMemDebActivity, int i2) {
        this.kind = i2;
        this.activity = topTransMemDebActivity;
    }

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
