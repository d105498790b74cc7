package holder;

import app.dispatch4.ActionDispatcher;

/**
 * Holder kept by an ActionDispatcher built with a kind that has no other target.
 */
public final class HolderImpl implements Holder {
    public final ActionDispatcher owner;

    public HolderImpl(ActionDispatcher owner) {
        this.owner = owner;
    }
}
