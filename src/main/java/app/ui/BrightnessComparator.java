/*
 * Sorts points by the pixel under them in a row-major colour array, where a point's index is y *
 * width + x; a point outside the bitmap makes the lookup throw.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.Point;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Orders points by the brightness of their pixel, brightest first.
 */
public final class BrightnessComparator implements Comparator {
    public final int[] pixels;
    public final int bitmapWidth;

    public BrightnessComparator(int[] pixels, int bitmapWidth) {
        this.pixels = pixels;
        this.bitmapWidth = bitmapWidth;
    }

    @Override
    public final int compare(Object first, Object second) {
        // The operands are read swapped, comparing second's brightness to first's, which gives the
        // descending order.
        Point point = (Point) second;
        int width = this.bitmapWidth;
        int[] pixels = this.pixels;
        int color = pixels[point.y * width + point.x];
        // Brightness is the integer mean of red, green and blue with alpha ignored; pure red (255,
        // 0, 0) gives 85.
        Integer brightness = (Color.red(color) + Color.green(color) + Color.blue(color)) / 3;
        Point point1 = (Point) first;
        int color1 = pixels[point1.y * width + point1.x];
        return Intrinsics.compare(brightness, (Color.red(color1) + Color.green(color1) + Color.blue(color1)) / 3);
    }
}
