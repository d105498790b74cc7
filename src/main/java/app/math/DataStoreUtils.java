/*
 * Reads one value by key from the map held in c1.b_2. A byte array is copied before it is
 * returned, and a null lookup falls back to the caller's default.
 */
package app.math;

import java.io.Serializable;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public abstract class DataStoreUtils {
    // Returns a copy for byte arrays so callers cannot change the stored value.
    public static final Object getCopiedOrDefault(final c1.b_2 preferences, final c1.d_2 key, final Serializable serializable) {
        Intrinsics.checkNotNullParameter(preferences, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Object o;
        if ((o = preferences.a_2.get(key)) instanceof byte[]) {
            final byte[] first = (byte[])o;
            o = Arrays.copyOf(first, first.length);
            Intrinsics.checkNotNullExpressionValue(o, "copyOf(this, size)");
        }
        // Null from the map, whether the key is missing or mapped to null, yields the given
        // default unchanged.
        if (o == null) {
            return serializable;
        }
        return o;
    }
}
