package app.keys;

import app.store.StoreKey;

/** Makes keys of the heartbeat store. */
public final class KeyUtils {
    private KeyUtils() {
    }

    public static StoreKey of(String name) {
        return new StoreKey(name);
    }
}
