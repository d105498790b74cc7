package support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.vallatec.MyApp;

/**
 * Registered by MyApp (kind 1): keeps MyApp.currentActivity and MyApp.activityResumed up to date.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final int kind;
    public final MyApp app;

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
