package ui.handlers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.prefs.PreferenceStore;
import app.prefs.PrefsEditor;

import core.AppSession;

/**
 * Int preference behind a UserPrefs property (stateID, respLocation, otpStatus, channelID), read
 * and written in the session store like BooleanPreferenceDelegate. A missing key reads as 0.
 */
public final class IntPrefProperty {
    public final String key;

    /**
     * Every caller passes false for the second argument; nothing here depends on it.
     */
    public IntPrefProperty(String key, boolean unused) {
        this.key = key;
    }

    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        helpers.PreferenceHelper holder = AppSession.store;
        if (holder == null) {
            throw new IllegalStateException("Call init() first");
        }
        return Integer.valueOf(((PreferenceStore) holder.prefs).getInt(this.key, 0));
    }

    public void setValue(Object value, KProperty property) {
        int intValue = ((Number) value).intValue();
        Intrinsics.checkNotNullParameter(property, "property");
        helpers.PreferenceHelper holder = AppSession.store;
        if (holder == null) {
            throw new IllegalStateException("Call init() first");
        }
        PrefsEditor editor = (PrefsEditor) ((PreferenceStore) holder.prefs).edit();
        editor.putInt(this.key, intValue);
        editor.apply();
    }
}
