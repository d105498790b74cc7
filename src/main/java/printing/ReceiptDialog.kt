package printing

import android.app.Dialog
import android.content.Context

/** Dialog that shows a receipt page; its print button prints the page's WebView. */
open class ReceiptDialog(context: Context) : Dialog(context) {
    /** Learns how the receipt page was left: whether it was printed, and a message. */
    fun interface CloseListener {
        fun onClose(printed: Boolean, message: String)
    }

    /** Told when the page closes; the close button reports (false, "") and then dismisses. */
    lateinit var listener: CloseListener
}
