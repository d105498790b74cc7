/*
 * Runs a non-cancelable bottom sheet whose ViewFlipper holds five panels: an onboarding form, a
 * biometric KYC choice, a mobile and amount entry, a QR display with a countdown, and a
 * mobile-number change. onViewCreated binds every view, builds the repository, reads the
 * "sheet_type" argument and calls setStep, which records sheetType and lets showStep switch panels
 * and attach that panel's listeners. requestUpiQr takes captured PID data, checks for internet and
 * posts an XML request built from stored credentials, the chosen KYC type and the current
 * location. The QR panel reads qrString2, qrExpiry2, qrExpiryDateTime2 and totalAmount, so these
 * must be filled before showStep(QR). onDestroyView cancels the shared timer and clears that
 * state.
 */
package app.merchant

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.lifecycle.lifecycleScope
import com.vallatec.R
import com.vallatec.customViews.CommonSpinnerView
import com.vallatec.customViews.SmartInputField
import com.vallatec.preference.AppDatabase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import core.AppSession
import apiutil.RequestFactory as Crypto
import app.dispatch2.AppRepository
import app.model.AppConstants
import app.model.UserPrefs
import app.listeners.ActionClickListener
import app.merchant.FormActionListener as StepClickListener
import app.math.RequestFactory
import app.math.ProgressDialogs
import app.utils.QrUtils
import app.utils.TimerUtils
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Many views are lateinit and are bound only in onViewCreated, so showStep and setStep must not
 * run before it.
 */
class UPICollectBottomSheet : BottomSheetDialogFragment() {

    /**
     * Built in onViewCreated from the database DAO; the ONBOARD panel uses it to load the state
     * list.
     */
    lateinit var repository2: AppRepository
    /**
     * Set in onViewCreated before the first panel is shown, and again on every setStep call.
     */
    lateinit var sheetType: BottomSheetType

    /**
     * The nullable view and state fields below are reset in onDestroyView; the !! uses in showStep
     * and requestUpiQr throw if they run after that.
     */
    var btnCapture: Button? = null
    var spinnerKycType: CommonSpinnerView? = null
    var spinnerDevice: CommonSpinnerView? = null
    lateinit var etFirmName: SmartInputField
    lateinit var etFirstName: SmartInputField
    lateinit var etLastName: SmartInputField
    lateinit var etOnboardMobile: SmartInputField
    lateinit var etEmail: SmartInputField
    lateinit var etAddress: SmartInputField
    lateinit var etCity: SmartInputField
    lateinit var etPincode: SmartInputField
    lateinit var etAadhaar: SmartInputField
    lateinit var etPanNo: SmartInputField
    lateinit var etPanName: SmartInputField
    lateinit var tvBack: TextView
    lateinit var btnChangeMobSubmit: Button
    lateinit var etOldMobile: SmartInputField
    lateinit var etOtp: SmartInputField
    lateinit var etNewMobile: SmartInputField
    lateinit var btnChangeMob: Button
    lateinit var btnReset: Button
    lateinit var btnSubmit: Button
    lateinit var spGender: CommonSpinnerView
    lateinit var spState: CommonSpinnerView
    lateinit var tvDob: TextView
    lateinit var txtTimer: TextView
    var tvMobileNumber: TextView? = null
    var tvAmount: TextView? = null
    var imgQrCode: ImageView? = null
    var llTrnProgress: LinearLayout? = null
    lateinit var tvVerifyTrans: TextView
    var ivClose: ImageView? = null
    lateinit var btnGenerateNew: Button
    var viewFlipper: ViewFlipper? = null
    var repo: AppRepository? = null
    var etMobile: SmartInputField? = null
    var etAmount: SmartInputField? = null
    var btnGenerate: Button? = null

    /**
     * Paired by index with genderCodes: the label at position i is shown and the code at i is its
     * value, so both arrays must keep the same length and order.
     */
    val genderLabels = arrayOf("Male", "Female", "Other")
    val genderCodes = arrayOf("M", "F", "O")

