package app.store;

import java.util.Map;
import java.util.Set;

/** The editable heartbeat store (app.sms.SmsLoginHandler's default variant): dates stored by key. */
public final class PrefsStore extends c1.b_2 {
    public Map getAll() {
        return a_2;
    }

    public void putSet(StoreKey key, Set value) {
        a_2.put(key, value);
    }

    public void put(StoreKey key, Object value) {
        a_2.put(key, value);
    }

    /** A snapshot of the stored values: editing the store while iterating it is safe. */
    public Map asMap() {
        return java.util.Collections.unmodifiableMap(new java.util.LinkedHashMap(a_2));
    }

    public void remove(StoreKey key) {
        a_2.remove(key);
    }
}
