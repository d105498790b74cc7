package core;

import android.content.SharedPreferences;

/**
 * The PIN preferences ("secure_pin_prefs": pin_hash and the PIN switch), opened by MyApp.onCreate.
 */
public final class AppPrefs {

    public static SharedPreferences prefs;

    private AppPrefs() {
    }
}
