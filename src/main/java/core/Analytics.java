package core;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Holds the one FirebaseAnalytics instance that MyApp creates.
 */
public final class Analytics {
    public static FirebaseAnalytics firebaseAnalytics;

    private Analytics() {
    }
}
