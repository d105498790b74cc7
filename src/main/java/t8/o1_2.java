package t8;

import android.content.Context;

/**
 * The measurement scion (Firebase Analytics SDK, internal): the application context and the
 * logger w. l() checks that a component was created before it is used.
 */
public final class o1_2 {
    public final Context context;
    public final w0_2 w;

    public o1_2(Context context, w0_2 logger) {
        this.context = context;
        this.w = logger;
    }

    public static void l(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
