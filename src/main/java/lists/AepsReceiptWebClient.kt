package lists

import android.webkit.WebView
import android.webkit.WebViewClient
import app.report.adapter.MultiTypeReportAdapter

/**
 * Client of the WebView that holds an AEPS or micro-ATM receipt: once the page has loaded it is
 * sent to the printer through the adapter's activity. kind is 1 for the card (micro-ATM) receipt
 * and 0 for the AEPS one; both are printed the same way.
 */
class AepsReceiptWebClient(
    @JvmField val adapter: MultiTypeReportAdapter,
    @JvmField val kind: Int
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        MultiTypeReportAdapter.printWebView(adapter, view)
    }
}
