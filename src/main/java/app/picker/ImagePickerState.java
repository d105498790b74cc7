package app.picker;

/**
 * Two uses share this class; the fields are untyped because their meaning depends on the use.
 * <p>
 * As the state of a document pick (BeneActionHandler's image branch): activity is the
 * ParentActivity that shows progress, listener the AttachmentListener told about the result,
 * docType the DocType being picked, and fileName, extType and base64 the picked file's name,
 * extension and Base64 content.
 * <p>
 * As the details of an ML Kit input-image event (kind 0): imageFormat and listener hold the image
 * format and kind, docType the byte count, fileName the height, extType the width, activity the
 * construction time in milliseconds and base64 the rotation.
 */
public final class ImagePickerState {
    public final int kind;
    public Object activity;
    public Object listener;
    public Object docType;
    public Object fileName;
    public Object extType;
    public Object base64;
    public Object imageFormat;

    public ImagePickerState(int kind) {
        this.kind = kind;
    }
}
