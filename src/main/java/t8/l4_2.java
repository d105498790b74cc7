package t8;

import android.os.Bundle;

/**
 * Event sink of the measurement service (Firebase Analytics SDK, internal): logs one event with
 * its parameters for an app id. CallbackBridge implements it for the service it wraps.
 */
public interface l4_2 {
    void a(String appId, String eventName, Bundle params);
}
