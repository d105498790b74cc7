package app.prefs;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * Editor of a PreferenceStore; every call goes to the SharedPreferences.Editor it wraps.
 */
public final class PrefsEditor implements SharedPreferences.Editor {

    private final SharedPreferences.Editor editor;

    /** The file being edited: clear() reads the login screen's entries from it. */
    private SharedPreferences source;

    public PrefsEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    PrefsEditor(SharedPreferences source, SharedPreferences.Editor editor) {
        this(editor);
        this.source = source;
    }

    @Override
    public PrefsEditor putString(String key, String value) {
        editor.putString(key, value);
        return this;
    }

    @Override
    public PrefsEditor putStringSet(String key, Set<String> values) {
        editor.putStringSet(key, values);
        return this;
    }

    @Override
    public PrefsEditor putInt(String key, int value) {
        editor.putInt(key, value);
        return this;
    }

    @Override
    public PrefsEditor putLong(String key, long value) {
        editor.putLong(key, value);
        return this;
    }

    @Override
    public PrefsEditor putFloat(String key, float value) {
        editor.putFloat(key, value);
        return this;
    }

    @Override
    public PrefsEditor putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        return this;
    }

    @Override
    public PrefsEditor remove(String key) {
        editor.remove(key);
        return this;
    }

    @Override
    public PrefsEditor clear() {
        editor.clear();
        // The session is cleared at login (LoginClickHandler) and logout (ResultHandler), but the login screen's own
        // entries, saved just before the login request, stay: the login screen reads them back after a logout
        // (remember me) and the change-password sheet checks the current password against key_password.
        if (source != null) {
            if (source.contains("key_is_remember")) editor.putBoolean("key_is_remember", source.getBoolean("key_is_remember", false));
            for (String key : new String[] {"key_username", "key_password"}) {
                if (source.contains(key)) editor.putString(key, source.getString(key, ""));
            }
        }
        return this;
    }

    @Override
    public boolean commit() {
        return editor.commit();
    }

    @Override
    public void apply() {
        editor.apply();
    }
}
