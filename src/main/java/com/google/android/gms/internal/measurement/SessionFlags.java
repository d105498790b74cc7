package com.google.android.gms.internal.measurement;

/**
 * Flags read by the measurement session.
 */
public final class SessionFlags {
    /**
     * Whether a session started from the foreground check carries the elapsed realtime; when off,
     * 0 is passed instead. Its server-side name is not known.
     */
    public static final MeasurementFlag<Boolean> ELAPSED_REALTIME_ENABLED = new MeasurementFlag<>(null, false);

    private SessionFlags() {
    }
}
