package app.picker;

import documents.Attachment;
import documents.DocType;

/**
 * Result of picking a document image: the attachment that was read, or the message of why it
 * could not be, with the document type it was picked for.
 */
public interface AttachmentListener {
    void onPickError(String message, DocType type);

    void onPicked(Attachment attachment);
}
