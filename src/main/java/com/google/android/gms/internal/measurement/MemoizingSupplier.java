package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;

/** Asks its delegate once and hands out that answer from then on. */
public final class MemoizingSupplier<T> implements Supplier<T> {
    public final InstanceSupplier<T> r;
    private volatile boolean initialized;
    private T value;

    public MemoizingSupplier(InstanceSupplier<T> delegate) {
        this.r = delegate;
    }

    @Override
    public T get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = r.get();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
