/*
 * Turns clicks into one of many actions; the integer kind picks the action and the untyped first
 * and second values carry the objects it needs. onClick switches on kind and casts first and
 * second to the types that branch expects. From there it may build a receipt page in an offscreen
 * WebView, open a dialog, send a tagged request string through MainActivity.sendRequest, start
 * another activity and finish the current one, print, show a date picker, or collect PIN digits.
 * Kind 14 goes on to dispatchMenuItem, which closes a drawer and then switches again on the
 * DrawerAction's own kind. Whoever creates a listener must pair kind with matching first and
 * second values, because the casts only run, and only fail, at click time.
 */
package app.listeners

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import com.vallatec.R
import com.vallatec.activity.ParentActivity
import com.google.android.gms.common.api.Status
import com.nornenix.MainActivity
import com.nornenix.NPAEPSReport
import com.nornenix.NPAdharPayReport
import com.nornenix.NPAepsFundsettlemnt
import com.nornenix.NPEditeProfile
import com.nornenix.NPIPCreditCardActivity
import com.nornenix.NPOtherSerreport
import com.nornenix.NPOtherUtilityService
import com.nornenix.NPOtherUtilitytransactionReport
import com.nornenix.NPPaytmUPIReport
import com.nornenix.NPReportList
import com.nornenix.NPSelfBank
import com.nornenix.NPSettingsList
import com.nornenix.NPSettlementReport
import com.nornenix.NPUtilityCategory
import com.nornenix.NPUtilityDetails
import com.nornenix.NPUtilityService
import com.nornenix.NPUtilitytransactionReport
import com.nornenix.NPWallet
import com.nornenix.NPWalletReport
import com.nornenix.NP_IPCreditcardReport
import com.nornenix.NP_PaytmUPIActivity

import app.bridge.DispatchCallback as AadharPayStatusCallback
import app.bridge.ResponseHandler as AepsStatusCallback
import app.report.adapter.MultiTypeReportAdapter as RowBinder
import app.callback2.ActionClickListener as CloseClickListener
import config.ApiConfig as AppConfig
import app.ui2.StatusDialogs as AlertHelper
import app.ui2.PinVerifyRunnable as PinCheckRunnable
import app.ui2.PinDialogFragment
import entries.Entry
import app.merchant.UPICollectBottomSheet as DatePickerFragment
import app.merchant.DateSetListener
import app.support.TaskDispatcher as ConfirmCallback
import app.dispatch2.MultiRoleTask as RequestCallback
import app.dispatch2.AppRepository as ResultCallback
import lists.AepsReceiptWebClient
import adapter.ReportAdapter as ServiceListAdapter
import adapter.TransactionListAdapter as TrnReportListener
import app.actions.ParentActionCallback as ConfirmHandler
import app.actions.DeviceCaptureListener as DrawerAction
import app.data.MatmItem as AepsTransaction
import app.model.ReportField as BillField
import app.novity.model.ItemIconRecord as MenuItem
import model.ServiceRecord
import app.model.MenuAction as ActionType
import app.model.NavigationDrawer as DrawerMenu
import app.core.TaggedHolder as ReviewFailureListener
import app.model.ServiceType as Screen
import viewmodel.ApiRequester as RequestSender
import popups.ConfirmPopup
import popups.PopupAction
import printing.ReceiptDialog
import app.ui.DevSettings as CancelCallback
import app.ui.ToggleLayoutListener as ComplaintModeListener
import app.ui.DialogActionListener as ComplaintRegisterListener
import app.ui.DismissDialogListener
import app.ui.ReportAdapter as HostAdapter
import app.ui.PageWebClient as ReceiptWebClient
import app.ui.ReportClickListener
import app.ui.CardViewHolder as ReportViewHolder
import app.ui.NpDatabaseHelper as ServiceDatabase
import app.ui.NpsReportAdapter as ServiceReportAdapter
import review.ReviewFallback
import app.service.ServiceType as RequestType
import app.support.TaskDispatcher as ReviewCompleteListener

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Locale
import java.util.Random

import kotlin.jvm.internal.Ref

/**
 * One listener class serves every click type here. The kind value is fixed at construction, and
 * first and second are stored as Any. A wrong pairing compiles fine but throws ClassCastException
 * on the first click. For example, kind 12 needs a ReceiptDialog and a WebView, in that order.
 */
