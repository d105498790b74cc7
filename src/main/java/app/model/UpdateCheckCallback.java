package app.model;

import android.content.IntentSender;
import android.util.Log;

import app.cache.ActivityHolder;

import com.vallatec.activity.LoginActivity;

/**
 * Mode 0 routes to onAppUpdateInfoReceived and any other value routes to
 * onResumeAppUpdateInfoReceived. The argument is cast to ea.a, so other types throw.
 */
public final class UpdateCheckCallback implements gf.l_2 {
    public final int mode;
    public final ActivityHolder host;

    public UpdateCheckCallback(ActivityHolder activityProvider, int mode) {
        this.mode = mode;
        this.host = activityProvider;
    }

    @Override
    public final Object i(Object o) {
        switch (mode) {
            case 0:
                return onAppUpdateInfoReceived((ea.a) o);
            default:
                return onResumeAppUpdateInfoReceived((ea.a) o);
        }
    }

    public se.m_2 onAppUpdateInfoReceived(ea.a appUpdateInfo) {
        if (appUpdateInfo.a == 2) { // 2 = UPDATE_AVAILABLE
            Log.d("AppUpdateManager", "New update available");
            // 1 = IMMEDIATE update type
            if (appUpdateInfo.a(ea.l_2.a(1)) != null) {
                try {
                    LoginActivity activity = (LoginActivity) host.activity;
                    ea.d_2.b(appUpdateInfo, 1, activity);
                } catch (IntentSender.SendIntentException e) {
                    Log.e("AppUpdateManager", "Unable to start immediate update", e);
                }
            }
        } else {
            Log.d("AppUpdateManager", "Application is up to date");
        }
        return se.m_2.a;
    }


    public se.m_2 onResumeAppUpdateInfoReceived(ea.a appUpdateInfo) {
        // If an update is in progress, prompt the user to resume it.
        if (appUpdateInfo.a == 3) {
            Log.d("AppUpdateManager", "Resuming interrupted immediate update");
            try {
                LoginActivity mainActivity = (LoginActivity) host.activity;
                ea.d_2.b(appUpdateInfo, 1, mainActivity);
            } catch (IntentSender.SendIntentException e) {
                Log.e("AppUpdateManager", "Unable to resume update", e);
            }
        }
        return se.m_2.a;
    }

}
