package app.support;

import android.content.Intent;

/**
 * The side that finishes the work started for an intent; app.support.TaskDispatcher (kind 0)
 * calls handleIntent once the task processing that intent has completed.
 */
public interface DialogUtils {
    void handleIntent(Intent intent);
}
