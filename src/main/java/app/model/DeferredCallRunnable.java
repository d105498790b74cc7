/*
 * Wraps an ActivityHolder so its refresh can be posted to run later; run calls refresh for every
 * kind, so the value of kind does not change what happens.
 */
package app.model;

import app.cache.ActivityHolder;

public final class DeferredCallRunnable implements Runnable {
    public final int kind;

    public final ActivityHolder owner;

    public DeferredCallRunnable(ActivityHolder homeActivity, int i) {
        this.kind = i;
        this.owner = homeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {

        switch (this.kind) {
            case 0:
                this.owner.refresh();
                break;
            default:
                this.owner.refresh();
                break;
        }
    }
}
