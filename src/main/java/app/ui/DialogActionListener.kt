/*
 * Routes one click to one of four flows picked by kind, casting target, the callback and extra to
 * the types each flow needs. Kind 0 checks two adapter fields and sends a complaint request built
 * from them and the chosen status. Kind 1 copies a date range into the report, checks the status
 * spinner and sends a settlement report request. Kind 2 checks a mobile field and a second field
 * before calling sendOtpRequest, and any other kind checks an OTP field and raises a confirmation
 * dialog. A failed check sets an error or shows an alert, moves focus and sends nothing.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.vallatec.R
import com.nornenix.MainActivity
import com.nornenix.NPSettlementReport
import com.nornenix.NPWallet

import app.dispatch2.AppRepository
import app.dispatch2.EventRequestBuilder
import app.dispatch3.CallbackDispatcher

/**
 * Click handler shared by several report and wallet screens; [kind] selects which click is handled.
 */
class DialogActionListener(
    val target: Any,
    callback: KeyEvent.Callback,
    val extra: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * Holds the callback argument as Any, and each branch casts it: to Context for kind 0, to
     * TextView for kind 1 and to NPWallet otherwise. The caller must pass the matching object or
     * the cast throws ClassCastException.
     */
    val context: Any = callback

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = target as NpsReportAdapter
                val ctx = context as Context
                val dialogArg = extra as String
                val activity = adapter.mainActivity
                // The two fields are checked in order, the reference field first; only the first
                // empty one gets the alert and the focus.
                if (adapter.searchInput?.text.toString().length == 0) {
                    MainActivity.showAlertDialog(
                        R.drawable.nperror, ctx,
                        ctx.getString(R.string.plsentertrnrefid)
                    )
                    adapter.searchInput!!.requestFocus()
                } else if (adapter.startDateInput?.text.toString().length == 0) {
                    MainActivity.showAlertDialog(
                        R.drawable.nperror, ctx,
                        ctx.getString(R.string.plsenterdesc)
                    )
                    adapter.startDateInput!!.requestFocus()
                } else {
                    // The status is the KeyValuePair at the spinner's selected position in
                    // adapter.items, and only its value goes into SREAS.
                    val selectedItem = adapter.items!![adapter.statusSpinner!!.selectedItemPosition]
                    val value = (selectedItem as KeyValuePair).value
                    // htmlEncode turns ampersands, angle brackets and quotes into entities, so
                    // typed text cannot open or close tags inside the request.
                    val refNo = TextUtils.htmlEncode(adapter.searchInput!!.text.toString())
                    val description = TextUtils.htmlEncode(adapter.startDateInput!!.text.toString())
                    val request = "<REQTYPE>NPWAUBRC</REQTYPE><TNO>${dialogArg}</TNO><REFNO>${refNo}</REFNO><DESC>${description}</DESC><SREAS>${value}</SREAS>"
                    // Sent through the adapter's main activity with the report activity as host;
                    // the CallbackDispatcher tagged 11 is given the adapter.
                    activity.sendRequest(
                        request,
                        "NPWA_UBRegComplaintBA",
                        adapter.reportActivity!!,
                        CallbackDispatcher(11, adapter)
                    )
                }
            }
            1 -> {
                val report = target as NPSettlementReport
                val startView = context as TextView
                val endView = extra as TextView
                // The range is copied into the report before the status check, so these fields
                // change even when no request is sent.
                report.fromDate = startView.text.toString()
                report.toDate = endView.text.toString()
                // A negative position means the spinner has no selection; the error goes on its
                // first child, the view showing the current item.
                if (report.statusSpinner!!.selectedItemPosition < 0) {
                    (report.statusSpinner!!.getChildAt(0) as TextView).setError(
                        report.resources.getString(R.string.plsselectstatusoption)
                    )
                    report.statusSpinner!!.requestFocus()
                } else {
                    val selectedStatus = report.statusSpinner!!.selectedItem.toString()
                    // The id comes from statusMap keyed by the displayed label; a label with no
                    // entry gives null, which the template writes as the text null.
                    report.selectedStatusId = report.statusMap!![selectedStatus]
                    val request = "<REQTYPE>NPWAAEPSFSR</REQTYPE><FDT>${report.fromDate}</FDT><TDT>${report.toDate}</TDT><ST>${report.selectedStatusId}</ST>"
                    // The report serves as both sender and host, and AppRepository tagged 17 is
                    // handed the same report.
                    report.sendRequest(
                        request,
                        "NPWA_AEPSFundSettlementRep",
                        report,
                        AppRepository(17, report)
                    )
                }
            }
            2 -> {
                val mobileInput = target as EditText
                val wallet = context as NPWallet
                val otpInput = extra as EditText
                // Checks stop at the first failure, in this order: empty mobile, second field
                // exactly "0", mobile not 10 characters, then second field empty. For example,
                // mobile "98765" with "500" passes the first two checks and fails the length
                // check.
                try {
                    if (mobileInput.text.length == 0) {
                        mobileInput.error = wallet.resources.getString(R.string.nppls_mobileno)
                        mobileInput.requestFocus(0)
                        return
                    }
                    if (otpInput.text.toString() == "0") {
                        otpInput.error = wallet.resources.getString(R.string.nppls_validamt)
                        otpInput.requestFocus(0)
                        return
                    }
                    if (mobileInput.text.length != 10) {
                        mobileInput.error = wallet.resources.getString(R.string.nppls_validmobileno)
                        mobileInput.requestFocus(0)
                        return
                    }
                    if (otpInput.text.length == 0) {
                        otpInput.error = wallet.resources.getString(R.string.nppls_amt)
                        otpInput.requestFocus(0)
                        return
                    }
                    wallet.sendOtpRequest()
                } catch (ex: Exception) {
                    // Any exception from the checks or from sendOtpRequest is printed, and the
                    // click ends with no message to the user.
                    ex.printStackTrace()
                }
            }
            else -> {
                // Reached for every kind other than 0, 1 and 2; here extra is an action string
                // that travels with the OTP.
                val otpInput = target as EditText
                val wallet = context as NPWallet
                val action = extra as String
                val otpValue = otpInput.text.toString()
                if (otpValue == "") {
                    otpInput.error = wallet.resources.getString(R.string.nppls_otp)
                    otpInput.requestFocus(0)
                } else {
                    // trimIndent drops the blank first and last lines and the shared indentation,
                    // leaving three lines: the title, the wallet's mobile number and its amount.
                    val message = "\n            Transaction Confirmation\n            Mobile No. : ${wallet.mobileNumber}\n            Amount : ${wallet.amount}\n            ".trimIndent()
                    val dialog = i7.j_2(wallet)
                    dialog.m((dialog.c as View).context.getString(R.string.app_name))
                    dialog.d(message)
                    dialog.b(R.color.dialogInfoBackgroundColor)
                    dialog.c(R.drawable.ic_dialog_info)
                    (dialog.b as androidx.appcompat.app.AlertDialog).setCancelable(true)
                    dialog.j(wallet.getString(R.string.dialog_yes_button))
                    dialog.l(R.color.dialogInfoBackgroundColor)
                    dialog.k()
                    dialog.f(wallet.getString(R.string.dialog_no_button))
                    dialog.h()
                    dialog.g()
                    // The typed OTP and the action string are packed into an EventRequestBuilder
                    // tagged 27, built with the wallet.
                    dialog.i(EventRequestBuilder(wallet, otpValue, action, 27))
                    dialog.e(DevSettings(5))
                    dialog.n()
                }
            }
        }
    }
}
