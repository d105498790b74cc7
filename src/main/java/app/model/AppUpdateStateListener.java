package app.model;

import android.util.Log;
import android.widget.Toast;

import app.cache.ActivityHolder;
import app.handler.CallbackHandler;
import app.lambdas.Consumer;
import app.lambdas.ResultFunction;

import com.vallatec.activity.LoginActivity;
import com.google.android.play.core.install.zza;

import app.math.xc_2;

/**
 * Shows a toast for each install status. host.activity must be a LoginActivity or the cast throws.
 */
public final class AppUpdateStateListener {

    public final ActivityHolder host;

    public AppUpdateStateListener(ActivityHolder activityProvider) {
        this.host = activityProvider;
    }

    public void onInstallStateUpdated(zza state) {
        LoginActivity activity = (LoginActivity) host.activity;
        
        switch (state.a) {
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
                ea.d_2 appUpdateManager = (ea.d_2) host.appUpdateManager;
                ea.j_2 updateService = appUpdateManager.a;
                String packageName = appUpdateManager.c.getPackageName();
                fa.p_2 serviceConnection = updateService.a_2;
                x8.m_2 completeTask;
                // Without a connection, the task fails at once with code -9 and no request is
                // posted.
                if (serviceConnection == null) {
                    // No service connection: fail with error code -9
                    vc.c_2 logger = ea.j_2.e;
                    Object[] args = {-9};
                    // 6 is Log.ERROR, so the message is only formatted when PlayCore error logging
                    // is enabled.
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", vc.c_2.B((String) logger.s, "onError(%d)", args));
                    }
                    completeTask = xc_2.d(new ga.a(-9));
                } else {
                    ea.j_2.e.A("completeUpdate(%s)", packageName);
                    x8.h taskSource = new x8.h();
                    ea.f_2 request = new ea.f_2(updateService, taskSource, taskSource, packageName, 1);
                    // The wrapped request is posted to the handler from serviceConnection.a(), so
                    // it runs outside this call; completeTask is taskSource's task.
                    ea.f_2 postedRequest = new ea.f_2(serviceConnection, taskSource, taskSource, request, 2);
                    serviceConnection.a().post(postedRequest);
                    completeTask = taskSource.a;
                }
                // Both branches attach the same success and failure listeners to completeTask.
                ResultFunction onComplete = new ResultFunction(13);
                CallbackHandler successListener = new CallbackHandler(29, onComplete);
                completeTask.e(x8.i.a, successListener);
                completeTask.d(new Consumer(15));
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
            // Any status not listed above, such as downloading, pending or canceled, shows a
            // generic toast.
            default:
                Toast.makeText(activity,
                        "other state found",
                        Toast.LENGTH_SHORT).show();
        }
    }
}
