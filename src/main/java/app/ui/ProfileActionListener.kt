/*
 * Handles clicks on the profile-editing screen: action chooses the flow, and profile holds the
 * views and values the flows share. Action 0 opens a document-upload dialog, stores its image and
 * size views on profile, and wires the four images back to this class with actions 1 to 4. Each of
 * those actions tags proofType and opens the image picker. Action 5 builds an eKYC dialog that
 * lists the current form values and holds two spinners sharing one panel reference. Action 6 opens
 * a date picker, action 7 validates the form and sends the agent-info update, and any other
 * action, including 8 from the eKYC cancel button, dismisses the eKYC dialog.
 */
package app.ui

import android.Manifest
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.core.app.ActivityCompat
import com.vallatec.R
import com.nornenix.MainActivity
import com.nornenix.NPEditeProfile
import com.nornenix.customEditTextView.NPCustomEditText

import kotlin.jvm.internal.Ref
import app.adapters.SpinnerItemAdapter
import config.ApiConfig
import app.listeners.ActionClickListener
import app.response.ResponseHandler

/**
 * Click handler for the profile screen; [action] selects which click is handled.
 */
class ProfileActionListener(
    val profile: NPEditeProfile,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The upload dialog is rebuilt on each click, and its views replace the ones
                // stored on profile, so those fields point at the newest dialog.
                val dialog = Dialog(profile, R.style.NPDialogAnimation)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.np_kycupadte)
                profile.panCardImage = dialog.findViewById(R.id.proof_nppancard_image)
                profile.aadhaarBackImage = dialog.findViewById(R.id.proof_npaadhaarcardback_image)
                profile.aadhaarFrontImage = dialog.findViewById(R.id.proof_npaadhaarcard_image)
                profile.shopImage = dialog.findViewById(R.id.proof_npshop2_image)
                profile.panSizeText = dialog.findViewById(R.id.tv_panSize)
                profile.aadhaarSizeText = dialog.findViewById(R.id.tv_aadharSize)
                profile.aadhaarBackSizeText = dialog.findViewById(R.id.tv_aadharBackSize)
                profile.shopSizeText = dialog.findViewById(R.id.tv_shopSize)
                val btnSubmit = dialog.findViewById<Button>(R.id.btn_sumbit)
                // From API 33 only CAMERA is requested; older releases also request both
                // external-storage permissions.
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(Manifest.permission.CAMERA)
                } else {
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                }
                // Permissions are requested with code 1 only when hasPermissions reports false.
                // The request does not block, so the dialog opens without waiting for the user's
                // answer.
                if (!profile.hasPermissions(*permissions)) {
                    ActivityCompat.requestPermissions(profile, permissions, 1)
                }
                btnSubmit.setOnClickListener(DismissDialogListener(dialog, 1))
                // Each image gets its own listener, whose action picks the proof tag set below: 1
                // for the PAN card, 2 for the Aadhaar front, 3 for the Aadhaar back and 4 for the
                // shop.
                profile.panCardImage!!.setOnClickListener(ProfileActionListener(profile, 1))
                profile.aadhaarFrontImage!!.setOnClickListener(ProfileActionListener(profile, 2))
                profile.aadhaarBackImage!!.setOnClickListener(ProfileActionListener(profile, 3))
                profile.shopImage!!.setOnClickListener(ProfileActionListener(profile, 4))
                dialog.show()
            }
            1 -> {
                // proofType is set between prepareImagePicker and openImagePicker, so it already
                // holds the tag, here pancard, when the picker opens.
                profile.prepareImagePicker()
                profile.proofType = "pancard"
                profile.openImagePicker()
            }
            2 -> {
                // Same sequence as action 1, tagged aadhar for the Aadhaar front image.
                profile.prepareImagePicker()
                profile.proofType = "aadhar"
                profile.openImagePicker()
            }
            3 -> {
                // Same sequence, tagged aadharback for the Aadhaar back image.
                profile.prepareImagePicker()
                profile.proofType = "aadharback"
                profile.openImagePicker()
            }
            4 -> {
                // Same sequence, tagged shop for the shop image.
                profile.prepareImagePicker()
                profile.proofType = "shop"
                profile.openImagePicker()
            }
            5 -> {
                // A new eKYC dialog replaces profile.ekycDialog on each click; the else branch
                // dismisses whatever dialog this field holds at that moment.
                profile.ekycDialog = Dialog(profile).apply { setContentView(R.layout.npdialog_ekyc) } as Dialog
                val spinnerEkycType = profile.ekycDialog!!.findViewById<android.widget.Spinner>(R.id.sp_np_kyc_type)
                // The panel view is wrapped in a single Ref.ObjectRef, so SelectionListener,
                // SpinnerSelectionListener and ActionClickListener all receive the same holder.
                val panelRef = Ref.ObjectRef<View?>()
                panelRef.element = profile.ekycDialog!!.findViewById<View>(R.id.npserviceOption)
                val btnSubmit = profile.ekycDialog!!.findViewById<android.widget.Button>(R.id.btn_npeditpro)
                val btnCancel = profile.ekycDialog!!.findViewById<android.widget.Button>(R.id.btn_cancel)
                val tvData = profile.ekycDialog!!.findViewById<android.widget.TextView>(R.id.tv_data)
                val colorBlack = profile.getColor(R.color.black)
                val colorPrimary = profile.getColor(R.color.colorPrimary)
                // The form fields are read into profile at click time, so the summary shows what
                // is typed now rather than what was loaded.
                profile.firmName = (profile.findCachedViewById(R.id.npeditpro_fname) as NPCustomEditText).text.toString()
                profile.agentName = (profile.findCachedViewById(R.id.npeditpro_agentname) as NPCustomEditText).text.toString()
                profile.lastName = (profile.findCachedViewById(R.id.npeditpro_lname) as NPCustomEditText).text.toString()
                profile.address1 = (profile.findCachedViewById(R.id.npeditpro_address1) as NPCustomEditText).text.toString()
                profile.aadhaarNo = (profile.findCachedViewById(R.id.edt_npaadharno) as NPCustomEditText).text.toString()
                profile.panNo = (profile.findCachedViewById(R.id.edt_nppancard) as NPCustomEditText).text.toString()
                profile.pinCode = (profile.findCachedViewById(R.id.edt_nppincode) as NPCustomEditText).text.toString()
                profile.emailId = (profile.findCachedViewById(R.id.npedt_emailiD) as NPCustomEditText).text.toString()
                profile.panCardName = (profile.findCachedViewById(R.id.npedt_pancardname) as NPCustomEditText).text.toString()
                profile.panDob = (profile.findCachedViewById(R.id.npedt_dobpan) as TextView).text.toString()
                // mutableMapOf keeps insertion order, so the summary lists entries in exactly this
                // order and ends with the two coordinates from ApiConfig.
                val dataMap = mutableMapOf(
                    "Firm" to profile.firmName,
                    "First Name" to profile.agentName,
                    "Last Name" to profile.lastName,
                    "Email ID" to profile.emailId,
                    "Aadhaar No." to profile.aadhaarNo,
                    "PAN No." to profile.panNo,
                    "PAN Card Name" to profile.panCardName,
                    "DOB" to profile.panDob,
                    "Firm Add." to profile.address1,
                    "Pin code" to profile.pinCode,
                    "Latitude" to ApiConfig.latitude,
                    "Longitude" to ApiConfig.longitude
                )
                var maxKeyLength = 0
                for (key in dataMap.keys) {
                    if (key.length > maxKeyLength) {
                        maxKeyLength = key.length
                    }
                }
                val spannableStringBuilder = SpannableStringBuilder()
                // Each entry becomes a key with a colon in black, followed by its value in the
                // primary color and a newline. For example, Firm holding ABC renders as Firm:ABC
                // followed by a line break.
                for ((key, value) in dataMap) {
                    val paddedKey = "$key:"
                    val valueText = value.toString()
                    val colorKey = SpannableString(paddedKey)
                    colorKey.setSpan(ForegroundColorSpan(colorBlack), 0, paddedKey.length, 33)
                    val valueSpannable = SpannableString("$valueText\n")
                    // The color span stops at valueText.length, so the trailing newline stays
                    // outside it.
                    valueSpannable.setSpan(ForegroundColorSpan(colorPrimary), 0, valueText.length, 33)
                    spannableStringBuilder.append(colorKey as CharSequence)
                    spannableStringBuilder.append(valueSpannable as CharSequence)
                }
                tvData.setText(spannableStringBuilder)
                // Cancel uses action 8, which falls into the else branch and dismisses this
                // dialog.
                btnCancel.setOnClickListener(ProfileActionListener(profile, 8))
                val deviceInfoMap = HashMap<String, String>()
                val deserviceTypes = profile.resources.getStringArray(R.array.NPRDserviceType)
                val packageFeeValues = profile.resources.getStringArray(R.array.NPRDservicePackage)
                val kycTypeListDisplay = ArrayList(listOf(*deserviceTypes))
                var kycTypeList = ArrayList(listOf(*profile.resources.getStringArray(R.array.np_statusttOption)))
                kycTypeList.remove("All Type")
                // Pairs each service type with the package value at the same index.
                // NPRDservicePackage must have at least as many entries as NPRDserviceType, or the
                // loop throws ArrayIndexOutOfBoundsException.
                for (i in deserviceTypes.indices) {
                    deviceInfoMap[deserviceTypes[i]] = packageFeeValues[i]
                }
                val kycTypeOptionEkyc = listOf(*profile.resources.getStringArray(R.array.npkyctypeoptionEkyc))
                val kycTypeListDisplayEkyc = ArrayList(kycTypeOptionEkyc)
                val kycTypeIdEkyc = listOf(*profile.resources.getStringArray(R.array.npkyctypeidEkyc))
                kycTypeList = ArrayList(kycTypeIdEkyc)
                // The eKYC type spinner shows the npkyctypeoptionEkyc labels, and its selection
                // listener, tagged 3, receives the panel reference.
                val spinnerEkycAdapter = SpinnerItemAdapter(profile, kycTypeListDisplayEkyc)
                spinnerEkycType.setAdapter(spinnerEkycAdapter)
                spinnerEkycType.setOnItemSelectedListener(SelectionListener(3, panelRef))
                // The panel is cast to Spinner, filled with the service types and given a listener
                // that holds the type-to-package map.
                val serviceTypeAdapter = SpinnerItemAdapter(profile, kycTypeListDisplay)
                (panelRef.element!! as android.widget.Spinner).setAdapter(serviceTypeAdapter)
                (panelRef.element as android.widget.Spinner).setOnItemSelectedListener(SpinnerSelectionListener(panelRef, profile, deviceInfoMap))
                // Submit passes the shared panel reference and profile to an ActionClickListener
                // tagged 5.
                btnSubmit.setOnClickListener(ActionClickListener(5, panelRef, profile))
                profile.ekycDialog!!.show()
            }
            6 -> {
                // profile.month minus one is passed because the dialog's month is zero-based, so a
                // stored 3 opens the picker on March, index 2. The picked date goes to
                // ProfileDateListener.
                DatePickerDialog(
                    profile,
                    ProfileDateListener(profile),
                    profile.year,
                    profile.month - 1,
                    profile.day
                ).show()
            }
            7 -> {
                // The values are re-read from the form, so both the validation and the request use
                // the current text.
                profile.firmName = (profile.findCachedViewById(R.id.npeditpro_fname) as NPCustomEditText).text.toString()
                profile.agentName = (profile.findCachedViewById(R.id.npeditpro_agentname) as NPCustomEditText).text.toString()
                profile.lastName = (profile.findCachedViewById(R.id.npeditpro_lname) as NPCustomEditText).text.toString()
                profile.address1 = (profile.findCachedViewById(R.id.npeditpro_address1) as NPCustomEditText).text.toString()
                profile.aadhaarNo = (profile.findCachedViewById(R.id.edt_npaadharno) as NPCustomEditText).text.toString()
                profile.panNo = (profile.findCachedViewById(R.id.edt_nppancard) as NPCustomEditText).text.toString()
                profile.pinCode = (profile.findCachedViewById(R.id.edt_nppincode) as NPCustomEditText).text.toString()
                profile.emailId = (profile.findCachedViewById(R.id.npedt_emailiD) as NPCustomEditText).text.toString()
                profile.panCardName = (profile.findCachedViewById(R.id.npedt_pancardname) as NPCustomEditText).text.toString()
                profile.panDob = (profile.findCachedViewById(R.id.npedt_dobpan) as TextView).text.toString()
                // Checks run in this order: firm name, address, email, PAN card name, then PAN
                // date of birth. The first empty field gets an alert and the focus, and the click
                // ends there.
                if (profile.firmName.length == 0) {
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        profile,
                        profile.resources.getString(R.string.plsenterfname)
                    )
                    (profile.findCachedViewById(R.id.npeditpro_fname) as NPCustomEditText).requestFocus()
                    return
                }
                if (profile.address1.length == 0) {
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        profile,
                        profile.resources.getString(R.string.plsenteradres)
                    )
                    (profile.findCachedViewById(R.id.npeditpro_address1) as NPCustomEditText).requestFocus()
                    return
                }
                if (profile.emailId.length == 0) {
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        profile,
                        profile.resources.getString(R.string.plsenteremaild)
                    )
                    (profile.findCachedViewById(R.id.npedt_emailiD) as NPCustomEditText).requestFocus()
                    return
                }
                if (profile.panCardName.length == 0) {
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        profile,
                        profile.resources.getString(R.string.plsenterpancardnm)
                    )
                    (profile.findCachedViewById(R.id.npedt_pancardname) as NPCustomEditText).requestFocus()
                    return
                }
                if (profile.panDob.length == 0) {
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        profile,
                        profile.resources.getString(R.string.plsenterdobpancard)
                    )
                    (profile.findCachedViewById(R.id.npedt_dobpan) as TextView).requestFocus()
                    return
                }
                // The state id is looked up in stateMap by the spinner's displayed label; a label
                // missing from the map gives null, which xmlEscape writes as the text null.
                val spinnerState = profile.findCachedViewById(R.id.sp_npState) as android.widget.Spinner
                val selectedState = spinnerState.selectedItem.toString()
                val stateId = profile.stateMap!![selectedState]
                // Text values pass through xmlEscape, but the four image-data values are inserted
                // as they are, so they must hold text without markup characters.
                try {
                    // The request uses profile.city as loaded, and the address1 value
                    // read above.
                    val request = "<WAREQ><REQTYPE>NPWAUAI</REQTYPE><AGTNM>${xmlEscape(profile.agentName)}</AGTNM><ADD>${xmlEscape(profile.address1)}</ADD><STTID>${xmlEscape(stateId)}</STTID><CITY>${xmlEscape(profile.city)}</CITY><PINCD>${xmlEscape(profile.pinCode)}</PINCD><PANNO>${xmlEscape(profile.panNo)}</PANNO><ADRNO>${xmlEscape(profile.aadhaarNo)}</ADRNO><PANIF>${profile.panImageData}</PANIF><ADRFRTIF>${profile.aadhaarFrontImageData}</ADRFRTIF><ADRBCKIF>${profile.aadhaarBackImageData}</ADRBCKIF><SHPIF>${profile.shopImageData}</SHPIF><EMLID>${xmlEscape(profile.emailId)}</EMLID><PANNM>${xmlEscape(profile.panCardName)}</PANNM><PANDOB>${xmlEscape(profile.panDob)}</PANDOB></WAREQ>"
                    // The profile serves as sender and host, and a ResponseHandler tagged 14 is
                    // given the same profile.
                    profile.sendRequest(request, "NPWA_UpdateAgentInfo", profile, ResponseHandler(14, profile))
                    return
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    return
                }
            }
            else -> {
                // Uses the dialog created by action 5; if action 5 has never run, ekycDialog is
                // null and the !! throws.
                profile.ekycDialog!!.dismiss()
            }
        }
    }

    /**
     * Ampersands are replaced first, so the entities added by the later steps are not escaped
     * again. For example, A<B & C becomes A&lt;B &amp; C, and a null value becomes the text null.
     */
    private fun xmlEscape(value: Any?): String =
        value.toString()
            .replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\"", "&quot;")
            .replace("'", "&apos;")
}
