package app.merchant

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import app.dispatch2.AppRepository
import com.vallatec.activity.ParentActivity
import com.vallatec.customViews.CommonSpinnerView
import com.vallatec.customViews.SmartInputField

/*
 * The names FormActionListener uses for the views and values of UPICollectBottomSheet and of the
 * activity that opened it. Each one reads the sheet's own field, so both names always agree.
 */

// INPUT step
val UPICollectBottomSheet.mobileField: SmartInputField get() = etMobile!!
val UPICollectBottomSheet.amountField: SmartInputField get() = etAmount!!

// ONBOARD step
val UPICollectBottomSheet.firmNameField: SmartInputField get() = etFirmName
val UPICollectBottomSheet.firstNameField: SmartInputField get() = etFirstName
val UPICollectBottomSheet.lastNameField: SmartInputField get() = etLastName
val UPICollectBottomSheet.onboardMobileField: SmartInputField get() = etOnboardMobile
val UPICollectBottomSheet.emailField: SmartInputField get() = etEmail
val UPICollectBottomSheet.genderSpinner: CommonSpinnerView get() = spGender
val UPICollectBottomSheet.addressField: SmartInputField get() = etAddress
val UPICollectBottomSheet.cityField: SmartInputField get() = etCity
val UPICollectBottomSheet.pincodeField: SmartInputField get() = etPincode
val UPICollectBottomSheet.aadhaarField: SmartInputField get() = etAadhaar
val UPICollectBottomSheet.panNumberField: SmartInputField get() = etPanNo
val UPICollectBottomSheet.panNameField: SmartInputField get() = etPanName
val UPICollectBottomSheet.stateSpinner: CommonSpinnerView get() = spState
val UPICollectBottomSheet.dobTextView: TextView get() = tvDob

// KYC step
val UPICollectBottomSheet.kycTypeSpinner: CommonSpinnerView get() = spinnerKycType!!
val UPICollectBottomSheet.deviceSpinner: CommonSpinnerView get() = spinnerDevice!!

/** The holder of the opening activity that ParentActivity.showBiometricSheet gives the sheet. */
val UPICollectBottomSheet.captureCallback: AppRepository get() = repo!!

/** The activity an AppRepository made with (kind, activity) was given. */
val AppRepository.activity: Any? get() = target

// CHANGE_MOB step
val UPICollectBottomSheet.oldMobileField: SmartInputField get() = etOldMobile
val UPICollectBottomSheet.newMobileField: SmartInputField get() = etNewMobile
val UPICollectBottomSheet.otpField: SmartInputField get() = etOtp
val UPICollectBottomSheet.resetButton: Button get() = btnReset

/**
 * REFKEY of the last answer: the KYC reference from the PIDWADH request, or the reference of a
 * mobile number change.
 */
var UPICollectBottomSheet.refKey: String
    get() = selectedImageRef
    set(value) {
        selectedImageRef = value
    }

/** HASH of the mobile number change answer, held in the same field as the KYC PID wadh. */
var UPICollectBottomSheet.hashValue: String
    get() = hash
    set(value) {
        hash = value
    }

/** The PID wadh for the fingerprint capture, from the PIDWADH answer. */
fun UPICollectBottomSheet.getWadh(): String = hash

@JvmName("refKeyOf")
fun UPICollectBottomSheet.getRefKey(): String = selectedImageRef

/** Closes the sheet at once, without the discard confirmation. */
fun UPICollectBottomSheet.closeSheet() = dismiss()

/**
 * SmartInputField has a setter for its error text but no getter; this reads the text shown, or
 * null while no error is shown.
 */
var SmartInputField.error: String?
    get() = if (errorText.visibility == View.VISIBLE) errorText.text?.toString() else null
    set(value) = setError(value)

/** The sheet this activity opened last, see ParentActivity.showBiometricSheet. */
val ParentActivity.collectSheet: UPICollectBottomSheet? get() = biometricSheet

/** PID options for the face RD capture request. */
fun ParentActivity.requestData(): String = buildPidOptions()

/** Receives the face RD capture result; it hands the PID data to the sheet's requestUpiQr. */
val ParentActivity.faceLauncher: ActivityResultLauncher<Intent> get() = activityLauncherW

/** Receives the fingerprint RD INFO result; it starts the fingerprint capture in rdPackage. */
val ParentActivity.fingerLauncher: ActivityResultLauncher<Intent> get() = activityLauncherU

/** Package of the fingerprint RD service app the capture is sent to. */
var ParentActivity.rdPackage: String
    get() = pendingCode
    set(value) {
        pendingCode = value
    }
