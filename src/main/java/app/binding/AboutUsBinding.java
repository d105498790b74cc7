package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

/**
 * View binding for the customer verification dialogs. The customer verification dialog (mobile, account, capture mode and device) of the NPP send screen
 * (dialog_npp_customer_auth) and of the DMR send screen (dialog_dmr_customer_auth). Callers name it AboutUsBinding.
 */
public final class AboutUsBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnSubmit;
    public final SmartInputField etAcNo;
    public final SmartInputField etMobNo;
    public final ImageView ivClose;
    public final CommonSpinnerView spDevice;
    public final CommonSpinnerView spMode;
    // The same views under the other names their callers use.
    public final LinearLayout rootLayout;
    public final CommonSpinnerView modeSpinner;
    public final CommonSpinnerView methodSpinner;
    public final CommonSpinnerView spGender;
    public final CommonSpinnerView deviceSpinner;
    public final CommonSpinnerView dependentSpinner;
    public final CommonSpinnerView spDob;
    public final SmartInputField accountField;
    public final SmartInputField accountNumberInput;
    public final SmartInputField etRef;
    public final SmartInputField mobileField;
    public final SmartInputField idInput;
    public final SmartInputField etMobile;
    public final Button confirmButton;
    public final ImageView closeImage;

    public AboutUsBinding(LinearLayout rootView, Button btnSubmit, SmartInputField etAcNo, SmartInputField etMobNo, ImageView ivClose, CommonSpinnerView spDevice, CommonSpinnerView spMode) {
        this.root = rootView;
        this.btnSubmit = btnSubmit;
        this.etAcNo = etAcNo;
        this.etMobNo = etMobNo;
        this.ivClose = ivClose;
        this.spDevice = spDevice;
        this.spMode = spMode;
        this.rootLayout = root;
        this.modeSpinner = spMode;
        this.methodSpinner = spMode;
        this.spGender = spMode;
        this.deviceSpinner = spDevice;
        this.dependentSpinner = spDevice;
        this.spDob = spDevice;
        this.accountField = etAcNo;
        this.accountNumberInput = etAcNo;
        this.etRef = etAcNo;
        this.mobileField = etMobNo;
        this.idInput = etMobNo;
        this.etMobile = etMobNo;
        this.confirmButton = btnSubmit;
        this.closeImage = ivClose;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AboutUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates dialog_dmr_customer_auth, the DMR send screen's customer dialog. */
    public static AboutUsBinding inflateCustomerDialog(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_dmr_customer_auth, null, false));
    }

    public static AboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_npp_customer_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AboutUsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etAcNo;
            SmartInputField etAcNo = ViewBindings.findChildViewById(rootView, id);
            if (etAcNo == null) {
                break missingId;
            }

            id = R.id.etMobNo;
            SmartInputField etMobNo = ViewBindings.findChildViewById(rootView, id);
            if (etMobNo == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.spDevice;
            CommonSpinnerView spDevice = ViewBindings.findChildViewById(rootView, id);
            if (spDevice == null) {
                break missingId;
            }

            id = R.id.spMode;
            CommonSpinnerView spMode = ViewBindings.findChildViewById(rootView, id);
            if (spMode == null) {
                break missingId;
            }

            return new AboutUsBinding((LinearLayout) rootView, btnSubmit, etAcNo, etMobNo, ivClose, spDevice, spMode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
