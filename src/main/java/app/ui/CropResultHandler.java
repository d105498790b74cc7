/*
 * Receives the three activity results of the profile editor's image flow and chains them. A
 * gallery pick or a camera capture yields a URI that is sent to the cropper. The crop result is
 * then read, recompressed as JPEG until it fits in 200 KB, shown in an ImageView and kept as
 * Base64 on the profile. The profile's imageType decides which of four image slots and size labels
 * receive it. All paths share the profile's cropLauncher, and the camera path reads
 * cameraImageUri, which must be set before that result arrives.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.vallatec.R;
import com.nornenix.NPEditeProfile;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView.CropResult;
import com.canhub.cropper.CropImageView.Guidelines;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.ByteStreamsKt;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Handles the three image results of NPEditeProfile:
 * case 0 -> picked image result
 * case 1 -> camera capture result
 * other -> crop result (with image compression)
 */
public final class CropResultHandler implements ActivityResultCallback {
    /**
     * Selects the branch: 0 for an ActivityResult from a pick, 1 for a Boolean capture result, and
     * anything else for a CropResult. The result object is cast to match, so a mismatched mode
     * throws ClassCastException.
     */
    public final int mode;
    public final NPEditeProfile profile;

    public CropResultHandler(NPEditeProfile npEditeProfile, int mode) {
        this.mode = mode;
        this.profile = npEditeProfile;
    }

