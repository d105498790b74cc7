/*
 * Wraps a decoded image input in a resource object chosen by kind: kind 0 wraps a Bitmap and the
 * default kind a File in ResourceHolder, while kind 1 wraps a Drawable in t4.b_2. The two int
 * arguments and the options are ignored.
 */
package app.image.resource;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class ByTypeResourceDecoder implements i4.j_2 {
    public final int kind;

    public ByTypeResourceDecoder(int i) {
        this.kind = i;
    }

    @Override
    public final k4.b0_2 a(Object obj, int xFactor, int yFactor, i4.h options) {
        switch (kind) {
            case 0:
                return new ResourceHolder(0, (Bitmap) obj);

            case 1:
                Drawable data = (Drawable) obj;
                // A null Drawable yields null rather than a wrapper.
                if (data != null) {
                    return new t4.b_2(data, 0);
                }

                return null;

            default:
                return new ResourceHolder((File) obj);
        }
    }

    @Override
    public final boolean b(Object obj, i4.h options) {
        switch (kind) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                break;
            case 1:
                Drawable drawable = (Drawable) obj;
                break;
            default:
                File file = (File) obj;
                break;
        }
        return true;
    }
}
