package session;

import com.google.android.gms.internal.measurement.MeasurementFlag;
import com.google.android.gms.internal.measurement.SessionFlags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Registry of the measurement configuration. */
public final class SessionConstants {
    /** Every measurement flag made so far, in the order they were made. */
    public static final List<MeasurementFlag<?>> allFlags =
            Collections.synchronizedList(new ArrayList<>());

    /** Whether a session start carries the elapsed realtime (see {@link SessionFlags}). */
    public static final MeasurementFlag<Boolean> ELAPSED_REALTIME_ENABLED = SessionFlags.ELAPSED_REALTIME_ENABLED;

    private SessionConstants() {
    }
}
