/*
 * Coroutine body that writes a receipt bitmap to a PNG for a ReceiptDialog, in one of two modes.
 * invoke builds a fresh instance through create, carrying the owner, bitmap and mode with the new
 * continuation, and then runs invokeSuspend once with Unit. Neither mode suspends, and each turns
 * any thrown error into a plain failure value instead of letting it propagate. The save path
 * returns TRUE or FALSE, and the cache path returns a content Uri or null. Callers therefore check
 * the returned value rather than catch exceptions.
 */
package app.ui2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import kotlin.io.CloseableKt;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

// Mode 0 saves the bitmap to Pictures/Receipts; mode 1 writes it to the cache and returns a shareable Uri
public final class ReceiptSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final int mode;
    public final ReceiptDialog owner;

    public ReceiptSaver(ReceiptDialog owner, Bitmap bitmap, Continuation continuation, int mode) {
        // The arity of 2 matches the two arguments invoke receives, a scope and a continuation.
        super(2, continuation);
        this.mode = mode;
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                // Both branches are the same, because the mode is carried into the new instance by
                // create.
                return ((ReceiptSaver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((ReceiptSaver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                // Each call builds a new instance, so one lambda object can be started more than
                // once without sharing continuation state.
                return new ReceiptSaver(this.owner, this.bitmap, continuation, 0);
            }
            default: {
                return new ReceiptSaver(this.owner, this.bitmap, continuation, 1);
            }
        }
    }

    @Override
    public Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0: {
                // Rethrows if the coroutine was resumed with a failed Result, before any file work
                // starts.
                ResultKt.throwOnFailure(obj);
                androidx.fragment.app.Fragment fragment = this.owner;
                Bitmap bitmap = this.bitmap;
                int sdkInt = Build.VERSION.SDK_INT;
                // Below API 29 the public Pictures directory is written directly; from API 29 on,
                // the file goes through MediaStore instead.
                if (sdkInt < 29) {
                    Object result;
                    try {
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Receipts");
                        // If the folder cannot be created, the FileOutputStream constructor throws
                        // and the outer catch turns that into FALSE.
                        file.mkdirs();
                        // File names use the current time in milliseconds, as in
                        // Receipt_<millis>.png, so two saves collide only within the same
                        // millisecond.
                        File file2 = new File(file, "Receipt_" + System.currentTimeMillis() + ".png");
                        FileOutputStream fileOutputStream = new FileOutputStream(file2);
                        try {
                            // PNG is lossless, so the quality value of 100 has no effect on the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        } catch (Throwable compressError) {
                            try {
                                throw compressError;
                            } catch (Throwable rethrown) {
                                // closeFinally closes the stream and attaches any close error to
                                // the compress error, so the original cause reaches the outer
                                // catch.
                                CloseableKt.closeFinally(fileOutputStream, compressError);
                                throw rethrown;
                            }
                        }
                        fileOutputStream.close();
                        // TRUE is set only when compress and close both finished without throwing.
                        result = Boolean.TRUE;
                    } catch (Throwable error) {
                        result = ResultKt.createFailure(error);
                    }
                    Boolean bool = Boolean.FALSE;
                    // Any caught failure is reported as FALSE, and the error itself is discarded.
                    if (result instanceof Result.Failure) {
                        result = bool;
                    }
                    return (Boolean) result;
                }
                Object result;
                Uri uriInsert = null;
                try {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", "Receipt_" + System.currentTimeMillis() + ".png");
                    contentValues.put("mime_type", "image/png");
                    // relative_path puts the entry under Pictures/Receipts, the same folder the
                    // older path writes to.
                    contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + "/Receipts");
                    ContentResolver contentResolver = fragment.requireContext().getContentResolver();
                    uriInsert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    // insert can return null; checkNotNull turns that into an exception, which the
                    // catch below converts to FALSE.
                    Intrinsics.checkNotNull(uriInsert);
                    OutputStream outputStreamOpenOutputStream = contentResolver.openOutputStream(uriInsert);
                    Intrinsics.checkNotNull(outputStreamOpenOutputStream);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStreamOpenOutputStream);
                    } catch (Throwable compressError) {
                        try {
                            throw compressError;
                        } catch (Throwable rethrown) {
                            CloseableKt.closeFinally(outputStreamOpenOutputStream, compressError);
                            throw rethrown;
                        }
                    }
                    outputStreamOpenOutputStream.close();
                    result = Boolean.TRUE;
                } catch (Throwable error) {
                    // A failure after insert deletes the half-written MediaStore entry so no empty
                    // image is left behind; errors from that delete are ignored, and FALSE is
                    // still returned.
                    if (uriInsert != null) {
                        try {
                            fragment.requireContext().getContentResolver().delete(uriInsert, null, null);
                        } catch (Throwable ignored) {
                        }
                    }
                    result = ResultKt.createFailure(error);
                }
                Boolean bool2 = Boolean.FALSE;
                if (result instanceof Result.Failure) {
                    result = bool2;
                }
                return (Boolean) result;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                androidx.fragment.app.Fragment fragment = this.owner;
                Bitmap bitmap2 = this.bitmap;
                Object uriResult;
                try {
                    // The app's cache directory needs no storage permission, and the file stays
                    // private until it is exposed through the provider.
                    File file3 = new File(fragment.requireContext().getCacheDir(), "receipts");
                    file3.mkdirs();
                    File file4 = new File(file3, "receipt_" + System.currentTimeMillis() + ".png");
                    FileOutputStream fileOutputStream2 = new FileOutputStream(file4);
                    try {
                        bitmap2.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream2);
                    } catch (Throwable compressError) {
                        try {
                            throw compressError;
                        } catch (Throwable rethrown) {
                            CloseableKt.closeFinally(fileOutputStream2, compressError);
                            throw rethrown;
                        }
                    }
                    fileOutputStream2.close();
                    // The authority is the package name plus ".provider"; if no FileProvider with
                    // that authority covers the cache receipts folder, getUriForFile throws and
                    // the result becomes null.
                    uriResult = FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().getPackageName() + ".provider", file4);
                } catch (Throwable error) {
                    uriResult = ResultKt.createFailure(error);
                }
                // Any failure, whether in writing or in the provider lookup, yields null rather
                // than an exception.
                if (uriResult instanceof Result.Failure) {
                    uriResult = null;
                }
                return (Uri) uriResult;
            }
        }
    }
}
