package prefs;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.prefs.PreferenceStore;
import app.prefs.PrefsEditor;

import core.AppSession;

/**
 * String preference behind a UserPrefs property (menu rights, member id, firm and contact details, ...), read and
 * written in the session store like IntPrefProperty. A missing key reads as "". Every caller passes kind 5.
 */
public final class SharedPrefDelegate {
    public final int kind;
    public final String key;

    public SharedPrefDelegate(int kind, String key) {
        this.kind = kind;
        this.key = key;
    }

    public Object getPreference(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        helpers.PreferenceHelper holder = AppSession.store;
        if (holder == null) {
            throw new IllegalStateException("Call init() first");
        }
        return ((PreferenceStore) holder.prefs).getString(this.key, "");
    }

    /** The property read under the name the Java callers use (UserPrefs.xDelegate.getValue(userPrefs, property)). */
    public Object getValue(Object thisRef, KProperty property) {
        return getPreference(thisRef, property);
    }

    /** The same read under the short name the home screen handlers use (HomeClickHandler, HomeBalanceUpdater). */
    public Object p(Object thisRef, KProperty property) {
        return getPreference(thisRef, property);
    }

    public void setPreference(Object value, KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        helpers.PreferenceHelper holder = AppSession.store;
        if (holder == null) {
            throw new IllegalStateException("Call init() first");
        }
        PrefsEditor editor = (PrefsEditor) ((PreferenceStore) holder.prefs).edit();
        editor.putString(this.key, (String) value);
        editor.apply();
    }

    /** The property written under the name the Java callers use (UserPrefs.xDelegate.setValue(value, property)). */
    public void setValue(Object value, KProperty property) {
        setPreference(value, property);
    }
}
