package n8;

/**
 * Logged details of one input image (ML Kit, not on the classpath): format, kind, byte count,
 * height, width, construction time and rotation, as collected in the builder.
 */
public final class e7_2 {
    public final Object imageFormat;
    public final Object imageKind;
    public final Object byteCount;
    public final Object height;
    public final Object width;
    public final Object constructionMillis;
    public final Object rotation;

    public e7_2(app.picker.ImagePickerState builder) {
        this.imageFormat = builder.imageFormat;
        this.imageKind = builder.listener;
        this.byteCount = builder.docType;
        this.height = builder.fileName;
        this.width = builder.extType;
        this.constructionMillis = builder.activity;
        this.rotation = builder.base64;
    }

    @Override
    public String toString() {
        return "InputImage{format=" + imageFormat + ", kind=" + imageKind + ", bytes=" + byteCount
                + ", height=" + height + ", width=" + width + ", constructionMs=" + constructionMillis
                + ", rotation=" + rotation + "}";
    }
}
