package app.session;

import android.os.Bundle;

import java.util.Map;

import core.Analytics;

/**
 * Analytics events of the app, sent through the FirebaseAnalytics instance that MyApp creates.
 */
public final class EventLogger {

    private EventLogger() {
    }

    /**
     * Logs the event name with every parameter as a string value (Navigator sends "navigation"
     * with MenuName and MemCode).
     */
    public static void log(String name, Map params) {
        Bundle bundle = new Bundle();
        for (Object entry : params.entrySet()) {
            Map.Entry param = (Map.Entry) entry;
            bundle.putString((String) param.getKey(), String.valueOf(param.getValue()));
        }
        Analytics.firebaseAnalytics.logEvent(name, bundle);
    }
}
