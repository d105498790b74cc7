package helpers;

import android.content.Context;

import app.prefs.PreferenceStore;
import app.prefs.PrefsEditor;

/**
 * The app's session settings: one preference file holding the saved login (key_username,
 * key_password, key_mob, key_sms_pass, key_session_id), the push token, the lock switches and the
 * signed-in user's profile read by UserPrefs. AppSession.init creates the one instance.
 * Callers reach the file under several names (prefs, preferences, store, recentPrefs,
 * settingsPrefs); they are the same PreferenceStore.
 */
public final class PreferenceHelper {

    public static final String PREFS_NAME = "app_session";

    public final PreferenceStore prefs;
    public final PreferenceStore preferences;
    public final PreferenceStore store;
    public final PreferenceStore recentPrefs;
    public final PreferenceStore settingsPrefs;

    public PreferenceHelper(Context context) {
        PreferenceStore file = new PreferenceStore(
                context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
        this.prefs = file;
        this.preferences = file;
        this.store = file;
        this.recentPrefs = file;
        this.settingsPrefs = file;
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
        String sessionId = prefs.getString("key_session_id", "");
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
