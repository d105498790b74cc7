package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.customViews.SmartTextView;

/**
 * View binding for adapter_topup_list.xml.
 */
public final class AdapterTopupListBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextView tvFirmName;
    public final TextView tvMemCode;
    public final SmartTextView tvOrdAmt;
    public final SmartTextView tvOrdDate;
    public final SmartTextView tvPaymentMode;
    public final SmartTextView tvTopupAmt;
    public final SmartTextView tvTopupDate;

    public AdapterTopupListBinding(RelativeLayout rootView, TextView tvFirmName, TextView tvMemCode, SmartTextView tvOrdAmt, SmartTextView tvOrdDate, SmartTextView tvPaymentMode, SmartTextView tvTopupAmt, SmartTextView tvTopupDate) {
        this.root = rootView;
        this.tvFirmName = tvFirmName;
        this.tvMemCode = tvMemCode;
        this.tvOrdAmt = tvOrdAmt;
        this.tvOrdDate = tvOrdDate;
        this.tvPaymentMode = tvPaymentMode;
        this.tvTopupAmt = tvTopupAmt;
        this.tvTopupDate = tvTopupDate;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static AdapterTopupListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterTopupListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_topup_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterTopupListBinding bind(View rootView) {
        int id;
        missingId: {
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

            id = R.id.tvPaymentMode;
            SmartTextView tvPaymentMode = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentMode == null) {
                break missingId;
            }

            id = R.id.tvTopupAmt;
            SmartTextView tvTopupAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvTopupAmt == null) {
                break missingId;
            }

            id = R.id.tvTopupDate;
            SmartTextView tvTopupDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTopupDate == null) {
                break missingId;
            }

            return new AdapterTopupListBinding((RelativeLayout) rootView, tvFirmName, tvMemCode, tvOrdAmt, tvOrdDate, tvPaymentMode, tvTopupAmt, tvTopupDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
