package documents;

import android.graphics.Bitmap;

/**
 * A scanned document: its kind, the picture, the picture as Base64 for the upload request with
 * its file extension, and the text read from it (for example the PAN or Aadhaar number), which is
 * empty when none was read.
 */
public final class Attachment {
    public final DocType docType;
    /** Same value as docType; some callers read it under this name. */
    public final DocType type;
    public final Bitmap bitmap;
    public final String base64;
    /** Same value as base64; the KYC upload reads it under this name. */
    public final String image;
    public final String extension;
    public final String path;

    public Attachment(DocType docType, Bitmap bitmap, String base64, String extension, String path) {
        this.docType = docType;
        this.type = docType;
        this.bitmap = bitmap;
        this.base64 = base64;
        this.image = base64;
        this.extension = extension;
        this.path = path;
    }
}
