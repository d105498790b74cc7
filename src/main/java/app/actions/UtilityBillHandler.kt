/*
 * Routes UI events and server responses for the utility bill screen through one callback type
 * whose behaviour is fixed by the index it is built with. Each instance is handed to click
 * listeners or other callbacks, and invoke casts its argument to whatever that index expects
 * before acting on UtilityBillActivity. Index 3 handles every ApiResponse and picks a branch from
 * activity.displayMode, so each request is preceded by setting that mode, as indexes 4 and 5 do.
 * The activity's pendingValue, operatorData, selectedIndex and fieldDefinitions are shared between
 * these branches and carry state from one request to its response.
 */
package app.actions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallatec.R
import app.actions.FlowStep as RequestType
import com.vallatec.activity.ParentActivity
import com.vallatec.activity.UtilityBillActivity
import com.vallatec.customViews.CommonSpinnerView
import com.vallatec.customViews.SmartInputField

import java.io.File
import java.io.FileOutputStream

import app.bill.BillViewHolder

import app.math.OperatorDialogHelper
import app.math.ProgressDialogs
import androidx.viewbinding.ViewBindings

import org.json.JSONArray

import app.async.ActionRunner
import app.callback.FilterTextWatcher
import app.callback.MultiActionHandler
import app.callback2.ActionClickListener
import app.ui.ReportAdapter
import app.ui2.StatusDialogs

import com.google.android.material.bottomsheet.BottomSheetDialog

import app.service.ServiceType

import z5.AmountItem
import app.data.ApiResponse
import app.model.BillField
import app.data.CustomerInfo

/**
 * Holds only the target activity and the case index; a new instance is created wherever a
 * different behaviour is needed, for example index 7 for the secondary button and index 1 for the
 * bill dialog's proceed button.
 */
