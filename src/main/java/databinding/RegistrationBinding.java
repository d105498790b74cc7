package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

/**
 * View binding for activity_registration.xml.
 */
public final class RegistrationBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnRegister;
    public final SmartInputField etAadhaar;
    public final SmartInputField etAddress;
    public final SmartInputField etCity;
    public final SmartInputField etDate;
    public final SmartInputField etEmail;
    public final SmartInputField etFirmName;
    public final SmartInputField etFirstName;
    public final SmartInputField etLastName;
    public final SmartInputField etMiddleName;
    public final SmartInputField etMobileNo;
    public final SmartInputField etPan;
    public final SmartInputField etPinCode;
    public final CommonSpinnerView spGroup;
    public final CommonSpinnerView spPattern;
    public final CommonSpinnerView spScheme;
    public final CommonSpinnerView spState;
    // The same views under the other names their callers use.
    public final CommonSpinnerView patternSpinner;
    public final CommonSpinnerView spinnerPattern;
    public final CommonSpinnerView groupSpinner;
    public final CommonSpinnerView spinnerGroup;
    public final CommonSpinnerView schemeSpinner;
    public final CommonSpinnerView spinnerScheme;
    public final SmartInputField firmName;
    public final SmartInputField inputFirm;
    public final SmartInputField firstName;
    public final SmartInputField inputFirstName;
    public final SmartInputField lastName;
    public final SmartInputField inputLastName;
    public final SmartInputField mobileNo;
    public final SmartInputField inputMobile;
    public final SmartInputField email;
    public final SmartInputField inputEmail;
    public final SmartInputField dob;
    public final SmartInputField inputDob;
    public final SmartInputField address;
    public final SmartInputField inputAddress;
    public final SmartInputField city;
    public final SmartInputField inputCity;
    public final CommonSpinnerView stateSpinner;
    public final SmartInputField pinCode;
    public final SmartInputField inputPincode;
    public final SmartInputField aadhaarNo;
    public final SmartInputField inputAadhaar;
    public final SmartInputField panNo;
    public final SmartInputField inputPan;
    public final SmartInputField middleName;
    public final SmartInputField inputMiddleName;

    public RegistrationBinding(LinearLayout rootView, Button btnRegister, SmartInputField etAadhaar, SmartInputField etAddress, SmartInputField etCity, SmartInputField etDate, SmartInputField etEmail, SmartInputField etFirmName, SmartInputField etFirstName, SmartInputField etLastName, SmartInputField etMiddleName, SmartInputField etMobileNo, SmartInputField etPan, SmartInputField etPinCode, CommonSpinnerView spGroup, CommonSpinnerView spPattern, CommonSpinnerView spScheme, CommonSpinnerView spState) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.etAadhaar = etAadhaar;
        this.etAddress = etAddress;
        this.etCity = etCity;
        this.etDate = etDate;
        this.etEmail = etEmail;
        this.etFirmName = etFirmName;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etMiddleName = etMiddleName;
        this.etMobileNo = etMobileNo;
        this.etPan = etPan;
        this.etPinCode = etPinCode;
        this.spGroup = spGroup;
        this.spPattern = spPattern;
        this.spScheme = spScheme;
        this.spState = spState;
        this.patternSpinner = spPattern;
        this.spinnerPattern = spPattern;
        this.groupSpinner = spGroup;
        this.spinnerGroup = spGroup;
        this.schemeSpinner = spScheme;
        this.spinnerScheme = spScheme;
        this.firmName = etFirmName;
        this.inputFirm = etFirmName;
        this.firstName = etFirstName;
        this.inputFirstName = etFirstName;
        this.lastName = etLastName;
        this.inputLastName = etLastName;
        this.mobileNo = etMobileNo;
        this.inputMobile = etMobileNo;
        this.email = etEmail;
        this.inputEmail = etEmail;
        this.dob = etDate;
        this.inputDob = etDate;
        this.address = etAddress;
        this.inputAddress = etAddress;
        this.city = etCity;
        this.inputCity = etCity;
        this.stateSpinner = spState;
        this.pinCode = etPinCode;
        this.inputPincode = etPinCode;
        this.aadhaarNo = etAadhaar;
        this.inputAadhaar = etAadhaar;
        this.panNo = etPan;
        this.inputPan = etPan;
        this.middleName = etMiddleName;
        this.inputMiddleName = etMiddleName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RegistrationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RegistrationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_registration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RegistrationBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnRegister;
            Button btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.etAadhaar;
            SmartInputField etAadhaar = ViewBindings.findChildViewById(rootView, id);
            if (etAadhaar == null) {
                break missingId;
            }

            id = R.id.etAddress;
            SmartInputField etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.etCity;
            SmartInputField etCity = ViewBindings.findChildViewById(rootView, id);
            if (etCity == null) {
                break missingId;
            }

            id = R.id.etDate;
            SmartInputField etDate = ViewBindings.findChildViewById(rootView, id);
            if (etDate == null) {
                break missingId;
            }

            id = R.id.etEmail;
            SmartInputField etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.etFirmName;
            SmartInputField etFirmName = ViewBindings.findChildViewById(rootView, id);
            if (etFirmName == null) {
                break missingId;
            }

            id = R.id.etFirstName;
            SmartInputField etFirstName = ViewBindings.findChildViewById(rootView, id);
            if (etFirstName == null) {
                break missingId;
            }

            id = R.id.etLastName;
            SmartInputField etLastName = ViewBindings.findChildViewById(rootView, id);
            if (etLastName == null) {
                break missingId;
            }

            id = R.id.etMiddleName;
            SmartInputField etMiddleName = ViewBindings.findChildViewById(rootView, id);
            if (etMiddleName == null) {
                break missingId;
            }

            id = R.id.etMobileNo;
            SmartInputField etMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (etMobileNo == null) {
                break missingId;
            }

            id = R.id.etPan;
            SmartInputField etPan = ViewBindings.findChildViewById(rootView, id);
            if (etPan == null) {
                break missingId;
            }

            id = R.id.etPinCode;
            SmartInputField etPinCode = ViewBindings.findChildViewById(rootView, id);
            if (etPinCode == null) {
                break missingId;
            }

            id = R.id.spGroup;
            CommonSpinnerView spGroup = ViewBindings.findChildViewById(rootView, id);
            if (spGroup == null) {
                break missingId;
            }

            id = R.id.spPattern;
            CommonSpinnerView spPattern = ViewBindings.findChildViewById(rootView, id);
            if (spPattern == null) {
                break missingId;
            }

            id = R.id.spScheme;
            CommonSpinnerView spScheme = ViewBindings.findChildViewById(rootView, id);
            if (spScheme == null) {
                break missingId;
            }

            id = R.id.spState;
            CommonSpinnerView spState = ViewBindings.findChildViewById(rootView, id);
            if (spState == null) {
                break missingId;
            }

            return new RegistrationBinding((LinearLayout) rootView, btnRegister, etAadhaar, etAddress, etCity, etDate, etEmail, etFirmName, etFirstName, etLastName, etMiddleName, etMobileNo, etPan, etPinCode, spGroup, spPattern, spScheme, spState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