    var selectedImageRef = ""
    var hash = ""
    /**
     * QR state for the QR panel. qrString2 is the content encoded into the image, qrExpiry2 is a
     * validity in seconds and qrExpiryDateTime2 is an absolute time in yyyy-MM-dd HH:mm:ss.
     */
    var qrString2 = ""
    var qrMerchantString2 = ""
    var qrExpiry2 = ""
    var qrExpiryDateTime2 = ""
    var totalAmount = ""
    var qrPayload2 = ""
    /**
     * Holds the PID data last passed to requestUpiQr; it is sent inside the PID element of the
     * request.
     */
    var pid = ""
    var upiVpa = ""
    var upiAmount = ""
    var fingerPackage = ""

    /**
     * Each constant's ordinal equals the ViewFlipper child that showStep displays for it: ONBOARD
     * 0 through CHANGE_MOB 4. Names must match the "sheet_type" argument exactly, because valueOf
     * is used.
     */
    enum class BottomSheetType {
        ONBOARD, KYC, INPUT, QR, CHANGE_MOB
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_upi_collect, container, false)
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetTheme
    }

    /**
     * The QR panel stores its countdown in TimerUtils.timer, so it is cancelled here along with
     * the cleared QR fields and view references. The lateinit views keep their references.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        TimerUtils.cancelTimer()
        qrString2 = ""
        qrMerchantString2 = ""
        qrExpiry2 = ""
        qrExpiryDateTime2 = ""
        totalAmount = ""
        upiVpa = ""
        upiAmount = ""
        pid = ""
        qrPayload2 = ""
        viewFlipper = null
        spinnerKycType = null
        spinnerDevice = null
        btnCapture = null
        tvMobileNumber = null
        tvAmount = null
        imgQrCode = null
        llTrnProgress = null
        etAmount = null
        etMobile = null
        btnGenerate = null
        ivClose = null
    }

    /**
     * pid is stored even when there is no connection. When offline the method returns silently,
     * with no progress dialog and no message. Any exception, for example from requireActivity on a
     * detached sheet, is printed and swallowed.
     */
    fun requestUpiQr(pidData: String) {
        pid = pidData
        try {
            val connectivityManager =
                requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            var connected = false
            // Counts as connected only when there is an active network and its capabilities report
            // INTERNET; a null network or null capabilities leaves connected false.
            if (activeNetwork != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (capabilities != null) {
                    connected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
            }
            if (connected) {
                // The progress dialog is already showing when the session lookups run. If
                // AppSession.instance is null, the IllegalStateException is caught by the outer
                // catch after the dialog appears.
                ProgressDialogs.showProgress(requireActivity())
                val usernameSession = AppSession.instance ?: throw IllegalStateException("Call init() first")
                // A missing preference becomes an empty string, so the request is still sent with
                // an empty MOBILENO or SMSPWD.
                val username = usernameSession.preferences.getString("key_username", "")
                val smsPassSession = AppSession.instance ?: throw IllegalStateException("Call init() first")
                val smsPass = smsPassSession.preferences.getString("key_sms_pass", "")
                // Values are interpolated as-is. KYCTYP is the value code of the KYC spinner
                // selection, not its label, and the location comes from the shared AppConstants
                // fields.
                val xml =
                    "<MRREQ><REQTYPE>NPPUK</REQTYPE><MOBILENO>$username</MOBILENO><SMSPWD>$smsPass</SMSPWD><PID>$pid</PID><KYCTYP>${spinnerKycType!!.getSelectedValue()}</KYCTYP><LT>${AppConstants.latitude}</LT><LG>${AppConstants.longitude}</LG><GAC>${AppConstants.gpsAccuracy}</GAC></MRREQ>"
                // Crypto is an import alias for apiutil.RequestFactory, distinct from the
                // app.math.RequestFactory used on the next line.
                val requestXml = Crypto.prepareRequest(xml, "NPP_UPIATMKYC")
                val requestBuilder = RequestFactory.create("https://service.example/mRechargeWSA/AppService.asmx")
                requestBuilder.contentType = "application/soap+xml"
                // Kotlin's toByteArray encodes the prepared request as UTF-8.
                requestBuilder.body = requestXml.toByteArray()
                requestBuilder.priority = 3
                // The call is asynchronous, and its result goes to the ResponseHandler built with
                // this sheet.
                requestBuilder.build().getAsString(ResponseHandler(6, this))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * sheetType is updated before the panel changes, so handlers that read it see the step now on
     * screen.
     */
    fun setStep(step: BottomSheetType) {
        sheetType = step
        showStep(step)
    }

    /** Step numbers count from 1 in enum order: 1 ONBOARD, 2 KYC, 3 INPUT, 4 QR, 5 CHANGE_MOB. */
    fun setStep(step: Int) = setStep(BottomSheetType.values()[step - 1])

    /**
     * Every view is bound before setStep at the end, because showStep dereferences them for
     * whichever panel it shows.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val appDao = AppDatabase.migrationsLock.getInstance(requireActivity()).getDao()
        repository2 = AppRepository(appDao)
        viewFlipper = view.findViewById(R.id.viewFlipper)
        spinnerKycType = view.findViewById(R.id.spinnerKycType)
        spinnerDevice = view.findViewById(R.id.spinnerDevice)
        btnCapture = view.findViewById(R.id.btnCapture)
        btnSubmit = view.findViewById(R.id.btnSubmit)
        etOldMobile = view.findViewById(R.id.etOldMobile)
        btnChangeMobSubmit = view.findViewById(R.id.btnChangeMobSubmit)
        tvBack = view.findViewById(R.id.tvBack)
        etNewMobile = view.findViewById(R.id.etNewMobile)
        etOtp = view.findViewById(R.id.etOTP)
        btnReset = view.findViewById(R.id.btnReset)
        btnChangeMob = view.findViewById(R.id.btnChangeMob)
        etFirmName = view.findViewById(R.id.etFirmName)
        etFirstName = view.findViewById(R.id.etFirstName)
        etLastName = view.findViewById(R.id.etLastName)
        etOnboardMobile = view.findViewById(R.id.etOnboardMobile)
        etEmail = view.findViewById(R.id.etEmail)
        spGender = view.findViewById(R.id.spGender)
        etAddress = view.findViewById(R.id.etAddress)
        etCity = view.findViewById(R.id.etCity)
        spState = view.findViewById(R.id.sState)
        etPincode = view.findViewById(R.id.etPincode)
        etAadhaar = view.findViewById(R.id.etAadhaar)
        etPanNo = view.findViewById(R.id.etPanNo)
        etPanName = view.findViewById(R.id.etPanName)
        tvDob = view.findViewById(R.id.tvDOB)
        txtTimer = view.findViewById(R.id.txtTimer)
        tvVerifyTrans = view.findViewById(R.id.tvVerifyTrans)
        llTrnProgress = view.findViewById(R.id.llTrnProgress)
        tvMobileNumber = view.findViewById(R.id.tvMobileNumber)
        tvAmount = view.findViewById(R.id.tvAmount)
        imgQrCode = view.findViewById(R.id.imgQrCode)
        ivClose = view.findViewById(R.id.ivClose)
        btnGenerateNew = view.findViewById(R.id.btnGenerateNew)
        etAmount = view.findViewById(R.id.etAmount)
        etMobile = view.findViewById(R.id.etMobile)
        btnGenerate = view.findViewById(R.id.btnGenerate)
        val btnReport = view.findViewById<Button>(R.id.btnReport)
        ivClose!!.setOnClickListener(StepClickListener(this, 4))
        // This one Calendar instance is handed to the date-of-birth click handler, which keeps it
        // across clicks.
        val cal = Calendar.getInstance()
        tvDob.setOnClickListener(ActionClickListener(13, this, cal))
        // Opens fully expanded and ignores back presses and outside touches, so the sheet closes
        // only through its own controls, such as ivClose.
        val bsDialog = dialog as BottomSheetDialog?
        bsDialog?.behavior?.apply {
            this.state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = true
        }
        bsDialog?.setCancelable(false)
        bsDialog?.setCanceledOnTouchOutside(false)
        // Without arguments the sheet opens on the KYC step; a missing key is an error
        val args = arguments
        // When arguments exist but lack "sheet_type", getString gives null and the next line
        // throws. An unknown name makes valueOf throw IllegalArgumentException.
        val typeStr = if (args != null) args.getString("sheet_type") else "KYC"
        sheetType = BottomSheetType.valueOf(typeStr ?: throw NullPointerException("Name is null"))
        setStep(sheetType)
    }

    /**
     * Shows a payment-status message that arrived as a push (MessagingService) while this sheet is
     * open, as an info dialog over the sheet's activity.
     */
    fun showStatusDialog(message: String) {
        app.ui2.StatusDialogs.showStatusDialog(4, requireActivity(), "Status!", message)
    }

    /**
     * Each branch sets the flipper child to the constant's ordinal and reattaches that panel's
     * listeners. Calling it again replaces the earlier listeners rather than adding to them.
     */
    fun showStep(type: BottomSheetType) {
        when (type) {
            BottomSheetType.ONBOARD -> {
                // The prefs are wrapped in string templates, so a null property shows as the text
                // "null".
                etFirmName.setText("${UserPrefs.instance.firmName2}")
                etFirstName.setText("${UserPrefs.instance.merchantName}")
                etLastName.setText("${UserPrefs.instance.lastName}")
                etOnboardMobile.setText("${UserPrefs.instance.mobNo2}")
                etEmail.setText("${UserPrefs.instance.email}")
                etAddress.setText("${UserPrefs.instance.firmAddress2}")
                etCity.setText("${UserPrefs.instance.firmCity2}")
                etPincode.setText("${UserPrefs.instance.pinCode2}")
                etAadhaar.setText("${UserPrefs.instance.aadhaarNo}")
                etPanNo.setText("${UserPrefs.instance.panCardNo}")
                val repository = repository2
                val activity = requireActivity()
                val onStatesLoaded = ReportResultFunction(1, this)
                // The state list loads in the activity's lifecycleScope, not the fragment's, so
                // the coroutine is tied to the activity's lifetime. The result goes to the
                // ReportResultFunction built above.
                activity.lifecycleScope.launch {
                    repository.getAllStates(onStatesLoaded)
                }
                spGender.setItems(
                    ArrayList(listOf(*genderLabels)),
                    ArrayList(listOf(*genderCodes)),
                    "")
                // Selects the first pair, which shows "Male" with code "M".
                spGender.setDefaultSelection(0)
                viewFlipper!!.displayedChild = 0
                btnSubmit.setOnClickListener(StepClickListener(this, 1))
                btnChangeMob.setOnClickListener(StepClickListener(this, 2))
            }
            BottomSheetType.KYC -> {
                viewFlipper!!.displayedChild = 1
                // Labels and codes come from parallel AppConstants lists and pair by index, like
                // the gender arrays.
                spinnerKycType!!.setItems(
                    ArrayList(AppConstants.biometricModes),
                    ArrayList(AppConstants.biometricCodes),
                    "")
                spinnerKycType!!.setOnItemSelectedListener(ContextHolder(this, 0))
                spinnerKycType!!.setDefaultSelection(0)
                // Device names are shown, and the matching package names are the values.
                spinnerDevice!!.setItems(
                    ArrayList(AppConstants.l1DeviceNames),
                    ArrayList(AppConstants.l1PackageNames),
                    "")
                spinnerDevice!!.setOnItemSelectedListener(ContextHolder(this, 1))
                btnCapture!!.setOnClickListener(StepClickListener(this, 3))
            }
            BottomSheetType.INPUT -> {
                viewFlipper!!.displayedChild = 2
                btnGenerate!!.setOnClickListener(StepClickListener(this, 0))
            }
            BottomSheetType.QR -> {
                // Makes this sheet the target of the shared ResponseHandler instance while the QR
                // panel is shown.
                ResponseHandler.instance.target = this
                viewFlipper!!.displayedChild = 3
                // The number and amount are read from the INPUT panel's fields, so those must
                // still hold the entered values. For example, a totalAmount of "" with 250 entered
                // shows ₹250.
                tvMobileNumber!!.text = "+91 ${etMobile!!.text.toString().trim()}"
                tvAmount!!.text = "₹${totalAmount.ifEmpty { etAmount!!.text }}"
                val activity = requireActivity()
                val qrContent = qrString2
                var qrBitmap: Bitmap? = null
                try {
                    // A null result or any exception leaves qrBitmap null, which triggers the
                    // toast below instead of showing an image.
                    var generated = QrUtils.generateQr(qrContent)
                    if (generated != null) {
                        val logo = QrUtils.getLogo(activity)
                        if (logo != null) {
                            // Draw the logo on a mutable copy, centred by the width difference
                            val offset = (generated.width - logo.width) / 2
                            // Canvas needs a mutable bitmap, hence the copy. For a 300-pixel QR
                            // and a 60-pixel logo the offset is 120 on both axes, which centres
                            // the logo when both bitmaps are square.
                            generated = generated.copy(generated.config!!, true)
                            val canvas = Canvas(generated)
                            canvas.drawBitmap(logo, offset.toFloat(), offset.toFloat(), null)
                        }
                        qrBitmap = generated
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                llTrnProgress!!.visibility = View.GONE
                txtTimer.visibility = View.VISIBLE
                if (qrBitmap != null) {
                    imgQrCode!!.visibility = View.VISIBLE
                    imgQrCode!!.setImageBitmap(qrBitmap)
                } else {
                    Toast.makeText(requireActivity(), "Failed to generate QR Code", Toast.LENGTH_SHORT).show()
                }
                val expiryDateTimeText = qrExpiryDateTime2
                // qrExpiry2 must hold a whole number of seconds. This conversion runs outside the
                // try below, so an empty or non-numeric value throws NumberFormatException from
                // showStep.
                val expirySeconds = qrExpiry2.toLong()
                val timerView = txtTimer
                val btnOnClickListener = ResponseHandler(5, this)
                // Any earlier countdown is cancelled before a new one is registered, so only one
                // timer writes to txtTimer.
                TimerUtils.cancelTimer()
                try {
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    // Uses the device default locale. Text that does not match the pattern throws
                    // ParseException, which is caught and shows the verification-failed dialog.
                    val expiryDateTime = sdf.parse(expiryDateTimeText)
                    if (expiryDateTime == null) {
                        btnOnClickListener.showVerificationFailedDialog()
                    } else {
                        val currentTime = System.currentTimeMillis()
                        // Example: an expiry 90 seconds away with qrExpiry2 "120" gives
                        // validityMillis 120000 against timeRemaining 90000, so the timer runs for
                        // 90000 ms.
                        val timeRemaining = expiryDateTime.time - currentTime
                        if (timeRemaining <= 0L) {
                            timerView.text = "Expired"
                            btnOnClickListener.showVerificationFailedDialog()
                        } else {
                            // The countdown never runs past the absolute expiry time
                            val validityMillis = expirySeconds * 1000L
                            val targetTimeMillis =
                                if (validityMillis > timeRemaining) timeRemaining else validityMillis
                            val timer = QrCountdownTimer(targetTimeMillis, timerView, btnOnClickListener, expiryDateTime)
                            // Kept in TimerUtils.timer so that onDestroyView, or the next QR
                            // display, can cancel it.
                            TimerUtils.timer = timer
                            timer.start()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    btnOnClickListener.showVerificationFailedDialog()
                }
                btnGenerateNew.setOnClickListener(DatePickerCallback(1, this))
            }
            BottomSheetType.CHANGE_MOB -> {
                viewFlipper!!.displayedChild = 4
                // Copies whatever text the onboarding mobile field holds. It is empty if the
                // ONBOARD panel was never shown, because only that branch fills it.
                etOldMobile.setText("" + etOnboardMobile.text.toString().trim())
                tvBack.setOnClickListener(DatePickerCallback(0, this))
                btnChangeMobSubmit.setOnClickListener(StepClickListener(this, 5))
                btnReset.setOnClickListener(StepClickListener(this, 6))
            }
        }
    }
}
