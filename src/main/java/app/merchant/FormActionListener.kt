/*
 * Handles the button clicks of the UPI collect bottom sheet, with one listener per action chosen
 * by the kind given at construction. For kinds 0, 1 and 5 it validates the sheet's fields and
 * builds an MRREQ XML request from those values, the stored login credentials and the device
 * values in AppConstants. It then wraps the request in a SOAP envelope for a named operation,
 * posts it, and hands the reply to a ResponseHandler tagged with a number for that request type.
 * The other kinds move the sheet to another step, start biometric capture through an RD service
 * app, close the sheet, or reset the mobile number change form. That form works in two phases, and
 * whether the OTP field is visible decides which phase runs.
 */
package app.merchant

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.TextUtils
import android.view.View
import app.math.AppChecker
import app.math.ProgressDialogs
import app.math.RequestFactory
import app.model.AppConstants
import app.prefs.PreferenceStore
import core.AppSession
import apiutil.RequestFactory as SoapEnvelopes
import app.ui2.StatusDialogs
import com.vallatec.activity.ParentActivity

/**
 * kind stays fixed for the life of the listener, and onClick switches on it; any kind outside 0 to
 * 5 falls through to the reset branch. All state read or written lives on host, so the listener
 * keeps nothing between clicks.
 */
class FormActionListener(
    private val host: UPICollectBottomSheet,
    private val kind: Int
) : android.view.View.OnClickListener {

    /**
     * htmlEncode escapes markup characters so user text cannot break the XML, for example "A&B"
     * becomes "A&amp;B". A null value is sent as the text "null", because toString on Any? never
     * throws.
     */
    private fun xmlText(value: Any?): String = TextUtils.htmlEncode(value.toString())

    /**
     * Each branch stops at its first failed check. Requests are sent only when the active network
     * reports internet capability; without it the click does nothing visible, showing neither a
     * progress dialog nor a message.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> { // QR generation
                // && short-circuits, so the amount field is validated only after the mobile field
                // passes, and both must pass before the amount rules below run.
                if (host.mobileField.validate(true) && host.amountField.validate(true)) {
                    try {
                        val transaction_amount = host.amountField.text.toString().trim { it <= ' ' }.toDouble()
                        // Accepted amounts are whole hundreds from 100 to 5000 inclusive, checked
                        // as upper limit, then lower limit, then step. For example, 6000 fails the
                        // first check, 50 fails the second, and 250 fails the third because 250 %
                        // 100 is 50, while 1500 passes all three.
                        if (transaction_amount > 5000.0){
                            StatusDialogs.showStatusDialog(2, host.requireActivity(), "Require Field!", "The maximum QR limit is ₹5,000")

                        }else if (transaction_amount < 100.0){
                            StatusDialogs.showStatusDialog(2, host.requireActivity(), "Require Field!", "The minimum QR limit is ₹100")

                        }else if (transaction_amount % 100.0 != 0.0){
                            StatusDialogs.showStatusDialog(2, host.requireActivity(), "Require Field!", "Transaction allowed such as ₹100, ₹300, ₹1,500, ₹3,000, etc. Custom amounts like ₹210, ₹250, ₹1,230, or any other non-supported values are not allowed.")
                        }else {
                            // The field text is read again here without trimming, so the request
                            // carries the amount text as typed rather than the parsed double.
                            val onboardMobileNumber = host.mobileField.getText()
                            val onboardTransactionAmount = host.amountField.getText()
                            try {
                                // Connectivity is checked just before sending. The safe call on
                                // getNetworkCapabilities combined with == true makes a null
                                // capabilities result count as offline.
                                val connMgr = host.requireActivity().getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                val activeNetwork = connMgr.activeNetwork
                                if (activeNetwork != null && connMgr.getNetworkCapabilities(activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
                                    ProgressDialogs.showProgress(host.requireActivity())

                                    // The login mobile number and SMS password come from the
                                    // session's PreferenceStore and are empty when unset. They are
                                    // concatenated without escaping, as are the three AppConstants
                                    // device values; only form values go through xmlText. A null
                                    // AppSession.instance throws IllegalStateException, which the
                                    // inner catch below only prints.
                                    var requestData =
                                        "<MRREQ><REQTYPE>NPPUAGQ</REQTYPE><MOBILENO>" +
                                                ((AppSession.instance ?: throw IllegalStateException("Call init() first")).preferences as PreferenceStore).getString("key_username", "") +
                                                "</MOBILENO><SMSPWD>" +
                                                ((AppSession.instance ?: throw IllegalStateException("Call init() first")).preferences as PreferenceStore).getString("key_sms_pass", "") +
                                                "</SMSPWD><CMOBNO>" +
                                                xmlText(onboardMobileNumber) +
                                                "</CMOBNO><AMOUNT>" +
                                                xmlText(onboardTransactionAmount) +
                                                "</AMOUNT><LT>" +
                                                AppConstants.selectedDeviceName +
                                                "</LT><LG>" +
                                                AppConstants.selectedPackageName +
                                                "</LG><GAC>" +
                                                AppConstants.selectedDeviceCode +
                                                "</GAC></MRREQ>"

                                    // SoapEnvelopes is the apiutil RequestFactory imported under
                                    // an alias and is given the payload and the operation name.
                                    // The app.math RequestFactory used next is a different class,
                                    // which builds the HTTP call.
                                    val soapRequest = SoapEnvelopes.wrap(requestData, "NPP_UPIATMGenerateQR")

                                    // Every request in this listener goes to the same service
                                    // endpoint with the SOAP 1.2 content type. The body is the
                                    // envelope encoded as UTF-8, the Kotlin default for
                                    // toByteArray.
                                    val request = RequestFactory.create("https://www.merchant-portal.example/mRechargeWSA/AppService.asmx")
                                    request.contentType = "application/soap+xml"
                                    request.body = soapRequest.toByteArray()
                                    request.priority = 3
                                    // The reply is read as a string and passed to a
                                    // ResponseHandler built with 4 and the sheet. This listener
                                    // uses 4 for QR generation, 1 for onboarding, 2 for the change
                                    // initiate and 3 for the change confirm, so each request type
                                    // gets its own number.
                                    request.build().getAsString(ResponseHandler(4, host))
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }


                    }catch (e: Exception){
                        // This catch covers the amount parse and the limit dialogs. Errors inside
                        // the sending block are caught by the inner catch and only printed.
                        StatusDialogs.showStatusDialog(2, host.requireActivity(), "Exception!", "${e.message}")
                        e.printStackTrace()
                        return
                    }
                }
            }
            1 -> { // merchant onboarding
                // Fields are checked in this fixed order. The first blank one, after trimming,
                // gets the error text and focus, and input made only of whitespace counts as
                // blank.
                if (host.firmNameField.text.toString().trim { it <= ' ' }.isEmpty()) {
                    host.firmNameField.error = "Please fill the required details"
                    host.firmNameField.requestFocus()
                    return
                }
                else if (host.firstNameField.text.toString().trim { it <= ' ' }.isEmpty()) {
                    host.firstNameField.error = "Please fill the required details"
                    host.firstNameField.requestFocus()
                    return
                }
                else if (host.lastNameField.text.toString().trim { it <= ' ' }.isEmpty()) {
                    host.lastNameField.error = "Please fill the required details"
                    host.lastNameField.requestFocus()
                    return
                }
                else if (host.onboardMobileField.text.toString().trim { it <= ' ' }.isEmpty()) {
                    host.onboardMobileField.error = "Please fill the required details"
                    host.onboardMobileField.requestFocus()
                    return
                }
                else if (host.emailField.text.toString().trim { it <= ' ' }.isEmpty()) {
                    host.emailField.error = "Please fill the required details"
                    host.emailField.requestFocus()
                    return
                }
                else if (host.genderSpinner.getValidatedValue() == null) {
                        return
                }
                else if (host.addressField.text.toString().trim { it <= ' ' }.isEmpty()) {
                    host.addressField.error = "Please fill the required details"
                    host.addressField.requestFocus()
                    return
                }
                else if (host.cityField.text.toString().trim { it <= ' ' }.isEmpty()) {
                    host.cityField.error = "Please fill the required details"
                    host.cityField.requestFocus()
                    return
                }
                else if (host.pincodeField.text.toString().trim { it <= ' ' }.isEmpty()) {
                    host.pincodeField.error = "Please fill the required details"
                    host.pincodeField.requestFocus()
                    return
                }
                else if (host.aadhaarField.text.toString().trim { it <= ' ' }.isEmpty()) {
                    host.aadhaarField.error = "Please fill the required details"
                    host.aadhaarField.requestFocus()
                    return
                }
                else if (host.panNumberField.text.toString().trim { it <= ' ' }.isEmpty()) {
                    host.panNumberField.error = "Please fill the required details"
                    host.panNumberField.requestFocus()
                    return
                }
                else if (host.panNameField.text.toString().trim { it <= ' ' }.isEmpty()) {
                    host.panNameField.error = "Please fill the required details"
                    host.panNameField.requestFocus()
                    return
                }
                else if (host.stateSpinner.getValidatedValue() == null) {
                        return
                }
                else if (host.dobTextView.text.toString().trim { it <= ' ' }.isEmpty()) {
                    // Date of birth is reported through a status dialog rather than a field error.
                    StatusDialogs.showStatusDialog(2, host.requireActivity(), "Require Field!", "Please select date of birth as per pan")
                    return
                }else {
                    // Values are read again and trimmed after validation, so the request carries
                    // trimmed text. The two spinner values are fetched again and go through
                    // xmlText, which sends their toString form.
                    val merchantFirstName = host.firstNameField.text.toString().trim { it <= ' ' }
                    val merchantLastName = host.lastNameField.text.toString().trim { it <= ' ' }
                    val onboardFirmName = host.firmNameField.text.toString().trim { it <= ' ' }
                    val merchantMobileNumber = host.onboardMobileField.text.toString().trim { it <= ' ' }
                    val stateSpinnerId = host.stateSpinner.getValidatedValue()
                    val merchantEmailId = host.emailField.text.toString().trim { it <= ' ' }
                    val genderSpinnerId = host.genderSpinner.getValidatedValue()
                    val merchantAddress = host.addressField.text.toString().trim { it <= ' ' }
                    val merchantCity = host.cityField.text.toString().trim { it <= ' ' }
                    val merchantPinCode = host.pincodeField.text.toString().trim { it <= ' ' }
                    val merchantAadhaarNumber = host.aadhaarField.text.toString().trim { it <= ' ' }
                    val merchantPanNumber = host.panNumberField.text.toString().trim { it <= ' ' }
                    val merchantPanUserName = host.panNameField.text.toString().trim { it <= ' ' }
                    val merchantDob = host.dobTextView.text.toString().trim { it <= ' ' }

                    try {
                        val connMgr = host.requireActivity().getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetwork = connMgr.activeNetwork
                        if (activeNetwork != null && connMgr.getNetworkCapabilities(activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
                            ProgressDialogs.showProgress(host.requireActivity())

                            // Every form value is escaped one by one. Credentials and device
                            // values are concatenated as they are, the same as in the QR request.
                            var requestData =
                                "<MRREQ><REQTYPE>NPPUAMO</REQTYPE><MOBILENO>" +
                                        ((AppSession.instance ?: throw IllegalStateException("Call init() first")).preferences as PreferenceStore).getString("key_username", "") +
                                        "</MOBILENO><SMSPWD>" +
                                        ((AppSession.instance ?: throw IllegalStateException("Call init() first")).preferences as PreferenceStore).getString("key_sms_pass", "") +
                                        "</SMSPWD><FNAME>" +
                                        xmlText(merchantFirstName) +
                                        "</FNAME><LNAME>" +
                                        xmlText(merchantLastName) +
                                        "</LNAME><GEN>" +
                                        xmlText(genderSpinnerId) +
                                        "</GEN><MNO>" +
                                        xmlText(merchantMobileNumber) +
                                        "</MNO><FRNM>" +
                                        xmlText(onboardFirmName) +
                                        "</FRNM><ADD>" +
                                        xmlText(merchantAddress) +
                                        "</ADD><STTID>" +
                                        xmlText(stateSpinnerId) +
                                        "</STTID><CITY>" +
                                        xmlText(merchantCity) +
                                        "</CITY><PCODE>" +
                                        xmlText(merchantPinCode) +
                                        "</PCODE><ANO>" +
                                        xmlText(merchantAadhaarNumber) +
                                        "</ANO><PAN>" +
                                        xmlText(merchantPanNumber) +
                                        "</PAN><PANNM>" +
                                        xmlText(merchantPanUserName) +
                                        "</PANNM><PANDOB>" +
                                        xmlText(merchantDob) +
                                        "</PANDOB><EML>" +
                                        xmlText(merchantEmailId) +
                                        "</EML><LT>" +
                                        AppConstants.selectedDeviceName +
                                        "</LT><LG>" +
                                        AppConstants.selectedPackageName +
                                        "</LG><GAC>" +
                                        AppConstants.selectedDeviceCode +
                                        "</GAC></MRREQ>"

                            val soapRequest = SoapEnvelopes.wrap(requestData, "NPP_UPIATMMerchantOnboard")

                            val request = RequestFactory.create("https://www.merchant-portal.example/mRechargeWSA/AppService.asmx")
                            request.contentType = "application/soap+xml"
                            request.body = soapRequest.toByteArray()
                            request.priority = 3
                            // Onboarding replies go to ResponseHandler 1.
                            request.build().getAsString(ResponseHandler(1, host))

                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
            2 -> {
                // No validation runs here; the branch only asks the sheet to switch to step 5.
                host.setStep(5)
            }
            3 -> { // biometric capture through the RD service app
                // Position 0 of kycTypeSpinner selects the finger path, which also needs a device
                // chosen. Any other position takes the face path and skips the device check.
                if (host.kycTypeSpinner.getValidatedValue() == null) {
                        return
                }

                if (host.kycTypeSpinner.getSelectedPosition() == 0) {
                    if (host.deviceSpinner.getValidatedValue() == null) {
                            return
                    }
                }

                // rdPkg also selects the path: a non-null value means finger capture with that
                // package, and null means face capture.
                val rdPkg =
                    if (host.kycTypeSpinner.getSelectedPosition() == 0)
                        host.fingerPackage
                    else null

                // If the callback's activity is not a ParentActivity the cast throws, and because
                // this is outside the try, the error is not shown in the dialog.
                val act =
                    host.captureCallback.activity as ParentActivity

                try {
                    if (rdPkg == null) {
                        // The face path runs only when AppChecker reports the face RD package as
                        // installed; otherwise nothing more happens in this branch.
                        if (AppChecker.isInstalled(
                                act, "in.gov.uidai.facerd", "Face RD APP"
                            )
                        ) {

                            val rdIntent =
                                Intent("in.gov.uidai.rdservice.face.CAPTURE")

                            rdIntent.setPackage("in.gov.uidai.facerd")

                            // The capture request XML comes from the activity, and the launch
                            // result is delivered to faceLauncher's registered callback.
                            rdIntent.putExtra("request", act.requestData())

                            act.faceLauncher.launch(rdIntent)

                        }
                    } else {
                        val isInstalled =
                            AppChecker.isInstalled(act, rdPkg, "Finger RD APP")

                        if (!isInstalled) {
                            return
                        }

                        // collectSheet must already be set on the activity. A null value makes !!
                        // throw NullPointerException, which the catch below shows in an Exception
                        // dialog.
                        val collectSheet = act.collectSheet!!
                        val currentWadh =
                            collectSheet.getWadh()

                        // Capture needs both the WADH and the ref key from the collect sheet. If
                        // either is blank, the flow stops with a dialog before any intent is sent.
                        if (currentWadh.isEmpty() || currentWadh.length == 0) {
                            StatusDialogs.showStatusDialog(
                                2,
                                act,
                                "Required Value Missing!",
                                "WADH value not found, please try again"
                            )
                            return
                        }

                        // rdPackage is stored before the ref key check, so it stays set even when
                        // that check fails and returns.
                        act.rdPackage = rdPkg
                        val refKey = collectSheet.getRefKey()
                        if (refKey.isEmpty() || refKey.length == 0) {
                            StatusDialogs.showStatusDialog(
                                2,
                                act,
                                "Required Value Missing!",
                                "Ref Key not found, please try again"
                            )
                            return
                        }
                        // The finger path launches the RD service INFO action rather than a
                        // capture action, with the intent pinned to the chosen package. Its result
                        // goes to fingerLauncher's callback.
                        val rdIntent =
                            Intent("in.gov.uidai.rdservice.fp.INFO")

                        rdIntent.setPackage(rdPkg)

                        act.fingerLauncher.launch(rdIntent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    StatusDialogs.showStatusDialog(
                        2,
                        act,
                        "Exception!",
                        "${e.message}"
                    )
                }
            }
            4 -> { // close, asking for confirmation unless the sheet type is 3
                // INPUT sheets close at once. Every other sheet type first shows a confirm dialog,
                // which is given a DialogActionRunner built with 2 and the sheet as its action.
                if (host.sheetType != UPICollectBottomSheet.BottomSheetType.INPUT) {
                    StatusDialogs.showConfirmDialog(host.requireActivity(), "Are you sure, you want to discard the changes?", false, DialogActionRunner(
                        2, host
                    )
                    )
                }else {
                    host.closeSheet()
                }
            }
            5 -> { // mobile number change: initiate, or confirm with OTP once it is shown
                // Both numbers must be non-blank and exactly 10 characters long after trimming.
                // Only the length is checked, so "98765 4321" passes with its inner space. These
                // errors are set without requestFocus, unlike the onboarding checks.
                if (host.oldMobileField.getText().toString().trim { it <= ' ' }.isEmpty()) {
                    host.oldMobileField.error = "Please enter Old Mobile No. Linked With PAN"
                    return
                }
                if (host.oldMobileField.getText().toString().trim { it <= ' ' }.length != 10) {
                    host.oldMobileField.error = "Please enter valid Old Mobile No. Linked With PAN"
                    return
                }
                if (host.newMobileField.getText().toString().trim { it <= ' ' }.isEmpty()) {
                    host.newMobileField.error = "Please enter New Mobile No. Linked With Aadhaar"
                    return
                }
                if (host.newMobileField.getText().toString().trim { it <= ' ' }.length != 10) {
                    host.newMobileField.error = "Please enter valid New Mobile No. Linked With Aadhaar"
                    return
                }

                // The OTP field's visibility is the phase flag. Any state other than VISIBLE means
                // initiate, and VISIBLE means confirm with the entered OTP.
                if (host.otpField.getVisibility() == View.VISIBLE) {
                    if (host.otpField.getText().toString().trim { it <= ' ' }.isEmpty()) {
                        host.otpField.error = "Please enter OTP"
                        return
                    }

                    try {
                        val connMgr =
                            host.requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetwork = connMgr.activeNetwork
                        if (activeNetwork != null && connMgr.getNetworkCapabilities(
                                activeNetwork
                            )?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                        ) {
                            ProgressDialogs.showProgress(host.requireActivity())

                            // The confirm request sends both numbers trimmed and escaped, plus the
                            // OTP and the refKey and hashValue stored on the sheet. Those two are
                            // not read from any field here and stay blank unless something set
                            // them after the initiate step cleared them. Device name and package
                            // name go in LAT and LONG tags, and there is no GAC element.
                            val requestData =
                                "<MRREQ><REQTYPE>NPPUACM</REQTYPE><MOBILENO>" +
                                        ((AppSession.instance ?: throw IllegalStateException("Call init() first")).preferences as PreferenceStore).getString(
                                            "key_username",
                                            ""
                                        ) +
                                        "</MOBILENO><SMSPWD>" +
                                        ((AppSession.instance ?: throw IllegalStateException("Call init() first")).preferences as PreferenceStore).getString(
                                            "key_sms_pass",
                                            ""
                                        ) +
                                        "</SMSPWD><NMNO>" +
                                        xmlText(host.newMobileField.getText()
                                            .toString().trim { it <= ' ' }) +
                                        "</NMNO><OMNO>" +
                                        xmlText(host.oldMobileField.getText()
                                            .toString().trim { it <= ' ' }) +
                                        "</OMNO><REFKEY>" + xmlText(host.refKey) +
                                        "</REFKEY><OTP>" +
                                        xmlText(host.otpField.getText().toString()
                                            .trim { it <= ' ' }) +
                                        "</OTP><HASH>" + xmlText(host.hashValue) +
                                        "</HASH><LAT>" +
                                        AppConstants.selectedDeviceName +
                                        "</LAT><LONG>" +
                                        AppConstants.selectedPackageName + "</LONG></MRREQ>"

                            val soapRequest = SoapEnvelopes.wrap(
                                requestData, "NPP_UPIATMChangeMobileNo"
                            )

                            val request =
                                RequestFactory.create("https://www.merchant-portal.example/mRechargeWSA/AppService.asmx")
                            request.contentType = "application/soap+xml"
                            request.body = soapRequest.toByteArray()
                            request.priority = 3

                            // ResponseHandler 3 receives the confirm reply.
                            request.build().getAsString(ResponseHandler(3, host))
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Both values are cleared before a new initiate so that values from an earlier
                    // attempt are not reused.
                    host.refKey = ""
                    host.hashValue = ""


                    try {
                        val connMgr =
                            host.requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetwork = connMgr.activeNetwork
                        if (activeNetwork != null && connMgr.getNetworkCapabilities(
                                activeNetwork
                            )?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                        ) {
                            ProgressDialogs.showProgress(host.requireActivity())
                            // The initiate request carries only the credentials, the two numbers
                            // and the device values, and its reply goes to ResponseHandler 2.
                            val requestData =
                                "<MRREQ><REQTYPE>NPPUACMI</REQTYPE><MOBILENO>" +
                                        ((AppSession.instance ?: throw IllegalStateException("Call init() first")).preferences as PreferenceStore).getString(
                                            "key_username",
                                            ""
                                        ) +
                                        "</MOBILENO><SMSPWD>" +
                                        ((AppSession.instance ?: throw IllegalStateException("Call init() first")).preferences as PreferenceStore).getString(
                                            "key_sms_pass",
                                            ""
                                        ) +
                                        "</SMSPWD><NMNO>" +
                                        xmlText(host.newMobileField.getText()
                                            .toString().trim { it <= ' ' }) +
                                        "</NMNO><OMNO>" +
                                        xmlText(host.oldMobileField.getText()
                                            .toString().trim { it <= ' ' }) +
                                        "</OMNO><LAT>" +
                                        AppConstants.selectedDeviceName +
                                        "</LAT><LONG>" +
                                        AppConstants.selectedPackageName + "</LONG></MRREQ>"

                            val soapRequest = SoapEnvelopes.wrap(
                                requestData, "NPP_UPIATMChangeMNoInitiate"
                            )

                            val request =
                                RequestFactory.create("https://www.merchant-portal.example/mRechargeWSA/AppService.asmx")
                            request.contentType = "application/soap+xml"
                            request.body = soapRequest.toByteArray()
                            request.priority = 3

                            request.build().getAsString(ResponseHandler(2, host))
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()

                    }
                }
            }
            else -> { // reset the mobile number change form
                // Hiding the OTP field makes the next press of the kind 5 button start a fresh
                // initiate. refKey is cleared here but hashValue is left as it is; the initiate
                // path clears it before sending.
                host.otpField.visibility = View.GONE
                host.resetButton.visibility = View.GONE
                host.refKey = ""
                host.newMobileField.isEnabled = true
                host.oldMobileField.isEnabled = true
            }
        }
    }
}
