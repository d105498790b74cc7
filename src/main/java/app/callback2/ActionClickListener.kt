/*
 * Routes every click to one of eighteen behaviours, picked by `id`: ids 0 to 16, with any other
 * value falling through to the last one. Each branch casts `target` to the type it expects and
 * works on it. The form branches check fields in a fixed order, and the first failure shows an
 * error through `MainActivity.showAlertDialog`. When all checks pass, they build a request, either
 * Base64-encoded JSON or inline markup, and hand it to the target's `sendRequest`. Other branches
 * toggle password masking, open filterable selection dialogs wired to `FilterTextWatcher` and
 * adapters, debounce an animated action, or dismiss dialogs. The creator must pair each `id` with
 * a matching `target`, or the cast throws `ClassCastException`.
 */
package app.callback2

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallatec.R
import com.vallatec.customViews.CommonSpinnerView
import com.vallatec.customViews.SmartInputField
import com.nornenix.MainActivity
import com.nornenix.NPAepsFAAuthentication
import com.nornenix.NPAepsFundsettlemnt
import com.nornenix.NPIPCreditCardActivity
import com.nornenix.NPOtherUtilitytransactionReport
import com.nornenix.NPSelfBank
import com.nornenix.NPUtilitytransactionReport
import com.nornenix.NPWallet
import com.nornenix.NP_PaytmUPIActivity
import com.nornenix.customEditTextView.NPCustomEditText

import adapter.ReportAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import app.async.DispatchTask
import app.callback.ActivityActionTask
import app.callback.FilterTextWatcher
import config.ApiConfig
import printing.ReceiptDialog as PrintScreen
import app.math.ClickBinder
import app.merchant.TransactionViewHolder
import app.model.NavigationDrawer
import app.response.ResponseHandler
import app.ui.NpsReportAdapter
import app.ui.input.SpinnerItemClickListener

import java.util.Random

import org.json.JSONObject

