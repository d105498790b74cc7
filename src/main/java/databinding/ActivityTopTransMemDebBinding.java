package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

/**
 * View binding for activity_top_trans_mem_deb.xml.
 */
public final class ActivityTopTransMemDebBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnSubmit;
    public final SmartInputField etAmount;
    public final SmartInputField etReason;
    public final SmartInputField etRemarks;
    public final LinearLayout llMemDetails;
    public final LinearLayout llVoucherEntry;
    public final CommonSpinnerView spMember;
    public final Switch switchVoucherEntry;
    public final TextView tvMemDetails;
    // The same views under the names TaskDispatcher's confirm summary (kind 20) uses.
    public final CommonSpinnerView memberSpinner;
    public final SmartInputField amountField;
    public final Switch voucherSwitch;
    public final SmartInputField remarksField;
    public final SmartInputField reasonField;
    // The same views under the names MultiRoleTask's top-up / member-debit submit uses.
    public final SmartInputField amountInput;
    public final Switch gvSwitch;
    public final SmartInputField remarkInput;
    public final SmartInputField reasonInput;
    // The member spinner under the name DispatchFunction2's member-list callback (kind 7) uses.
    public final CommonSpinnerView spinner;
    // The same views under the names ActionRunner's form reset (tag 14) uses.
    public final Switch confirmSwitch;
    public final TextView memberNameText;
    public final LinearLayout memberDetailsLayout;
    // The views TransMemDebHandler's submit click (kind 0) validates: the member spinner, the
    // amount, and the reason field that only a member debit shows.
    public final CommonSpinnerView spinnerView;
    public final SmartInputField inputField;
    public final SmartInputField optionalInputField;

    public ActivityTopTransMemDebBinding(LinearLayout rootView, Button btnSubmit, SmartInputField etAmount, SmartInputField etReason, SmartInputField etRemarks, LinearLayout llMemDetails, LinearLayout llVoucherEntry, CommonSpinnerView spMember, Switch switchVoucherEntry, TextView tvMemDetails) {
        this.root = rootView;
        this.btnSubmit = btnSubmit;
        this.etAmount = etAmount;
        this.etReason = etReason;
        this.etRemarks = etRemarks;
        this.llMemDetails = llMemDetails;
        this.llVoucherEntry = llVoucherEntry;
        this.spMember = spMember;
        this.switchVoucherEntry = switchVoucherEntry;
        this.tvMemDetails = tvMemDetails;
        this.memberSpinner = spMember;
        this.amountField = etAmount;
        this.voucherSwitch = switchVoucherEntry;
        this.remarksField = etRemarks;
        this.reasonField = etReason;
        this.amountInput = etAmount;
        this.gvSwitch = switchVoucherEntry;
        this.remarkInput = etRemarks;
        this.reasonInput = etReason;
        this.spinner = spMember;
        this.confirmSwitch = switchVoucherEntry;
        this.memberNameText = tvMemDetails;
        this.memberDetailsLayout = llMemDetails;
        this.spinnerView = spMember;
        this.inputField = etAmount;
        this.optionalInputField = etReason;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityTopTransMemDebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTopTransMemDebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_top_trans_mem_deb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTopTransMemDebBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etAmount;
            SmartInputField etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.etReason;
            SmartInputField etReason = ViewBindings.findChildViewById(rootView, id);
            if (etReason == null) {
                break missingId;
            }

            id = R.id.etRemarks;
            SmartInputField etRemarks = ViewBindings.findChildViewById(rootView, id);
            if (etRemarks == null) {
                break missingId;
            }

            id = R.id.llMemDetails;
            LinearLayout llMemDetails = ViewBindings.findChildViewById(rootView, id);
            if (llMemDetails == null) {
                break missingId;
            }

            id = R.id.llVoucherEntry;
            LinearLayout llVoucherEntry = ViewBindings.findChildViewById(rootView, id);
            if (llVoucherEntry == null) {
                break missingId;
            }

            id = R.id.spMember;
            CommonSpinnerView spMember = ViewBindings.findChildViewById(rootView, id);
            if (spMember == null) {
                break missingId;
            }

            id = R.id.switchVoucherEntry;
            Switch switchVoucherEntry = ViewBindings.findChildViewById(rootView, id);
            if (switchVoucherEntry == null) {
                break missingId;
            }

            id = R.id.tvMemDetails;
            TextView tvMemDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvMemDetails == null) {
                break missingId;
            }

            return new ActivityTopTransMemDebBinding((LinearLayout) rootView, btnSubmit, etAmount, etReason, etRemarks, llMemDetails, llVoucherEntry, spMember, switchVoucherEntry, tvMemDetails);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
