/*
 * Sends a finished WebView page to the system print service, or wires up table-row selection,
 * depending on mode. In modes 0 to 3 onPageFinished reaches a Context through target, which is an
 * NPAeps, an NPAdharpay, a PrintHost or a ReportAdapter, and starts a print job named "Document"
 * with default attributes. In any other mode it injects a script that turns a click on a table row
 * into a navigation to a selectrow: URL. The URL-loading overrides then pass that URL to
 * TaggedHolder.handleSelectRowUrl.
 */
package app.ui

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.dispatch2.TaggedHolder
import com.nornenix.NPAdharpay
import com.nornenix.NPAeps
import com.nornenix.NPOtherSerreport

/**
 * The type of target depends on mode and is only checked by the casts at each use, so a mismatched
 * pair throws ClassCastException.
 */
class PageWebClient(val mode: Int, val target: Any?) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        when (mode) {
            // The print adapter is created after the page has finished loading, so the job
            // contains the loaded document.
            3 -> {
                val npAeps = target as NPAeps
                val pm = npAeps.getSystemService(Context.PRINT_SERVICE) as PrintManager
                pm.print(
                    "Document",
                    view!!.createPrintDocumentAdapter("Document")!!,
                    PrintAttributes.Builder().build()
                )
            }
            2 -> {
                val npAdharpay = target as NPAdharpay
                val pm = npAdharpay.getSystemService(Context.PRINT_SERVICE) as PrintManager
                pm.print(
                    "Document",
                    view!!.createPrintDocumentAdapter("Document")!!,
                    PrintAttributes.Builder().build()
                )
            }
            1 -> {
                val host = target as PrintHost
                // The PrintHost supplies its Context through its context property.
                val pm = host.context?.getSystemService(Context.PRINT_SERVICE) as PrintManager
                pm.print(
                    "Document",
                    view!!.createPrintDocumentAdapter("Document")!!,
                    PrintAttributes.Builder().build()
                )
            }
            0 -> {
                // In mode 0 the adapter's untyped context field is expected to hold an
                // NPOtherSerreport.
                val reportAdapter = target as ReportAdapter
                val activity = reportAdapter.context as NPOtherSerreport?
                val pm = activity?.getSystemService(Context.PRINT_SERVICE) as PrintManager
                pm.print(
                    "Document",
                    view!!.createPrintDocumentAdapter("Document")!!,
                    PrintAttributes.Builder().build()
                )
            }
            else -> {
                // The script runs after each page load. It adds a click listener to every tr. Rows
                // with fewer than three td cells do nothing. Otherwise the trimmed text of the
                // first three cells becomes a JSON object with rs, validity and desc, which is
                // URI-encoded and appended to the selectrow: prefix.
                super.onPageFinished(view, url)
                // Makes each table row report its cells through a selectrow: URL
                view?.evaluateJavascript("""(function() {

    var rows = document.querySelectorAll("tr");

    rows.forEach(function(row) {

        row.addEventListener("click", function() {

            var cells = row.querySelectorAll("td");

            if (cells.length < 3) {
                return;
            }

            var data = {
                rs: cells[0].innerText.trim(),
                validity: cells[1].innerText.trim(),
                desc: cells[2].innerText.trim()
            };

            window.location.href =
                "selectrow:" +
                encodeURIComponent(JSON.stringify(data));
        });

    });

})();""".trimIndent(), null)
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return when (mode) {
            // Only mode 4 handles the request-based callback itself. Other modes fall back to the
            // framework default, which forwards to the string-URL overload below.
            4 -> TaggedHolder.handleSelectRowUrl(target as TaggedHolder, request?.url?.toString())
            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return when (mode) {
            // Print modes return false, so the WebView loads the URL normally. All other modes
            // hand it to the row-selection handler.
            0, 1, 2, 3 -> false
            else -> TaggedHolder.handleSelectRowUrl(target as TaggedHolder, url)
        }
    }
}
