/*
 * A Kotlin Function1 that handles an AppUpdateInfo result. Mode 0 checks for a new update and
 * starts an immediate flow, and any other mode resumes an update already in progress. Both paths
 * call startUpdateFlowForResult with update type 1 and request code 1, on the LoginActivity and
 * manager from the ActivityHolder. A SendIntentException is logged and not rethrown.
 */
package app.model;

import android.content.IntentSender;
import android.util.Log;

import app.update.ActivityHolder;

import com.vallatec.activity.LoginActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateCheckCallback implements Function1 {
    public final int mode;
    public final ActivityHolder host;

    public UpdateCheckCallback(ActivityHolder activityProvider, int mode) {
        this.mode = mode;
        this.host = activityProvider;
    }

    @Override
    public final Object invoke(Object o) {
        // The mode is fixed at construction: 0 runs the first check and any other value runs the
        // resume path.
        switch (mode) {
            case 0:
                return onAppUpdateInfoReceived((AppUpdateInfo) o);
            default:
                return onResumeAppUpdateInfoReceived((AppUpdateInfo) o);
        }
    }

    public Unit onAppUpdateInfoReceived(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == 2) { // 2 = UPDATE_AVAILABLE
            Log.d("AppUpdateManager", "New update available");
            // 1 = IMMEDIATE update type
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
                try {
                    // The cast throws ClassCastException if the holder's activity is not a
                    // LoginActivity.
                    LoginActivity activity = (LoginActivity) host.activity;
                    // The request code is not read back anywhere (no onActivityResult for it).
                    ((AppUpdateManager) host.updateManager).startUpdateFlowForResult(appUpdateInfo, 1, activity, 1);
                } catch (IntentSender.SendIntentException e) {
                    Log.e("AppUpdateManager", "Unable to start immediate update", e);
                }
            }
        } else {
            // Reached for every other availability value, including 0 (unknown) and 3 (update
            // already in progress), so this log line can be misleading.
            Log.d("AppUpdateManager", "Application is up to date");
        }
        // Function1 must return a value, so both handlers return Unit.INSTANCE.
        return Unit.INSTANCE;
    }


    /**
     * Availability 3 is DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS. Any other value returns without
     * logging. The flow is restarted with the same immediate type and request code as the first
     * check.
     */
    public Unit onResumeAppUpdateInfoReceived(AppUpdateInfo appUpdateInfo) {
        // If an update is in progress, prompt the user to resume it.
        if (appUpdateInfo.updateAvailability() == 3) {
            Log.d("AppUpdateManager", "Resuming interrupted immediate update");
            try {
                LoginActivity mainActivity = (LoginActivity) host.activity;
                ((AppUpdateManager) host.updateManager).startUpdateFlowForResult(appUpdateInfo, 1, mainActivity, 1);
            } catch (IntentSender.SendIntentException e) {
                Log.e("AppUpdateManager", "Unable to resume update", e);
            }
        }
        return Unit.INSTANCE;
    }

}
