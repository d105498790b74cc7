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
 * View binding for activity_npp_send.xml.
 */
public final class NppSendBinding implements ViewBinding {
    public final ScrollView root;
    public final Button refundButton;
    public final Button reportButton;
    public final Button submitButton;
    public final SmartInputField mobileField;
    public final CommonSpinnerView bankSpinner;
    // The same views under the other names their callers use.
    public final CommonSpinnerView gatewaySpinner;
    public final CommonSpinnerView valueSelector;
    public final SmartInputField inputView;
    public final SmartInputField textInput;
    public final SmartInputField customerNumberInput;
    public final CommonSpinnerView customerSpinner;
    public final SmartInputField mobileInput;

    public NppSendBinding(ScrollView rootView, Button refundButton, Button reportButton, Button submitButton, SmartInputField mobileField, CommonSpinnerView bankSpinner) {
        this.root = rootView;
        this.refundButton = refundButton;
        this.reportButton = reportButton;
        this.submitButton = submitButton;
        this.mobileField = mobileField;
        this.bankSpinner = bankSpinner;
        this.gatewaySpinner = bankSpinner;
        this.valueSelector = bankSpinner;
        this.inputView = mobileField;
        this.textInput = mobileField;
        this.customerNumberInput = mobileField;
        this.customerSpinner = bankSpinner;
        this.mobileInput = mobileField;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static NppSendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NppSendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_npp_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NppSendBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnRefund;
            Button refundButton = ViewBindings.findChildViewById(rootView, id);
            if (refundButton == null) {
                break missingId;
            }

            id = R.id.btnReport;
            Button reportButton = ViewBindings.findChildViewById(rootView, id);
            if (reportButton == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.etMobNo;
            SmartInputField mobileField = ViewBindings.findChildViewById(rootView, id);
            if (mobileField == null) {
                break missingId;
            }

            id = R.id.spBankGate;
            CommonSpinnerView bankSpinner = ViewBindings.findChildViewById(rootView, id);
            if (bankSpinner == null) {
                break missingId;
            }

            return new NppSendBinding((ScrollView) rootView, refundButton, reportButton, submitButton, mobileField, bankSpinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
