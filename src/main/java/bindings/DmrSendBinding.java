package bindings;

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
 * View binding for activity_dmrcmnsend.xml.
 */
public final class DmrSendBinding implements ViewBinding {
    public final ScrollView root;
    public final Button btnRefund;
    public final Button btnReport;
    public final Button btnSubmit;
    public final SmartInputField etMobNo;
    public final CommonSpinnerView spBankGate;
    // The same view under the name ViewActionHandler (case 24) reads.
    public final CommonSpinnerView bankSpinner;
    // The same two views under the names the OTP submit of app.core.TaggedHolder reads.
    public final CommonSpinnerView selectField;
    public final SmartInputField textField;
    // The customer mobile field under the name the send screen's lookup and scan callbacks read.
    public final SmartInputField customerInput;

    public DmrSendBinding(ScrollView rootView, Button btnRefund, Button btnReport, Button btnSubmit, SmartInputField etMobNo, CommonSpinnerView spBankGate) {
        this.root = rootView;
        this.btnRefund = btnRefund;
        this.btnReport = btnReport;
        this.btnSubmit = btnSubmit;
        this.etMobNo = etMobNo;
        this.spBankGate = spBankGate;
        this.bankSpinner = spBankGate;
        this.selectField = spBankGate;
        this.textField = etMobNo;
        this.customerInput = etMobNo;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static DmrSendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DmrSendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dmrcmnsend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DmrSendBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnRefund;
            Button btnRefund = ViewBindings.findChildViewById(rootView, id);
            if (btnRefund == null) {
                break missingId;
            }

            id = R.id.btnReport;
            Button btnReport = ViewBindings.findChildViewById(rootView, id);
            if (btnReport == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etMobNo;
            SmartInputField etMobNo = ViewBindings.findChildViewById(rootView, id);
            if (etMobNo == null) {
                break missingId;
            }

            id = R.id.spBankGate;
            CommonSpinnerView spBankGate = ViewBindings.findChildViewById(rootView, id);
            if (spBankGate == null) {
                break missingId;
            }

            return new DmrSendBinding((ScrollView) rootView, btnRefund, btnReport, btnSubmit, etMobNo, spBankGate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
