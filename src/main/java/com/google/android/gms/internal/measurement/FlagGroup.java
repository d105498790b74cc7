package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

/**
 * The flags of one measurement group, made on first use. The index names the flag within its
 * group, so every read of the same index gets the same flag object.
 */
public final class FlagGroup {
    private final Map<Integer, MeasurementFlag<?>> flags = new HashMap<>();

    /** The long flag at {@code index}, made with {@code name} and {@code defaultValue} on first use. */
    @SuppressWarnings("unchecked")
    public synchronized MeasurementFlag<Long> g(int index, long defaultValue, String name) {
        MeasurementFlag<?> flag = flags.get(index);
        if (flag == null) {
            flag = new MeasurementFlag<>(name, defaultValue);
            flags.put(index, flag);
        }
        return (MeasurementFlag<Long>) flag;
    }

    /** The string flag at {@code index}, made with {@code name} and {@code defaultValue} on first use. */
    @SuppressWarnings("unchecked")
    public synchronized MeasurementFlag<String> i(int index, String name, String defaultValue) {
        MeasurementFlag<?> flag = flags.get(index);
        if (flag == null) {
            flag = new MeasurementFlag<>(name, defaultValue);
            flags.put(index, flag);
        }
        return (MeasurementFlag<String>) flag;
    }
}
