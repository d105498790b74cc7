package stubs.host;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Firebase Cloud Messaging's token under Robolectric: no Firebase server can be reached here, so the
 * device's push token is one made on this machine at the first request and kept for the process, as Firebase keeps
 * an installation's token.
 */
@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {
    private static String token;

    @Implementation
    protected Task<String> getToken() {
        synchronized (ShadowFirebaseMessaging.class) {
            if (token == null) token = "standin-" + UUID.randomUUID().toString().replace("-", "");
            return Tasks.forResult(token);
        }
    }
}
