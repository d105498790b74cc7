package support;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.vallatec.MyApp;
import com.vallatec.activity.LoginActivity;
import com.vallatec.securityUtils.logoutService.AutoLogoutWorker;

import java.util.concurrent.TimeUnit;

import core.AppSession;
import helpers.PreferenceHelper;
import model.NavData;

/**
 * Registered by MyApp (kind 1): keeps MyApp.currentActivity and MyApp.activityResumed up to date. When the shown
 * activity stops (not for a rotation) the app has gone to the background: AutoLogoutWorker is enqueued to log the
 * member out after AutoLogoutWorker.IDLE_MINUTES. When an activity starts again the worker is cancelled and, with the
 * profile's app-lock switch on and a member logged in, MyApp.lockState asks for the fingerprint. A member logged in
 * when the app left whose session is gone on return (the worker's logout cleared it, handlers.LogoutObserver) is taken
 * to the login screen as the menu's logout does (app.navigation.ResultHandler kind 0).
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final int kind;
    public final MyApp app;
    /** The shown activity stopped and none has started since. */
    public boolean inBackground;
    /** A member was logged in when the app went to the background. */
    public boolean loggedInWhenLeft;

    public ActivityCallbacks(int kind, MyApp app) {
        this.kind = kind;
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        app.currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        app.currentActivity = activity;
        if (inBackground) {
            inBackground = false;
            WorkManager.getInstance(app).cancelUniqueWork(AutoLogoutWorker.NAME);
            PreferenceHelper store = AppSession.store;
            if (store != null && store.isLoggedIn() && store.isBioLockEnabled()) {
                MyApp.lockState.postValue(Boolean.TRUE);
            } else if (loggedInWhenLeft && store != null && !store.isLoggedIn()) {
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("NAV_DATA", new NavData("", null, 6));
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        app.currentActivity = activity;
        app.activityResumed = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        app.activityResumed = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (app.currentActivity == activity && !activity.isChangingConfigurations()) {
            inBackground = true;
            loggedInWhenLeft = AppSession.store != null && AppSession.store.isLoggedIn();
            OneTimeWorkRequest logout = new OneTimeWorkRequest.Builder(AutoLogoutWorker.class)
                    .setInitialDelay(AutoLogoutWorker.IDLE_MINUTES, TimeUnit.MINUTES).build();
            WorkManager.getInstance(app).enqueueUniqueWork(AutoLogoutWorker.NAME, ExistingWorkPolicy.REPLACE, logout);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (app.currentActivity == activity) {
            app.currentActivity = null;
        }
    }
}
