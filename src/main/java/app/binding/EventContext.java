package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

/**
 * View binding for activity_voucher_entry.xml. VoucherEntryActivity names it EventContext.
 */
public final class EventContext implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnSubmit;
    public final SmartInputField etAmount;
    public final SmartInputField etRefNo;
    public final SmartInputField etRemarks;
    public final SmartInputField etVoucherDate;
    public final LinearLayout llMemDetails;
    public final CommonSpinnerView spMember;
    public final TextView tvMemDetails;
    // The same views under the other names their callers use.
    public final CommonSpinnerView spinner;
    public final CommonSpinnerView memberSpinner;
    public final CommonSpinnerView firmSpinner;
    public final CommonSpinnerView spinnerMember;
    public final TextView memberDetailsText;
    public final TextView textInfo;
    public final TextView infoText;
    public final LinearLayout memberDetailsLayout;
    public final LinearLayout layoutInfo;
    public final SmartInputField amountField;
    public final SmartInputField inputAmount;
    public final SmartInputField dateField;
    public final SmartInputField inputVoucherDate;
    public final SmartInputField remarksField;
    public final SmartInputField inputRemarks;
    public final SmartInputField referenceField;
    public final SmartInputField inputRefNo;

    public EventContext(LinearLayout rootView, Button btnSubmit, SmartInputField etAmount, SmartInputField etRefNo, SmartInputField etRemarks, SmartInputField etVoucherDate, LinearLayout llMemDetails, CommonSpinnerView spMember, TextView tvMemDetails) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etAmount = etAmount;
        this.etRefNo = etRefNo;
        this.etRemarks = etRemarks;
        this.etVoucherDate = etVoucherDate;
        this.llMemDetails = llMemDetails;
        this.spMember = spMember;
        this.tvMemDetails = tvMemDetails;
        this.spinner = spMember;
        this.memberSpinner = spMember;
        this.firmSpinner = spMember;
        this.spinnerMember = spMember;
        this.memberDetailsText = tvMemDetails;
        this.textInfo = tvMemDetails;
        this.infoText = tvMemDetails;
        this.memberDetailsLayout = llMemDetails;
        this.layoutInfo = llMemDetails;
        this.amountField = etAmount;
        this.inputAmount = etAmount;
        this.dateField = etVoucherDate;
        this.inputVoucherDate = etVoucherDate;
        this.remarksField = etRemarks;
        this.inputRemarks = etRemarks;
        this.referenceField = etRefNo;
        this.inputRefNo = etRefNo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static EventContext inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EventContext inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_voucher_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EventContext bind(View rootView) {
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

            id = R.id.etRefNo;
            SmartInputField etRefNo = ViewBindings.findChildViewById(rootView, id);
            if (etRefNo == null) {
                break missingId;
            }

            id = R.id.etRemarks;
            SmartInputField etRemarks = ViewBindings.findChildViewById(rootView, id);
            if (etRemarks == null) {
                break missingId;
            }

            id = R.id.etVoucherDate;
            SmartInputField etVoucherDate = ViewBindings.findChildViewById(rootView, id);
            if (etVoucherDate == null) {
                break missingId;
            }

            id = R.id.llMemDetails;
            LinearLayout llMemDetails = ViewBindings.findChildViewById(rootView, id);
            if (llMemDetails == null) {
                break missingId;
            }

            id = R.id.spMember;
            CommonSpinnerView spMember = ViewBindings.findChildViewById(rootView, id);
            if (spMember == null) {
                break missingId;
            }

            id = R.id.tvMemDetails;
            TextView tvMemDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvMemDetails == null) {
                break missingId;
            }

            return new EventContext((LinearLayout) rootView, btnSubmit, etAmount, etRefNo, etRemarks, etVoucherDate, llMemDetails, spMember, tvMemDetails);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
