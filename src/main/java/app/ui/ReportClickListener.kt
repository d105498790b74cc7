/*
 * Handles a click on a report screen's submit control by reading its inputs, building a
 * tag-delimited request string and handing it to sendRequest along with a response handler object.
 * kind, fixed at construction, picks the branch; source, first and second are stored as Any and
 * recast in onClick to the types that branch needs. Kind 0 sends a transaction number and gives
 * the callback an amount adjusted by the entered text. The other kinds first check that the
 * screen's status spinner has a selection, then map the shown label to a code through statusMap
 * and store it and the date texts on the screen before sending. If kind does not match the objects
 * passed, a cast throws ClassCastException on click.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.bridge.DispatchCallback
import app.dispatch2.AppRepository
import app.ui.UtilityReceiptCallback as MenuItemBinding
import app.handler.CallbackHandler
import model.ServiceRecord
import app.response.ResponseHandler
import com.vallatec.R
import com.nornenix.MainActivity
import com.nornenix.NPOtherUtilitytransactionReport
import com.nornenix.NPPaytmUPIReport
import com.nornenix.NPSerreport
import com.nornenix.NPUtilitytransactionReport
import com.nornenix.NPWalletReport
import com.nornenix.NP_IPCreditcardReport
import kotlin.jvm.internal.Ref

class ReportClickListener : View.OnClickListener {
    /**
     * Set to 0 by the first constructor, otherwise to the caller's value; any value other than 0
     * to 4 takes the credit card branch.
     */
    val kind: Int
    val input: EditText
    /**
     * Its meaning depends on kind: a ServiceRecord for 0, the report activity otherwise; first and
     * second are likewise a ContextHolder and a Context, or two date TextViews.
     */
    val source: Any
    val first: Any
    val second: Any

    constructor(
        input: EditText,
        source: ServiceRecord,
        first: ContextHolder,
        second: NPSerreport
    ) {
        this.kind = 0
        this.input = input
        this.source = source
        this.first = first
        this.second = second
    }

    /**
     * The activity is typed MainActivity here, but onClick casts it to the report class for the
     * given kind, so the object passed must be an instance of that class; view and view1 supply
     * the from and to dates.
     */
    constructor(
        activity: MainActivity,
        view: TextView,
        view1: TextView,
        text: EditText,
        i1: Int
    ) {
        this.kind = i1
        this.input = text
        this.source = activity
        this.first = view
        this.second = view1
    }

    override fun onClick(view: View) {

        when (kind) {

            0 -> {
                source as ServiceRecord
                first as ContextHolder
                val context = second as Context
                // the entered amount is shared with the callback, which may see it reset to "0"
                val stringRef = Ref.ObjectRef<String>()
                stringRef.element = input.text.toString()

                val sb = StringBuilder()
                val amount: String
                // A non-empty entry is added to the record's amount as doubles and rendered with
                // Double.toString, so 100 and 20 give "120.0" and 100 and 25.5 give "125.5". Text
                // that is not a number throws NumberFormatException, and a null record amount
                // throws NullPointerException.
                if (!stringRef.element.equals("")) {
                    amount = (source.amount!!
                        .toDouble() +
                            stringRef.element
                                .toDouble()).toString()
                } else {
                    amount = source.amount!!
                    stringRef.element = "0"
                }

                // Only the transaction number goes to the server; the computed amount and the
                // entered text travel to the callback instead.
                val dataToSend = sb.append(
                    "<REQTYPE>NPWAUBTRD</REQTYPE><TNO>"
                ).append(source.transactionNo).append("</TNO>").toString()
                // The request goes through the ContextHolder's activity, with the Context taken
                // from second passed alongside it.
                first.activity.sendRequest(
                    dataToSend, "NPWA_UBTrnRecData", context,
                    MenuItemBinding(first, source, amount, stringRef)
                )
            }

            1 -> {
                source as NPOtherUtilitytransactionReport
                val fromDateView = first as TextView
                val todayView = second as TextView

                source.statusSpinner!!.let {
                    // A negative position means the spinner has nothing selected; the error is
                    // shown on its first child view and no request is sent.
                    if (it.selectedItemPosition < 0) {
                        (it.getChildAt(0) as TextView).error =
                            source.getResources().getString(R.string.plsselectstatusoption)
                        it.requestFocus()
                    } else {
                        val selectedItem = it.selectedItem.toString()
                        // A label missing from statusMap yields null, which StringBuilder appends
                        // as the text "null", so the request carries "<ST>null</ST>".
                        source.selectedStatusCode = source.statusMap!!.get(selectedItem) as String?
                        source.fromDateText = fromDateView.text.toString()
                        source.toDateText = todayView.text.toString()
                        val mobileno = input.text.toString()
                        val dataToSend = StringBuilder()
                            .append("<REQTYPE>NPWAUBTR</REQTYPE>")
                            .append("<FDT>").append(source.fromDateText).append("</FDT>")
                            .append("<TDT>").append(source.toDateText).append("</TDT>")
                            .append("<ST>").append(source.selectedStatusCode).append("</ST>")
                            .append("<SERCODE>").append(source.selectedOperatorCode).append("</SERCODE>")
                            .append("<OU>").append(source.operatorValue).append("</OU>").toString()
                        // The screen itself is passed as the context and is also wrapped in the
                        // handler. The handler's number argument differs per branch: 16 here, then
                        // 17, 18, 23 and 21.
                        source.sendRequest(
                            dataToSend,
                            "NPWA_UBTransactionRep", source, CallbackHandler(16, source)

                        )
                    }
                }

            }

            2 -> {
                source as NPPaytmUPIReport

                val source1 = first as TextView
                val allReport = second as TextView

                source.statusSpinner!!.let {
                    if (it.selectedItemPosition < 0) {
                        (it.getChildAt(0) as TextView).error = source
                            .getResources().getString(R.string.plsselectstatusoption)
                        it.requestFocus()
                    } else {

                        val selectedItem = it.selectedItem.toString()
                        source.selectedStatusCode = source.statusMap!!.get(selectedItem) as String?
                        source.fromDateText = source1.text.toString()
                        source.toDateText = allReport.text.toString()
                        val mobileno = input.text.toString()
                        val sb2 = StringBuilder()
                        sb2.append("<REQTYPE>NPWAPTUTR</REQTYPE>")
                        sb2.append("<FDT>")
                        sb2.append(source.fromDateText)
                        sb2.append("</FDT>")
                        sb2.append("<TDT>")
                        sb2.append(source.toDateText)
                        sb2.append("</TDT>")
                        sb2.append("<CMOBNO>")
                        sb2.append(mobileno)
                        sb2.append("</CMOBNO>")
                        sb2.append("<ST>")
                        sb2.append(source.selectedStatusCode)
                        sb2.append("</ST>")
                        source.sendRequest(
                            sb2.toString(),
                            "NPWA_PayTMUPITransactionRep", source, ResponseHandler(17, source)

                        )
                    }
                }

            }

            3 -> {
                source as NPUtilitytransactionReport
                val fromDateView = first as TextView
                val todayView = second as TextView

                source.statusSpinner!!.let {
                    if (it.selectedItemPosition < 0) {
                        (it.getChildAt(0) as TextView).error =
                            source.getResources().getString(R.string.plsselectstatusoption)
                        it.requestFocus()
                    } else {
                        val selectedItem = it.selectedItem.toString()
                        // This branch stores the status code in defaultOperatorCode and sends
                        // reportType as OU, where kind 1 uses selectedStatusCode and
                        // operatorValue; the request type and service name match kind 1.
                        source.defaultOperatorCode = source.statusMap!!.get(selectedItem) as String?
                        source.fromDateText = fromDateView.text.toString()
                        source.toDateText = todayView.text.toString()
                        val mobileno = input.text.toString()
                        val dataToSend = StringBuilder()
                            .append("<REQTYPE>NPWAUBTR</REQTYPE>")
                            .append("<FDT>").append(source.fromDateText).append("</FDT>")
                            .append("<TDT>").append(source.toDateText).append("</TDT>")
                            .append("<ST>").append(source.defaultOperatorCode).append("</ST>")
                            .append("<SERCODE>").append(source.selectedOperatorCode).append("</SERCODE>")
                            .append("<OU>").append(source.reportType).append("</OU>").toString()
                        source.sendRequest(
                            dataToSend,
                            "NPWA_UBTransactionRep", source, AppRepository(18, source)
                        )
                    }
                }

            }

            4 -> {
                source as NPWalletReport
                val source1 = first as TextView
                val allReport = second as TextView

                source.statusSpinner!!.let {
                    if (it.selectedItemPosition < 0) {
                        (it.getChildAt(0) as TextView).error =
                            source.getResources().getString(R.string.plsselectstatusoption)
                        it.requestFocus()
                    } else {
                        val selectedItem = it.selectedItem.toString()
                        source.statusText = source.statusMap!!.get(selectedItem) as String?
                        source.todayDateText = source1.text.toString()
                        source.todayDateBackup = allReport.text.toString()
                        val mobileno = input.text.toString()
                        val dataToSend = StringBuilder()
                            .append("<REQTYPE>NPWAEPPWTR</REQTYPE>")
                            .append("<FDT>").append(source.todayDateText).append("</FDT>")
                            .append("<TDT>").append(source.todayDateBackup).append("</TDT>")
                            .append("<ST>").append(source.statusText).append("</ST>")
                            .append("<CMOBNO>").append(mobileno).append("</CMOBNO>")
                        source.sendRequest(
                            dataToSend.toString(),
                            "NPWA_EPPWTransactionRep", source, DispatchCallback(23, source)

                        )
                    }
                }

            }

            else -> {
                source as NP_IPCreditcardReport
                val input1 = first as TextView
                val textView = second as TextView

                // Unlike the other branches, the dates are copied to the screen before the spinner
                // check, so they are updated even when the click is rejected for a missing status.
                source.todayDateText = input1.text.toString()
                source.todayDateBackup = textView.text.toString()

                source.statusSpinner!!.let {
                    if (it.selectedItemPosition < 0) {
                        (it.getChildAt(0) as TextView).error =
                            source.getResources().getString(R.string.plsselectstatusoption)
                        it.requestFocus()
                    } else {
                        val selectedItem = it.selectedItem.toString()
                        source.statusText = source.statusMap!!.get(selectedItem) as String?
                        val dataToSend = StringBuilder()
                            .append("<REQTYPE>NPWAIPCCBPTR</REQTYPE>")
                            .append("<FDT>").append(source.todayDateText).append("</FDT>")
                            .append("<TDT>").append(source.todayDateBackup).append("</TDT>")
                            .append("<CMOBNO>").append(input.text).append("</CMOBNO>")
                            .append("<ST>").append(source.statusText).append("</ST>")
                        // The mobile number is appended straight from the EditText's current text,
                        // and CMOBNO comes before ST here, the reverse of kind 2's order.
                        source.sendRequest(
                            dataToSend.toString(),
                            "NPWA_IPCCBPTransactionRep", source, CallbackHandler(21, source)

                        )
                    }
                }

            }
        }
    }
}
