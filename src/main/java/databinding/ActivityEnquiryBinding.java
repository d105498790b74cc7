package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

/**
 * View binding for activity_enquiry.xml.
 */
public final class ActivityEnquiryBinding implements ViewBinding {
    public final ScrollView root;
    public final Button btnSubmit;
    public final SmartInputField etCity;
    public final SmartInputField etEmail;
    public final SmartInputField etFirmName;
    public final SmartInputField etFirstName;
    public final SmartInputField etLastName;
    public final SmartInputField etMobNo;
    public final SmartInputField etRefMob;
    public final CommonSpinnerView spMemType;
    // The same views under the other names their callers use.
    public final CommonSpinnerView memberTypeSpinner;
    public final CommonSpinnerView spinner;
    public final SmartInputField firmInput;
    public final SmartInputField firstInput;
    public final SmartInputField firstNameInput;
    public final SmartInputField secondInput;
    public final SmartInputField lastNameInput;
    public final SmartInputField thirdInput;
    public final SmartInputField cityInput;
    public final SmartInputField fourthInput;
    public final SmartInputField mobileInput;
    public final SmartInputField fifthInput;
    public final SmartInputField emailInput;
    public final SmartInputField sixthInput;
    public final SmartInputField refMobileInput;
    public final SmartInputField optionalInput;

    public ActivityEnquiryBinding(ScrollView rootView, Button btnSubmit, SmartInputField etCity, SmartInputField etEmail, SmartInputField etFirmName, SmartInputField etFirstName, SmartInputField etLastName, SmartInputField etMobNo, SmartInputField etRefMob, CommonSpinnerView spMemType) {
        this.root = rootView;
        this.btnSubmit = btnSubmit;
        this.etCity = etCity;
        this.etEmail = etEmail;
        this.etFirmName = etFirmName;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etMobNo = etMobNo;
        this.etRefMob = etRefMob;
        this.spMemType = spMemType;
        this.memberTypeSpinner = spMemType;
        this.spinner = spMemType;
        this.firmInput = etFirmName;
        this.firstInput = etFirmName;
        this.firstNameInput = etFirstName;
        this.secondInput = etFirstName;
        this.lastNameInput = etLastName;
        this.thirdInput = etLastName;
        this.cityInput = etCity;
        this.fourthInput = etCity;
        this.mobileInput = etMobNo;
        this.fifthInput = etMobNo;
        this.emailInput = etEmail;
        this.sixthInput = etEmail;
        this.refMobileInput = etRefMob;
        this.optionalInput = etRefMob;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static ActivityEnquiryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEnquiryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_enquiry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEnquiryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etCity;
            SmartInputField etCity = ViewBindings.findChildViewById(rootView, id);
            if (etCity == null) {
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

            id = R.id.etMobNo;
            SmartInputField etMobNo = ViewBindings.findChildViewById(rootView, id);
            if (etMobNo == null) {
                break missingId;
            }

            id = R.id.etRefMob;
            SmartInputField etRefMob = ViewBindings.findChildViewById(rootView, id);
            if (etRefMob == null) {
                break missingId;
            }

            id = R.id.spMemType;
            CommonSpinnerView spMemType = ViewBindings.findChildViewById(rootView, id);
            if (spMemType == null) {
                break missingId;
            }

            return new ActivityEnquiryBinding((ScrollView) rootView, btnSubmit, etCity, etEmail, etFirmName, etFirstName, etLastName, etMobNo, etRefMob, spMemType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
