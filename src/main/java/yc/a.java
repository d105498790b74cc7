package yc;

import android.graphics.Bitmap;

/**
 * Input image of the text recognizer (ML Kit InputImage, not on the classpath): the bitmap with
 * its width b and height c.
 */
public final class a {
    public final Bitmap bitmap;
    public final int b;
    public final int c;

    public a(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.b = bitmap.getWidth();
        this.c = bitmap.getHeight();
    }
}
