package app.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.customViews.SmartTextView;

/**
 * View binding for adapter_topup_req.xml. MultiTypeReportAdapter names it TopupRowBinding.
 * Its callers fill the fields one by one after their own lookups, so the fields are not final.
 */
public final class TopupRowBinding implements ViewBinding {
    public RelativeLayout root;
    public Button btnDownload;
    public Button btnTopup;
    public SmartTextView tvDiscount;
    public TextView tvFirmName;
    public TextView tvMemCode;
    public SmartTextView tvOrdAmt;
    public SmartTextView tvOrdDate;
    public SmartTextView tvOrdID;
    public SmartTextView tvPaymentMode;
    public TextView tvTopupAmount;
    public TextView tvWalletType;

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static TopupRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TopupRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_topup_req, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TopupRowBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnDownload;
            Button btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.btnTopup;
            Button btnTopup = ViewBindings.findChildViewById(rootView, id);
            if (btnTopup == null) {
                break missingId;
            }

            id = R.id.tvDiscount;
            SmartTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tvFirmName;
            TextView tvFirmName = ViewBindings.findChildViewById(rootView, id);
            if (tvFirmName == null) {
                break missingId;
            }

            id = R.id.tvMemCode;
            TextView tvMemCode = ViewBindings.findChildViewById(rootView, id);
            if (tvMemCode == null) {
                break missingId;
            }

            id = R.id.tvOrdAmt;
            SmartTextView tvOrdAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvOrdAmt == null) {
                break missingId;
            }

            id = R.id.tvOrdDate;
            SmartTextView tvOrdDate = ViewBindings.findChildViewById(rootView, id);
            if (tvOrdDate == null) {
                break missingId;
            }

            id = R.id.tvOrdID;
            SmartTextView tvOrdID = ViewBindings.findChildViewById(rootView, id);
            if (tvOrdID == null) {
                break missingId;
            }

            id = R.id.tvPaymentMode;
            SmartTextView tvPaymentMode = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentMode == null) {
                break missingId;
            }

            id = R.id.tvTopupAmount;
            TextView tvTopupAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTopupAmount == null) {
                break missingId;
            }

            id = R.id.tvWalletType;
            TextView tvWalletType = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletType == null) {
                break missingId;
            }

            TopupRowBinding binding = new TopupRowBinding();
            binding.root = (RelativeLayout) rootView;
            binding.btnDownload = btnDownload;
            binding.btnTopup = btnTopup;
            binding.tvDiscount = tvDiscount;
            binding.tvFirmName = tvFirmName;
            binding.tvMemCode = tvMemCode;
            binding.tvOrdAmt = tvOrdAmt;
            binding.tvOrdDate = tvOrdDate;
            binding.tvOrdID = tvOrdID;
            binding.tvPaymentMode = tvPaymentMode;
            binding.tvTopupAmount = tvTopupAmount;
            binding.tvWalletType = tvWalletType;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
