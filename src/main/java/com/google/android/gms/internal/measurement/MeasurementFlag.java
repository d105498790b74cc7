package com.google.android.gms.internal.measurement;

import session.SessionConstants;

/**
 * One measurement configuration flag: its name and its default value. Every flag made is listed in
 * {@link SessionConstants#allFlags}. The app wires no source of server-side overrides, so a flag's
 * value is its default.
 */
public final class MeasurementFlag<T> {
    /** The flag name, or null where the flag's definition is not known. */
    public final String name;
    public final T defaultValue;

    MeasurementFlag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
        SessionConstants.allFlags.add(this);
    }

    public T get() {
        return defaultValue;
    }
}
