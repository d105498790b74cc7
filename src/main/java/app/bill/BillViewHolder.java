package app.bill;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.customViews.SmartInputField;

/**
 * View binding for dialog_billevenue.xml. UtilityBillHandler and its amount watchers name it BillViewHolder.
 */
public final class BillViewHolder implements ViewBinding {
    public final CoordinatorLayout root;
    public final Button btnProceed;
    public final SmartInputField etCCFAmount;
    public final SmartInputField etTotalAmt;
    public final TextView tvAmtAfterCCF;
    public final TextView tvBillDate;
    public final TextView tvBillNo;
    public final TextView tvBillPeriod;
    public final TextView tvBillerName;
    public final TextView tvCustName;
    public final TextView tvDueDate;
    // The same views under the other names their callers use.
    public final TextView totalView;
    public final SmartInputField amountField;
    public final SmartInputField amountInput;
    public final SmartInputField extraAmountField;
    public final SmartInputField extraInput;

    public BillViewHolder(CoordinatorLayout rootView, Button btnProceed, SmartInputField etCCFAmount, SmartInputField etTotalAmt, TextView tvAmtAfterCCF, TextView tvBillDate, TextView tvBillNo, TextView tvBillPeriod, TextView tvBillerName, TextView tvCustName, TextView tvDueDate) {
        this.root = rootView;
        this.btnProceed = btnProceed;
        this.etCCFAmount = etCCFAmount;
        this.etTotalAmt = etTotalAmt;
        this.tvAmtAfterCCF = tvAmtAfterCCF;
        this.tvBillDate = tvBillDate;
        this.tvBillNo = tvBillNo;
        this.tvBillPeriod = tvBillPeriod;
        this.tvBillerName = tvBillerName;
        this.tvCustName = tvCustName;
        this.tvDueDate = tvDueDate;
        this.totalView = tvAmtAfterCCF;
        this.amountField = etTotalAmt;
        this.amountInput = etTotalAmt;
        this.extraAmountField = etCCFAmount;
        this.extraInput = etCCFAmount;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static BillViewHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BillViewHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_billevenue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BillViewHolder bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnProceed;
            Button btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.etAmountCCF;
            SmartInputField etCCFAmount = ViewBindings.findChildViewById(rootView, id);
            if (etCCFAmount == null) {
                break missingId;
            }

            id = R.id.etTotalAmt;
            SmartInputField etTotalAmt = ViewBindings.findChildViewById(rootView, id);
            if (etTotalAmt == null) {
                break missingId;
            }

            id = R.id.rvCheckedAmt;
            RecyclerView rvCheckedAmt = ViewBindings.findChildViewById(rootView, id);
            if (rvCheckedAmt == null) {
                break missingId;
            }

            id = R.id.tvAmtAfterCCF;
            TextView tvAmtAfterCCF = ViewBindings.findChildViewById(rootView, id);
            if (tvAmtAfterCCF == null) {
                break missingId;
            }

            id = R.id.tvBillDate;
            TextView tvBillDate = ViewBindings.findChildViewById(rootView, id);
            if (tvBillDate == null) {
                break missingId;
            }

            id = R.id.tvBillerName;
            TextView tvBillerName = ViewBindings.findChildViewById(rootView, id);
            if (tvBillerName == null) {
                break missingId;
            }

            id = R.id.tvBillNo;
            TextView tvBillNo = ViewBindings.findChildViewById(rootView, id);
            if (tvBillNo == null) {
                break missingId;
            }

            id = R.id.tvBillPeriod;
            TextView tvBillPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvBillPeriod == null) {
                break missingId;
            }

            id = R.id.tvCustName;
            TextView tvCustName = ViewBindings.findChildViewById(rootView, id);
            if (tvCustName == null) {
                break missingId;
            }

            id = R.id.tvDueDate;
            TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDueDate == null) {
                break missingId;
            }

            return new BillViewHolder((CoordinatorLayout) rootView, btnProceed, etCCFAmount, etTotalAmt, tvAmtAfterCCF, tvBillDate, tvBillNo, tvBillPeriod, tvBillerName, tvCustName, tvDueDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
