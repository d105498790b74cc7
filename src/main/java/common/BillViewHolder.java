package common;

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
 * View binding for dialog_npp_customer.xml. The customer details dialog of the NPP and DMR send screens. Callers name it BillViewHolder or CustomerOtpBinding.
 */
public final class BillViewHolder implements ViewBinding {
    public final LinearLayout root;
    public final Button btnClose;
    public final Button btnConfirm;
    public final SmartInputField etAcNo;
    public final SmartInputField etAddress;
    public final SmartInputField etCity;
    public final SmartInputField etFirstName;
    public final SmartInputField etLastName;
    public final SmartInputField etMobNo;
    public final SmartInputField etPinCode;
    public final CommonSpinnerView spState;
    // The same views under the other names their callers use.
    public final LinearLayout rootLayout;
    public final SmartInputField firstNameInput;
    public final SmartInputField lastNameInput;
    public final SmartInputField optionalField;
    public final SmartInputField accountNumberInput;
    public final SmartInputField etRef;
    public final SmartInputField mobileField;
    public final SmartInputField mobileInput;
    public final SmartInputField etMobile;
    public final SmartInputField pinCodeField;
    public final SmartInputField pincodeInput;
    public final SmartInputField etName;
    public final SmartInputField addressField;
    public final SmartInputField address1Input;
    public final SmartInputField etBankAcNo;
    public final SmartInputField cityField;
    public final SmartInputField cityInput;
    public final SmartInputField etCustMobileOtp;
    public final CommonSpinnerView stateSpinner;
    public final Button closeButton;
    public final Button btnCancel;
    public final Button confirmButton;
    public final Button btnSubmit;

    public BillViewHolder(LinearLayout rootView, Button btnClose, Button btnConfirm, SmartInputField etAcNo, SmartInputField etAddress, SmartInputField etCity, SmartInputField etFirstName, SmartInputField etLastName, SmartInputField etMobNo, SmartInputField etPinCode, CommonSpinnerView spState) {
        this.root = rootView;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.etAcNo = etAcNo;
        this.etAddress = etAddress;
        this.etCity = etCity;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etMobNo = etMobNo;
        this.etPinCode = etPinCode;
        this.spState = spState;
        this.rootLayout = root;
        this.firstNameInput = etFirstName;
        this.lastNameInput = etLastName;
        this.optionalField = etAcNo;
        this.accountNumberInput = etAcNo;
        this.etRef = etAcNo;
        this.mobileField = etMobNo;
        this.mobileInput = etMobNo;
        this.etMobile = etMobNo;
        this.pinCodeField = etPinCode;
        this.pincodeInput = etPinCode;
        this.etName = etPinCode;
        this.addressField = etAddress;
        this.address1Input = etAddress;
        this.etBankAcNo = etAddress;
        this.cityField = etCity;
        this.cityInput = etCity;
        this.etCustMobileOtp = etCity;
        this.stateSpinner = spState;
        this.closeButton = btnClose;
        this.btnCancel = btnClose;
        this.confirmButton = btnConfirm;
        this.btnSubmit = btnConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static BillViewHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BillViewHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_npp_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BillViewHolder bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.etAcNo;
            SmartInputField etAcNo = ViewBindings.findChildViewById(rootView, id);
            if (etAcNo == null) {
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

            id = R.id.etMobNo;
            SmartInputField etMobNo = ViewBindings.findChildViewById(rootView, id);
            if (etMobNo == null) {
                break missingId;
            }

            id = R.id.etPinCode;
            SmartInputField etPinCode = ViewBindings.findChildViewById(rootView, id);
            if (etPinCode == null) {
                break missingId;
            }

            id = R.id.spState;
            CommonSpinnerView spState = ViewBindings.findChildViewById(rootView, id);
            if (spState == null) {
                break missingId;
            }

            return new BillViewHolder((LinearLayout) rootView, btnClose, btnConfirm, etAcNo, etAddress, etCity, etFirstName, etLastName, etMobNo, etPinCode, spState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
