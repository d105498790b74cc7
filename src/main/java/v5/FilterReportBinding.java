package v5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

/**
 * View binding for dialog_filter_report.xml. Callers name it FilterReportBinding.
 */
public final class FilterReportBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnNotRem;
    public final Button btnSubmit;
    public final ChipGroup chipGroup;
    public final TextView etCompDate;
    public final SmartInputField etCompID;
    public final SmartInputField etCustID;
    public final TextView etFromDate;
    public final SmartInputField etRecMob;
    public final SmartInputField etSenderMob;
    public final TextView etToDate;
    public final SmartInputField etTrnID;
    public final SmartInputField etTrnNo;
    public final LinearLayout llCompStatus;
    public final LinearLayout llDateView;
    public final LinearLayout llTrnStatusView;
    public final RadioButton rbRegular;
    public final RadioGroup rgWalletSelection;
    public final CommonSpinnerView spMember;
    public final CommonSpinnerView spOperator;
    public final CommonSpinnerView spStatus;
    public final CommonSpinnerView spTrnMode;
    // The same views under the other names their callers use.
    public final CommonSpinnerView mcodeSpinner;
    public final CommonSpinnerView customerSpinner;
    public final CommonSpinnerView memberEntrySpinner;
    public final CommonSpinnerView memberSpinner;
    public final CommonSpinnerView operatorSpinner;
    public final CommonSpinnerView operatorList;
    public final CommonSpinnerView trnModeSpinner;
    public final CommonSpinnerView paymentList;
    public final CommonSpinnerView statusSpinner;
    public final SmartInputField custNoInput;
    public final SmartInputField custTrnNoInput;
    public final SmartInputField trnNoInput;
    public final SmartInputField senderInput;
    public final SmartInputField recipientInput;
    public final SmartInputField complaintIdInput;
    public final TextView complaintDateView;
    public final TextView fromDateView;
    public final TextView toDateView;
    public final RadioButton wtypeRadio;

    public FilterReportBinding(LinearLayout rootView, Button btnNotRem, Button btnSubmit, ChipGroup chipGroup, TextView etCompDate, SmartInputField etCompID, SmartInputField etCustID, TextView etFromDate, SmartInputField etRecMob, SmartInputField etSenderMob, TextView etToDate, SmartInputField etTrnID, SmartInputField etTrnNo, LinearLayout llCompStatus, LinearLayout llDateView, LinearLayout llTrnStatusView, RadioButton rbRegular, RadioGroup rgWalletSelection, CommonSpinnerView spMember, CommonSpinnerView spOperator, CommonSpinnerView spStatus, CommonSpinnerView spTrnMode) {
        this.root = rootView;
        this.btnNotRem = btnNotRem;
        this.btnSubmit = btnSubmit;
        this.chipGroup = chipGroup;
        this.etCompDate = etCompDate;
        this.etCompID = etCompID;
        this.etCustID = etCustID;
        this.etFromDate = etFromDate;
        this.etRecMob = etRecMob;
        this.etSenderMob = etSenderMob;
        this.etToDate = etToDate;
        this.etTrnID = etTrnID;
        this.etTrnNo = etTrnNo;
        this.llCompStatus = llCompStatus;
        this.llDateView = llDateView;
        this.llTrnStatusView = llTrnStatusView;
        this.rbRegular = rbRegular;
        this.rgWalletSelection = rgWalletSelection;
        this.spMember = spMember;
        this.spOperator = spOperator;
        this.spStatus = spStatus;
        this.spTrnMode = spTrnMode;
        this.mcodeSpinner = spMember;
        // FilterListUpdater: operators (mode 0) and payment modes (other modes)
        this.customerSpinner = spOperator;
        this.memberEntrySpinner = spTrnMode;
        this.memberSpinner = spMember;
        this.operatorSpinner = spOperator;
        this.operatorList = spOperator;
        this.trnModeSpinner = spTrnMode;
        this.paymentList = spTrnMode;
        this.statusSpinner = spStatus;
        this.custNoInput = etCustID;
        // Transaction status (42) reads the number beside the customer number, in llTrnStatusView; the
        // UPI ATM and money-transfer filters read the transaction id they show.
        this.custTrnNoInput = etTrnNo;
        this.trnNoInput = etTrnID;
        this.senderInput = etSenderMob;
        this.recipientInput = etRecMob;
        this.complaintIdInput = etCompID;
        this.complaintDateView = etCompDate;
        this.fromDateView = etFromDate;
        this.toDateView = etToDate;
        this.wtypeRadio = rbRegular;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FilterReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FilterReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_filter_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FilterReportBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnNotRem;
            Button btnNotRem = ViewBindings.findChildViewById(rootView, id);
            if (btnNotRem == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.chip1Day;
            Chip chip1Day = ViewBindings.findChildViewById(rootView, id);
            if (chip1Day == null) {
                break missingId;
            }

            id = R.id.chip1Month;
            Chip chip1Month = ViewBindings.findChildViewById(rootView, id);
            if (chip1Month == null) {
                break missingId;
            }

            id = R.id.chip1Year;
            Chip chip1Year = ViewBindings.findChildViewById(rootView, id);
            if (chip1Year == null) {
                break missingId;
            }

            id = R.id.chip6Months;
            Chip chip6Months = ViewBindings.findChildViewById(rootView, id);
            if (chip6Months == null) {
                break missingId;
            }

            id = R.id.chip7Days;
            Chip chip7Days = ViewBindings.findChildViewById(rootView, id);
            if (chip7Days == null) {
                break missingId;
            }

            id = R.id.chip9Months;
            Chip chip9Months = ViewBindings.findChildViewById(rootView, id);
            if (chip9Months == null) {
                break missingId;
            }

            id = R.id.chipGroup;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            id = R.id.etCompDate;
            TextView etCompDate = ViewBindings.findChildViewById(rootView, id);
            if (etCompDate == null) {
                break missingId;
            }

            id = R.id.etCompID;
            SmartInputField etCompID = ViewBindings.findChildViewById(rootView, id);
            if (etCompID == null) {
                break missingId;
            }

            id = R.id.etCustID;
            SmartInputField etCustID = ViewBindings.findChildViewById(rootView, id);
            if (etCustID == null) {
                break missingId;
            }

            id = R.id.etFromDate;
            TextView etFromDate = ViewBindings.findChildViewById(rootView, id);
            if (etFromDate == null) {
                break missingId;
            }

            id = R.id.etRecMob;
            SmartInputField etRecMob = ViewBindings.findChildViewById(rootView, id);
            if (etRecMob == null) {
                break missingId;
            }

            id = R.id.etSenderMob;
            SmartInputField etSenderMob = ViewBindings.findChildViewById(rootView, id);
            if (etSenderMob == null) {
                break missingId;
            }

            id = R.id.etToDate;
            TextView etToDate = ViewBindings.findChildViewById(rootView, id);
            if (etToDate == null) {
                break missingId;
            }

            id = R.id.etTrnID;
            SmartInputField etTrnID = ViewBindings.findChildViewById(rootView, id);
            if (etTrnID == null) {
                break missingId;
            }

            id = R.id.etTrnNo;
            SmartInputField etTrnNo = ViewBindings.findChildViewById(rootView, id);
            if (etTrnNo == null) {
                break missingId;
            }

            id = R.id.llCompStatus;
            LinearLayout llCompStatus = ViewBindings.findChildViewById(rootView, id);
            if (llCompStatus == null) {
                break missingId;
            }

            id = R.id.llDateView;
            LinearLayout llDateView = ViewBindings.findChildViewById(rootView, id);
            if (llDateView == null) {
                break missingId;
            }

            id = R.id.llTrnStatusView;
            LinearLayout llTrnStatusView = ViewBindings.findChildViewById(rootView, id);
            if (llTrnStatusView == null) {
                break missingId;
            }

            id = R.id.llWalletView;
            LinearLayout llWalletView = ViewBindings.findChildViewById(rootView, id);
            if (llWalletView == null) {
                break missingId;
            }

            id = R.id.rbDMR;
            RadioButton rbDMR = ViewBindings.findChildViewById(rootView, id);
            if (rbDMR == null) {
                break missingId;
            }

            id = R.id.rbRegular;
            RadioButton rbRegular = ViewBindings.findChildViewById(rootView, id);
            if (rbRegular == null) {
                break missingId;
            }

            id = R.id.rgWalletSelection;
            RadioGroup rgWalletSelection = ViewBindings.findChildViewById(rootView, id);
            if (rgWalletSelection == null) {
                break missingId;
            }

            id = R.id.spMember;
            CommonSpinnerView spMember = ViewBindings.findChildViewById(rootView, id);
            if (spMember == null) {
                break missingId;
            }

            id = R.id.spOperator;
            CommonSpinnerView spOperator = ViewBindings.findChildViewById(rootView, id);
            if (spOperator == null) {
                break missingId;
            }

            id = R.id.spStatus;
            CommonSpinnerView spStatus = ViewBindings.findChildViewById(rootView, id);
            if (spStatus == null) {
                break missingId;
            }

            id = R.id.spTrnMode;
            CommonSpinnerView spTrnMode = ViewBindings.findChildViewById(rootView, id);
            if (spTrnMode == null) {
                break missingId;
            }

            return new FilterReportBinding((LinearLayout) rootView, btnNotRem, btnSubmit, chipGroup, etCompDate, etCompID, etCustID, etFromDate, etRecMob, etSenderMob, etToDate, etTrnID, etTrnNo, llCompStatus, llDateView, llTrnStatusView, rbRegular, rgWalletSelection, spMember, spOperator, spStatus, spTrnMode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
