/*
 * Reads and writes one boolean preference under a fixed key through the store in AppSession.store,
 * which must be set before getValue or setValue is called, or an IllegalStateException is thrown.
 * The kind field changes only what toString returns.
 */
package app.async;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.prefs.PreferenceStore;
import app.prefs.PrefsEditor;

import core.AppSession;

public final class BooleanPreferenceDelegate {

    public final int kind;
    public final String key;
    public final boolean defaultValue;

    public BooleanPreferenceDelegate(String key, boolean defaultValue, int kind) {
        this.kind = kind;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Returns the stored boolean boxed as a Boolean, and asks the store to fall back to
     * defaultValue when the key is absent.
     */
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        helpers.PreferenceHelper holder = AppSession.store;
        if (holder == null) {
            throw new IllegalStateException("Call init() first");
        }
        return Boolean.valueOf(((PreferenceStore) holder.prefs).getBoolean(this.key, this.defaultValue));
    }

    /**
     * The first argument is the new value, not the owner. It is unboxed before the property check,
     * so a null value fails with NullPointerException.
     */
    public void setValue(Object value, KProperty property) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        Intrinsics.checkNotNullParameter(property, "property");
        helpers.PreferenceHelper holder = AppSession.store;
        if (holder == null) {
            throw new IllegalStateException("Call init() first");
        }
        PrefsEditor editor = (PrefsEditor) ((PreferenceStore) holder.prefs).edit();
        editor.putBoolean(this.key, booleanValue);
        editor.apply();
    }

    @Override
    public String toString() {
        // Kind 3 prints the key in braces followed by the default, so key dark with default true
        // gives {dark}true. A null key prints as {null}.
        switch (this.kind) {
            case 3:
                String str = this.key;
                int length = String.valueOf(str).length();
                StringBuilder sb = new StringBuilder(length + 7);
                sb.append("{");
                sb.append(str);
                sb.append("}");
                sb.append(this.defaultValue);
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public BooleanPreferenceDelegate(boolean defaultValue, String key, int kind) {
        this.kind = kind;
        this.defaultValue = defaultValue;
        this.key = key;
    }
}
