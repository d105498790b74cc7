package app.math;

/**
 * Box of a recognized text element in image pixels: the top-left corner, the size, and the
 * rotation in degrees (clockwise, about the top-left corner) of the text baseline.
 */
public final class ElementBounds {
    public final int left;
    public final int top;
    public final int width;
    public final int height;
    public final float rotation;

    public ElementBounds(int left, int top, int width, int height, float rotation) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }
}
