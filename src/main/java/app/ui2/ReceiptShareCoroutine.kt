/*
 * Extension functions on ReceiptDialog that save or share the receipt bitmap. The file work runs
 * on the IO dispatcher, and the result is reported back on the caller's dispatcher only if the
 * dialog is still added to its activity.
 */
package app.ui2

import android.content.Intent
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ReceiptDialog.saveReceipt(bitmap: Bitmap) {
    val saved = withContext(Dispatchers.IO) { saveReceiptToPictures(bitmap) }
    // saveReceiptToPictures returns true or false, and the toast reports which.
    if (isAdded) showToast(if (saved) "Receipt saved to Pictures/Receipts" else "Failed to save receipt")
}

suspend fun ReceiptDialog.shareReceipt(bitmap: Bitmap) {
    val uri = withContext(Dispatchers.IO) { createShareUri(bitmap) }
    if (isAdded) {
        // A null uri from createShareUri means the file could not be prepared.
        if (uri == null) {
            showToast("Could not prepare file")
        } else {
            startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).apply {
                        type = "image/png"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        putExtra(Intent.EXTRA_TEXT, "Receipt ${config.number}")
                        // Lets the app chosen from the chooser read the shared content uri.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    },
                    "Share Receipt via"
                )
            )
        }
    }
}
