/*
 * Back-press handler that either closes the activity at once or first asks the user to confirm.
 * When confirmExit is set, it shows a confirmation dialog whose action is an ActivityActionTask of
 * kind 4 built from both activities. Otherwise it calls finish directly.
 */
package app.actions;

import android.app.Activity;

import com.vallatec.activity.ParentActivity;

import app.callback.ActivityActionTask;
import app.ui2.StatusDialogs;

public final class ExitConfirmCallback extends androidx.activity.OnBackPressedCallback {
    public final boolean confirmExit;
    public final ParentActivity activity;
    public final ParentActivity rootActivity;

    public ExitConfirmCallback(boolean confirmExit, ParentActivity activity, ParentActivity rootActivity) {
        // Passing true registers the callback as enabled, so it intercepts back presses as soon as
        // it is added.
        super(true);
        this.confirmExit = confirmExit;
        this.activity = activity;
        this.rootActivity = rootActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        Activity activity = this.activity;
        if (confirmExit) {
            String exitmsg = "\uD83D\uDE14 Wait! Before you go...\n\nWe're sad to see you leave.\n" + "Would you like to stay and continue using the app?";


            StatusDialogs.showConfirmDialog(activity, exitmsg, true, new ActivityActionTask(4, rootActivity, activity));
        }
        else {
            activity.finish();
        }
    }
}
