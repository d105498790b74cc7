package app.ui2;

import android.app.Dialog;
import android.graphics.Bitmap;

import app.math.ProgressDialogs;
import app.picker.AttachmentListener;
import app.picker.ImagePickerState;

import com.google.mlkit.vision.text.Text;

import documents.Attachment;
import documents.DocType;

import reports.ResultListener;

/**
 * Success step of reading a picked document image; the kind picks the branch. Kind 1: the text
 * was read, so the progress dialog closes and the picture goes to the pick's listener as an
 * attachment of the type being picked, with the Base64 content and extension kept on the pick
 * state and the text read.
 */
public final class RecognizedTextAction implements ResultListener {
    public final int kind;
    public final ImagePickerState state;
    public final Bitmap image;

    public RecognizedTextAction(int kind, ImagePickerState state, Bitmap image) {
        this.kind = kind;
        this.state = state;
        this.image = image;
    }

    @Override
    public void onResult(Object result) {
        Dialog progress = ProgressDialogs.progressDialog;
        if (progress != null) {
            progress.dismiss();
        }
        AttachmentListener listener = (AttachmentListener) state.listener;
        Attachment attachment = new Attachment((DocType) state.docType, image, (String) state.base64,
                (String) state.extType, ((Text) result).getText());
        listener.onPicked(attachment);
    }
}