class UtilityBillHandler(val activity: UtilityBillActivity, val caseIndex: Int) : Function1<Any?, Unit> {
    /**
     * The type of p1 depends on caseIndex: a View for 0, 1, 2 and the fallback branch, an
     * ApiResponse for 3, an Int for 4, a String for 5 and a CustomerInfo for 6; any other type
     * throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?) {

        when (caseIndex) {
            0 -> {
                val it = p1 as View
                // Index 0 only reloads the operator list; the clicked view is not used.
                activity.loadOperators()
            }
            1 -> {
                val it = p1 as View
                // Index 1 is the handler wired to the bill dialog's proceed button further down,
                // so a confirmed bill leads here.
                activity.confirmPayment()
            }
            2 -> {
                val it = p1 as View
                // Index 2 behaves the same as index 1.
                activity.confirmPayment()
            }
            3 -> {
                val apiResponse = p1 as ApiResponse
                val displayMode = activity.displayMode
                // Logo requests run without the shared progress dialog, so image mode neither
                // shows nor hides it here.
                val isImageMode = (displayMode == RequestType.IMAGE)

                // =====================================================
                // LOADING / HIDE PROGRESS
                // =====================================================
                if (!isImageMode) {
                    // A loading response only shows progress; any other response closes a dialog
                    // that is still open.
                    if (apiResponse.isLoading) {
                        ProgressDialogs.showProgress(activity)
                    } else if (ProgressDialogs.progressDialog != null && ProgressDialogs.progressDialog!!.isShowing) {
                        // The dialog is shared through ProgressDialogs, so the null and isShowing
                        // checks keep dismiss from running on a dialog that is absent or already
                        // hidden.
                        ProgressDialogs.progressDialog!!.dismiss()
                    }
                }

                // =====================================================
                // ERROR HANDLING
                // =====================================================
                val error = apiResponse.error
                // An error does not end processing: the data block below still runs if the same
                // response also carries data.
                if (error != null) {
                    Log.e("TAG", "Error: $error")
                    // Type 2 is the dialog type this class passes for every error, failure and
                    // missing-data message.
                    StatusDialogs.showStatusDialog(2, activity, "Error!", error)
                    // Also closes the progress dialog in image mode, where the block above skipped
                    // it.
                    if (ProgressDialogs.progressDialog != null && ProgressDialogs.progressDialog!!.isShowing) {
                        ProgressDialogs.progressDialog!!.dismiss()
                    }
                }

                // =====================================================
                // SUCCESS HANDLING
                // =====================================================
                val data = apiResponse.data
                // A response with no data does nothing further, and operatorData is not advanced
                // for it.
                if (data != null) {
                    // getJSONObject and getString throw JSONException when MRRESP or STCODE is
                    // missing, so the payload must always contain both.
                    val resp = data.getJSONObject("MRRESP")
                    val resCode = resp.getString("STCODE")
                    // Only the exact string "0" counts as success; every other code goes to the
                    // failure branch near the end.
                    if ("0" == resCode) {
                        when (activity.displayMode) {
                            RequestType.FIELD -> {
                                // Clearing first means a repeated field request replaces the list
                                // instead of adding to it.
                                activity.fieldDefinitions.clear()
                                // ---------------------------
                                val f = activity.fieldDefinitions



                                // STMSG is turned into an array by the parent activity's helper
                                // before it is walked entry by entry.
                                val stMsg = ParentActivity.toJsonArray(resp["STMSG"])
                                for (i in 0 until stMsg.length()) {
                                    val obj = stMsg.getJSONObject(i)
                                    // An empty object shows the no-data message but the loop goes
                                    // on, and if other entries add fields, the renderFields call
                                    // after the loop replaces that message.
                                    if (obj.length() > 0) {
                                        val fid = obj.optString("FLDID", "")
                                        val fname = obj.optString("FLDNAME", "")
                                        val ftype = obj.optString("FLDTYPE", "")
                                        // Missing keys fall back to defaults: MAXLEN becomes 0 and
                                        // each flag is true only when its value is exactly 1, so
                                        // {"ISMND":1} gives isMnd true and a missing ISPF gives
                                        // false.
                                        val maxLength = obj.optInt("MAXLEN", 0)
                                        val pf = obj.optInt("ISPF", 0) == 1
                                        val af = obj.optInt("ISAF", 0) == 1
                                        val isMnd = obj.optInt("ISMND", 0) == 1

                                        // Add to field list
                                        f.add(BillField(fid, fname, ftype, maxLength, pf, af, isMnd))
                                    } else {
                                        activity.renderFields(activity.getString(R.string.no_data_found), false)
                                    }
                                }




                                // Fields are rendered only once the whole array has been read,
                                // with an empty message and the true flag.
                                if (f.isNotEmpty()) {
                                    activity.renderFields("", true)

                                    // A missing ISVBE reads as 0, which leads to the
                                    // primary-button layout.
                                    val isVBE = resp.optInt("ISVBE", 0)

                                    // When isGooglePlay is set, ISVBE is ignored and the primary
                                    // button is always used with an editable amount field.
                                    if (activity.isGooglePlay) {

                                        activity.binding.primaryButton.visibility = View.VISIBLE
                                        activity.binding.secondaryButton.visibility = View.GONE

                                        activity.setAmountField("", true)
                                    }

                                    // ISVBE 1 or 2 switches to the secondary button
                                    else {
                                        // Only the values 1 and 2 switch layouts; for example
                                        // ISVBE 0 or 3 keeps the primary button.
                                        if (isVBE == 1 || isVBE == 2) {

                                            // Hide primary and show secondary
                                            activity.binding.primaryButton.visibility = View.GONE
                                            activity.binding.secondaryButton.visibility = View.VISIBLE

                                            // The amount field is passed false here, unlike the
                                            // primary-button paths, because the amount is expected
                                            // to come from the bill lookup.
                                            activity.setAmountField("", false)

                                            // Secondary button runs the field data request (case 7)
                                            activity.binding.secondaryButton.setOnClickListener(ActionClickListener(
                                                14,
                                                UtilityBillHandler(
                                                    activity,
                                                    7)))

                                        } else {

                                            // Default layout: primary button shown, secondary
                                            // hidden, amount field passed true.
                                            activity.binding.primaryButton.visibility = View.VISIBLE
                                            activity.binding.secondaryButton.visibility = View.GONE

                                            activity.setAmountField("", true)
                                        }
                                    }

                                } else {
                                    // Reached when STMSG held no non-empty objects, including an
                                    // empty array.
                                    activity.renderFields(activity.getString(R.string.no_data_found), false)
                                }

                            }
                            RequestType.FETCH -> {
                                // For a fetch, STMSG must be an object; getJSONObject throws if it
                                // is a string or array.
                                val stmsg = resp.getJSONObject("STMSG")

                                // A BILLRESP object leads to the bottom-sheet bill dialog; without
                                // it the reply's keys are shown as plain text and copied into the
                                // form.
                                if (stmsg.has("BILLRESP")) {
                                    val billResp = stmsg.getJSONObject("BILLRESP")
                                    val reqId = stmsg.optString("REQID")

                                    // QWERTY defaults to an empty array so the item loop and the
                                    // visibility check below work when AMTOPT is absent.
                                    var QWERTY: JSONArray = JSONArray()
                                    if (stmsg.has("AMTOPT")) {
                                        QWERTY = stmsg.getJSONArray("AMTOPT")
                                    }

                                    // Inflated with no parent, so the layout's root view becomes
                                    // the dialog content.
                                    val dialogView = activity.layoutInflater.inflate(
                                        R.layout.dialog_billevenue,
                                        null,
                                        false
                                    )

                                    // Bind the dialog views, failing on the first missing one
                                    val btnProceed = ViewBindings.findChildViewById(dialogView, R.id.btnProceed) as Button?
                                        ?: throw missingView(dialogView, R.id.btnProceed)
                                    // Each lookup either yields the view or throws the
                                    // NullPointerException built by missingView, so a layout
                                    // lacking any of these ids stops the dialog from being built.
                                    val etAmountCCF = ViewBindings.findChildViewById(dialogView, R.id.etAmountCCF) as SmartInputField?
                                        ?: throw missingView(dialogView, R.id.etAmountCCF)
                                    val etTotalAmt = ViewBindings.findChildViewById(dialogView, R.id.etTotalAmt) as SmartInputField?
                                        ?: throw missingView(dialogView, R.id.etTotalAmt)
                                    val rvCheckedAmt = ViewBindings.findChildViewById(dialogView, R.id.rvCheckedAmt) as RecyclerView?
                                        ?: throw missingView(dialogView, R.id.rvCheckedAmt)
                                    val tvAmtAfterCCF = ViewBindings.findChildViewById(dialogView, R.id.tvAmtAfterCCF) as TextView?
                                        ?: throw missingView(dialogView, R.id.tvAmtAfterCCF)
                                    val tvBillDate = ViewBindings.findChildViewById(dialogView, R.id.tvBillDate) as TextView?
                                        ?: throw missingView(dialogView, R.id.tvBillDate)
                                    val tvBillNo = ViewBindings.findChildViewById(dialogView, R.id.tvBillNo) as TextView?
                                        ?: throw missingView(dialogView, R.id.tvBillNo)
                                    val tvBillPeriod = ViewBindings.findChildViewById(dialogView, R.id.tvBillPeriod) as TextView?
                                        ?: throw missingView(dialogView, R.id.tvBillPeriod)
                                    val tvBillerName = ViewBindings.findChildViewById(dialogView, R.id.tvBillerName) as TextView?
                                        ?: throw missingView(dialogView, R.id.tvBillerName)
                                    val tvCustName = ViewBindings.findChildViewById(dialogView, R.id.tvCustName) as TextView?
                                        ?: throw missingView(dialogView, R.id.tvCustName)
                                    val tvDueDate = ViewBindings.findChildViewById(dialogView, R.id.tvDueDate) as TextView?
                                        ?: throw missingView(dialogView, R.id.tvDueDate)
                                    // The layout root must be a CoordinatorLayout, otherwise this
                                    // cast throws ClassCastException.
                                    val rootLayout = dialogView as CoordinatorLayout

                                    // Bundles the dialog views so that the adapter callback, text
                                    // watcher and field setters below share one set of references.
                                    val dialogViews = BillViewHolder(rootLayout, btnProceed, etAmountCCF, etTotalAmt, tvAmtAfterCCF,
                                        tvBillDate, tvBillNo, tvBillPeriod, tvBillerName, tvCustName, tvDueDate)

                                    val dialog = BottomSheetDialog(activity)
                                    // Holds one AmountItem per AMTOPT entry and feeds the adapter.
                                    val items = ArrayList<Any?>()

                                    // If an AMTOPT entry is not an object, getJSONObject throws,
                                    // an exception dialog is shown, and the items read before it
                                    // stay in the list while the bill dialog is still built.
                                    try {
                                        for (i in 0 until QWERTY.length()) {
                                            val obj = QWERTY.getJSONObject(i)
                                            // A missing AMTVAL becomes 0.0 and a missing AMTNM an
                                            // empty label.
                                            val amtVal = obj.optDouble("AMTVAL", 0.0)
                                            val amtNm = obj.optString("AMTNM", "")
                                            items.add(AmountItem(amtVal, amtNm))
                                        }
                                    } catch (e: java.lang.Exception) {
                                        StatusDialogs.showStatusDialog(2, activity, "Exception!", "" + e.message)
                                    }

                                    dialog.setContentView(dialogViews.root)
                                    // Neither the back action nor a touch outside closes the
                                    // sheet; it stays open until code dismisses it.
                                    dialog.setCancelable(false)
                                    dialog.setCanceledOnTouchOutside(false)

                                    // The window is assumed present once content is set; the
                                    // transparent background lets the layout draw its own shape.
                                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                                    // Set billResp values
                                    dialogViews.tvCustName.setText(billResp.optString("Customer-Name", ""))
                                    // Every bill field uses optString with an empty default, so
                                    // absent keys leave blank text rather than failing.
                                    dialogViews.tvBillerName.setText(billResp.optString("Biller-Name", ""))
                                    dialogViews.tvBillDate.setText(billResp.optString("Bill-Date", ""))
                                    dialogViews.tvBillPeriod.setText(billResp.optString("Bill-Period", ""))
                                    dialogViews.tvBillNo.setText(billResp.optString("Bill-Number", ""))
                                    dialogViews.tvDueDate.setText(billResp.optString("DueDate", ""))
                                    // The total amount field is filled from BAMT of the bill
                                    // response.
                                    dialogViews.etTotalAmt.setText(billResp.optString("BAMT", ""))

                                    // The decision uses the raw AMTOPT length, so if parsing
                                    // stopped early the list is still shown with the items that
                                    // were read.
                                    if (QWERTY.length() > 0) {
                                        rvCheckedAmt.visibility = View.VISIBLE

                                        // Taps in the amount list go to a MultiActionHandler built
                                        // with index 4 that receives the bill response and the
                                        // dialog views, so it can update the dialog fields.
                                        val adapter = ReportAdapter(
                                            items,
                                            MultiActionHandler(
                                                billResp,
                                                dialogViews,
                                                activity,
                                                4)
                                        )

                                        rvCheckedAmt.apply {
                                            // Fixed size is turned off because the number of
                                            // amount rows depends on the reply.
                                            setHasFixedSize(false)
                                            layoutManager = LinearLayoutManager(context)
                                            this.adapter = adapter
                                        }

                                    } else {
                                        rvCheckedAmt.visibility =
                                            View.GONE
                                    }

                                    // Edits to the charge amount field go to a FilterTextWatcher
                                    // with index 3, which gets the same dialog views.
                                    dialogViews.etCCFAmount.addTextWatcher(FilterTextWatcher(
                                        3,
                                        dialogViews,
                                        activity))

                                    // Proceed is routed through a new handler with index 1, which
                                    // calls confirmPayment.
                                    dialogViews.btnProceed.setOnClickListener(ActionClickListener(
                                        14,
                                        UtilityBillHandler(
                                            activity,
                                            1)))

                                    dialog.show()

                                } else {
                                    // Without BILLRESP every STMSG key becomes one text line; for
                                    // example "Due-Amount": "120" becomes "Due Amount : 120"
                                    // followed by a newline.
                                    val detailInfo = StringBuilder()

                                    for (key in stmsg.keys()) {
                                        // Each value is read with getString, which throws
                                        // JSONException for a key whose value is null.
                                        val value = stmsg.getString(key)

                                        // Turning hyphens into spaces is what lets keys such as
                                        // "Customer-Name" match the word checks below.
                                        val formattedKey = key.replace("-", " ")
                                        detailInfo.append(formattedKey)
                                            .append(" : ")
                                            .append(value)
                                            .append("\n")

                                        // Any key containing "name" is written into every
                                        // SmartInputField whose hint contains "name"; when several
                                        // keys match, the one that comes later in keys() order
                                        // wins.
                                        if (formattedKey.contains("name", ignoreCase = true)) {

                                            val container = activity.binding.fieldContainer
                                            for (i in 0 until container.childCount) {
                                                val v = container.getChildAt(i)
                                                if (v is SmartInputField) {
                                                    // The hint is checked for emptiness first, so fields
                                                    // without a hint are never filled.
                                                    if (v.hint.isNotEmpty() && v.hint.contains(
                                                            "name",
                                                            ignoreCase = true)
                                                    ) {
                                                        v.setText(value)
                                                    }
                                                }
                                            }
                                        }


                                        // Keys containing "mobile" fill only the SmartInputFields
                                        // whose fieldType is 7, whatever their hint says.
                                        if (formattedKey.contains("mobile", ignoreCase = true)) {

                                            val container = activity.binding.fieldContainer
                                            for (i in 0 until container.childCount) {
                                                val v = container.getChildAt(i)
                                                if (v is SmartInputField) {
                                                    if (v.fieldType == 7) {
                                                        v.setText(value)
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // Display the details
                                    activity.binding.infoText.visibility = View.VISIBLE
                                    // The collected lines replace any earlier info text; index 6
                                    // clears and hides this view when a new operator is chosen.
                                    activity.binding.infoText.text = detailInfo.toString()

                                    // Update amount layout
                                    if (stmsg.has("BAMT") || resp.has("BAMT")) {
                                        // STMSG wins and the outer response is the fallback; for
                                        // example if only resp has BAMT "250", stmsg.optString
                                        // returns that fallback and 250 is set.
                                        val bamt = stmsg.optString("BAMT", resp.optString("BAMT", "0"))
                                        activity.setAmountField(bamt, true)
                                    } else if (stmsg.has("Due-Amount") || resp.has("Due-Amount")) {
                                        val due = stmsg.optString("Due-Amount", resp.optString("Due-Amount", "0"))
                                        activity.setAmountField(due, true)
                                    } else if (stmsg.has("Net-amount") || resp.has("Net-amount")) {
                                        val net = stmsg.optString("Net-amount", resp.optString("Net-amount", "0"))
                                        activity.setAmountField(net, true)
                                    } else {
                                        // When no amount key is present the amount field is left
                                        // unchanged and only the dialog appears.
                                        StatusDialogs.showStatusDialog(2, activity, "Not Found!", "Amount Details Not Found!")
                                    }
                                }
                            }
                            RequestType.MASTER -> {
                                // Display labels go to DF and values to DV, read from the DF and
                                // VF keys, so both lists keep the same index for each entry.
                                val stmsg = ParentActivity.toJsonArray(resp["STMSG"])
                                val DF = ArrayList<String>()
                                val DV = ArrayList<String>()

                                for (i in 0 until stmsg.length()) {
                                    val obj = stmsg.getJSONObject(i)
                                    if (obj.length() > 0) {
                                        DF.add(obj.optString("DF"))
                                        DV.add(obj.optString("VF"))
                                    } else {
                                        // Each empty entry raises its own error dialog, while the
                                        // non-empty entries are still collected.
                                        StatusDialogs.showStatusDialog(2, activity, "Error!", "Master Data Not Found!")
                                    }
                                }

                                // Find the spinner tagged with the prefix and the selected field
                                val container = activity.binding.fieldContainer
                                // The target tag is the prefix joined to the current
                                // selectedFieldTag value; a null value is appended as "null".
                                val tag = activity.fieldTagPrefix + activity.selectedFieldTag.value.toString()
                                // The !! throws if no CommonSpinnerView in the field container
                                // carries this tag.
                                val spinner = container.findViewWithTag<CommonSpinnerView>(tag)!!

                                // After the items are set, selectedIndex is raised and the field
                                // tag refreshed, so the next master response fills the next
                                // spinner in order.
                                spinner.setItems(DF, DV, "")

                                // Move to next spinner in sequence
                                activity.selectedIndex++
                                activity.updateSelectedFieldTag()
                            }
                            RequestType.PAY -> {
                                // A successful payment whose STMSG is missing shows the default
                                // text instead.
                                val stMsg1 = resp.optString("STMSG", "App : No Response!!")

                                // The success dialog is passed an ActionRunner with index 16 built
                                // on the activity.
                                StatusDialogs.showTypedDialog(activity,
                                    1,
                                    "Success!",
                                    stMsg1,
                                    false,
                                    ActionRunner(16,
                                        activity))
                            }
                            RequestType.IMAGE -> {
                                // The logo is read from the LOGO key of the STMSG object.
                                val qr = resp.optJSONObject("STMSG")
                                val base64Image = qr.optString("LOGO")

                                // An empty LOGO string writes nothing.
                                if (base64Image.length != 0) {
                                    // Base64.decode throws IllegalArgumentException for malformed
                                    // input.
                                    val imageBytes = Base64.decode(base64Image, Base64.DEFAULT)
                                    val logoBitmap =
                                        imageBytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }

                                    logoBitmap?.let { bitmap ->
                                        val imagesDir = File(activity.getFilesDir(), "operator_images")
                                        // The folder lives under the app's private files directory
                                        // and is created on first use.
                                        if (!imagesDir.exists()) imagesDir.mkdirs()

                                        // The file is named after pendingValue, which index 4 sets
                                        // before requesting the logo; for example pendingValue 12
                                        // gives opr_12.png, and an existing file with that name is
                                        // overwritten.
                                        val logoFile = File(imagesDir, "opr_${activity.pendingValue.toString()}.png")
                                        val fos = FileOutputStream(logoFile)
                                        // PNG is lossless, so the quality value of 100 does not
                                        // change the output.
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                                        fos.flush()
                                        fos.close()
                                    }
                                }
                            }
                            else -> {
                                // Any other display mode reports the server message as an unknown
                                // call.
                                val stMsg1 = resp.optString("STMSG", "App : No Response!!")
                                StatusDialogs.showStatusDialog(2, activity, "Unknown Call!", stMsg1)
                            }
                        }
                    } else {
                        // A non-zero status code first closes any open progress dialog.
                        if (ProgressDialogs.progressDialog != null && ProgressDialogs.progressDialog!!.isShowing) {
                            ProgressDialogs.progressDialog!!.dismiss()
                        }

                        if (activity.displayMode == RequestType.FIELD) {
                            // In field mode the failure message is rendered in place of the form,
                            // prefixed with the no-data text.
                            activity.renderFields(activity.getString(R.string.no_data_emoji) + resp.optString("STMSG", "App : No Response!!"), false)
                        } else if (activity.displayMode != RequestType.IMAGE) {
                            val stMsg1 = resp.optString("STMSG", "App : No Response!!")
                            StatusDialogs.showStatusDialog(2, activity, "Failed!", stMsg1)
                        }
                    }
                    // Runs after both success and failure of every mode except FIELD, passing the
                    // current operatorData value plus one; a value never set (the Google Play
                    // screen's) counts as none.
                    if (activity.displayMode != RequestType.FIELD) {
                        activity.operatorData.setValue((activity.operatorData.value ?: 0) + 1)
                    }
                }
            }
            4 -> {
                // p1 is the operator position whose logo to request.
                val index = p1 as Int
                val operators = activity.operators
                // operatorData counts the completed non-field responses, as raised at the end of
                // index 3.
                val currentIndex: Int? = activity.operatorData.value

                // Once operatorData equals the operator count, for example 3 of 3, no logo is
                // requested: progress is closed, the activity stops observing operatorData and the
                // operators are loaded again.
                if (currentIndex != operators.size) {
                    // The entry is chosen by p1, not by currentIndex; an index past the list end
                    // throws.
                    val entry = operators[index]
                    // The operator value must be non-null, otherwise !! throws.
                    val operatorValue = entry.value!!

                    // Both assignments must come before the request: the IMAGE mode routes the
                    // response to the logo branch and skips the progress dialog, and pendingValue
                    // names the saved file.
                    activity.pendingValue = operatorValue
                    activity.displayMode = RequestType.IMAGE

                    val bodyRaw = "<REQTYPE>GSLOGO</REQTYPE><SID>$operatorValue</SID>"
                    // The last argument is false here but true for the master-list request in
                    // index 5.
                    activity.getViewModel().request(activity, bodyRaw, "GetServiceLogo", ServiceType.SERVICE, false)
                } else {
                    if (ProgressDialogs.progressDialog != null && ProgressDialogs.progressDialog!!.isShowing) {
                        ProgressDialogs.progressDialog!!.dismiss()
                    }
                    activity.operatorData.removeObservers(activity)
                    activity.loadOperators()
                }
            }
            5 -> {
                // p1 is the field id whose master list is needed.
                val masterId = p1 as String
                // MASTER mode is set before the request so index 3 fills the current spinner with
                // the reply.
                activity.displayMode = RequestType.MASTER
                val bodyRaw = "<REQTYPE>UBGML</REQTYPE><FID>$masterId</FID>"
                activity.getViewModel().request(activity, bodyRaw, "UB_GetMasterList", ServiceType.SERVICE, true)
            }
            6 -> {
                // p1 is the operator chosen in the operator dialog.
                val selected = p1 as CustomerInfo
                // The selection is stored first, because the fallback branch refuses to build
                // field data while selectedOperator is null.
                activity.selectedOperator = selected
                activity.showOperatorInfo()

                // Details from an earlier fetch are cleared and hidden so they do not carry over
                // to the new operator.
                activity.binding.infoText.text = ""
                activity.binding.infoText.visibility = View.GONE

                // Requests the new operator's fields, whose reply index 3 handles in field mode.
                activity.fetchFieldList()

                // The operator picker dialog closes only after the new field request has been
                // started.
                if (OperatorDialogHelper.operatorDialog != null && OperatorDialogHelper.operatorDialog!!.isShowing) {
                    OperatorDialogHelper.operatorDialog!!.dismiss()
                }
            }
            else -> {
                // Every index outside 0 to 6 ends here, including the 7 wired to the secondary
                // button.
                val it = p1 as View
                if (activity.selectedOperator != null) {
                    // When buildFieldData returns null, no action is run.
                    val data = activity.buildFieldData(true, false)

                    // The collected field data is passed to a UtilityBillHandler2 with index 1,
                    // run through the activity's runAction.
                    if (data != null) activity.runAction(UtilityBillHandler2(activity, data, 1))
                } else {
                    StatusDialogs.showStatusDialog(2, activity, "Field Missing!", "Please select operator first")
                }
            }
        }
    }

    /**
     * Builds the exception thrown when a dialog view is missing, naming the id through
     * getResourceName, which itself throws Resources.NotFoundException for an id that is not a
     * resource.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
