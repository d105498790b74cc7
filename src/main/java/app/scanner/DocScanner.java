package app.scanner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import androidx.activity.result.ActivityResultLauncher;

import com.canhub.cropper.CropException;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.vallatec.activity.ParentActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import app.callback.BeneActionHandler;
import app.picker.AttachmentListener;
import app.picker.ImagePickerState;
import documents.DocType;

/**
 * Picks a document picture for a screen: scan(type) lets the user take or choose an image and crop
 * it, then hands the cropped picture (as a bitmap, JPEG Base64 and file name) to the text
 * recognition step of BeneActionHandler, which reports the attachment or the failure to the
 * listener given here. The KYC, self-bank and topup-request screens each hold one.
 *
 * <p>Must be created while its activity is being created, because the crop result is registered
 * with the activity.
 */
public class DocScanner {
    /** The state shared with the recognition step: activity, listener, picked type and file. */
    public final ImagePickerState state;
    public final ActivityResultLauncher<CropImageContractOptions> cropLauncher;

    public DocScanner(ParentActivity activity, AttachmentListener listener) {
        this.state = new ImagePickerState(1);
        this.state.activity = activity;
        this.state.listener = listener;
        this.cropLauncher = activity.registerForActivityResult(new CropImageContract(), this::onCropped);
    }

    /** Opens the camera/gallery chooser and the crop screen for a document of the given type. */
    public void scan(DocType type) {
        state.docType = type;
        CropImageOptions options = new CropImageOptions();
        options.imageSourceIncludeCamera = true;
        options.imageSourceIncludeGallery = true;
        options.guidelines = CropImageView.Guidelines.ON;
        cropLauncher.launch(new CropImageContractOptions(null, options));
    }

    private void onCropped(CropImageView.CropResult result) {
        AttachmentListener listener = (AttachmentListener) state.listener;
        DocType type = (DocType) state.docType;
        Exception error = result.getError();
        if (error instanceof CropException.Cancellation) {
            // Backing out of the chooser or the crop screen is not an error.
            return;
        }
        Uri uri = result.getUriContent();
        if (error != null || uri == null) {
            listener.onPickError(error != null ? String.valueOf(error.getMessage()) : "No image selected", type);
            return;
        }
        ParentActivity activity = (ParentActivity) state.activity;
        byte[] jpeg;
        Bitmap bitmap;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                listener.onPickError("Failed to load selected image", type);
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg = out.toByteArray();
        } catch (Exception e) {
            listener.onPickError("Failed to load selected image", type);
            return;
        }
        String fileName = uri.getLastPathSegment();
        // Base64.NO_WRAP (2): the upload request carries the picture on one line.
        new BeneActionHandler(3, state).invoke(bitmap, "jpg", Base64.encodeToString(jpeg, Base64.NO_WRAP),
                fileName == null ? "" : fileName);
    }
}
