package session;

import com.google.android.gms.internal.measurement.MeasurementFlag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Registry of the measurement configuration. */
public final class SessionConstants {
    /** Every measurement flag made so far, in the order they were made. */
    public static final List<MeasurementFlag<?>> allFlags =
            Collections.synchronizedList(new ArrayList<>());

    private SessionConstants() {
    }
}
