package v5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.customViews.SmartTextView;

/**
 * View binding for adapter_cmn_rep_view.xml. adapter2.ReportAdapter names it ReportRowBinding.
 */
public final class ReportRowBinding implements ViewBinding {
    public final RelativeLayout root;
    public final Button btnComplaint;
    public final Button btnDownload;
    public final ImageView ivOprImg;
    public final LinearLayout llButtons;
    public final LinearLayout rtDetails;
    public final SmartTextView tvAmount;
    public final SmartTextView tvDate;
    public final SmartTextView tvDiscount;
    public final TextView tvMob;
    public final SmartTextView tvOprID;
    public final TextView tvRtCode;
    public final TextView tvRtName;
    public final TextView tvSerName;
    public final TextView tvStatus;
    public final TextView tvStsMsg;
    public final SmartTextView tvTrnNo;
    // The same views under the other names their callers use.
    public final Button complaintButton;
    public final Button downloadButton;
    public final ImageView operatorImage;
    public final LinearLayout buttonsLayout;
    public final LinearLayout detailsLayout;
    public final SmartTextView amountView;
    public final SmartTextView dateView;
    public final SmartTextView discountView;
    public final TextView mobView;
    public final SmartTextView oprIdView;
    public final TextView retailerCodeView;
    public final TextView retailerNameView;
    public final TextView serviceNameView;
    public final TextView statusView;
    public final TextView statusMsgView;
    public final SmartTextView trnNoView;

    public ReportRowBinding(RelativeLayout rootView, Button btnComplaint, Button btnDownload, ImageView ivOprImg, LinearLayout llButtons, LinearLayout rtDetails, SmartTextView tvAmount, SmartTextView tvDate, SmartTextView tvDiscount, TextView tvMob, SmartTextView tvOprID, TextView tvRtCode, TextView tvRtName, TextView tvSerName, TextView tvStatus, TextView tvStsMsg, SmartTextView tvTrnNo) {
        this.root = rootView;
        this.btnComplaint = btnComplaint;
        this.btnDownload = btnDownload;
        this.ivOprImg = ivOprImg;
        this.llButtons = llButtons;
        this.rtDetails = rtDetails;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvDiscount = tvDiscount;
        this.tvMob = tvMob;
        this.tvOprID = tvOprID;
        this.tvRtCode = tvRtCode;
        this.tvRtName = tvRtName;
        this.tvSerName = tvSerName;
        this.tvStatus = tvStatus;
        this.tvStsMsg = tvStsMsg;
        this.tvTrnNo = tvTrnNo;
        this.complaintButton = btnComplaint;
        this.downloadButton = btnDownload;
        this.operatorImage = ivOprImg;
        this.buttonsLayout = llButtons;
        this.detailsLayout = rtDetails;
        this.amountView = tvAmount;
        this.dateView = tvDate;
        this.discountView = tvDiscount;
        this.mobView = tvMob;
        this.oprIdView = tvOprID;
        this.retailerCodeView = tvRtCode;
        this.retailerNameView = tvRtName;
        this.serviceNameView = tvSerName;
        this.statusView = tvStatus;
        this.statusMsgView = tvStsMsg;
        this.trnNoView = tvTrnNo;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ReportRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReportRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_cmn_rep_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReportRowBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnComplaint;
            Button btnComplaint = ViewBindings.findChildViewById(rootView, id);
            if (btnComplaint == null) {
                break missingId;
            }

            id = R.id.btnDownload;
            Button btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.ivOprImg;
            ImageView ivOprImg = ViewBindings.findChildViewById(rootView, id);
            if (ivOprImg == null) {
                break missingId;
            }

            id = R.id.llButtons;
            LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
            if (llButtons == null) {
                break missingId;
            }

            id = R.id.rtDetails;
            LinearLayout rtDetails = ViewBindings.findChildViewById(rootView, id);
            if (rtDetails == null) {
                break missingId;
            }

            id = R.id.trackerContainer;
            LinearLayout trackerContainer = ViewBindings.findChildViewById(rootView, id);
            if (trackerContainer == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            SmartTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvDate;
            SmartTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDiscount;
            SmartTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tvMob;
            TextView tvMob = ViewBindings.findChildViewById(rootView, id);
            if (tvMob == null) {
                break missingId;
            }

            id = R.id.tvOprID;
            SmartTextView tvOprID = ViewBindings.findChildViewById(rootView, id);
            if (tvOprID == null) {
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

            id = R.id.tvSerName;
            TextView tvSerName = ViewBindings.findChildViewById(rootView, id);
            if (tvSerName == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvStsMsg;
            TextView tvStsMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvStsMsg == null) {
                break missingId;
            }

            id = R.id.tvTrnNo;
            SmartTextView tvTrnNo = ViewBindings.findChildViewById(rootView, id);
            if (tvTrnNo == null) {
                break missingId;
            }

            return new ReportRowBinding((RelativeLayout) rootView, btnComplaint, btnDownload, ivOprImg, llButtons, rtDetails, tvAmount, tvDate, tvDiscount, tvMob, tvOprID, tvRtCode, tvRtName, tvSerName, tvStatus, tvStsMsg, tvTrnNo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
