/*
 * Shows a list of service transaction records as cards in a RecyclerView and builds an HTML
 * receipt for a chosen record. onCreateViewHolder inflates a row and caches its views in a
 * CardViewHolder. onBindViewHolder fills those views from the ServiceRecord at that position and
 * attaches ActionClickListener instances to the receipt button and the icon. showReceipt turns a
 * record, plus the extra bill details passed to it, into an HTML page that it loads into a new
 * WebView.
 */
package app.ui

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import app.listeners.ActionClickListener
import model.ServiceRecord
import com.vallatec.R
import com.nornenix.MainActivity
import com.nornenix.NPSerreport
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.RecyclerView.Adapter

/**
 * mData is kept as dataList without copying, so the adapter reads the caller's list, and each
 * element must be a non-null ServiceRecord for binding to work. activity is used both for
 * inflating rows and for creating the receipt WebView.
 */
class NpsReportAdapter(mData: ArrayList<Any?>, activity: NPSerreport?) :
    Adapter<ViewHolder>() {

    val mainActObj = MainActivity()
    var itemList: ArrayList<Any?>? = null
    var searchInput: EditText? = null
    var statusSpinner: Spinner? = null
    var fromDateInput: EditText? = null
    var toDateInput: EditText? = null
    var progressDialog: Dialog? = null
    val context: NPSerreport?
    val dataList: ArrayList<Any?>
    init {
        dataList = mData
        this.context = activity
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewTypeId: Int): ViewHolder {
        // Inflating with the parent and attachToRoot false gives the row the RecyclerView's layout
        // params without adding it, since the RecyclerView adds the row itself.
        val view = LayoutInflater.from(this.context).inflate(R.layout.serlistrpt_npcustom_row, parent, false)
        // Each findViewById runs once per holder here, so binding only sets text. The casts throw
        // ClassCastException if a layout id names a view of another type.
        val holder = CardViewHolder(view)
        holder.titleView = view.findViewById<View>(R.id.nps_tranid) as TextView
        holder.subtitleView = view.findViewById<View>(R.id.nps_trndate) as TextView
        holder.amountView = view.findViewById<View>(R.id.nps_trn_amount) as TextView
        // What each holder field shows is set by its id and by onBindViewHolder, not by its name.
        // For example, dateView is the nps_tcusno view and gets customerNo, and balanceView,
        // totalView and remarkView get serviceId, providerId and operatorId.
        holder.dateView = view.findViewById<View>(R.id.nps_tcusno) as TextView
        holder.statusView = view.findViewById<View>(R.id.nps_trnstatus) as TextView
        holder.idView = view.findViewById<View>(R.id.nps_trnstmsg) as TextView
        holder.typeView = view.findViewById<View>(R.id.nps_trnsername) as TextView
        holder.feeView = view.findViewById<View>(R.id.nps_tsertype) as TextView
        holder.totalView = view.findViewById<View>(R.id.nps_tproid) as TextView
        holder.balanceView = view.findViewById<View>(R.id.nps_tserid) as TextView
        holder.remarkView = view.findViewById<View>(R.id.nps_toprid) as TextView
        holder.actionButton = view.findViewById<View>(R.id.nps_btn_show) as Button
        holder.iconView = view.findViewById<View>(R.id.npsimg_confirm) as ImageView
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast on the item and the !! below throw if the element at this position is null or
        // is not a ServiceRecord.
        val cardHolder = holder as CardViewHolder
        val receiptBtn = cardHolder.actionButton!!
        val item = dataList[position] as ServiceRecord?
        cardHolder.amountView!!.setText(item!!.amount)
        cardHolder.titleView!!.setText(item.txnNo)
        cardHolder.subtitleView!!.setText(item.txnDate)
        cardHolder.dateView!!.setText(item.customerNo)
        cardHolder.statusView!!.setText(item.status)
        cardHolder.idView!!.setText(item.statusMessage)
        cardHolder.balanceView!!.setText(item.serviceId)
        cardHolder.totalView!!.setText(item.providerId)
        cardHolder.typeView!!.setText(item.serviceName)
        cardHolder.feeView!!.setText(item.serviceType)
        cardHolder.remarkView!!.setText(item.operatorId)
        // The receipt button is only shown for successful transactions
        if (item.status.equals("Success", false)) {
            receiptBtn.setVisibility(View.VISIBLE)
        } else {
            receiptBtn.setVisibility(View.GONE)
        }
        // Listeners are set on every bind so that a recycled row acts on its current record. The
        // receipt listener gets code 2, this adapter and the record, and the icon listener gets
        // code 3, the holder and this adapter.
        receiptBtn.setOnClickListener(ActionClickListener(2, this, item))
        cardHolder.iconView!!.setOnClickListener(ActionClickListener(3, cardHolder, this))
    }

    /**
     * Counts the list as it is now; after the caller changes dataList, the RecyclerView only sees
     * the change once it is notified.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Builds the receipt from two sources: amount and customerNo come from item, and every other
     * shown value comes from the parameters. item and context must therefore be non-null, or the
     * !! calls throw. Each value is appended as given, so a null argument appears as the text
     * null.
     */
    fun showReceipt(item: ServiceRecord?, totalAmount: String?, firmName: String?, trnDate: String?, billerId: String?, trnId: String?, payMode: String?, customerName: String?, billperiod: String?, billno: String?, billdate: String?, duedate: String?, convetairfees: String?, billerName: String?, trninitchannel: String?, approvalNo: String?, trnstatus: String?, mobileno: String?) {
        val activity2 = context
        // The WebView is created in code from the activity. PageWebClient, given code 1 and this
        // adapter, is set before loading so that it receives the callbacks for this page.
        val printData = WebView(activity2!!)
        printData.setWebViewClient(PageWebClient(1, this))

        val receipt = StringBuilder()
        // The head holds the styles and a top table with the logo image from the app's assets at
        // images/bbps.png. The fragment ends inside the first value cell, so firmName lands in the
        // Firm Name row.
        receipt.append("<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title></title><style type=\"text/css\">\n body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif \n }\n.auto-style2 { text-align: justify; }\n.auto-style4 {text-align: right;height: 2px;margin-top: 0px; }\ntr { border-bottom: 1px solid black;border-collapse: collapse; }\n\u200B.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif \n}\n.newStyle2 {\nborder-collapse: collapse;\n }\n</style><script type=\"text/javascript\"></script>\n</head>\n<body onload=\"gotoHtml()\">\n<table style=\"width: 400px; margin: 0px auto auto auto; border: none; height: 100px;\">\n<tr>\n<td style=\"border-bottom: none\">\n<table style=\"border-bottom: none;width:100%;\">\n<tr>\n<td class=\"auto-style2\">&nbsp;</td>\n<td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:right;\">\n<img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/bbps.png\" style=\"width:100px; height:34px;\" />\n</td>\n</tr>\n</table>\n</td>\n</tr>\n<tr>\n<td>\n<table style=\"width: 100%; padding: 2px 2px 2px 2px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\">\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Firm Name</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtfirmname \"  style=\"font-family:7px;\">")
        receipt.append(firmName)
        receipt.append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px\" />\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Biller Name</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtBillerName\" style=\"font-family:7px;\">")
        receipt.append(billerName)
        receipt.append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px\" />\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Biller ID</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtBillerId \" style=\"font-family:7px;\">")
        receipt.append(billerId)
        // Each value row is followed by a separator row holding a horizontal rule across four
        // columns. Every fragment starts where the previous one stopped, so the rows must be
        // appended in this order to form the table.
        receipt.append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n")

        receipt.append("<tr>\n<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Customer No</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtcusmob\" style=\"font-family:7px;\">")
        receipt.append(item!!.customerNo).append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n")
        receipt.append("<tr>\n<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Transaction ID</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txttrnId \" style=\"font-family:7px;\">")
        receipt.append(trnId)
        receipt.append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n")

        receipt.append("<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Customer Name</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" trCustName \" style=\"font-family:7px;\">")
        receipt.append(customerName).append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n")
        receipt.append("<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Mobile Number</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtMobileNo \" style=\"font-family:7px;\">")
        receipt.append(mobileno).append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n")

        // The bill date, period, number and due date rows carry ids such as trBillDate and
        // trDueDate. The row after Bill Period holds no rule.
        receipt.append("<tr id=\" trBillDate \">\n<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Bill Date</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtBillDate \" style=\"font-family:7px;\">")
        receipt.append(billdate)
        receipt.append("</td>\n</tr>\n<tr id=\" lineBillperiod \">\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr id=\" trBillPeriod \">\n")

        receipt.append("<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Bill Period</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtBillPeriod \" style=\"font-family:7px;\">")
        receipt.append(billperiod).append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n</td>\n</tr>\n<tr>\n")
        receipt.append("<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Bill Number</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtBillNo \" style=\"font-family:7px;\">")
        receipt.append(billno).append("</td>\n</tr>\n<tr id=\" tdDD \">\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr id=\" trDueDate \">\n")

        receipt.append("<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Due Date</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtDueDate \"style=\"font-family:7px;\">")
        receipt.append(duedate).append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n")
        receipt.append("<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Bill Amount</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtBillAmount \"style=\"font-family:7px;\">")
        // Bill Amount is item.amount, while Total amount is the totalAmount argument. Nothing here
        // adds the convenience fee, so the caller supplies the total.
        receipt.append(item.amount).append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n")

        receipt.append("<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Customer Convenience Fees</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtSCharge \"style=\"font-family:7px;\">")
        receipt.append(convetairfees).append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n")
        receipt.append("<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Total amount</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtTotalAmount \" style=\"font-family:7px;\">")
        receipt.append(totalAmount).append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n")

        receipt.append("<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Transaction Date And Time</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtTrnDate \" style=\"font-family:7px;\">")
        receipt.append(trnDate).append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n")
        receipt.append("<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Initiating Channel</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtInitChannel \" style=\"font-family:7px;\">")
        receipt.append(trninitchannel).append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n")

        receipt.append("<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Payment Mode</td>\n<td class=\" auto -style2\">:</td>\n<td id=\"txtTrnMode\" style=\"font-family:7px;\">")
        receipt.append(payMode).append("</td>\n</tr>\n<tr>\n</td>\n<td colspan=\"4\">\n<hr style=\"height : - 6 px \" />\n</td>\n</tr>\n<tr>\n")
        receipt.append("<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Transaction Status</td>\n<td class=\"auto -style2\">:</td>\n<td id=\" txtStatus\" style=\"font-family:7px;\">")
        receipt.append(trnstatus).append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px\"/>\n</td>\n</tr>\n<tr>\n")
        receipt.append("<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Approval Number</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtApprovalNo \" style=\"font-family:7px;\">")
        receipt.append(approvalNo).append("</td>\n</tr>\n")
        // Closes the inner and outer tables and adds the centred thank-you footer below the
        // details.
        receipt.append("</table>\n</td>\n</tr>\n        </tr>\n<td style=\" text -align: center\" id=\"txtFooter\"><font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td>\n        </tr>\n    </table>\n</body>\n</html>")

        // Loads the string as UTF-8 text/HTML with no base URL and no history URL. Loading runs
        // asynchronously after this call returns, with PageWebClient receiving its progress.
        printData.loadDataWithBaseURL(null, receipt.toString(), "text/HTML", "UTF-8", null)
    }
}
