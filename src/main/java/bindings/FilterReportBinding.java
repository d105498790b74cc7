package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.customViews.SmartTextView;

/**
 * View binding for adapter_dmrcmn_report.xml. adapter_npp_report has the same views; ReportAdapter names it FilterReportBinding.
 */
public final class FilterReportBinding implements ViewBinding {
    public final CardView root;
    public final Button btnDownload;
    public final Button btnRefund;
    public final LinearLayout rtDetails;
    public final TextView tvAccountNumber;
    public final SmartTextView tvAmount;
    public final TextView tvBeneNo;
    public final TextView tvBeneficiaryName;
    public final SmartTextView tvFees;
    public final TextView tvLblAcNo;
    public final SmartTextView tvRemarks;
    public final TextView tvRtCode;
    public final TextView tvRtName;
    public final TextView tvSenderMob;
    public final TextView tvSenderName;
    public final TextView tvStatus;
    public final SmartTextView tvStatusMsg;
    public final SmartTextView tvTrnDate;
    public final TextView tvTrnID;
    public final TextView tvTrnNoLbl;
    public final SmartTextView tvUTR;

    public FilterReportBinding(CardView rootView, Button btnDownload, Button btnRefund, LinearLayout rtDetails, TextView tvAccountNumber, SmartTextView tvAmount, TextView tvBeneNo, TextView tvBeneficiaryName, SmartTextView tvFees, TextView tvLblAcNo, SmartTextView tvRemarks, TextView tvRtCode, TextView tvRtName, TextView tvSenderMob, TextView tvSenderName, TextView tvStatus, SmartTextView tvStatusMsg, SmartTextView tvTrnDate, TextView tvTrnID, TextView tvTrnNoLbl, SmartTextView tvUTR) {
        this.root = rootView;
        this.btnDownload = btnDownload;
        this.btnRefund = btnRefund;
        this.rtDetails = rtDetails;
        this.tvAccountNumber = tvAccountNumber;
        this.tvAmount = tvAmount;
        this.tvBeneNo = tvBeneNo;
        this.tvBeneficiaryName = tvBeneficiaryName;
        this.tvFees = tvFees;
        this.tvLblAcNo = tvLblAcNo;
        this.tvRemarks = tvRemarks;
        this.tvRtCode = tvRtCode;
        this.tvRtName = tvRtName;
        this.tvSenderMob = tvSenderMob;
        this.tvSenderName = tvSenderName;
        this.tvStatus = tvStatus;
        this.tvStatusMsg = tvStatusMsg;
        this.tvTrnDate = tvTrnDate;
        this.tvTrnID = tvTrnID;
        this.tvTrnNoLbl = tvTrnNoLbl;
        this.tvUTR = tvUTR;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static FilterReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FilterReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_dmrcmn_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FilterReportBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnDownload;
            Button btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.btnRefund;
            Button btnRefund = ViewBindings.findChildViewById(rootView, id);
            if (btnRefund == null) {
                break missingId;
            }

            id = R.id.ivCopyAccount;
            ImageView ivCopyAccount = ViewBindings.findChildViewById(rootView, id);
            if (ivCopyAccount == null) {
                break missingId;
            }

            id = R.id.rtDetails;
            LinearLayout rtDetails = ViewBindings.findChildViewById(rootView, id);
            if (rtDetails == null) {
                break missingId;
            }

            id = R.id.tvAccountNumber;
            TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountNumber == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            SmartTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvBeneficiaryName;
            TextView tvBeneficiaryName = ViewBindings.findChildViewById(rootView, id);
            if (tvBeneficiaryName == null) {
                break missingId;
            }

            id = R.id.tvBeneNo;
            TextView tvBeneNo = ViewBindings.findChildViewById(rootView, id);
            if (tvBeneNo == null) {
                break missingId;
            }

            id = R.id.tvFees;
            SmartTextView tvFees = ViewBindings.findChildViewById(rootView, id);
            if (tvFees == null) {
                break missingId;
            }

            id = R.id.tvLblAcNo;
            TextView tvLblAcNo = ViewBindings.findChildViewById(rootView, id);
            if (tvLblAcNo == null) {
                break missingId;
            }

            id = R.id.tvRemarks;
            SmartTextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.tvSenderMob;
            TextView tvSenderMob = ViewBindings.findChildViewById(rootView, id);
            if (tvSenderMob == null) {
                break missingId;
            }

            id = R.id.tvSenderName;
            TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
            if (tvSenderName == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvStatusMsg;
            SmartTextView tvStatusMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusMsg == null) {
                break missingId;
            }

            id = R.id.tvTrnDate;
            SmartTextView tvTrnDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTrnDate == null) {
                break missingId;
            }

            id = R.id.tvTrnID;
            TextView tvTrnID = ViewBindings.findChildViewById(rootView, id);
            if (tvTrnID == null) {
                break missingId;
            }

            id = R.id.tvTrnNoLbl;
            TextView tvTrnNoLbl = ViewBindings.findChildViewById(rootView, id);
            if (tvTrnNoLbl == null) {
                break missingId;
            }

            id = R.id.tvUTR;
            SmartTextView tvUTR = ViewBindings.findChildViewById(rootView, id);
            if (tvUTR == null) {
                break missingId;
            }

            return new FilterReportBinding((CardView) rootView, btnDownload, btnRefund, rtDetails, tvAccountNumber, tvAmount, tvBeneNo, tvBeneficiaryName, tvFees, tvLblAcNo, tvRemarks, tvRtCode, tvRtName, tvSenderMob, tvSenderName, tvStatus, tvStatusMsg, tvTrnDate, tvTrnID, tvTrnNoLbl, tvUTR);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
