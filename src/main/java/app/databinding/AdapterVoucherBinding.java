package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.customViews.SmartTextView;

/**
 * View binding for adapter_voucher.xml.
 */
public final class AdapterVoucherBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivDelete;
    public final LinearLayout rtDetails;
    public final TextView tvAmount;
    public final SmartTextView tvRefNo;
    public final TextView tvRemarks;
    public final TextView tvRtCode;
    public final TextView tvRtName;
    public final TextView tvVoucherDate;
    public final TextView tvVoucherNo;

    public AdapterVoucherBinding(LinearLayout rootView, ImageView ivDelete, LinearLayout rtDetails, TextView tvAmount, SmartTextView tvRefNo, TextView tvRemarks, TextView tvRtCode, TextView tvRtName, TextView tvVoucherDate, TextView tvVoucherNo) {
        this.root = rootView;
        this.ivDelete = ivDelete;
        this.rtDetails = rtDetails;
        this.tvAmount = tvAmount;
        this.tvRefNo = tvRefNo;
        this.tvRemarks = tvRemarks;
        this.tvRtCode = tvRtCode;
        this.tvRtName = tvRtName;
        this.tvVoucherDate = tvVoucherDate;
        this.tvVoucherNo = tvVoucherNo;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AdapterVoucherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterVoucherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_voucher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterVoucherBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivDelete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.rtDetails;
            LinearLayout rtDetails = ViewBindings.findChildViewById(rootView, id);
            if (rtDetails == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvRefNo;
            SmartTextView tvRefNo = ViewBindings.findChildViewById(rootView, id);
            if (tvRefNo == null) {
                break missingId;
            }

            id = R.id.tvRemarks;
            TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarks == null) {
                break missingId;
            }

            id = R.id.tvRtCode;
            TextView tvRtCode = ViewBindings.findChildViewById(rootView, id);
            if (tvRtCode == null) {
                break missingId;
            }

            id = R.id.tvRtName;
            TextView tvRtName = ViewBindings.findChildViewById(rootView, id);
            if (tvRtName == null) {
                break missingId;
            }

            id = R.id.tvVoucherDate;
            TextView tvVoucherDate = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherDate == null) {
                break missingId;
            }

            id = R.id.tvVoucherNo;
            TextView tvVoucherNo = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherNo == null) {
                break missingId;
            }

            return new AdapterVoucherBinding((LinearLayout) rootView, ivDelete, rtDetails, tvAmount, tvRefNo, tvRemarks, tvRtCode, tvRtName, tvVoucherDate, tvVoucherNo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
