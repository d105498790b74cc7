package app.update;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import app.model.AppUpdateStateListener;
import com.vallatec.activity.LoginActivity;

/**
 * In-app update state of the login screen: the Play update manager and the install-state
 * listener registered on it. LoginActivity checks for updates through updateManager and
 * unregisters updateListener in onDestroy.
 */
public final class ActivityHolder {
    public final LoginActivity activity;
    public final AppUpdateManager updateManager;
    public final AppUpdateStateListener updateListener;

    public ActivityHolder(LoginActivity activity) {
        this.activity = activity;
        this.updateManager = AppUpdateManagerFactory.create(activity);
        this.updateListener = new AppUpdateStateListener(this);
        this.updateManager.registerListener(this.updateListener);
    }
}
