package com.google.android.gms.internal.measurement;

/** Holder of group {@link t3_2}. */
public final class s3_2 {
    public static final MemoizingSupplier<t3_2> s =
            new MemoizingSupplier<>(new InstanceSupplier<>(new u3_2()));

    private s3_2() {
    }
}
