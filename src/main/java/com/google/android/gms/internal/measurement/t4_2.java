package com.google.android.gms.internal.measurement;

/** The "measurement.test.*" flags. */
public final class t4_2 {
    public static final FlagGroup a = new FlagGroup();
}
