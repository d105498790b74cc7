package e5;

/** A raw camera frame: a holds the image bytes, b is the width and c the height in pixels. */
public final class b_2 {
    public final byte[] a;
    public final int b;
    public final int c;

    public b_2(byte[] data, int width, int height) {
        this.a = data;
        this.b = width;
        this.c = height;
    }
}
