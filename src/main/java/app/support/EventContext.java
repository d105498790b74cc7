package app.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.customViews.SmartTextView;

/**
 * View binding for adapter_self_bank.xml. MultiTypeReportAdapter names it EventContext.
 */
public final class EventContext implements ViewBinding {
    public final RelativeLayout root;
    public final CardView cvEdit;
    public final SmartTextView tvAcName;
    public final SmartTextView tvAcNo;
    public final SmartTextView tvAcType;
    public final TextView tvBankName;
    public final TextView tvBranchName;
    public final TextView tvDefault;
    public final SmartTextView tvIfsc;

    public EventContext(RelativeLayout rootView, CardView cvEdit, SmartTextView tvAcName, SmartTextView tvAcNo, SmartTextView tvAcType, TextView tvBankName, TextView tvBranchName, TextView tvDefault, SmartTextView tvIfsc) {
        this.root = rootView;
        this.cvEdit = cvEdit;
        this.tvAcName = tvAcName;
        this.tvAcNo = tvAcNo;
        this.tvAcType = tvAcType;
        this.tvBankName = tvBankName;
        this.tvBranchName = tvBranchName;
        this.tvDefault = tvDefault;
        this.tvIfsc = tvIfsc;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static EventContext inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EventContext inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_self_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EventContext bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cvEdit;
            CardView cvEdit = ViewBindings.findChildViewById(rootView, id);
            if (cvEdit == null) {
                break missingId;
            }

            id = R.id.ivOprImg;
            ImageView ivOprImg = ViewBindings.findChildViewById(rootView, id);
            if (ivOprImg == null) {
                break missingId;
            }

            id = R.id.tvAcName;
            SmartTextView tvAcName = ViewBindings.findChildViewById(rootView, id);
            if (tvAcName == null) {
                break missingId;
            }

            id = R.id.tvAcNo;
            SmartTextView tvAcNo = ViewBindings.findChildViewById(rootView, id);
            if (tvAcNo == null) {
                break missingId;
            }

            id = R.id.tvAcType;
            SmartTextView tvAcType = ViewBindings.findChildViewById(rootView, id);
            if (tvAcType == null) {
                break missingId;
            }

            id = R.id.tvBankName;
            TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
            if (tvBankName == null) {
                break missingId;
            }

            id = R.id.tvBranchName;
            TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
            if (tvBranchName == null) {
                break missingId;
            }

            id = R.id.tvDefault;
            TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvDefault == null) {
                break missingId;
            }

            id = R.id.tvIfsc;
            SmartTextView tvIfsc = ViewBindings.findChildViewById(rootView, id);
            if (tvIfsc == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            return new EventContext((RelativeLayout) rootView, cvEdit, tvAcName, tvAcNo, tvAcType, tvBankName, tvBranchName, tvDefault, tvIfsc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
