package helpers;

import android.content.Context;

import app.prefs.PreferenceStore;
import app.prefs.PrefsEditor;

/**
 * The app's settings in two preference files. The login file (prefs, preferences) holds what outlives a session: the
 * login screen's entries (key_is_remember, key_username, key_password), what put/putString/putBoolean/send save (the
 * push token, the lock switches, key_mob, key_sms_pass) and the signed-in user's profile read by UserPrefs. The session
 * file (store, recentPrefs, settingsPrefs) holds the session id (key_session_id), the user's role and balance, the
 * recent menus and the first-run flag; login and logout clear it. AppSession.init creates the one instance.
 */
public final class PreferenceHelper {

    public static final String PREFS_NAME = "app_session";
    public static final String LOGIN_PREFS_NAME = "app_login";

    public final PreferenceStore prefs;
    public final PreferenceStore preferences;
    public final PreferenceStore store;
    public final PreferenceStore recentPrefs;
    public final PreferenceStore settingsPrefs;

    public PreferenceHelper(Context context) {
        PreferenceStore login = new PreferenceStore(
                context.getApplicationContext().getSharedPreferences(LOGIN_PREFS_NAME, Context.MODE_PRIVATE));
        PreferenceStore session = new PreferenceStore(
                context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
        this.prefs = login;
        this.preferences = login;
        this.store = session;
        this.recentPrefs = session;
        this.settingsPrefs = session;
    }

    /** Saves value under key as a string; null is saved as null (the key then reads as unset). */
    public final void put(String key, Object value) {
        prefs.edit().putString(key, value == null ? null : String.valueOf(value)).apply();
    }

    public final void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** Same as putString (the OTP state saved per user id at login). */
    public final void send(String key, String value) {
        putString(key, value);
    }

    public final void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** A login has been saved and not cleared by logout: the session id (LOGINLOGID) is set. */
    public final boolean isLoggedIn() {
        String sessionId = store.getString("key_session_id", "");
        return sessionId != null && sessionId.length() != 0;
    }

    /** The app-lock switch of the profile screen (key_bio_lock). */
    public final boolean isBioLockEnabled() {
        return prefs.getBoolean("key_bio_lock", false);
    }

    public final boolean isBiometricLockEnabled() {
        return isBioLockEnabled();
    }

    public final boolean isLockEnabled() {
        return isBioLockEnabled();
    }

    /**
     * Puts a menu item first in the recent menus (KEY_RECENTS), which ParentActivity reads back
     * as comma-separated "group-name" entries; an earlier entry of the same item is dropped.
     */
    public final void record(String name, Object group) {
        String entry = group + "-" + name;
        String saved = recentPrefs.getString("KEY_RECENTS", "");
        StringBuilder recents = new StringBuilder(entry);
        if (saved != null && saved.length() != 0) {
            for (String old : saved.split(",")) {
                if (!old.equals(entry)) {
                    recents.append(',').append(old);
                }
            }
        }
        PrefsEditor editor = recentPrefs.edit();
        editor.putString("KEY_RECENTS", recents.toString());
        editor.apply();
    }
}
