package geometry;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import app.math.ElementBounds;

/** Turns the rotated box of a recognized text element into corner points and a bounding rectangle. */
public final class PointConverter {

    private PointConverter() {
    }

    /**
     * The four corners of the box in the order top-left, top-right, bottom-right, bottom-left of
     * the text, turned by the box rotation about the top-left corner.
     */
    public static List<Point> toCornerPoints(ElementBounds bounds) {
        double radians = Math.toRadians(bounds.rotation);
        double sin = Math.sin(radians);
        double cos = Math.cos(radians);

        Point topLeft = new Point(bounds.left, bounds.top);
        Point topRight = new Point(
                (int) (bounds.left + bounds.width * cos),
                (int) (bounds.top + bounds.width * sin));
        Point bottomRight = new Point(
                (int) (topRight.x - bounds.height * sin),
                (int) (topRight.y + bounds.height * cos));
        Point bottomLeft = new Point(
                topLeft.x + (bottomRight.x - topRight.x),
                topLeft.y + (bottomRight.y - topRight.y));

        List<Point> corners = new ArrayList<>(4);
        corners.add(topLeft);
        corners.add(topRight);
        corners.add(bottomRight);
        corners.add(bottomLeft);
        return corners;
    }

    /** The smallest axis-aligned rectangle holding all the points; an empty Rect for no points. */
    public static Rect toRect(List<Point> points) {
        if (points.isEmpty()) {
            return new Rect();
        }
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int bottom = Integer.MIN_VALUE;
        for (Point point : points) {
            left = Math.min(left, point.x);
            top = Math.min(top, point.y);
            right = Math.max(right, point.x);
            bottom = Math.max(bottom, point.y);
        }
        return new Rect(left, top, right, bottom);
    }
}
