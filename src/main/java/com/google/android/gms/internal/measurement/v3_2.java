package com.google.android.gms.internal.measurement;

/** Holder of group {@link w3_2}. */
public final class v3_2 {
    public static final MemoizingSupplier<w3_2> s =
            new MemoizingSupplier<>(new InstanceSupplier<>(new x3_2()));

    private v3_2() {
    }
}
