package databinding;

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

/**
 * View binding for activity_utility_bill.xml.
 */
public final class ActivityUtilityBillBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnPay;
    public final Button btnVerify;
    public final CardView cvOprImg;
    public final ImageView ivOprImg;
    public final LinearLayout llFieldDetails;
    public final LinearLayout llOperator;
    public final TextView tvOprName;
    public final TextView tvVerifiedDetails;
    public final TextView txtMessage;
    // The same views under the other names their callers use.
    public final Button primaryButton;
    public final Button actionButton;
    public final Button secondaryButton;
    public final LinearLayout fieldContainer;
    public final TextView infoText;
    public final LinearLayout selectionLayout;

    public ActivityUtilityBillBinding(LinearLayout rootView, Button btnPay, Button btnVerify, CardView cvOprImg, ImageView ivOprImg, LinearLayout llFieldDetails, LinearLayout llOperator, TextView tvOprName, TextView tvVerifiedDetails, TextView txtMessage) {
        this.root = rootView;
        this.btnPay = btnPay;
        this.btnVerify = btnVerify;
        this.cvOprImg = cvOprImg;
        this.ivOprImg = ivOprImg;
        this.llFieldDetails = llFieldDetails;
        this.llOperator = llOperator;
        this.tvOprName = tvOprName;
        this.tvVerifiedDetails = tvVerifiedDetails;
        this.txtMessage = txtMessage;
        this.primaryButton = btnPay;
        this.actionButton = btnPay;
        this.secondaryButton = btnVerify;
        this.fieldContainer = llFieldDetails;
        this.infoText = tvVerifiedDetails;
        this.selectionLayout = llOperator;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityUtilityBillBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUtilityBillBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_utility_bill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityUtilityBillBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnPay;
            Button btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.btnVerify;
            Button btnVerify = ViewBindings.findChildViewById(rootView, id);
            if (btnVerify == null) {
                break missingId;
            }

            id = R.id.cvOprImg;
            CardView cvOprImg = ViewBindings.findChildViewById(rootView, id);
            if (cvOprImg == null) {
                break missingId;
            }

            id = R.id.ivOprImg;
            ImageView ivOprImg = ViewBindings.findChildViewById(rootView, id);
            if (ivOprImg == null) {
                break missingId;
            }

            id = R.id.llFieldDetails;
            LinearLayout llFieldDetails = ViewBindings.findChildViewById(rootView, id);
            if (llFieldDetails == null) {
                break missingId;
            }

            id = R.id.llOperator;
            LinearLayout llOperator = ViewBindings.findChildViewById(rootView, id);
            if (llOperator == null) {
                break missingId;
            }

            id = R.id.tvCircle;
            TextView tvCircle = ViewBindings.findChildViewById(rootView, id);
            if (tvCircle == null) {
                break missingId;
            }

            id = R.id.tvOprName;
            TextView tvOprName = ViewBindings.findChildViewById(rootView, id);
            if (tvOprName == null) {
                break missingId;
            }

            id = R.id.tvVerifiedDetails;
            TextView tvVerifiedDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvVerifiedDetails == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            return new ActivityUtilityBillBinding((LinearLayout) rootView, btnPay, btnVerify, cvOprImg, ivOprImg, llFieldDetails, llOperator, tvOprName, tvVerifiedDetails, txtMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
