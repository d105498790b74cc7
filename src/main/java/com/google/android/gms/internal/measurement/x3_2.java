package com.google.android.gms.internal.measurement;

/**
 * The flags of group {@link w3_2}. The group's definition (flag name) is not in the app; the flag
 * is off unless set, as boolean measurement flags are.
 */
public final class x3_2 implements w3_2 {
    public static final MeasurementFlag<Boolean> a = new MeasurementFlag<>(null, false);
}
