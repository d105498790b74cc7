package fe;

/** The camera frame a barcode was decoded from: a is the raw image, b its image format, c its rotation in degrees. */
public final class u_2 {
    public final e5.b_2 a;
    public final int b;
    public final int c;

    public u_2(e5.b_2 image, int imageFormat, int rotation) {
        this.a = image;
        this.b = imageFormat;
        this.c = rotation;
    }
}