class ActionClickListener(
    val kind: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {

    /**
     * The clicked view v is read only by the else branch, which needs it non-null for the pulse
     * animation. Kind 14 passes it on to dispatchMenuItem, which does not read it.
     */
    override fun onClick(v: View?) {
        // Kinds 0 to 16 have their own branches. Any other value, negative ones included, reaches
        // the PIN-digit else branch, which casts first to PinDialogFragment.
        when (kind) {
            0 -> {
                val holder = first as Entry
                val host = second as EntryClickHost
                // While the entry's guard is set the click is dropped silently. Only an entry
                // whose guard is unset is passed to the host callback's onEntryClick.
                if (holder.guard.isSet()) {
                } else {
                    host.callback.onEntryClick(holder)
                }
            }
            1 -> {
                val adapter = first as HostAdapter
                val rechargeBeans = second as ServiceRecord

                // Every ServiceRecord field is forced non-null with !!. A null in any of the six
                // throws NullPointerException before any markup is built. responsemsg carries the
                // amount and ends up in the Amount cell.
                val responsemsg: String = rechargeBeans.amount!!
                val respreccn: String = rechargeBeans.txnNo!!
                val respstatus: String = rechargeBeans.status!!
                val resptxndate: String = rechargeBeans.txnDate!!
                val respcustno: String = rechargeBeans.customerNo!!
                val respservicenm: String = rechargeBeans.serviceName!!

                // receipt markup
                val receipt = "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title></title><style type=\"text/css\" media=\"print\">\n        @page {\n            size: auto; /* auto is the initial value */\n            margin: 0mm; /* this affects the margin in the printer settings */\n        }\n\n        html {\n            background-color: #FFFFFF;\n            margin: 0px; /* this affects the margin on the html before sending to printer */\n        }\n    </style>\n    <style type=\"text/css\">\n        .auto-style2 {\n            text-align: justify;\n        }\n\n        .auto-style4 {\n            text-align: right;\n            height: 2px;\n            margin-top: 0px;\n        }\n\n        tr {\n            border-bottom: 1px solid black;\n            border-collapse: collapse;\n        }\n\n        \u200b.newStyle1 {\n            font-family: Georgia, \"Times New Roman\", Times, serif;\n        }\n\n        .newStyle2 {\n            border-collapse: collapse;\n        }\n    </style>\n</head>\n<body onload=\"gotoHtml()\">\n    <table style=\"width: auto; margin: 0px auto auto auto; border: none; height: 100%;\">\n        <tr style=\"border: none;\">\n            <td class=\"auto-style2\" style=\"text-align:center;\">\n                <div style=\"height: 15px; width:100%;\">\n                    <h4 class=\"auto-style4\" style=\"text-align:center;\">\n                        <b><font color=\"blue\"><i>PAYMENT RECEIPT</i> </font></b>\n                    </h4>\n                </div>\n            </td>\n        </tr>\n        <tr>\n            <td>\n                <table style=\"width: 250px; padding: 3px 3px 3px 3px; border-top: none; border: 1px solid black; margin-bottom: auto; border-radius: 10px 10px; align:center;\">\n                    <tr style=\"border: none;padding:0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Txn No.</td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtTID\" colspan=\"2\" style=\"font-size: 12px;\">" +
                        respreccn +
                        "</td>\n                    </tr>\n                    <tr style=\"border: 0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Txn Date</td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtTxDate\" style=\"font-size: 12px;\">" +
                        resptxndate +
                        "</td>\n                    </tr>\n                    <tr style=\"border: none;padding:0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Service</td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtSN\" style=\"font-size: 12px;\">" +
                        respservicenm +
                        "</td>\n                    </tr>\n                    <tr style=\"border: 0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Cust ID/No </td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtCustMob\" style=\"font-size: 12px;\">" +
                        respcustno +
                        "</td>\n                    </tr>\n                    <tr style=\"border: 0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Status</td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtStatus\" style=\"font-size: 12px;\">" +
                        respstatus +
                        "</td>\n                    </tr>\n                    <tr style=\"border: 0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Amount</td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtAmt\" style=\"font-size: 12px;\">" +
                        responsemsg +
                        "</td>\n                    </tr>\n                </table>\n            </td>\n        </tr>\n        <tr>\n            <td style=\"text-align: center\" id=\"txtFooter\">\n                <font name=\"Times new Roman\"> <span class=\"newStyle1\"></span> </font>\n            </td>\n        </tr>\n    </table>\n</body>\n</html>"

                // The WebView is built on the adapter's context cast to NPOtherSerreport, so this
                // kind only works for an adapter hosted by that activity. The view is never added
                // to a layout here; what happens once the page loads is left to ReceiptWebClient
                // with mode 0 and the adapter.
                val wv = WebView(adapter.context as NPOtherSerreport)
                wv.setWebViewClient(ReceiptWebClient(0, adapter))
                // The receipt loads as a string with no base URL. The six field values sit in it
                // verbatim, in the Txn No, Txn Date, Service, Cust ID/No, Status and Amount cells,
                // in that order.
                wv.loadDataWithBaseURL(null, receipt, "text/HTML", "UTF-8", null)
            }
            2 -> {
                // Kind 2 opens a read-only detail dialog for one ServiceRecord. It has an extra
                // amount field that the download button uses.
                val adapter = first as ServiceReportAdapter
                val holder = second as ServiceRecord

                // adapter.context is forced non-null, so a click on an adapter with no context
                // throws before any dialog exists.
                val activity = adapter.context!!
                // create and configure the dialog
                val trndialog = Dialog(activity, R.style.NPDialogAnimation)
                trndialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // A non-cancelable dialog ignores the back key and outside touches. In this branch
                // only the wired buttons act on it.
                trndialog.setCancelable(false)
                // The layout must be set before the findViewById calls below. Otherwise they
                // return null, and the setText calls that follow throw.
                trndialog.setContentView(R.layout.np_trncharge)

                // Views
                val txttrnid = trndialog.findViewById<TextView>(R.id.txttrnid)
                val txtsername = trndialog.findViewById<TextView>(R.id.txtsername)
                val txtcid = trndialog.findViewById<TextView>(R.id.txtcid)
                val txttrndate = trndialog.findViewById<TextView>(R.id.txttrndate)
                val txtstatus = trndialog.findViewById<TextView>(R.id.txtstatus)
                val txtamt = trndialog.findViewById<TextView>(R.id.txtamt)
                val et_amt = trndialog.findViewById<EditText>(R.id.et_amt)
                val btndownlaod = trndialog.findViewById<Button>(R.id.downlaod_btn)
                val btncancle = trndialog.findViewById<Button>(R.id.cancle_btn)

                // fill data
                txtamt.setText(holder.amount)
                txtsername.setText(holder.serviceName)
                txttrnid.setText(holder.txnNo)
                txtcid.setText(holder.customerNo)
                txttrndate.setText(holder.txnDate)
                txtstatus.setText(holder.status)

                // ReportClickListener gets the amount EditText itself rather than its text. It
                // therefore reads whatever the user has typed by the time download is pressed,
                // together with the record, adapter and activity.
                btndownlaod.setOnClickListener(ReportClickListener(et_amt, holder, adapter, activity))
                // Cancel gets DismissDialogListener in mode 0 for this dialog instance, so it
                // closes this dialog and no other.
                btncancle.setOnClickListener(DismissDialogListener(trndialog, 0))

                // show comes after all views are filled and listeners attached, so the user never
                // sees a half-built dialog.
                trndialog.show()
            }
            3 -> {
                // Kind 3 opens the complaint dialog for a report row. The dialog has a register
                // mode and a status-check mode.
                val holder = first as ReportViewHolder
                val adapter = second as ServiceReportAdapter

                // The row title text is captured now, at click time, and handed to the register
                // listener below as finalmsg.
                val finalmsg: String = holder.titleView.text.toString()
                val activity = adapter.context!!

                // Each click replaces adapter.progressDialog with a new Dialog. The adapter fields
                // set below are also rebound to views inside this new dialog, so later readers
                // such as kind 4 always see the most recently opened dialog.
                adapter.progressDialog = Dialog(activity)
                adapter.progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                adapter.progressDialog!!.setCancelable(false)
                adapter.progressDialog!!.setContentView(R.layout.np_utlity_reciept_dialog)
                val layout_register = adapter.progressDialog!!.findViewById<View>(R.id.layout_register) as LinearLayout
                val register_rb = adapter.progressDialog!!.findViewById<View>(R.id.register_rb) as RadioButton
                val complaint_rb = adapter.progressDialog!!.findViewById<View>(R.id.complaint_rb) as RadioButton
                // These adapter fields are the shared state between this dialog and the listeners
                // created below. searchInput is bound to et_tranrefid, statusSpinner to
                // spiiner_desc, and fromDateInput to et_details.
                adapter.searchInput = adapter.progressDialog!!.findViewById<View>(R.id.et_tranrefid) as EditText
                adapter.statusSpinner = adapter.progressDialog!!.findViewById<View>(R.id.spiiner_desc) as Spinner
                adapter.fromDateInput = adapter.progressDialog!!.findViewById<View>(R.id.et_details) as EditText
                val btn_register = adapter.progressDialog!!.findViewById<View>(R.id.btn_register) as Button
                val img_close = adapter.progressDialog!!.findViewById<View>(R.id.img_close) as ImageView
                val layout_complaintrack = adapter.progressDialog!!.findViewById<View>(R.id.layout_complaintrack) as LinearLayout
                // toDateInput is bound to the complaint-ID box et_complaintid. Kind 4 reads the ID
                // to check from this field.
                adapter.toDateInput = adapter.progressDialog!!.findViewById<View>(R.id.et_complaintid) as EditText
                val btn_checkstatus = adapter.progressDialog!!.findViewById<View>(R.id.btn_checkstatus) as Button

                // The spinner is read once into a local so the request callback gets a non-null
                // reference. The !! throws if spiiner_desc is missing from the layout.
                val sdSpinner = adapter.statusSpinner!!
                // The complaint description list is requested before the dialog is wired and
                // shown. RequestCallback in mode 8 receives the adapter and the spinner, so the
                // spinner can be filled from the reply.
                adapter.mainActObj.sendRequest(
                    "<REQTYPE>NPWAUBGCD</REQTYPE>",
                    "NPWA_UBGetComplaintDespBA",
                    activity,
                    RequestCallback(8, adapter, sdSpinner)
                )

                // Close goes through CloseClickListener mode 3 with the adapter, which holds the
                // dialog in progressDialog.
                img_close.setOnClickListener(CloseClickListener(3, adapter))

                // Both radio buttons share the same two layouts and buttons. Only the last
                // argument differs: 0 for register and 1 for complaint tracking, and that value
                // selects which layout the listener acts for.
                register_rb.setOnClickListener(ComplaintModeListener(layout_register, layout_complaintrack, register_rb, complaint_rb, adapter, 0))

                complaint_rb.setOnClickListener(ComplaintModeListener(layout_register, layout_complaintrack, register_rb, complaint_rb, adapter, 1))

                // Registration gets the adapter, the activity and the title captured above, with
                // mode 0.
                btn_register.setOnClickListener(ComplaintRegisterListener(adapter, activity, finalmsg, 0))

                // Check status reuses this class as kind 4. It is given the adapter and the
                // activity, and kind 4 casts them back in that order.
                btn_checkstatus.setOnClickListener(ActionClickListener(4, adapter, activity))

                adapter.progressDialog!!.show()
            }
            4 -> {
                // Kind 4 checks a complaint's status using the ID typed into the dialog that kind
                // 3 opened.
                val adapter = first as ServiceReportAdapter
                val activity = second as Context

                val requestqueue: MainActivity = adapter.mainActObj

                // An empty ID shows the error alert, moves focus back to the field and sends
                // nothing. Only length zero is blocked, so an ID of spaces is still sent.
                if (adapter.toDateInput?.text.toString().length == 0) {
                    val msg = activity.getString(R.string.plsentercomplid)
                    MainActivity.showAlertDialog(R.drawable.nperror, activity, msg)
                    adapter.toDateInput!!.requestFocus()
                } else {
                    // The ID is wrapped in CMPID after the request type. For example, ID 12345
                    // gives <REQTYPE>NPWAUBCS</REQTYPE><CMPID>12345</CMPID>.
                    val req = "<REQTYPE>NPWAUBCS</REQTYPE>" +
                            "<CMPID>" +
                            adapter.toDateInput!!.text.toString() +
                            "</CMPID>"

                    // The reply goes to ResultCallback in mode 11 with the adapter. The context
                    // passed is adapter.context, not the activity this listener received, and it
                    // must be non-null.
                    requestqueue.sendRequest(
                        req,
                        "NPWA_UBComplaintStatusBA",
                        adapter.context!!,
                        ResultCallback(11, adapter)
                    )
                }
            }
            5 -> {
                // first is a Kotlin Ref.ObjectRef, so the view is read through element each time.
                // That gives the value the holder has at click time, not at construction.
                val spNpServiceOption = first as Ref.ObjectRef<*>
                val profile = second as NPEditeProfile

                // The view's visibility picks the capture method. When visible, the spinner path
                // starts a fingerprint device info request. When gone or invisible, the face
                // capture request runs instead.
                if ((spNpServiceOption.element as View).visibility == View.VISIBLE) {
                    /* for Biometric */
                    if ((spNpServiceOption.element as Spinner).selectedItemPosition == 0) {
                        MainActivity.showAlertDialog(R.drawable.nperror, profile, "Please Select Device Type")
                        (spNpServiceOption.element as Spinner).requestFocus()
                    } else {
                        /* Calling third party application for biometric */
                        val pInfo = Intent("in.gov.uidai.rdservice.fp.INFO")
                        // The info intent is limited to the package that profile.rdServicePackage
                        // names. The chooser's result comes back to NPEditeProfile under
                        // fingerprintRequestCode.
                        pInfo.setPackage(profile.rdServicePackage)
                        profile.startActivityForResult(
                            Intent.createChooser(pInfo, "Select app for fingerprint capture"),
                            profile.fingerprintRequestCode
                        )
                    }
                } else {
                    /* for face capture */
                    val face = Intent("in.gov.uidai.rdservice.face.CAPTURE")
                    // The face capture intent is limited to one fixed package, unlike the
                    // fingerprint path, which uses a package from the profile.
                    face.setPackage("in.gov.uidai.facerd")

                    val Pid = "1000PYNNN"
                    val rand = Random(System.nanoTime())
                    // nextInt(90000000) returns 0 to 89999999. Adding 10000000 keeps the value
                    // between 10000000 and 99999999, so its text is always eight digits.
                    val rndmNumber = (rand.nextInt(90000000) + 10000000).toString()
                    // The digest of Pid's UTF-8 bytes is Base64-encoded with NO_WRAP, so it has no
                    // line breaks. If the algorithm name is not found, the checked exception is
                    // rethrown unchecked and leaves onClick.
                    val digest: String = try {
                        val md = MessageDigest.getInstance("SHA256")
                        Base64.encodeToString(md.digest(Pid.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
                    } catch (e: NoSuchAlgorithmException) {
                        throw RuntimeException(e)
                    }

                    // The PID options XML is made of fixed literals, including the txnId parameter
                    // and the wadh attribute. Nothing computed above is inserted into it.
                    val pidOptions = "<PidOptions ver=\"1.0\" env=\"P\">" +
                            "<Opts fCount=\"0\" fType=\"0\" iCount=\"0\" iType=\"0\"" +
                            " pCount=\"1\" pType=\"1\" format=\"0\" pidVer=\"2.0\" timeout=\"20000\"" +
                            " otp=\"\" wadh=\"mtDVz0PM/HvMAWSkCkjcxW+KhNWk2nfbUhfZwLl2faw=\" posh=\"\" />" +
                            "<CustOpts><Param name=\"txnId\" value=\"76435891\"/>" +
                            "<Param name=\"purpose\" value=\"auth\"/>" +
                            "<Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>"

                    // The options travel in the "request" extra. The result returns to
                    // NPEditeProfile under faceRequestCode, kept separate from
                    // fingerprintRequestCode so the two replies can be told apart.
                    face.putExtra("request", pidOptions)
                    profile.startActivityForResult(
                        Intent.createChooser(face, "Select app for fingerprint capture"),
                        profile.faceRequestCode
                    )
                }
            }
            6 -> {
                // Kind 6 reads the dynamically built bill form into a summary text, then asks the
                // user to confirm. holder is a String that is passed on to the confirm callback.
                val details = first as NPUtilityDetails
                val holder = second as String

                val fields = StringBuilder()
                try {
                    val inputDetails = details.findViewById<View>(R.id.detail_container) as LinearLayout
                    // The value of the separate amount input is copied into the form field tagged
                    // amountTag, so that field holds the same amount before it is read.
                    val temp = inputDetails.findViewWithTag<View>(details.amountTag) as EditText
                    temp.setText((details.amountInput()).text.toString())

                    fields.append("Please conform bill payment details").append("\n")
                    // fieldArray is forced non-null. A null array throws NullPointerException,
                    // which the catch below turns into the error alert.
                    val count: Int = details.fieldArray!!.size
                    for (i in 0 until count) {
                        val eachfield = details.fieldArray!![i] as BillField

                        // Field types master and choice, in any letter case, are read from the
                        // spinner tagged "spinner" plus the id. Any other type is read from the
                        // EditText tagged "FIELD" plus the id.
                        if (eachfield.type.equals("master", ignoreCase = true)
                            || eachfield.type.equals("choice", ignoreCase = true)) {
                            val variable = inputDetails.findViewWithTag<View>("spinner" + eachfield.id) as Spinner

                            val value = eachfield.name
                            // The spinner value is the label of the spinnerAdapter item at the
                            // selected position. The row is written as name, colon, label and a
                            // newline.
                            fields.append(value).append(":").append(
                                details.spinnerAdapter!!.getItem(variable.selectedItemPosition).label
                            ).append("\n")
                        } else {
                            val variable = inputDetails.findViewWithTag<View>("FIELD" + eachfield.id) as EditText

                            fields.append(eachfield.name).append(":").append(variable.text.toString()).append("\n")
                        }

                        // fieldDetails is rewritten on every pass with the trailing newline cut
                        // off. For example, the header plus Mobile:98 becomes "Please conform bill
                        // payment details\nMobile:98". If fieldArray is empty, fieldDetails is
                        // never assigned here and keeps its previous value.
                        details.fieldDetails = fields.toString().substring(0, fields.length - 1)
                    }
                } catch (localException: Exception) {
                    // Any failure, such as a missing tag making a cast of null fail, shows the
                    // alert. Execution still goes on to the confirmation below, using whatever
                    // fieldDetails holds at that point.
                    localException.printStackTrace()
                    MainActivity.showAlertDialog(R.drawable.nperror, details, "Error Occured - Get Field Data")
                }

                // The confirmation is built from details and is given, in turn, the app title,
                // fieldDetails, info colour and icon resources, and the yes and no strings. It is
                // shown by the last call.
                val m2 = i7.j_2(details)
                m2.m(AppConfig.appTitle)
                m2.d(details.fieldDetails)
                m2.b(R.color.dialogInfoBackgroundColor)
                m2.c(R.drawable.ic_dialog_info)
                (m2.b as androidx.appcompat.app.AlertDialog).setCancelable(true)
                m2.j(details.getString(R.string.dialog_yes_button))
                m2.l(R.color.dialogInfoBackgroundColor)
                m2.k()
                m2.f(details.getString(R.string.dialog_no_button))
                m2.h()
                m2.g()
                // ConfirmCallback mode 8 receives the details screen and the holder string;
                // CancelCallback mode 2 is attached to the m2.e call.
                m2.i(ConfirmCallback(8, details, holder))
                m2.e(CancelCallback(2))
                m2.n()
            }
            7 -> {
                // Kind 7 renders an AEPS or MATM transaction receipt into an offscreen WebView.
                // The layout chosen depends on the binder's listener string.
                val holder = first as AepsTransaction
                val binder = second as RowBinder

                val activity: MainActivity? = binder.context as MainActivity?
                if (holder.serviceCharge != null) {
                    // An empty service charge counts as 0.0. Other text must parse as a double, or
                    // NumberFormatException leaves onClick.
                    val walletamount = if (holder.serviceCharge!!.isEmpty()) 0.0 else java.lang.Double.parseDouble(holder.serviceCharge!!)
                    // The total is amount plus charge, written with Double.toString. For example,
                    // amount "100" and charge "2.5" give "102.5", and an empty charge gives
                    // "100.0".
                    val finalamount = java.lang.Double.parseDouble(holder.amount!!) + walletamount
                    // binder.listener must be a String. An exact, case-sensitive match on "matm"
                    // picks the MATM layout, and any other string picks AEPS.
                    val isMATM = (binder.listener as String == "matm")

                    if (isMATM) {
                        // Every field is forced non-null with !!, so one null field in the record
                        // ends the receipt with NullPointerException.
                        val Member: String = holder.member!!
                        val TrnID: String = holder.txnId!!
                        val TrnType: String = holder.txnType!!
                        val TrnDate: String = holder.txnDate!!
                        val BankName: String = holder.bankName!!
                        val MobileNo: String = holder.mobileNo!!
                        val CardNo: String = holder.cardNo!!
                        val BankRefNo: String = holder.bankRefNo!!
                        val StatusMsg: String = holder.status!!
                        val Amount: String = holder.amount!!
                        val SCharge: String = holder.serviceCharge!!
                        val TotalAmount: String = finalamount.toString()

                        val wv = WebView(activity!!)
                        // The MATM receipt uses AepsReceiptWebClient mode 1 and the AEPS receipt
                        // uses mode 0. That client receives the binder and handles what happens
                        // after the page loads.
                        wv.setWebViewClient(AepsReceiptWebClient(binder, 1))
                        // The MATM page has rows for member, transaction ID, type, date, customer
                        // number, card number, bank reference, status, amount, fee and total. The
                        // logo comes from the app's assets folder.
                        val html = "<!DOCTYPE html>" +
                                "<html xmlns=\"http://www.w3.org/1999/xhtml\">" +
                                "<head>" +
                                "<title>MATM</title>" +
                                "<style type=\"text/css\">" +
                                "body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;}" +
                                ".auto-style2 {text-align: justify;}" +
                                ".auto-style4 {text-align: right;height: 2px;margin-top: 0px;}" +
                                "tr {border-bottom: 1px solid black;border-collapse: collapse;}" +
                                "\u200b.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif;}" +
                                ".newStyle2 {border-collapse: collapse;}" +
                                "</style>" +
                                "</head>" +
                                "<body >" +
                                "<table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\">" +
                                "<tr><td style=\"border-bottom: none\"><table >" +
                                "<tr><td class=\"auto-style2\">&nbsp;</td>" +
                                "<td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:center;\"><img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/AEPS_Logo.png\" style=\"height:70px;width:auto;\" />" +
                                "</td></tr></table></td></tr>" +
                                "<tr><td><table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\">" +
                                "<tr><td colspan=\"4\"><hr style=\"height:-12px\"/></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Member</td>" +
                                "<td class=\"auto-style2\">:</td><td id=\"txtMember\" colspan=\"1\">" + Member + "</td>" +
                                "</tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction ID</td><td class=\"auto-style2\">:</td><td id=\"txtTrnID\" colspan=\"1\">" +
                                TrnID +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Type</td><td class=\"auto-style2\">:</td><td id=\"txtTrnType\">" +
                                TrnType +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr>" +
                                "<td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Date</td><td class=\"auto-style2\">:</td><td id=\"txtTrnDate\">" +
                                TrnDate +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer No</td>" +
                                "<td class=\"auto-style2\">:</td ><td id=\"txtMobileNo\" colspan=\"1\">" + MobileNo + "</td>" +
                                "</tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Card No</td><td class=\"auto-style2\">:</td><td id=\"txtAadhaarNo\" colspan=\"1\">" +
                                CardNo +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Ref No</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">" +
                                BankRefNo +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Status</td><td class=\"auto-style2\">:</td><td id=\"txtStatus\">" +
                                StatusMsg +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Amount</td><td class=\"auto-style2\">:</td><td id=\"txtAmount\">" +
                                Amount +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer Convenience Fees</td><td class=\"auto-style2\">:</td><td id=\"txtSCharge\">" +
                                SCharge +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Total amount</td><td class=\"auto-style2\">:</td><td id=\"txtTotalAmount\">" +
                                TotalAmount +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "</table></td></tr>" +
                                "<tr><td style=\"text-align: center\" id=\"txtFooter\"><font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td></tr>" +
                                "</table></body></html>"

                        // The page loads with no base URL and the field values placed in the
                        // markup as-is.
                        wv.loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null)
                    } else {
                        val Member: String = holder.member!!
                        val TrnID: String = holder.txnId!!
                        val TrnType: String = holder.txnType!!
                        val TrnDate: String = holder.txnDate!!
                        val BankName: String = holder.bankName!!
                        val MobileNo: String = holder.mobileNo!!
                        val CardNo: String = holder.cardNo!!
                        val BankRefNo: String = holder.bankRefNo!!
                        val StatusMsg: String = holder.status!!
                        val Amount: String = holder.amount!!
                        val SCharge: String = holder.serviceCharge!!
                        val TotalAmount: String = finalamount.toString()
                        // The AEPS layout also needs availableBalance non-null. It adds Bank Name
                        // and Available Balance rows and shows cardNo under the Aadhaar No label.
                        val AvailableBalance: String = holder.availableBalance!!

                        val wv = WebView(activity!!)
                        // Mode 0 tells the shared receipt client that this page is the AEPS
                        // layout.
                        wv.setWebViewClient(AepsReceiptWebClient(binder, 0))
                        val html = "<!DOCTYPE html>" +
                                "<html xmlns=\"http://www.w3.org/1999/xhtml\">" +
                                "<head>" +
                                "<title>AEPS</title>" +
                                "<style type=\"text/css\">" +
                                "body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;}" +
                                ".auto-style2 {text-align: justify;}" +
                                ".auto-style4 {text-align: right;height: 2px;margin-top: 0px;}" +
                                "tr {border-bottom: 1px solid black;border-collapse: collapse;}" +
                                "\u200b.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif;}" +
                                ".newStyle2 {border-collapse: collapse;}" +
                                "</style>" +
                                "</head>" +
                                "<body >" +
                                "<table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\">" +
                                "<tr><td style=\"border-bottom: none\"><table >" +
                                "<tr><td class=\"auto-style2\">&nbsp;</td>" +
                                "<td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:center;\"><img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/aeps_logo.png\" style=\"height:70px;width:auto;\" />" +
                                "</td></tr></table></td></tr>" +
                                "<tr><td><table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\">" +
                                "<tr><td colspan=\"4\"><hr style=\"height:-12px\"/></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Member</td>" +
                                "<td class=\"auto-style2\">:</td><td id=\"txtMember\" colspan=\"1\">" + Member + "</td>" +
                                "</tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction ID</td><td class=\"auto-style2\">:</td><td id=\"txtTrnID\" colspan=\"1\">" +
                                TrnID +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Type</td><td class=\"auto-style2\">:</td><td id=\"txtTrnType\">" +
                                TrnType +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr>" +
                                "<td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Date</td><td class=\"auto-style2\">:</td><td id=\"txtTrnDate\">" +
                                TrnDate +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Name</td><td class=\"auto-style2\">:</td><td id=\"txtBankName\" colspan=\"1\">" +
                                BankName +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer No</td>" +
                                "<td class=\"auto-style2\">:</td ><td id=\"txtMobileNo\" colspan=\"1\">" + MobileNo + "</td>" +
                                "</tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Aadhaar No</td><td class=\"auto-style2\">:</td><td id=\"txtAadhaarNo\" colspan=\"1\">" +
                                CardNo +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Ref No</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">" +
                                BankRefNo +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Available Balance</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">" +
                                AvailableBalance +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Status</td><td class=\"auto-style2\">:</td><td id=\"txtStatus\">" +
                                StatusMsg +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Amount</td><td class=\"auto-style2\">:</td><td id=\"txtAmount\">" +
                                Amount +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer Convenience Fees</td><td class=\"auto-style2\">:</td><td id=\"txtSCharge\">" +
                                SCharge +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Total amount</td><td class=\"auto-style2\">:</td><td id=\"txtTotalAmount\">" +
                                TotalAmount +
                                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "</table></td></tr>" +
                                "<tr><td style=\"text-align: center\" id=\"txtFooter\"><font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td></tr>" +
                                "</table></body></html>"

                        // The load is the last step. Anything done with the rendered receipt
                        // afterwards belongs to the web client.
                        wv.loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null)
                    }
                }
            }
            8 -> {
                // Kind 8 handles the home menu. It compares the item title with string resources
                // in a fixed order and acts on the first match.
                val holder = first as MenuItem
                val binder = second as RowBinder

                // binder.listener is taken as the MainActivity that sends requests, and
                // binder.context as the activity that starts screens. The two may be different
                // objects.
                val activity = binder.listener as MainActivity?
                val title: String? = holder.title
                val mContext: MainActivity = binder.context as MainActivity
                // For utility the page name is the literal "Home"; the other utility branch below
                // passes its resource text instead. Both set isFinish to false.
                if (title == mContext.resources.getString(R.string.utility)) {
                    val i: Intent = Intent(mContext, NPUtilityCategory::class.java)
                    i.putExtra("pagenm", "Home")
                    i.putExtra("isFinish", false)
                    mContext.startActivity(i)
                    // Each navigation starts the new screen, applies the slide animation and then
                    // finishes the current activity, so back does not return to this menu.
                    mContext.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    mContext.finish()
                } else if (title == mContext.resources.getString(R.string.otherutility)) {
                    val i: Intent = Intent(mContext, NPUtilityCategory::class.java)
                    i.putExtra("pagenm", mContext.resources.getString(R.string.otherutility))
                    i.putExtra("isFinish", false)
                    mContext.startActivity(i)
                    mContext.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    mContext.finish()
                } else if (title == mContext.resources.getString(R.string.aeps)) {
                    // AEPS does not open a screen directly. It sends an agent status request with
                    // OU 0, and callback mode 23 decides what happens next from the reply.
                    activity!!.sendRequest(
                        "<REQTYPE>NPWAA2FAS</REQTYPE><OU>0</OU>",
                        "NPWA_AEPSAgent2FAStatus",
                        mContext,
                        AepsStatusCallback(23, binder)
                    )
                } else if (title == mContext.resources.getString(R.string.txt_npkyc)) {
                    mContext.startActivity(Intent(mContext, NPEditeProfile::class.java))
                    mContext.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    mContext.finish()
                } else if (title == mContext.resources.getString(R.string.txt_npmybank)) {
                    mContext.startActivity(Intent(mContext, NPSelfBank::class.java))
                    mContext.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    mContext.finish()
                } else if (title == mContext.resources.getString(R.string.txt_npsettlemnet)) {
                    mContext.startActivity(Intent(mContext, NPAepsFundsettlemnt::class.java))
                    mContext.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    mContext.finish()
                } else if (title == mContext.resources.getString(R.string.wallet)) {
                    mContext.startActivity(Intent(mContext, NPWallet::class.java))
                    mContext.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    mContext.finish()
                } else if (title == mContext.resources.getString(R.string.report)) {
                    mContext.startActivity(Intent(mContext, NPReportList::class.java))
                    mContext.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    mContext.finish()
                } else if (title == mContext.resources.getString(R.string.walletreport)) {
                    mContext.startActivity(Intent(mContext, NPWalletReport::class.java))
                    mContext.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    mContext.finish()
                } else if (title == mContext.resources.getString(R.string.utilityreport)) {
                    val i: Intent = Intent(mContext, NPUtilitytransactionReport::class.java)
                    i.putExtra("pagenm", mContext.resources.getString(R.string.utilityreport))
                    mContext.startActivity(i)
                    mContext.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    mContext.finish()
                } else if (title == mContext.resources.getString(R.string.npotherutilityreport)) {
                    val i: Intent = Intent(mContext, NPUtilitytransactionReport::class.java)
                    i.putExtra("pagenm", mContext.resources.getString(R.string.npotherutilityreport))
                    mContext.startActivity(i)
                    mContext.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    mContext.finish()
                } else if (title == mContext.resources.getString(R.string.npsettings)) {
                    mContext.startActivity(Intent(mContext, NPSettingsList::class.java))
                    mContext.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    mContext.finish()
                } else if (title == mContext.resources.getString(R.string.txt_npipcreditcard)) {
                    val i: Intent = Intent(mContext, NPIPCreditCardActivity::class.java)
                    i.putExtra("isSerType", false)
                    mContext.startActivity(i)
                    mContext.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    mContext.finish()
                } else if (title == mContext.resources.getString(R.string.paytmupi)) {
                    val i: Intent = Intent(mContext, NP_PaytmUPIActivity::class.java)
                    mContext.startActivity(i)
                    mContext.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    mContext.finish()
                } else if (title == mContext.resources.getString(R.string.aadharpay)) {
                    // Aadhaar pay sends the same status request as AEPS. The only difference is
                    // callback mode 25 instead of 23, so the two flows split when the reply is
                    // handled.
                    activity!!.sendRequest(
                        "<REQTYPE>NPWAA2FAS</REQTYPE><OU>0</OU>",
                        "NPWA_AEPSAgent2FAStatus",
                        mContext,
                        AadharPayStatusCallback(25, binder)
                    )
                } else {
                    // A title that matches none of the listed strings, including a null title,
                    // shows the Coming Soon toast.
                    Toast.makeText(mContext, "Coming Soon", Toast.LENGTH_LONG).show()
                }
            }
            9 -> {
                // Kind 9 handles a service list row. What it does depends on the list adapter's
                // page name.
                val listAdapter = first as ServiceListAdapter
                val beans = second as ServiceRecord

                val mContext: Context = listAdapter.hostContext
                val pagenm: String? = listAdapter.pageName
                // Only the exact page name "Report" calls back into the host. The host context
                // must implement TrnReportListener, and the record's reference and serviceName
                // must be non-null.
                if (pagenm == "Report") {
                    ((mContext as TrnReportListener).onOperatorSelected(beans.reference!!, beans.serviceName!!))
                } else {
                    // Every other page name, null included, opens the details screen with the
                    // service id, name, type id and the same page name.
                    val i: Intent = Intent(mContext, NPUtilityDetails::class.java)
                    i.putExtra("serid", beans.serviceId)
                    i.putExtra("sernm", beans.serviceName)
                    i.putExtra("sertpid", beans.serviceTypeId)
                    i.putExtra("pagenm", pagenm)
                    mContext.startActivity(i)
                    (mContext as Activity).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    (mContext as Activity).finish()
                }
            }
            10 -> {
                // Kind 10 opens the service list for a category. The category title comes from
                // binder.listener, which must be a non-null String.
                val binder = first as RowBinder
                val unitBeans = second as ServiceRecord

                val title: String? = binder.listener as String
                val mContext: Context? = binder.context as Context
                // The other utility title opens NPOtherUtilityService and any other title opens
                // NPUtilityService. Both receive the record's serviceTypeId and the title as the
                // page name.
                if (title == mContext!!.resources.getString(R.string.otherutility)) {
                    val i: Intent = Intent(mContext, NPOtherUtilityService::class.java)
                    i.putExtra("sertype", unitBeans.serviceTypeId)
                    i.putExtra("pagenm", title)
                    mContext.startActivity(i)
                    (mContext as Activity).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    (mContext as Activity).finish()
                } else {
                    val i: Intent = Intent(mContext, NPUtilityService::class.java)
                    i.putExtra("sertype", unitBeans.serviceTypeId)
                    i.putExtra("pagenm", title)
                    mContext.startActivity(i)
                    (mContext as Activity).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    (mContext as Activity).finish()
                }
            }
            11 -> {
                // Kind 11 handles the settings and reports menu by title, in the same way as kind
                // 8. Unlike kind 8, it has no fallback: an unmatched title does nothing.
                val holder = first as MenuItem
                val adapter = second as HostAdapter

                val pagenm = holder.title
                val activity = adapter.context as MainActivity
                if (pagenm == activity.resources.getString(R.string.utility)) {
                    val i: Intent = Intent(activity, NPUtilityCategory::class.java)
                    // This utility path sets no isFinish extra, while kind 8 sets it to false.
                    i.putExtra("pagenm", "Home")
                    activity.startActivity(i)
                    activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    activity.finish()
                } else if (pagenm == activity.resources.getString(R.string.wallet)) {
                    activity.startActivity(Intent(activity, NPWallet::class.java))
                    activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    activity.finish()
                } else if (pagenm == activity.resources.getString(R.string.report)) {
                    activity.startActivity(Intent(activity, NPReportList::class.java))
                    activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    activity.finish()
                } else if (pagenm == activity.resources.getString(R.string.npsettings)) {
                    activity.startActivity(Intent(activity, NPSettingsList::class.java))
                    activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    activity.finish()
                } else if (pagenm == activity.resources.getString(R.string.walletreport)) {
                    activity.startActivity(Intent(activity, NPWalletReport::class.java))
                    activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    activity.finish()
                } else if (pagenm == activity.resources.getString(R.string.utilityreport)) {
                    val i: Intent = Intent(activity, NPUtilitytransactionReport::class.java)
                    i.putExtra("pagenm", activity.resources.getString(R.string.utilityreport))
                    activity.startActivity(i)
                    activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    activity.finish()
                } else if (pagenm == activity.resources.getString(R.string.np_settlemntrpt)) {
                    activity.startActivity(Intent(activity, NPSettlementReport::class.java))
                    activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    activity.finish()
                } else if (pagenm == activity.resources.getString(R.string.npotherutilityreport)) {
                    val i: Intent = Intent(activity, NPOtherUtilitytransactionReport::class.java)
                    i.putExtra("pagenm", activity.resources.getString(R.string.npotherutilityreport))
                    activity.startActivity(i)
                    activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    activity.finish()
                } else if (pagenm == activity.resources.getString(R.string.nprefresh)) {
                    try {
                        // Refresh opens the service database named "NP" plus the app title, at
                        // AppConfig.dbVersion. It then empties the service type, operator list,
                        // other service type and other service list tables. The activity stays
                        // open.
                        val db = ServiceDatabase(
                            AppConfig.dbVersion,
                            activity,
                            "NP" + AppConfig.appTitle
                        )
                        db.clearTable(db.serviceTypeTable)
                        db.clearTable(db.operatorListTable)
                        db.clearTable(db.otherServiceTypeTable)
                        db.clearTable(db.otherServiceListTable)
                        Toast.makeText(
                            activity,
                            activity.resources.getString(R.string.nprefresh) + "Successfully",
                            Toast.LENGTH_LONG
                        ).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(activity, e.message, Toast.LENGTH_LONG).show()
                    }
                } else if (pagenm == activity.resources.getString(R.string.aepsreport)) {
                    activity.startActivity(Intent(activity, NPAEPSReport::class.java))
                    activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    activity.finish()
                } else if (pagenm == activity.resources.getString(R.string.np_aadharpayrpt)) {
                    activity.startActivity(Intent(activity, NPAdharPayReport::class.java))
                    activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    activity.finish()
                } else if (pagenm == activity.resources.getString(R.string.np_creditippayrpt)) {
                    activity.startActivity(Intent(activity, NP_IPCreditcardReport::class.java))
                    activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    activity.finish()
                } else if (pagenm == activity.resources.getString(R.string.np_paytmupirpt)) {
                    activity.startActivity(Intent(activity, NPPaytmUPIReport::class.java))
                    activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    activity.finish()
                }
            }
            12 -> {
                // Kind 12 prints the WebView from the receipt dialog through the system print
                // service.
                val dialog = first as ReceiptDialog
                val wv = second as WebView

                // perform printing
                val pm = dialog.context.getSystemService(Context.PRINT_SERVICE) as PrintManager
                val jobName = "Document"
                // The print adapter captures the WebView's current content, so the page must have
                // finished loading before the click. Both the job and the adapter use the name
                // "Document".
                val printAdapter = wv.createPrintDocumentAdapter(jobName)
                // An empty PrintAttributes builder leaves paper size and margins to the print
                // dialog and the user.
                pm.print(jobName, printAdapter, PrintAttributes.Builder().build())
            }
            13 -> {
                // Kind 13 opens a date picker seeded from the given Calendar. The chosen date is
                // reported to DateSetListener for the fragment.
                val fragment = first as DatePickerFragment
                val calendar = second as Calendar
                // requireActivity throws IllegalStateException if the fragment is not attached.
                // Calendar.MONTH is zero-based, the same as DatePickerDialog's month argument, so
                // no adjustment is needed.
                DatePickerDialog(
                    fragment.requireActivity(),
                    DateSetListener(fragment),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
            14 -> {
                // The drawer menu path has its own nested dispatch on the drawer action's kind.
                dispatchMenuItem(v)
            }
            15 -> {
                val action = first as PopupAction
                val popup = second as ConfirmPopup

                // The action runs first and then the dialog is dismissed. If the popup holds no
                // dialog, the dismiss is skipped.
                action.perform()
                popup.dialog?.dismiss()
            }
            16 -> {
                val action = first as PopupAction
                val popup = second as ConfirmPopup

                // The same order applies here: perform, then dismiss if a dialog exists.
                action.perform()
                popup.dialog?.dismiss()
            }
            else -> {
                // The fallback is a PIN keypad key. first is the dialog fragment that owns the
                // buffer, and second is the digit text this key adds.
                val listener = first as PinDialogFragment
                val digit = second as String

                // The key pulses on every press, including presses that the length check below
                // ignores.
                PinDialogFragment.pulse(v!!)

                val pinBuffer = listener.pinBuffer
                // Digits are appended only while fewer than four are held, so a fifth press
                // changes nothing. The dots are redrawn after each digit that is added.
                if (pinBuffer.length < 4) {
                    pinBuffer.append(digit)
                    listener.updateDots()

                    // once four digits are entered, hand off after a short delay
                    if (pinBuffer.length == 4) {
                        // Only the press that brings the buffer to exactly four posts the check.
                        // PinCheckRunnable mode 0 runs 200 ms later on the main thread, and any
                        // press in that gap finds four digits and is ignored.
                        Handler(Looper.getMainLooper()).postDelayed(PinCheckRunnable(listener, 0), 200L)
                    }
                }
            }
        }
    }

    /**
     * Closes the drawer, then acts on the DrawerAction's kind. Kinds 1 to 9 and 11 to 14 have
     * their own branches. Kind 10 and any unlisted value fall to the change-password settings
     * dialog. Every branch except share casts the action's activity to ParentActivity.
     */
    private fun dispatchMenuItem(v: View?) {
        val host = first as DrawerMenu
        val holderx  = second as DrawerAction
        // The drawer is closed before the action runs, so a new screen or dialog is not covered by
        // the open drawer.
        host.closeDrawer()

        when (holderx .kind) {
            1 -> {
                val p1 = holderx .activity as ParentActivity
                // navigateTo takes the activity, the screen title and a Screen value. The title
                // given here is the one passed for that screen.
                p1.navigateTo(p1, "My Profile", Screen.PROFILE)
            }
            2 -> {
                val p2 = holderx .activity as ParentActivity
                p2.navigateTo(p2, "About US", Screen.ABOUT_US)
            }
            3 -> {
                val mContext = holderx .activity as Context
                try {
                    // The share text carries a store link built from this app's package name, with
                    // the app name as the subject.
                    val applicationId = mContext.packageName
                    val url = "https://play.google.com/store/apps/details/Goddess_Order?id=$applicationId"
                    val sharebody = "Hey! Check out this awesome app for the recharge, bill pay, " +
                            "aeps, money transfer & other fintech services:\n\n$url"
                    val sharingIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name))
                        putExtra(Intent.EXTRA_TEXT, sharebody)
                    }
                    // Any failure, such as having no app to handle the share, is caught and only
                    // printed, so the click has no visible effect.
                    mContext.startActivity(Intent.createChooser(sharingIntent, "Share via"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            4 -> {
                val mContext = holderx .activity as ParentActivity
                val applicationContext = mContext.applicationContext
                // The application context is preferred for the review manager. The activity is
                // used only if applicationContext is null.
                val context: Context = applicationContext ?: mContext
                val manager = com.google.android.play.core.review.ReviewManagerFactory.create(context)
                // Without the Play Store app the task fails with ReviewErrorCode
                // PLAY_STORE_NOT_FOUND (-1).
                val req = manager.requestReviewFlow()
                // Complete and failure listeners are attached only once req completes and reports
                // success. Otherwise ReviewFallback.launch runs.
                req.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // Listeners added to an already completed Task run right away, so the
                        // complete listener gets the finished request along with the manager and
                        // the activity.
                        req.addOnCompleteListener(ReviewCompleteListener(11, manager, mContext) as com.google.android.gms.tasks.OnCompleteListener<com.google.android.play.core.review.ReviewInfo>)
                        req.addOnFailureListener(ReviewFailureListener(0, mContext))
                    } else {
                        ReviewFallback.launch(mContext)
                    }
                }
            }
            5 -> {
                val mContext= holderx .activity as ParentActivity
                // Asks the user to confirm leaving. ConfirmHandler mode 3 with the activity
                // handles the answer. The false argument is passed as given.
                AlertHelper.showConfirmDialog(
                    mContext,
                    "\uD83D\uDE14 Wait! Before you go...\n\n" +
                            "We're sad to see you leave.\n" +
                            "Would you like to stay and continue using the app?",
                    false,
                    ConfirmHandler(mContext, 3))
            }
            6 -> {
                val mContext = holderx .activity as ParentActivity
                // The call type is set to CHECK before the request is sent, so it is already on
                // the activity when the request goes out.
                mContext.cmnApiCallType = ActionType.CHECK
                val req = "<REQTYPE>GNOTL</REQTYPE>"
                // The notification list request goes through the activity's main API as a SERVICE
                // call, with false and the code 48 passed unchanged.
                RequestSender.send(mContext.mainApi, mContext, req, "GetNotificationsList", RequestType.SERVICE, false, 48)
            }
            7 -> {
                val p7 = holderx .activity as ParentActivity
                p7.navigateTo(p7, "My Ledger", Screen.LEDGER)
            }
            8 -> {
                val p8 = holderx .activity as ParentActivity
                p8.navigateTo(p8, "Mini Statement", Screen.MINI_STATEMENT)
            }
            9 -> {
                val p9 = holderx .activity as ParentActivity
                p9.navigateTo(p9, "Transaction Status", Screen.TRN_STATUS)
            }
            11 -> {
                val p11 = holderx .activity as ParentActivity
                p11.navigateTo(p11, "Complaint Entry", Screen.COMPLAINT)
            }
            12 -> {
                val p12 = holderx .activity as ParentActivity
                p12.navigateTo(p12, "Complaint Status", Screen.COMPLAINT_STATUS)
            }
            13 -> {
                val p13 = holderx .activity as ParentActivity
                // Opens the settings dialog for changing the SMS value. The else branch below
                // reuses this dialog for CHANGE_PASS.
                p13.showSettingsDialog(ActionType.CHANGE_SMS)
            }
            14 -> {
                val mContext = holderx .activity as ParentActivity
                // Forgot SMS PIN only asks for confirmation here. ConfirmHandler mode 5 handles
                // the answer.
                AlertHelper.showConfirmDialog(
                    mContext,
                    "Are you sure, you want to forgot SMS PIN?",
                    false,
                    ConfirmHandler(mContext, 5))
            }
            else -> {
                val px = holderx .activity as ParentActivity
                // The fallback opens the password change dialog. This covers kind 10 and any value
                // not listed above.
                px .showSettingsDialog(ActionType.CHANGE_PASS)
            }
        }
    }
}
