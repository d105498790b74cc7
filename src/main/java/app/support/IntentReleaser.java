package app.support;

import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

/**
 * Ends the wakeful handling of a message intent once its task completed (TaskDispatcher kind 6):
 * the wake lock taken when the intent was started is released.
 */
public final class IntentReleaser {
    private IntentReleaser() {
    }

    public static void release(Intent intent) {
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
    }
}
