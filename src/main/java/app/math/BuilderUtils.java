/*
 * Static helpers that create ue.c_2 builders, seal them, and wrap one element in an immutable
 * list.
 */
package app.math;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class BuilderUtils
{
    // Seals the builder; an empty one is replaced by the shared empty instance.
    public static final ue.c_2 finishOrEmpty(final ue.c_2 builder) {
        builder.j();
        builder.t = true;
        // The check runs after t is set, so a builder with s of zero or less is still marked
        // before ue.c_2.u is returned in its place.
        if (builder.s > 0) {
            return builder;
        }
        return ue.c_2.u;
    }

    public static ue.c_2 createBuilder() {
        return new ue.c_2(10);
    }

    public static List listOf(Object element) {
        List singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(...)");
        return singletonList;
    }
}