class ActionClickListener(
    @JvmField val id: Int,
    @JvmField val target: Any?
) : View.OnClickListener {

    /**
     * The unchecked-cast suppression covers the `Function1` cast in branch 14. Only that branch
     * uses `v`, and it requires `v` to be non-null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        // The ids are not range-checked. Any value outside 0 to 16, including a negative one,
        // reaches the `else` branch and is cast to `SmartInputField`.
        when (id) {
            // When `input` is null the click does nothing. Otherwise the text is cleared first and
            // `refresh` runs afterwards, so `refresh` sees the emptied field.
            0 -> { val obj = target as TransactionItem
                val input = obj.input
                if (input != null) {
                    input.text?.clear()
                    obj.refresh()
                } }
            1 -> { val obj = target as ExpandableSection
                obj.toggle() }
            2 -> { val obj = target as PasswordField
                val textView = obj.textView
                if (textView != null) {
                    // The selection end is saved before the transformation changes, because
                    // swapping the transformation method re-sets the text and moves the cursor. It
                    // is -1 when the view has no cursor, and then nothing is restored.
                    val s = textView.selectionEnd
                    // A masked field becomes plain and any other state becomes masked. For
                    // example, masked "abc" with the cursor at 3 is shown as "abc" with the cursor
                    // back at 3.
                    if (textView.transformationMethod is PasswordTransformationMethod) {
                        textView.transformationMethod = null
                    } else {
                        textView.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (s >= 0) {
                        textView.setSelection(s)
                    }
                    // `refresh` runs only after both the transformation and the cursor are
                    // updated.
                    obj.refresh()
                } }
            3 -> { val obj = target as NpsReportAdapter
                // Both the main activity's progress dialog and the adapter's own `progressDialog`
                // are closed. The `!!` throws if the adapter never created its dialog.
                obj.mainActObj.dismissProgressDialog()
                obj.progressDialog!!.dismiss() }
            4 -> { val obj = target as NPAepsFAAuthentication
                // The checks run in order: `aadhaarNo` must be non-empty, then `mobileNo` must be
                // exactly 10 characters. For example, "98765" (5 characters) stops at the mobile
                // alert and never reaches the device launch.
                if (obj.aadhaarNo.length == 0) {
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        obj,
                        obj.resources.getString(R.string.plsenteraaharno)
                    )
                    obj.findViewById<NPCustomEditText>(R.id.npet_uid).requestFocus()

                } else if (obj.mobileNo.length == 0 || obj.mobileNo.length != 10) {
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        obj,
                        obj.resources.getString(R.string.plsentermobileno)
                    )
                    obj.findViewById<NPCustomEditText>(R.id.npet_uid).requestFocus()

                } else {
                    try {
                        // KYC spinner position 0 selects the fingerprint path, and any other
                        // position selects the face-capture path. On the fingerprint path, device
                        // type position 0 is treated as nothing chosen.
                        if (obj.getKycTypeSpinner().getSelectedItemPosition() == 0) {
                            if (obj.findViewById<Spinner>(R.id.npserviceOption)
                                    .getSelectedItemPosition() == 0
                            ) {
                                MainActivity.showAlertDialog(
                                    R.drawable.nperror,
                                    obj,
                                    "Please Select Device Type"
                                )
                                obj.findViewById<Spinner>(R.id.npserviceOption).requestFocus()

                            } else {
                                // The intent is limited to `rdServicePackage` and wrapped in a
                                // chooser. The result comes back to the activity's
                                // `onActivityResult` with `rdServiceRequestCode`, so that code
                                // must stay unique within the activity.
                                val i = Intent("in.gov.uidai.rdservice.fp.INFO")
                                i.setPackage(obj.rdServicePackage)
                                obj.startActivityForResult(
                                    Intent.createChooser(
                                        i,
                                        "Select app for fingerprint capture"
                                    ), obj.rdServiceRequestCode
                                )
                            }
                        } else {
                            val capture = Intent("in.gov.uidai.rdservice.face.CAPTURE")
                            capture.setPackage("in.gov.uidai.facerd")
                            // `nextInt(90000000)` gives 0 to 89,999,999. Adding 10,000,000 shifts
                            // that to 10,000,000 to 99,999,999, so `num1` always has exactly 8
                            // digits.
                            val num1 =
                                (Random(System.nanoTime()).nextInt(90000000) + 10000000)
                                    .toString()
                            obj.getPidOptions(num1)
                            // The request extra is a fixed string, so every face capture sends
                            // identical options, whatever `num1` or the form fields hold.
                            capture.putExtra(
                                "request",
                                "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"\" fType=\"2\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\" format=\"\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\" posh=\"\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>"
                            )
                            // The face result is delivered with `captureRequestCode`. This keeps
                            // it apart from the fingerprint result, which uses
                            // `rdServiceRequestCode`.
                            obj.startActivityForResult(
                                Intent.createChooser(
                                    capture,
                                    "Select app for fingerprint capture"
                                ), obj.captureRequestCode
                            )
                        }
                    } catch (ex: Exception) {
                        // Any exception from reading the spinners or launching the chooser is only
                        // printed. The click then ends with no alert to the user.
                        ex.printStackTrace()
                    }
                }
            }
            5 -> { val obj = target as NPAepsFundsettlemnt
                // These three fields are written before validation runs. The target's state is
                // therefore updated even when a check below fails and no request is sent.
                obj.settlementAmount = obj.findViewById<NPCustomEditText>(R.id.edt_npsettamt).getText()
                    .toString()
                obj.paymentModeName =
                    (obj.findViewById<View?>(R.id.sp_nppaymentmode) as Spinner?)!!.getSelectedItem()
                        .toString()
                // The code is looked up by the spinner's display text. A name missing from
                // `paymentModes` yields null, and that null is later put under "TRMD".
                obj.paymentModeCode = obj.paymentModes!!.get(obj.paymentModeName)
                try {
                    // `bankId` 0 means no bank was picked. The checks then run in order: bank,
                    // non-empty amount, payment mode beyond the placeholder at position 0. Each
                    // failure focuses its own field.
                    if (obj.bankId == 0) {
                        MainActivity.showAlertDialog(
                            R.drawable.nperror,
                            obj,
                            "Please Select Bank"
                        )
                        obj.findViewById<AutoCompleteTextView>(R.id.bankList).requestFocus()

                    } else if (obj.findViewById<NPCustomEditText>(R.id.edt_npsettamt).getText().toString()
                            .equals("")
                    ) {
                        MainActivity.showAlertDialog(
                            R.drawable.nperror,
                            obj,
                            "Please Enter Settlement Amount"
                        )
                        obj.findViewById<NPCustomEditText>(R.id.edt_npsettamt).requestFocus()

                    } else if (obj.findViewById<Spinner>(R.id.sp_nppaymentmode).getSelectedItemPosition() == 0) {
                        MainActivity.showAlertDialog(
                            R.drawable.nperror,
                            obj,
                            "Please Select Payment Mode"
                        )
                        obj.findViewById<Spinner>(R.id.sp_nppaymentmode).requestFocus()

                    } else {
                        val jsonRequestDataObj = JSONObject()
                        // A failing `put` is only printed. The object built so far is still
                        // encoded and sent below.
                        try {
                            jsonRequestDataObj.put("SSNID", ApiConfig.ssnId)
                            jsonRequestDataObj.put("ASKEY", ApiConfig.askey)
                            jsonRequestDataObj.put("Method", obj.method)
                            jsonRequestDataObj.put("BKID", obj.bankId)
                            jsonRequestDataObj.put("SAMT", obj.settlementAmount)
                            jsonRequestDataObj.put("TRMD", obj.paymentModeCode)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }

                        val str1: kotlin.String = jsonRequestDataObj.toString()
                        val byte_string: ByteArray =
                            str1.toByteArray(Charsets.UTF_8)
                        // `Base64.DEFAULT` wraps the output at 76 characters and ends it with a
                        // newline. The text goes into `requestData` unchanged, with no further
                        // escaping.
                        val base64 =
                            Base64.encodeToString(byte_string, Base64.DEFAULT)
                        val requestData =
                            "&Method=" + obj.method + "&CData=" + base64

                        // Both the assembled query fragment and the bare Base64 payload are
                        // passed, and `sendRequest` decides how each is used.
                        obj.sendRequest(requestData, base64)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            6 -> { val obj = target as NPIPCreditCardActivity
                // The amount is parsed into `state` before the checks. Text that is not a whole
                // number, such as "12.5", throws `NumberFormatException`, which is not caught
                // here. When the field is empty, `state` keeps its earlier value, but the
                // empty-amount check below catches that case first.
                if (obj.amountField!!.text.toString().length > 0) {
                    obj.state = obj.amountField!!.text.toString().toInt()
                }

                // The card number needs at least 16 digits. For example, 15 digits passes the
                // empty check and then fails the `<= 15` check.
                if (obj.getCardNumberDigits().length == 0) {
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        obj,
                        obj.resources.getString(R.string.npplsentercradno)
                    )

                } else if (obj.getCardNumberDigits().length <= 15) {
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        obj,
                        obj.resources.getString(R.string.npplsentercradnolength)
                    )

                } else if (obj.cardHolderField!!.text.toString().length == 0) {
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        obj,
                        obj.resources.getString(R.string.np_plsentercradholdername)
                    )

                } else if (obj.cardHolderField!!.text.toString().length < 3) {
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        obj,
                        obj.resources.getString(R.string.np_plsentercradholdername)
                    )

                } else if (obj.mobileField!!.text.toString().length == 0) {
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        obj,
                        obj.resources.getString(R.string.plsentermobileno)
                    )

                } else if (obj.amountField!!.text.toString().length == 0) {
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        obj,
                        obj.resources.getString(R.string.nppls_amt)
                    )

                } else if (obj.state <= 0) {
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        obj,
                        obj.resources.getString(R.string.np_plsentercrectamnt)
                    )

                } else {
                    // Field text is concatenated into the markup as typed; the card holder's name
                    // is XML-escaped.
                    val request =
                        "<REQTYPE>NPWAIPCCBR</REQTYPE><CCN>" + obj.getCardNumberDigits() + "</CCN><CCNM>" + TextUtils.htmlEncode(obj.cardHolderField!!.getText().toString()) + "</CCNM><CMOBNO>" + obj.mobileField!!.getText() + "</CMOBNO><AMT>" + obj.amountField!!.getText() + "</AMT><LAT>" + ApiConfig.latitude + "</LAT><LNG>" + ApiConfig.longitude + "</LNG>"

                    // The reply is routed through a `ResponseHandler` built with id 16 and this
                    // activity.
                    obj.sendRequest(
                        request,
                        "NPWA_IPCCBillRequest",
                        obj,
                        ResponseHandler(
                            16,
                            obj
                        )
                    )
                }
            }
            7 -> { val obj = target as NPOtherUtilitytransactionReport
                // The check runs before any dialog is built. A null `operatorText` therefore
                // aborts the click without replacing the existing `operatorDialog`.
                if (obj.operatorText == null) {
                    throw UninitializedPropertyAccessException("lateinit property txtselectopr has not been initialized")
                }
                // A new dialog is created on every click and overwrites the previous reference.
                // The earlier dialog is not dismissed here.
                obj.operatorDialog = Dialog(obj, R.style.NPDialogSlideAnim)
                obj.operatorDialog!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
                // Feature 1 is `FEATURE_NO_TITLE`. It must be requested before `setContentView`,
                // or the window throws.
                obj.operatorDialog!!.requestWindowFeature(1)
                obj.operatorDialog!!.setContentView(R.layout.select_opertor)
                obj.operatorDialog!!.setCancelable(true)
                val editoperatorSearch: EditText = obj.operatorDialog!!.findViewById(R.id.dialog_et_operator)
                obj.reportRecycler = obj.operatorDialog!!.findViewById<RecyclerView>(R.id.dialog_operator)
                val txtnoopr: TextView = obj.operatorDialog!!.findViewById(R.id.dialog_et_nooperator)
                // Watcher id 1 ties the search box's filtering to this report screen. Branch 9
                // uses id 2 for the other report screen.
                editoperatorSearch.addTextChangedListener(
                    FilterTextWatcher(
                        1,
                        editoperatorSearch,
                        obj
                    )
                )
                // Mode 2 is `SOFT_INPUT_STATE_HIDDEN`, so the keyboard stays closed until the
                // search box is tapped.
                obj.operatorDialog!!.getWindow()!!.setSoftInputMode(2)
                // `cachedOperators` must be non-null, or `!!` throws. When the list is empty, the
                // search box is set to `GONE` (8) and the no-operator text to `VISIBLE` (0)
                // instead of building an adapter.
                if (obj.cachedOperators!!.size > 0) {
                    obj.reportAdapter = ReportAdapter(obj, obj.cachedOperators!!, "Report")
                    // Orientation 1 is vertical, and `false` keeps the items in normal,
                    // non-reversed order.
                    obj.reportRecycler!!.setLayoutManager(LinearLayoutManager(obj, 1, false))
                    obj.reportRecycler!!.setItemAnimator(DefaultItemAnimator())
                    val recyclerView = obj.reportRecycler!!
                    recyclerView.setAdapter(
                        obj.reportAdapter
                            ?: throw UninitializedPropertyAccessException("lateinit property OthermAdapter has not been initialized")
                    )
                } else {
                    editoperatorSearch.setVisibility(8)
                    txtnoopr.setVisibility(0)
                }

                // The dialog is shown in both cases, so an empty operator list still opens it with
                // only the message visible.
                obj.operatorDialog!!.show()
            }
            8 -> { val obj = target as NPSelfBank
                try {
                    // An empty `searchText` and an empty `pageName` both produce "Please Select
                    // Bank". `pageName` is what gets sent as "BKID".
                    if (obj.searchText == "") {
                        MainActivity.showAlertDialog(
                            R.drawable.nperror,
                            obj,
                            "Please Select Bank"
                        )
                        obj.bankInput!!.requestFocus()

                    } else if (obj.pageName == "") {
                        MainActivity.showAlertDialog(
                            R.drawable.nperror,
                            obj,
                            "Please Select Bank"
                        )
                        obj.bankInput!!.requestFocus()

                    } else if (obj.findViewById<NPCustomEditText>(R.id.edt_npaccountno).getText().toString()
                            .equals("")
                    ) {
                        MainActivity.showAlertDialog(
                            R.drawable.nperror,
                            obj,
                            "Please Enter Account Number"
                        )
                        obj.findViewById<NPCustomEditText>(R.id.edt_npaccountno).requestFocus()

                    } else if (obj.findViewById<NPCustomEditText>(R.id.edt_npifsc).getText().toString()
                            .equals("")
                    ) {
                        MainActivity.showAlertDialog(
                            R.drawable.nperror,
                            obj,
                            "Please Enter IFSC Code"
                        )
                        obj.findViewById<NPCustomEditText>(R.id.edt_npifsc).requestFocus()

                    } else {
                        // The request is encoded the same way as in branch 5, with `serviceId` in
                        // place of `method`.
                        val jsonRequestDataObj = JSONObject()
                        try {
                            jsonRequestDataObj.put(
                                "SSNID",
                                ApiConfig.ssnId
                            )
                            jsonRequestDataObj.put("ASKEY", ApiConfig.askey)
                            jsonRequestDataObj.put("Method", obj.serviceId)
                            jsonRequestDataObj.put("BKID", obj.pageName)
                            jsonRequestDataObj.put(
                                "ACNO",
                                obj.findViewById<NPCustomEditText>(R.id.edt_npaccountno).getText().toString()
                            )
                            jsonRequestDataObj.put(
                                "IFSC",
                                obj.findViewById<NPCustomEditText>(R.id.edt_npifsc).getText().toString()
                            )
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }

                        val str1: kotlin.String = jsonRequestDataObj.toString()
                        val byte_string: ByteArray =
                            str1.toByteArray(Charsets.UTF_8)
                        val base64 =
                            Base64.encodeToString(byte_string, Base64.DEFAULT)
                        val requestData =
                            "&Method=" + obj.serviceId + "&CData=" + base64
                        obj.sendRequest(requestData, base64)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            9 -> { val obj = target as NPUtilitytransactionReport
                // This mirrors branch 7 for `NPUtilitytransactionReport`. The only difference is
                // watcher id 2.
                if (obj.operatorText == null) {
                    throw UninitializedPropertyAccessException("lateinit property txtselectopr has not been initialized")
                }
                obj.operatorDialog = Dialog(obj, R.style.NPDialogSlideAnim)
                obj.operatorDialog!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
                obj.operatorDialog!!.requestWindowFeature(1)
                obj.operatorDialog!!.setContentView(R.layout.select_opertor)
                obj.operatorDialog!!.setCancelable(true)
                val editoperatorSearch: EditText = obj.operatorDialog!!.findViewById(R.id.dialog_et_operator)
                obj.reportRecycler = obj.operatorDialog!!.findViewById<RecyclerView>(R.id.dialog_operator)
                val txtnoopr: TextView = obj.operatorDialog!!.findViewById(R.id.dialog_et_nooperator)
                editoperatorSearch.addTextChangedListener(
                    FilterTextWatcher(
                        2,
                        editoperatorSearch,
                        obj
                    )
                )
                obj.operatorDialog!!.getWindow()!!.setSoftInputMode(2)
                // An empty list hides the search box and shows the no-operator text, exactly as in
                // branch 7.
                if (obj.cachedOperators!!.size > 0) {
                    obj.reportAdapter = ReportAdapter(obj, obj.cachedOperators!!, "Report")
                    obj.reportRecycler!!.setLayoutManager(LinearLayoutManager(obj, 1, false))
                    obj.reportRecycler!!.setItemAnimator(DefaultItemAnimator())
                    val recyclerView = obj.reportRecycler!!
                    recyclerView.setAdapter(
                        obj.reportAdapter
                            ?: throw UninitializedPropertyAccessException("lateinit property OthermAdapter has not been initialized")
                    )
                } else {
                    editoperatorSearch.setVisibility(8)
                    txtnoopr.setVisibility(0)
                }

                obj.operatorDialog!!.show()
            }
            10 -> { val obj = target as NPWallet
                // The click only dismisses the OTP dialog and sends nothing.
                obj.otpDialog.dismiss() }
            11 -> { val obj = target as NP_PaytmUPIActivity

                // The name must be non-empty and the mobile exactly 10 characters. For example,
                // "98765432101" (11 characters) fails with the mobile message.
                if (obj.customerNameField!!.text.toString()
                        .length == 0
                ) {
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        obj,
                        obj.resources.getString(R.string.np_plsentercustname)
                    )
                } else if (obj.customerMobileField!!.text.toString()
                        .length == 0 || obj.customerMobileField!!.text.toString()
                        .length != 10
                ) {
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        obj,
                        obj.resources.getString(R.string.np_plsentercustmob)
                    )
                } else {
                    // The customer's name is XML-escaped, the mobile goes in as typed, and the
                    // email element is always sent empty.
                    val builder =
                        StringBuilder().append("<WAREQ><REQTYPE>NPWAPTUA</REQTYPE><CSNM>")
                            .append(TextUtils.htmlEncode(obj.customerNameField!!.text.toString()))
                            .append("</CSNM><CSMN>")
                            .append(obj.customerMobileField!!.text)
                            .append("</CSMN><CSEM></CSEM></WAREQ>")
                            .toString()
                    // The reply goes through a `ResponseHandler` built with id 22 and this
                    // activity.
                    obj.sendRequest(
                        builder,
                        "NPWA_PayTMUPIACT",
                        obj,
                        ResponseHandler(22, obj)
                    )
                }
            }
            12 -> { val obj = target as PrintScreen
                // The listener is told `false` with an empty string before the dialog is
                // dismissed, so it runs while the dialog is still showing.
                obj.listener.onClose(false, "")
                obj.dismiss() }
            13 -> { val obj = target as TransactionViewHolder
                // Only verifies that the adapter is set.
                obj.adapter!! }
            // `ClickBinder.lastClickTime` is shared by every listener that uses this branch. It
            // accepts at most one click per 800 ms across all of them.
            14 -> { val obj = target as Function1<Any?, Any?>
                val now = System.currentTimeMillis()
                // For example, a click accepted at t=1000 blocks a click at 1700 (700 < 800),
                // while a click at 1800 is accepted. The time is stored before the animation
                // starts, so taps during the animation are dropped.
                if (now - ClickBinder.lastClickTime >= 800L) {
                    ClickBinder.lastClickTime = now
                    val view = v!!
                    val action = ActivityActionTask(12, obj, view)
                    // The view shrinks to 92% over 90 ms. Only when that animation ends does
                    // `DispatchTask` 18 run the `ActivityActionTask` wrapping `obj` and the view.
                    view.animate()
                        .scaleX(0.92f)
                        .scaleY(0.92f)
                        .setDuration(90f.toLong())
                        .withEndAction(DispatchTask(18, view, action))
                        .start() } }
            15 -> { val obj = target as NavigationDrawer
                // The click closes the drawer and does nothing else.
                obj.closeDrawer() }
            16 -> { val obj = target as CommonSpinnerView
                val icon = obj.dropdownIcon
                    ?: throw UninitializedPropertyAccessException("lateinit property dropdownIcon has not been initialized")
                val items = obj.defaultItems
                // The icon turns from 0 to -90 degrees over 250 ms on every click, even when there
                // are no items and no dialog opens.
                val rotate = ObjectAnimator.ofFloat(icon, "rotation", 0f, -90f)
                rotate.setDuration(250f.toLong())
                rotate.start()
                // An empty `defaultItems` leaves only the rotation.
                if (!items.isEmpty()) {
                    val shownItems = obj.extraItems
                    val dialog = Dialog(obj.context)
                    dialog.requestWindowFeature(1)
                    dialog.setContentView(R.layout.dialog_spinner_selection)
                    if (dialog.window != null) {
                        // The transparent background and gravity 17 (`Gravity.CENTER`) are applied
                        // only when the dialog has a window.
                        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    }
                    if (dialog.window != null) {
                        dialog.window!!.setGravity(17)
                    }
                    val searchEdit =
                        dialog.findViewById<View?>(R.id.searchEditText) as SmartInputField?
                    val listView = dialog.findViewById<View?>(R.id.listView) as ListView?

                    shownItems.clear()
                    // `extraItems` is cleared and refilled from `defaultItems` on every opening.
                    // Each dialog therefore starts unfiltered, and the adapter is built directly
                    // on this list.
                    shownItems.addAll(items)
                    val adapter = ArrayAdapter<String>(
                        obj.context,
                        R.layout.item_spinner_text,
                        R.id.tvSpinner,
                        shownItems
                    )
                    listView!!.setAdapter(adapter)
                    // Watcher id 5 filters this adapter from the search text. Both `!!` calls
                    // throw if the layout lacks the search field or its inner `EditText`.
                    searchEdit!!.editText!!.addTextChangedListener(
                        FilterTextWatcher(
                            5,
                            obj,
                            adapter
                        )
                    )
                    // The item listener receives the dialog so it can act on the pick and close
                    // it.
                    listView.setOnItemClickListener(
                        SpinnerItemClickListener(
                            obj,
                            dialog
                        )
                    )

                    dialog.show()
                } }
            else -> { val obj = target as SmartInputField
                // Every unmatched id ends here and clears the `SmartInputField`'s text.
                obj.clearText() }
        }
    }
}
