package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;

/**
 * View binding for fragment_payment_bottomsheet.xml. The payment bottom sheet names it VoucherRowBinding.
 */
public final class VoucherRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnClose;
    public final Button btnReport;
    public final TextView completionMessageTextView;
    public final ImageView ivClose;
    public final LinearLayout llCompletedView;
    public final TextView partsCountTextView;
    public final RecyclerView paymentPartsRecyclerView;
    public final ProgressBar progressBar;
    public final TextView progressTextView;
    public final TextView totalAmountTextView;

    public VoucherRowBinding(LinearLayout rootView, Button btnClose, Button btnReport, TextView completionMessageTextView, ImageView ivClose, LinearLayout llCompletedView, TextView partsCountTextView, RecyclerView paymentPartsRecyclerView, ProgressBar progressBar, TextView progressTextView, TextView totalAmountTextView) {
        this.root = rootView;
        this.btnClose = btnClose;
        this.btnReport = btnReport;
        this.completionMessageTextView = completionMessageTextView;
        this.ivClose = ivClose;
        this.llCompletedView = llCompletedView;
        this.partsCountTextView = partsCountTextView;
        this.paymentPartsRecyclerView = paymentPartsRecyclerView;
        this.progressBar = progressBar;
        this.progressTextView = progressTextView;
        this.totalAmountTextView = totalAmountTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static VoucherRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VoucherRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_payment_bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VoucherRowBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnReport;
            Button btnReport = ViewBindings.findChildViewById(rootView, id);
            if (btnReport == null) {
                break missingId;
            }

            id = R.id.completionMessageTextView;
            TextView completionMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (completionMessageTextView == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.llCompletedView;
            LinearLayout llCompletedView = ViewBindings.findChildViewById(rootView, id);
            if (llCompletedView == null) {
                break missingId;
            }

            id = R.id.partsCountTextView;
            TextView partsCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (partsCountTextView == null) {
                break missingId;
            }

            id = R.id.paymentPartsRecyclerView;
            RecyclerView paymentPartsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (paymentPartsRecyclerView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressTextView;
            TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
            if (progressTextView == null) {
                break missingId;
            }

            id = R.id.totalAmountTextView;
            TextView totalAmountTextView = ViewBindings.findChildViewById(rootView, id);
            if (totalAmountTextView == null) {
                break missingId;
            }

            return new VoucherRowBinding((LinearLayout) rootView, btnClose, btnReport, completionMessageTextView, ivClose, llCompletedView, partsCountTextView, paymentPartsRecyclerView, progressBar, progressTextView, totalAmountTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