    @Override
    public final void onActivityResult(Object result) {
        int mode = this.mode;
        NPEditeProfile npEditeProfile = this.profile;
        switch (mode) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) result;
                int flag = NPEditeProfile.profileDefaultFlag;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // -1 is Activity.RESULT_OK. A cancelled pick, or one with no intent or no data
                // URI, returns without doing anything.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            CropImageOptions options = new CropImageOptions();
                            // Guidelines.ON shows the crop grid. The picked URI goes straight to
                            // the cropper, whose result comes back through the default branch.
                            options.guidelines = Guidelines.ON;
                            npEditeProfile.cropLauncher.launch(new CropImageContractOptions(data, options));
                        }
                    }
                }
                return;
            }
            case 1: {
                Boolean success = (Boolean) result;
                int flag = NPEditeProfile.profileDefaultFlag;
                Intrinsics.checkNotNullExpressionValue(success, "success");
                // A false capture result means no photo was written, so nothing is cropped.
                if (success.booleanValue()) {
                    Uri uri = npEditeProfile.cameraImageUri;
                    if (uri != null) {
                        CropImageOptions options = new CropImageOptions();
                        options.guidelines = Guidelines.ON;
                        npEditeProfile.cropLauncher.launch(new CropImageContractOptions(uri, options));
                        return;
                    } else {
                        // A null cameraImageUri after a successful capture throws
                        // UninitializedPropertyAccessException; this branch has no catch.
                        Intrinsics.throwUninitializedPropertyAccessException("cameraImageUri");
                        throw null;
                    }
                }
                return;
            }
            default: {
                CropResult cropResult = (CropResult) result;
                int flag = NPEditeProfile.profileDefaultFlag;
                // Only a crop without an error is processed; a successful crop with a null content
                // URI does nothing.
                if (cropResult.getError() == null) {
                    Uri croppedUri = cropResult.getUriContent();
                    if (croppedUri != null) {
                        try {
                            // openInputStream can return null; that case leaves originalBytes null
                            // below.
                            InputStream inputStream = npEditeProfile.getContentResolver().openInputStream(croppedUri);
                            byte[] originalBytes = null;
                            if (inputStream != null) {
                                // The constructor argument is only an initial buffer size: 8192
                                // bytes, or the stream's available() estimate if that is larger.
                                // copyTo then reads the whole stream in 8192-byte chunks.
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
                                ByteStreamsKt.copyTo(inputStream, byteArrayOutputStream, 8192);
                                originalBytes = byteArrayOutputStream.toByteArray();
                                Intrinsics.checkNotNullExpressionValue(originalBytes, "toByteArray(...)");
                            }
                            // Size is in whole kilobytes by integer division: 350000 bytes gives
                            // 341.
                            int originalSize = originalBytes != null ? originalBytes.length / 1024 : 0;
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            // If the resolver returned no stream, originalBytes is still null here
                            // and this throws, which the catch below turns into the error toast.
                            Intrinsics.checkNotNull(originalBytes);
                            // decodeByteArray returns null for data it cannot decode; compress
                            // would then throw inside the try and end in the same toast.
                            Bitmap bitmap = BitmapFactory.decodeByteArray(originalBytes, 0, originalBytes.length);
                            // Quality drops by 5 after each attempt.
                            int quality = 100;
                            byte[] compressedBytes;
                            // lower the JPEG quality until the image fits in 200 KB or the quality gets too low
                            do {
                                ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream2);
                                compressedBytes = byteArrayOutputStream2.toByteArray();
                                Intrinsics.checkNotNullExpressionValue(compressedBytes, "stream.toByteArray()");
                                quality -= 5;
                            } while (compressedBytes.length > 204800 && quality > 5);
                            int compressedSize = compressedBytes.length / 1024;
                            // The shown bitmap is decoded from the compressed bytes, so the
                            // preview matches what is encoded and stored.
                            Bitmap compressedBitmap = BitmapFactory.decodeByteArray(compressedBytes, 0, compressedBytes.length);
                            // imageType picks the slot. An unmatched value falls to default and
                            // returns after all the work above, leaving every slot untouched.
                            switch (npEditeProfile.imageType) {
                                case "aadharback":
                                    ImageView imageView = npEditeProfile.aadharBackImageView;
                                    Intrinsics.checkNotNull(imageView);
                                    imageView.setImageBitmap(compressedBitmap);
                                    // The Base64 text replaces whatever this slot held before. The
                                    // image view is updated first, so it changes even if the label
                                    // step below throws.
                                    String encoded = Base64.encodeToString(compressedBytes, 2);
                                    Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(compressedBytes, Base64.NO_WRAP)");
                                    npEditeProfile.aadharBackBase64 = encoded;
                                    TextView textView = npEditeProfile.tv_aadharBackSize;
                                    if (textView != null) {
                                        // The label reads, for example, Original: 341KB,
                                        // Compressed: 187KB, and is coloured with
                                        // dialogErrorBackgroundColor.
                                        textView.setText("Original: " + originalSize + "KB, " + ("Compressed: " + compressedSize + "KB"));
                                        TextView textView2 = npEditeProfile.tv_aadharBackSize;
                                        if (textView2 != null) {
                                            textView2.setTextColor(npEditeProfile.getResources().getColor(R.color.dialogErrorBackgroundColor));
                                            return;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("tv_aadharBackSize");
                                            throw null;
                                        }
                                    }
                                    // A null size label throws
                                    // UninitializedPropertyAccessException inside the try. The
                                    // catch reports it as the compression error toast, by which
                                    // point the image and Base64 are already stored.
                                    Intrinsics.throwUninitializedPropertyAccessException("tv_aadharBackSize");
                                    throw null;
                                // The aadhar, shop and pancard cases repeat the aadharback steps
                                // with their own image view, Base64 field and size label.
                                case "aadhar":
                                    ImageView imageView2 = npEditeProfile.aadharImageView;
                                    Intrinsics.checkNotNull(imageView2);
                                    imageView2.setImageBitmap(compressedBitmap);
                                    String encoded2 = Base64.encodeToString(compressedBytes, 2);
                                    Intrinsics.checkNotNullExpressionValue(encoded2, "encodeToString(compressedBytes, Base64.NO_WRAP)");
                                    npEditeProfile.aadharBase64 = encoded2;
                                    TextView textView3 = npEditeProfile.tv_aadharSize;
                                    if (textView3 != null) {
                                        textView3.setText("Original: " + originalSize + "KB, " + ("Compressed: " + compressedSize + "KB"));
                                        TextView textView4 = npEditeProfile.tv_aadharSize;
                                        if (textView4 != null) {
                                            textView4.setTextColor(npEditeProfile.getResources().getColor(R.color.dialogErrorBackgroundColor));
                                            return;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("tv_aadharSize");
                                            throw null;
                                        }
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("tv_aadharSize");
                                    throw null;
                                case "shop":
                                    ImageView imageView3 = npEditeProfile.shopImageView;
                                    Intrinsics.checkNotNull(imageView3);
                                    imageView3.setImageBitmap(compressedBitmap);
                                    String encoded3 = Base64.encodeToString(compressedBytes, 2);
                                    Intrinsics.checkNotNullExpressionValue(encoded3, "encodeToString(compressedBytes, Base64.NO_WRAP)");
                                    npEditeProfile.shopBase64 = encoded3;
                                    TextView textView5 = npEditeProfile.tv_shopSize;
                                    if (textView5 != null) {
                                        textView5.setText("Original: " + originalSize + "KB, " + ("Compressed: " + compressedSize + "KB"));
                                        TextView textView6 = npEditeProfile.tv_shopSize;
                                        if (textView6 != null) {
                                            textView6.setTextColor(npEditeProfile.getResources().getColor(R.color.dialogErrorBackgroundColor));
                                            return;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("tv_shopSize");
                                            throw null;
                                        }
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("tv_shopSize");
                                    throw null;
                                case "pancard":
                                    ImageView imageView4 = npEditeProfile.panImageView;
                                    Intrinsics.checkNotNull(imageView4);
                                    imageView4.setImageBitmap(compressedBitmap);
                                    String encoded4 = Base64.encodeToString(compressedBytes, 2);
                                    Intrinsics.checkNotNullExpressionValue(encoded4, "encodeToString(compressedBytes, Base64.NO_WRAP)");
                                    npEditeProfile.panBase64 = encoded4;
                                    TextView textView7 = npEditeProfile.tv_panSize;
                                    if (textView7 != null) {
                                        textView7.setText("Original: " + originalSize + "KB, " + ("Compressed: " + compressedSize + "KB"));
                                        TextView textView8 = npEditeProfile.tv_panSize;
                                        if (textView8 != null) {
                                            textView8.setTextColor(npEditeProfile.getResources().getColor(R.color.dialogErrorBackgroundColor));
                                            return;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("tv_panSize");
                                            throw null;
                                        }
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("tv_panSize");
                                    throw null;
                                default:
                                    return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(npEditeProfile, "Error compressing image", 0).show();
                            return;
                        }
                    }
                } else {
                    // Toast duration 0 is LENGTH_SHORT; the message carries the cropper's error
                    // text.
                    Toast.makeText(npEditeProfile, "Crop failed: " + cropResult.getError().getMessage(), 0).show();
                }
                return;
            }
        }
    }
}
