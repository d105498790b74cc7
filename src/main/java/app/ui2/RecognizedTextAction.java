package app.ui2;

import android.app.Dialog;
import android.graphics.Bitmap;

import app.math.ProgressDialogs;
import app.picker.AttachmentListener;
import app.picker.ImagePickerState;

import com.google.mlkit.vision.text.Text;
import com.vallatec.customViews.SmartInputField;

import documents.Attachment;
import documents.DocType;

import java.util.regex.Matcher;

import reports.ResultListener;

/**
 * Success step of reading a picked document image; the kind picks the branch. Kind 1: the text
 * was read, so the progress dialog closes and the picture goes to the pick's listener as an
 * attachment of the type being picked, with the Base64 content and extension kept on the pick
 * state and the text read. For a PAN card or an Aadhaar front the text handed on is the number read, found with the
 * number field's own pattern (SmartInputField.PAN_PATTERN, AADHAAR_PATTERN; the Aadhaar's spaces dropped, as the
 * field's getText does), or empty when none is found: the picture's text is the card's every line. For a GST
 * certificate it is the first line that is a whole GSTIN (GST_PATTERN is anchored), or empty when none is.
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
        DocType docType = (DocType) state.docType;
        String text = ((Text) result).getText();
        if (docType == DocType.PAN || docType == DocType.AADHAAR) {
            Matcher number = docType == DocType.PAN ? SmartInputField.PAN_PATTERN.matcher(text)
                    : SmartInputField.AADHAAR_PATTERN.matcher(text.replace(" ", ""));
            text = number.find() ? number.group() : "";
        } else if (docType == DocType.GST) {
            String read = text;
            text = "";
            for (String line : read.split("\n")) {
                if (SmartInputField.GST_PATTERN.matcher(line.trim()).matches()) {
                    text = line.trim();
                    break;
                }
            }
        }
        Attachment attachment = new Attachment(docType, image, (String) state.base64,
                (String) state.extType, text);
        listener.onPicked(attachment);
    }
}
