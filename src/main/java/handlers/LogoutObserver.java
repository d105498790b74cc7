package handlers;

import android.util.Log;

import androidx.lifecycle.Observer;

import org.json.JSONObject;

import app.data.ApiResponse;
import app.prefs.PrefsEditor;
import core.AppSession;
import helpers.PreferenceHelper;

/**
 * Follows the DoLogout that AutoLogoutWorker sends after the idle timeout. As with a logout from the menu
 * (app.navigation.ResultHandler kind 0), status "0" clears the session file, so the next start asks for a login;
 * no screen is opened from the worker: coming back to the app still open, support.ActivityCallbacks finds the session
 * gone and opens the login screen.
 */
public final class LogoutObserver implements Observer<ApiResponse> {
    @Override
    public void onChanged(ApiResponse response) {
        if (response.error != null) {
            Log.e("AutoLogout", "Logout failed: " + response.error);
        }
        JSONObject data = response.data;
        if (data == null) {
            return;
        }
        JSONObject result = data.optJSONObject("MRRESP");
        if (result != null && "0".equals(result.optString("STCODE"))) {
            PreferenceHelper store = AppSession.prefStore;
            if (store == null) {
                throw new IllegalStateException("Call init() first");
            }
            PrefsEditor editor = store.store.edit();
            editor.clear();
            editor.apply();
        }
    }
}
