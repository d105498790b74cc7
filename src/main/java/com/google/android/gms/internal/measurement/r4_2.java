package com.google.android.gms.internal.measurement;

/** Holder of the test flags, {@link t4_2}. */
public final class r4_2 {
    public static final MemoizingSupplier<t4_2> s =
            new MemoizingSupplier<>(new InstanceSupplier<>(new t4_2()));

    private r4_2() {
    }
}
