package session;

import com.google.android.gms.internal.measurement.MeasurementFlag;

/**
 * Measurement configuration as the session reads it. No per-app overrides are wired, so a flag
 * reads as its own value for every app id.
 */
public class SessionConfig {
    public boolean getBoolean(String appId, MeasurementFlag<Boolean> flag) {
        return flag.get();
    }
}
