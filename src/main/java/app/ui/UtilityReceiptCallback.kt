package app.ui

import com.nornenix.MainActivity
import com.vallatec.R
import kotlin.jvm.internal.Ref
import model.ServiceRecord
import oe.JsonCallback
import org.json.JSONArray
import org.json.JSONObject

/**
 * Answer of NPWA_UBTrnRecData, asked for by the receipt button of a utility report row
 * (ReportClickListener kind 0). [amount] is the row's bill amount plus the convenience fee the
 * user typed, [fee] holds that fee ("0" when none was typed). On STCODE 0 the receipt of [record]
 * is built and printed through [adapter]; any other code shows STMSG.
 *
 * The receipt data is read from STMSG (an object, or the first element of an array) under the keys
 * the payments API uses for a utility transaction: TRNNO, TRNDATE, SERID, SERNAME, STTDSC, and
 * FRNM / CMOBNO as in its AEPS receipt data. The BBPS-only lines (payment mode, customer name,
 * bill period, bill number, bill date, due date, initiating channel, approval number) have no key
 * known anywhere in the app and stay empty.
 */
class UtilityReceiptCallback(
    @JvmField val adapter: NpsReportAdapter,
    @JvmField val record: ServiceRecord,
    @JvmField val amount: String,
    @JvmField val fee: Ref.ObjectRef<String>
) : JsonCallback {

    override fun l(response: JSONObject) {
        val screen = adapter.context ?: return
        if (response.optInt("STCODE", -1) != 0) {
            MainActivity.showAlertDialog(R.drawable.nperror, screen, response.optString("STMSG"))
            return
        }
        val message = response.opt("STMSG")
        val data = when (message) {
            is JSONObject -> message
            is JSONArray -> message.optJSONObject(0) ?: JSONObject()
            else -> JSONObject()
        }
        fun text(key: String, fallback: String?) = data.optString(key, fallback ?: "").trim()
        adapter.showReceipt(
            record,
            amount,
            text("FRNM", ""),
            text("TRNDATE", record.transactionDate),
            text("SERID", record.serviceId),
            text("TRNNO", record.transactionNo),
            "",  // paymode: key not known
            "",  // custname: key not known
            "",  // billperiod: key not known
            "",  // billno: key not known
            "",  // billdate: key not known
            "",  // duedate: key not known
            fee.element ?: "0",
            text("SERNAME", record.serviceName),
            "",  // initchannel: key not known
            "",  // approvalno: key not known
            text("STTDSC", record.statusDescription),
            text("CMOBNO", "")
        )
    }
}
