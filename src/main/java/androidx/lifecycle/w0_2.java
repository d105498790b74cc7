package androidx.lifecycle;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Holds up to five values in the slots r, s, t, u and v; each user reads back the slots it filled,
 * with the casts it knows:
 * <ul>
 * <li>app.math.SettingsSnapshot: r to v are the snapshot's values.</li>
 * <li>TaskDispatcher's default activity result (the crop screen's picker): r holds the callback of
 * the crop activity, u the URI of the picture taken, used when the result carries none.</li>
 * <li>TaskDispatcher kind 4 (the FCM token request): t is the Firebase installation, and
 * {@link #o} requests the token again.</li>
 * </ul>
 */
public class w0_2 {
    public Object r;
    public Object s;
    public Object t;
    public Object u;
    public Object v;

    /** Requests the FCM registration token again. */
    public Task<String> o() {
        return FirebaseMessaging.getInstance().getToken();
    }
}
