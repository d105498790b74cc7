/*
 * Pairs a preferences instance with a set of keys. prefs is checked for null at construction, but
 * keys may be null.
 */
package app.storage;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class PrefsKeys {

    public final SharedPreferences prefs;
    public final Set keys;

    public PrefsKeys(SharedPreferences prefs, Set keys) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.prefs = prefs;
        this.keys = keys;
    }
}
