package app.ui2

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.net.Uri
import androidx.print.PrintHelper
import com.vallatec.receiptUtils.PrinterAnimationView
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The animator that drives the printer animation. Setting it makes the view follow the animated
 * fraction: the paper and the receipt lines grow with progress, and the check mark fades in over
 * the last tenth, after the lines are complete. onDetachedFromWindow cancels and clears it.
 */
var PrinterAnimationView.progressAnimator: ValueAnimator?
    get() = animator
    set(value) {
        animator = value
        value?.addUpdateListener {
            val fraction = it.animatedValue as Float
            progress = fraction
            checkProgress = ((fraction - 0.9f) / 0.1f).coerceIn(0f, 1f)
        }
    }

/** Writes the bitmap as a PNG to Pictures/Receipts (ReceiptSaver mode 0); true when it was saved. */
suspend fun ReceiptDialog.saveReceiptToPictures(bitmap: Bitmap): Boolean =
    suspendCoroutineUninterceptedOrReturn<Boolean> { ReceiptSaver(this, bitmap, null, 0).invoke(null, it) }

/**
 * Writes the bitmap to the cache and returns its FileProvider Uri (ReceiptSaver mode 1), or null
 * when that failed.
 */
suspend fun ReceiptDialog.createShareUri(bitmap: Bitmap): Uri? =
    suspendCoroutineUninterceptedOrReturn<Uri?> { ReceiptSaver(this, bitmap, null, 1).invoke(null, it) }

/**
 * Hands the receipt to the system print dialog, fitted to the page. The job is named after the
 * receipt's transaction number.
 */
fun ReceiptDialog.printReceipt(bitmap: Bitmap) {
    if (!PrintHelper.systemSupportsPrint()) {
        showToast("Printing is not supported on this device")
        return
    }
    val helper = PrintHelper(requireContext())
    helper.scaleMode = PrintHelper.SCALE_MODE_FIT
    helper.printBitmap(config.receiptId.ifEmpty { "Receipt" }, bitmap)
}
