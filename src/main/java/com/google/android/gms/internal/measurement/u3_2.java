package com.google.android.gms.internal.measurement;

/**
 * The flags of group {@link t3_2}. The group's definition (flag name) is not in the app; the flag
 * is the empty string unless set.
 */
public final class u3_2 implements t3_2 {
    public static final MeasurementFlag<String> b = new MeasurementFlag<>(null, "");
}
