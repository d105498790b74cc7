package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;

/** Supplies the one instance it was given. */
public final class InstanceSupplier<T> implements Supplier<T> {
    public final T r;

    public InstanceSupplier(T instance) {
        this.r = instance;
    }

    @Override
    public T get() {
        return r;
    }
}
