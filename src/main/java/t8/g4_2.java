package t8;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The measurement service that CallbackBridge's event sink wraps (Firebase Analytics SDK,
 * internal): C is its scion, c() its worker, and logEvent() hands an event to Firebase Analytics
 * on that worker.
 */
public final class g4_2 {
    public final o1_2 C;
    private final MeasurementWorker worker = new MeasurementWorker();

    public g4_2(o1_2 scion) {
        this.C = scion;
    }

    public MeasurementWorker c() {
        return worker;
    }

    public void logEvent(String appId, String eventName, Bundle params) {
        FirebaseAnalytics.getInstance(C.context).logEvent(eventName, params);
    }
}
