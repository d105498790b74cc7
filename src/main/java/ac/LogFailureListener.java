package ac;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure side of a Firebase Messaging token fetch (the ACTION_TOKEN_REFRESH branch of
 * app.receiver.RefreshReceiver, kind 21). The success side, DeviceCaptureListener, stores the token
 * and maps the device id; a failed fetch changes nothing and is only logged, so the stored token
 * stays in use until a later refresh succeeds.
 */
public final class LogFailureListener implements OnFailureListener {
    public final int kind;

    public LogFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.d("TOKEN-->", "token fetch failed: " + e.getMessage(), e);
    }
}
