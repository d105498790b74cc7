package com.google.android.gms.internal.measurement;

/** Holder of the general measurement flags, {@link h3_2}. */
public final class f3_2 {
    public static final MemoizingSupplier<h3_2> s =
            new MemoizingSupplier<>(new InstanceSupplier<>(new h3_2()));

    private f3_2() {
    }
}
