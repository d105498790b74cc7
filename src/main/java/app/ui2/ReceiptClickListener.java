/*
 * Click listener for a ReceiptDialog's action buttons, with the action chosen by mode. Every mode
 * first needs a preview bitmap and otherwise only shows a "Receipt not ready yet" toast. Mode 0
 * sends the bitmap to the system print flow through PrintHelper. Mode 1 and every other mode
 * launch a ReceiptShareCoroutine in the dialog's scope, and differ only in the flag they pass, 1
 * or 0.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.View;

import receipt.ReceiptConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ReceiptClickListener implements View.OnClickListener {
    public final ReceiptDialog owner;
    public final int mode;

    public ReceiptClickListener(ReceiptDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ReceiptDialog receiptDialog = this.owner;
                Bitmap bitmap = receiptDialog.previewBitmap;
                // A null preview means the receipt is not ready, so the click only shows a toast
                // and nothing is printed.
                if (bitmap == null) {
                    receiptDialog.showToast("Receipt not ready yet");
                } else {
                    Context contextQ = receiptDialog.requireContext();
                    androidx.print.PrintHelper printHelper = new androidx.print.PrintHelper(contextQ);
                    // Scale mode 1 is SCALE_MODE_FIT, so the whole receipt is scaled to fit the
                    // page without cropping.
                    printHelper.setScaleMode(1);
                    ReceiptConfig receiptConfig = receiptDialog.config;
                    // config must be initialized before printing; if it is not, a Kotlin
                    // uninitialized-property exception is thrown.
                    if (receiptConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("config");
                        throw null;
                    }
                    String jobName = ob.i.m("Receipt_", receiptConfig.receiptId);
                    PrintManager printManager = (PrintManager) contextQ.getSystemService("print");
                    PrintAttributes.Builder builder = new PrintAttributes.Builder();
                    builder.setColorMode(2);
                    // Orientation follows the bitmap's shape: 800×1200, or any square, counts as
                    // portrait, while 1200×800 counts as landscape.
                    if (bitmap.getWidth() <= bitmap.getHeight()) {
                        builder.setMediaSize(PrintAttributes.MediaSize.UNKNOWN_PORTRAIT);
                    } else {
                        builder.setMediaSize(PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE);
                    }
                    printHelper.printBitmap(jobName, bitmap);
                }
                break;
            }
            case 1: {
                ReceiptDialog receiptDialog2 = this.owner;
                Bitmap bitmap2 = receiptDialog2.previewBitmap;
                if (bitmap2 == null) {
                    receiptDialog2.showToast("Receipt not ready yet");
                } else {
                    // launch returns at once, so the click handler does not wait for the share
                    // work, and the job is bound to the dialog's scope.
                    BuildersKt.launch(receiptDialog2.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiptShareCoroutine(receiptDialog2, bitmap2, null, 1));
                }
                break;
            }
            default: {
                ReceiptDialog receiptDialog3 = this.owner;
                Bitmap bitmap3 = receiptDialog3.previewBitmap;
                if (bitmap3 == null) {
                    receiptDialog3.showToast("Receipt not ready yet");
                } else {
                    BuildersKt.launch(receiptDialog3.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiptShareCoroutine(receiptDialog3, bitmap3, null, 0));
                }
                break;
            }
        }
    }
}
