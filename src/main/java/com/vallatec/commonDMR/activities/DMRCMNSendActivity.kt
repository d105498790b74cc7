/*
 * Drives the money transfer send screen: gateway selection, customer lookup by mobile number, a
 * customer details dialog and an OTP dialog. Every request goes through one view model, and its
 * single response observer is attached in onCreate. sendStep records which request was sent last,
 * and the last mobile, name and ref fields hold values carried between the steps. Button, spinner
 * and picker events go to handler objects built with this activity, which reach its public fields
 * and methods. The two result launchers are registered as fields, before the activity starts.
 */
package com.vallatec.commonDMR.activities

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.activity.viewModels
import app.service.ServiceType
import bindings.DmrSendBinding
import callbacks.PaymentSelectionClickListener
import app.callback.SelectionCallback
import app.callback.ViewActionHandler
import app.callback2.ActionClickListener
import com.vallatec.R
import com.vallatec.activity.*
import com.vallatec.customViews.CommonSpinnerView
import com.vallatec.customViews.SmartInputField
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.AboutUsBinding
import app.dispatch2.ShowTopupAction
import app.request.CustomerLoginRequest
import common.BillViewHolder as CustomerOtpBinding
import app.actions.LiveDataObserverWrapper as DmrObserverWrapper
import app.dmr.beneficiary.SendApiResponseHandler
import app.dmr.beneficiary.SendScanResultCallback
import app.dmr.beneficiary.SendSelectionCallback as SpinnerListCallback
import model.NavData
import app.model.AppConstants
import app.model.MenuAction
import app.model.UserPrefs
import viewmodel.ApiRequester
import androidx.viewbinding.ViewBindings
import java.util.ArrayList

class DMRCMNSendActivity : ParentActivity() {

    companion object{
        const val INITIAL_VALUE = 0
    }
    lateinit var binding: DmrSendBinding
    @JvmField
    var sptp: String = ""
    /**
     * Read once from the navigation data; when true, the refund button is hidden.
     */
    private var isPayout: Boolean = false
    @JvmField
    var otpDialog: BottomSheetDialog?= null
    @JvmField
    var customerDialog: BottomSheetDialog?= null
    @JvmField
    var navData: NavData? = null
    val viewModel: ApiRequester by viewModels()
    @JvmField
    var encodedValue = "18f4CEiXeXcfGXvgWA/blxD+w2pw7hfQPY45JMytkPw="
    @JvmField
    var rdServicePackage = ""
    /**
     * Set just before each request (BANK, FETCH or RESEND) to mark which kind of request was sent
     * last. All of them share one response observer.
     */
    @JvmField
    var sendStep: MenuAction? = null
    @JvmField
    val dataList = ArrayList<Any>()
    /**
     * Cleared by fetchCustomer, so values from a previous customer do not carry into a new lookup.
     */
    @JvmField
    var lastMobile = ""
    @JvmField
    var lastName = ""
    @JvmField
    var lastRef = ""

