/*
 * Orders points ascending by one coordinate: mode 0 compares y, and every other mode compares x.
 */
package app.ui;

import android.graphics.Point;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class PointComparator implements Comparator {
    public final int mode;

    public PointComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                // Equal coordinates compare as 0, so a stable sort keeps their existing order.
                return Intrinsics.compare(((Point) first).y, ((Point) second).y);
            case 1:
                return Intrinsics.compare(((Point) first).x, ((Point) second).x);
            default:
                return Intrinsics.compare(((Point) first).x, ((Point) second).x);
        }
    }
}
