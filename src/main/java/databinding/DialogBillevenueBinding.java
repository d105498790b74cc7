package databinding;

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
 * View binding for dialog_billevenue.xml. UtilityBillHandler names it BillViewHolder.
 * Its callers fill the fields one by one after their own lookups, so the fields are not final.
 */
public final class DialogBillevenueBinding implements ViewBinding {
    public CoordinatorLayout root;
    public Button btnProceed;
    public SmartInputField etCCFAmount;
    public SmartInputField etTotalAmt;
    public TextView tvAmtAfterCCF;
    public TextView tvBillDate;
    public TextView tvBillNo;
    public TextView tvBillPeriod;
    public TextView tvBillerName;
    public TextView tvCustName;
    public TextView tvDueDate;

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static DialogBillevenueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBillevenueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_billevenue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogBillevenueBinding bind(View rootView) {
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

            DialogBillevenueBinding binding = new DialogBillevenueBinding();
            binding.root = (CoordinatorLayout) rootView;
            binding.btnProceed = btnProceed;
            binding.etCCFAmount = etCCFAmount;
            binding.etTotalAmt = etTotalAmt;
            binding.tvAmtAfterCCF = tvAmtAfterCCF;
            binding.tvBillDate = tvBillDate;
            binding.tvBillNo = tvBillNo;
            binding.tvBillPeriod = tvBillPeriod;
            binding.tvBillerName = tvBillerName;
            binding.tvCustName = tvCustName;
            binding.tvDueDate = tvDueDate;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
