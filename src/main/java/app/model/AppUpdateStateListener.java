/*
 * Turns each in-app update install state into a short toast on the activity held by the
 * ActivityHolder. For the DOWNLOADED state it also asks the holder's AppUpdateManager to finish
 * the update, and attaches listeners to the resulting Task. host.activity is cast to LoginActivity
 * and host.updateManager to AppUpdateManager, so the holder must carry those types before the
 * first state arrives.
 */
package app.model;

import android.util.Log;
import android.widget.Toast;

import app.update.ActivityHolder;
import app.dispatch.TaskDispatcher;
import app.lambdas.Consumer;
import app.async.HexFormatter;

import com.vallatec.activity.LoginActivity;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public final class AppUpdateStateListener implements InstallStateUpdatedListener {

    /**
     * Read again on every state update, so both the activity and the manager are looked up at
     * callback time rather than at construction.
     */
    public final ActivityHolder host;

    public AppUpdateStateListener(ActivityHolder activityProvider) {
        this.host = activityProvider;
    }

    public void onStateUpdate(InstallState state) {
        // The cast runs before the switch, so it applies to every status, including the default
        // branch.
        LoginActivity activity = (LoginActivity) host.activity;
        
        switch (state.installStatus()) {
            case com.google.android.play.core.install.model.InstallStatus.INSTALLING:
            {
                Toast.makeText(activity,
                        "Installing update...",
                        Toast.LENGTH_SHORT).show();
                break;
            }
            case com.google.android.play.core.install.model.InstallStatus.DOWNLOADED: {
                Log.d("AppUpdateManager", "Update downloaded");
                Toast.makeText(activity,
                        "Update Downloaded, Please Restart App",
                        Toast.LENGTH_SHORT).show();
                // Ask the update service to complete the downloaded update
                AppUpdateManager appUpdateManager = (AppUpdateManager) host.updateManager;
                // Without a service connection the task fails at once with code -9.
                Task completeTask = appUpdateManager.completeUpdate();
                // The same success and failure listeners are attached whatever the outcome.
                HexFormatter onComplete = new HexFormatter(13);
                TaskDispatcher successListener = new TaskDispatcher(29, onComplete);
                // TaskExecutors.MAIN_THREAD makes the success listener run on the UI thread. The
                // failure listener is added without an executor, which Play Tasks also run on the
                // main thread.
                completeTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
                completeTask.addOnFailureListener(new Consumer(15));
                break;
            }
            case com.google.android.play.core.install.model.InstallStatus.FAILED: {
                Toast.makeText(activity,
                        "Update installation failed",
                        Toast.LENGTH_SHORT).show();
                break;
            }
            case com.google.android.play.core.install.model.InstallStatus.INSTALLED:
                Toast.makeText(activity,
                        "Update installed",
                        Toast.LENGTH_SHORT).show();
                break;
            // Every status without its own case lands here, for example pending, downloading or
            // canceled, and each one shows the same generic toast.
            default:
                Toast.makeText(activity,
                        "other state found",
                        Toast.LENGTH_SHORT).show();
        }
    }
}
