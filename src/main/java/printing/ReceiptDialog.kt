package printing

import android.app.Dialog
import android.content.Context

/** Dialog that shows a receipt page; its print button prints the page's WebView. */
open class ReceiptDialog(context: Context) : Dialog(context)