    /**
     * Registered while the activity is being constructed, because registerForActivityResult must
     * be called before the activity reaches STARTED.
     */
    @JvmField
    val contactPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SendScanResultCallback(this, 0)
    )

    @JvmField
    val bankPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SendScanResultCallback(this, 1)
    )

    /**
     * Starts a new customer lookup. The earlier mobile, name and ref are wiped first, so a dialog
     * opened afterwards starts with an editable, empty ref.
     */
    fun fetchCustomer() {
        lastMobile = ""
        lastName = ""
        lastRef = ""
        sendStep = MenuAction.FETCH
        // When sptp is not "2" the gateway spinner is hidden, but its selected value is still read
        // and sent.
        val bankGate = binding.spBankGate.selectedValue
        val mob = binding.etMobNo.text
        viewModel.sendRequest(this,
            CustomerLoginRequest.build(mob, sptp, bankGate),
            "DMRCMN_CustomerLogin",
            ServiceType.APP)
    }
    /**
     * Repeats the customer OTP request for the same gateway and mobile number, adding the location
     * and GAC values held in AppConstants.
     */
    fun resendOtp() {
        sendStep = MenuAction.RESEND
        val bankGate = binding.spBankGate.selectedValue
        val mob = binding.etMobNo.text
        val reqBody = buildString {
            append("<REQTYPE>DMRCO</REQTYPE>")
            append("<SPTP>${sptp}</SPTP>")
            append("<BNKPP>${bankGate}</BNKPP>")
            append("<CM>${mob}</CM>")
            append("<LT>${AppConstants.latitude}</LT>")
            append("<LG>${AppConstants.longitude}</LG>")
            append("<GAC>${AppConstants.gac}</GAC>")
        }
        viewModel.sendRequest(this,reqBody,
            "DMRCMN_ResendCOTP",
            ServiceType.APP)
    }

    /**
     * Builds a fresh customer details dialog on each call. It copies the entered mobile number and
     * wires its submit and close actions to handlers that get this activity.
     */
    fun showCustomerDialog() {
        val binder = AboutUsBinding.inflateCustomerDialog(layoutInflater)
        val spGenderDialog: CommonSpinnerView = binder.spGender as CommonSpinnerView
        val spDobDialog: CommonSpinnerView = binder.spDob as CommonSpinnerView
        val etRefDialog: SmartInputField = binder.etRef as SmartInputField

        customerDialog = null
        customerDialog = BottomSheetDialog(this)
        customerDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        customerDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customerDialog?.setContentView(binder.rootLayout as LinearLayout)
        (binder.etMobile as SmartInputField).text = binding.etMobNo.text

        etRefDialog.text = lastRef
        // The ref field stays editable only while lastRef is empty. For example, lastRef "" leaves
        // it editable, while a stored ref locks it.
        etRefDialog.setEnabled(lastRef.isEmpty())

        // Each spinner receives display labels and matching values from two parallel arrays in
        // AppConstants.
        spDobDialog.setValues(
            AppConstants.l1DeviceNames.toCollection(ArrayList()),
            AppConstants.l1PackageNames.toCollection(ArrayList())
        )
        spGenderDialog.setValues(
            AppConstants.biometricModes.toCollection(ArrayList()),
            AppConstants.biometricCodes.toCollection(ArrayList())
        )

        spGenderDialog.setOnItemSelectedListener(
            SelectionCallback(this, binder, 1)
        )
        spDobDialog.setOnItemSelectedListener(
            SpinnerListCallback(this, 0)
        )
        (binder.btnSubmit as Button).setOnClickListener(
            ActionClickListener(
                14,
                ViewActionHandler(25, binder, this)
            )
        )
        (binder.ivClose as ImageView).setOnClickListener(
            ActionClickListener(
                14,
                SendApiResponseHandler(this, 1)
            )
        )

        customerDialog?.show()
    }
    /**
     * Builds the OTP dialog, pre-fills it from the mobile field and stored user preferences, and
     * wires its buttons.
     */
    fun showOtpDialog() {
        val bindOtp = CustomerOtpBinding.inflate(layoutInflater)

        var etBankAcNo: SmartInputField = bindOtp.etBankAcNo as SmartInputField
        var etCustMobileOtp: SmartInputField = bindOtp.etCustMobileOtp as SmartInputField
        var etRef: SmartInputField = bindOtp.etRef as SmartInputField

        otpDialog = null
        otpDialog = BottomSheetDialog(this)
        otpDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        otpDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        otpDialog?.setContentView(bindOtp.rootLayout as LinearLayout)
        // Neither back nor an outside touch can close this dialog, so it closes only through its
        // own buttons or their handlers.
        otpDialog?.setCancelable(false)
        otpDialog?.setCanceledOnTouchOutside(false)
        (bindOtp.etMobile as SmartInputField).setText(binding.etMobNo.text)
        // The ref field appears only for sptp "2" and follows the same rule as in the customer
        // dialog: it is editable only while lastRef is empty.
        if (sptp == "2"){
            etRef.setVisibility(View.VISIBLE)
            etRef.setText(lastRef)
            etRef.setEnabled(lastRef.isEmpty())
        }else{
            etRef.setVisibility(View.GONE)
        }
        val accountInfo = UserPrefs.instance

        etBankAcNo.setText(accountInfo.getFirmAddress2())
        etCustMobileOtp.setText(accountInfo.getFirmCity2())

        // Replaces the activity-wide callback and data listener with ones bound to this dialog, so
        // they stay in effect after it closes until something sets them again.
        activityCallback = ShowTopupAction(18, this, bindOtp)
        setDataListener(
            PaymentSelectionClickListener(this, bindOtp, 3)
        )

        (bindOtp.etName as SmartInputField).text = accountInfo.getPinCode2()
        (bindOtp.etBankAcNo as SmartInputField).text = accountInfo.getFirmAddress2()

        (bindOtp.etCustMobileOtp as SmartInputField).text = accountInfo.getFirmCity2()

        (bindOtp.btnCancel as Button).setOnClickListener(
            ActionClickListener(
                14,
                SendApiResponseHandler(this, 0)
            )
        )
        (bindOtp.btnSubmit as Button).setOnClickListener(
            ActionClickListener(
                14,
                ViewActionHandler(24, this, bindOtp)
            )
        )

        otpDialog?.show()
    }
    /**
     * Builds the binding, reads sptp and the payout flag, attaches the response observer, and
     * sends the gateway list request before any listener is wired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_dmrcmnsend, null, false)
        // Fails the same way a view binding does when a required child view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val btnRefund = ViewBindings.findChildViewById(view, R.id.btnRefund) as Button?
            ?: missingView(R.id.btnRefund)
        val btnReport = ViewBindings.findChildViewById(view, R.id.btnReport) as Button?
            ?: missingView(R.id.btnReport)
        val btnSubmit = ViewBindings.findChildViewById(view, R.id.btnSubmit) as Button?
            ?: missingView(R.id.btnSubmit)
        val etMobNo = ViewBindings.findChildViewById(view, R.id.etMobNo) as SmartInputField?
            ?: missingView(R.id.etMobNo)
        val spBankGate = ViewBindings.findChildViewById(view, R.id.spBankGate) as CommonSpinnerView?
            ?: missingView(R.id.spBankGate)
        binding = DmrSendBinding(view as ScrollView, btnRefund, btnReport, btnSubmit, etMobNo, spBankGate)
        setContentView(binding.root)
        navData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("NAV_DATA", NavData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("NAV_DATA") as? NavData
        }
        // A missing SPTP key turns into the text "null", which matches neither branch below that
        // checks for "2".
        sptp = navData!!.extraData["SPTP"].toString()
        // The cast throws if is_payout is missing, so every caller must supply it.
        isPayout = navData!!.extraData["is_payout"] as Boolean
        setScreenTitle("" + navData?.title)

        viewModel.apiResponse.observe(this, DmrObserverWrapper(SendApiResponseHandler(this, 2), 0))

        // Only sptp "2" uses a bank gateway, so only then is the spinner shown and its list
        // requested at startup.
        if (sptp == "2"){
            binding.spBankGate.setVisibility(View.VISIBLE)
            sendStep =  MenuAction.BANK
            val reqBody = buildString {
                append("<REQTYPE>DMRBGL</REQTYPE>")
                append("<SPTP>${sptp}</SPTP>")
                // Sent empty because no gateway has been chosen yet.
                append("<BNKPP></BNKPP>")
            }
            viewModel.sendRequest(this,reqBody,
                "DMRCMN_BankGatewayList",
                ServiceType.APP)
        }else{
            binding.spBankGate.setVisibility(View.GONE)
        }

        if (isPayout){
            binding.btnRefund.setVisibility(View.GONE)
        }else{
            binding.btnRefund.setVisibility(View.VISIBLE)
        }
        binding.btnReport.setOnClickListener(
            ActionClickListener(
                14,
                SendApiResponseHandler(this, 3)
            )
        )
        binding.btnRefund.setOnClickListener(
            ActionClickListener(
                14,
                SendApiResponseHandler(this, 4)
            )
        )
        binding.spBankGate.setOnItemSelectedListener(
            SpinnerListCallback(this, 1)
        )
        binding.btnSubmit.setOnClickListener(
            ActionClickListener(
                14,
                SendApiResponseHandler(this, 5)
            )
        )
    }
}
