package ke

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.math.ClickBinder
import app.merchant.TransactionItem
import app.merchant.TransactionViewHolder
import app.ui.ReportAdapter
import app.ui2.ReceiptDialog
import com.vallatec.R
import receipt.ReceiptConfig
import receipt.ReceiptItem

/**
 * Download icon of a UPI ATM report row (kind 2: the row's holder and its TransactionItem): shows
 * the transaction as a receipt sheet, with the row's own labels and the values of the item.
 */
class DetailClickListener(@JvmField val kind: Int, @JvmField val holder: Any, @JvmField val item: Any) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val row = holder as TransactionViewHolder
        val txn = item as TransactionItem
        val activity = row.adapter.context as AppCompatActivity
        val appName = activity.getString(R.string.app_name)
        val status = ReportAdapter.statusLabel(row.adapter, txn.status)
        fun label(view: TextView?, fallback: String) = view?.text?.toString()?.takeIf { it.isNotBlank() } ?: fallback
        val rows = listOf(
            ReceiptItem("TID", txn.tid),
            ReceiptItem("Type", txn.txnType),
            ReceiptItem(label(row.lblMobile, "Mobile No."), txn.mobile),
            ReceiptItem(label(row.lblDate, "Date"), txn.date),
            ReceiptItem(label(row.lblTxnId, "Txn ID"), txn.txnId),
            ReceiptItem(label(row.lblRefNo, "Ref No."), txn.refNo),
            ReceiptItem(label(row.lblUtr, "UTR"), txn.utr),
            ReceiptItem(label(row.lblRemarks, "Remarks"), txn.remark.ifEmpty { "N/A" }),
            ReceiptItem(label(row.lblStatusMsg, "Status Message"), txn.statusMessage)
        )
        val dialog = ReceiptDialog()
        dialog.config = ReceiptConfig(
            appName, "Transaction Receipt", txn.txnId, status, "Thank you • Powered by $appName", rows,
            "₹ " + txn.amount, ClickBinder.resolveAccent(activity, status)
        )
        dialog.show(activity.supportFragmentManager, "receipt")
    }
}
