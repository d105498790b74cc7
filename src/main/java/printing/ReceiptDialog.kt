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

    /** The receipt page (HTML) this dialog shows; null when a subclass fills the dialog itself. */
    var receipt: String? = null

    /**
     * Shows the given receipt page (the AEPS receipt of NPAeps). Its caller wants no word of how
     * the page was left, so the listener does nothing.
     */
    constructor(context: Context, receipt: String) : this(context) {
        this.receipt = receipt
        listener = CloseListener { _, _ -> }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        val page = receipt ?: return
        val webView = android.webkit.WebView(context)
        webView.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null)
        val print = android.widget.Button(context)
        print.text = "Print"
        print.setOnClickListener {
            // The page goes to the system print service; the dialog stays open.
            val manager = context.getSystemService(Context.PRINT_SERVICE) as android.print.PrintManager
            manager.print("Receipt", webView.createPrintDocumentAdapter("Receipt"),
                android.print.PrintAttributes.Builder().build())
            listener.onClose(true, "")
        }
        val close = android.widget.Button(context)
        close.text = "Close"
        close.setOnClickListener {
            listener.onClose(false, "")
            dismiss()
        }
        val buttons = android.widget.LinearLayout(context)
        buttons.orientation = android.widget.LinearLayout.HORIZONTAL
        buttons.addView(print, android.widget.LinearLayout.LayoutParams(0,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(close, android.widget.LinearLayout.LayoutParams(0,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val root = android.widget.LinearLayout(context)
        root.orientation = android.widget.LinearLayout.VERTICAL
        root.addView(webView, android.widget.LinearLayout.LayoutParams(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        root.addView(buttons, android.widget.LinearLayout.LayoutParams(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT))
        setContentView(root)
        window?.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
