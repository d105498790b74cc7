/*
 * Holds one Bitmap, byte array, AnimatedImageDrawable or File, tagged by kind, and answers size,
 * class, stop and get requests by switching on that kind. Kinds 1 and 3 come from the typed
 * constructors, which pass the value to a null check first; the (int, Object) constructor takes
 * any kind with no check. e() only acts on animated drawables.
 */
package app.image.resource;

import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class ResourceHolder implements k4.b0_2 {
    public final int kind;
    public final Object value;

    public ResourceHolder(byte[] bytes) {
        kind = 1;
        e5.h.c(bytes, "Argument must not be null");
        this.value = bytes;
    }

    /**
     * No null or type check here: the value must match the kind, or the casts in the other methods
     * fail.
     */
    public ResourceHolder(int kindValue, Object valueObject) {
        this.kind = kindValue;
        this.value = valueObject;
    }

    public ResourceHolder(File file) {
        kind = 3;
        e5.h.c(file, "Argument must not be null");
        this.value = file;
    }

    @Override
    public final int b() {
        switch (kind) {
            case 0:
                return e5.p_2.c((android.graphics.Bitmap) value);
            case 1:
                return ((byte[]) value).length;
            case 2:
                // Size estimate for an animated drawable is width × height × the ARGB_8888
                // per-pixel size × 2; for 100×50 with per-pixel size p that gives 10,000·p.
                int byConfig = ((AnimatedImageDrawable) value).getIntrinsicWidth()
                        * ((AnimatedImageDrawable) value).getIntrinsicHeight();
                return e5.p_2.d(android.graphics.Bitmap.Config.ARGB_8888) * byConfig * 2;
            default:
                // A file counts as size 1.
                return 1;
        }
    }

    @Override
    public final Class d() {
        switch (kind) {
            case 0:
                return android.graphics.Bitmap.class;

            case 1:
                return byte[].class;

            case 2:
                return Drawable.class;

            default:
                // For a file the runtime class of the stored value is returned rather than a fixed
                // class literal.
                return ((File) value).getClass();
        }
    }

    @Override
    public final void e() {
        switch (kind) {
            case 0:
            case 1:
                return;

            // Stops the animation and drops its callbacks; the other kinds have nothing to stop.
            case 2:
                ((AnimatedImageDrawable) value).stop();
                ((AnimatedImageDrawable) value).clearAnimationCallbacks();
                return;

            default:
                return;
        }
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return (android.graphics.Bitmap) value;

            case 1:
                return (byte[]) value;

            case 2:
                return (AnimatedImageDrawable) value;

            default:
                return (File) value;
        }
    }

    private final void noOp() {
    }

    private final void skip() {
    }

    private final void idle() {
    }
}
