package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.customViews.SmartInputField;

/**
 * View binding for activity_dthactivity.xml.
 */
public final class BeneFormViews implements ViewBinding {
    public final ScrollView root;
    public final Button btnCustInfo;
    public final Button btnProceed;
    public final TextView btnVerify;
    public final CardView cvOprImg;
    public final SmartInputField etAmount;
    public final SmartInputField etCustConfIDNo;
    public final SmartInputField etCustIDNo;
    public final ImageView ivOprImg;
    public final LinearLayout llCustDetails;
    public final LinearLayout llOperator;
    public final TextView tvCustDetails;
    public final TextView tvOprName;
    // The same views under the other names their callers use.
    public final SmartInputField etSubscriberId;
    public final SmartInputField customerIdField;
    public final SmartInputField etMobile;
    public final SmartInputField confirmCustomerIdField;
    public final CardView cardCustomerInfo;
    public final TextView tvOperator;
    public final SmartInputField amountField;
    public final LinearLayout infoLayout;
    public final TextView infoText;
    public final SmartInputField customerIdInput;
    public final SmartInputField amountInput;

    public BeneFormViews(ScrollView rootView, Button btnCustInfo, Button btnProceed, TextView btnVerify, CardView cvOprImg, SmartInputField etAmount, SmartInputField etCustConfIDNo, SmartInputField etCustIDNo, ImageView ivOprImg, LinearLayout llCustDetails, LinearLayout llOperator, TextView tvCustDetails, TextView tvOprName) {
        this.root = rootView;
        this.btnCustInfo = btnCustInfo;
        this.btnProceed = btnProceed;
        this.btnVerify = btnVerify;
        this.cvOprImg = cvOprImg;
        this.etAmount = etAmount;
        this.etCustConfIDNo = etCustConfIDNo;
        this.etCustIDNo = etCustIDNo;
        this.ivOprImg = ivOprImg;
        this.llCustDetails = llCustDetails;
        this.llOperator = llOperator;
        this.tvCustDetails = tvCustDetails;
        this.tvOprName = tvOprName;
        this.etSubscriberId = etCustIDNo;
        this.customerIdField = etCustIDNo;
        this.etMobile = etCustConfIDNo;
        this.confirmCustomerIdField = etCustConfIDNo;
        this.cardCustomerInfo = cvOprImg;
        this.tvOperator = tvOprName;
        this.amountField = etAmount;
        this.infoLayout = llCustDetails;
        this.infoText = tvCustDetails;
        this.customerIdInput = etCustIDNo;
        this.amountInput = etAmount;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static BeneFormViews inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BeneFormViews inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dthactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BeneFormViews bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnCustInfo;
            Button btnCustInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnCustInfo == null) {
                break missingId;
            }

            id = R.id.btnProceed;
            Button btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.btnVerify;
            TextView btnVerify = ViewBindings.findChildViewById(rootView, id);
            if (btnVerify == null) {
                break missingId;
            }

            id = R.id.cvOprImg;
            CardView cvOprImg = ViewBindings.findChildViewById(rootView, id);
            if (cvOprImg == null) {
                break missingId;
            }

            id = R.id.etAmount;
            SmartInputField etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.etCustConfIDNo;
            SmartInputField etCustConfIDNo = ViewBindings.findChildViewById(rootView, id);
            if (etCustConfIDNo == null) {
                break missingId;
            }

            id = R.id.etCustIDNo;
            SmartInputField etCustIDNo = ViewBindings.findChildViewById(rootView, id);
            if (etCustIDNo == null) {
                break missingId;
            }

            id = R.id.ivOprImg;
            ImageView ivOprImg = ViewBindings.findChildViewById(rootView, id);
            if (ivOprImg == null) {
                break missingId;
            }

            id = R.id.llCustDetails;
            LinearLayout llCustDetails = ViewBindings.findChildViewById(rootView, id);
            if (llCustDetails == null) {
                break missingId;
            }

            id = R.id.llOperator;
            LinearLayout llOperator = ViewBindings.findChildViewById(rootView, id);
            if (llOperator == null) {
                break missingId;
            }

            id = R.id.rbScheme;
            RadioButton rbScheme = ViewBindings.findChildViewById(rootView, id);
            if (rbScheme == null) {
                break missingId;
            }

            id = R.id.rbTopup;
            RadioButton rbTopup = ViewBindings.findChildViewById(rootView, id);
            if (rbTopup == null) {
                break missingId;
            }

            id = R.id.rgTopScheme;
            RadioGroup rgTopScheme = ViewBindings.findChildViewById(rootView, id);
            if (rgTopScheme == null) {
                break missingId;
            }

            id = R.id.tvCircle;
            TextView tvCircle = ViewBindings.findChildViewById(rootView, id);
            if (tvCircle == null) {
                break missingId;
            }

            id = R.id.tvCustDetails;
            TextView tvCustDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvCustDetails == null) {
                break missingId;
            }

            id = R.id.tvOprName;
            TextView tvOprName = ViewBindings.findChildViewById(rootView, id);
            if (tvOprName == null) {
                break missingId;
            }

            return new BeneFormViews((ScrollView) rootView, btnCustInfo, btnProceed, btnVerify, cvOprImg, etAmount, etCustConfIDNo, etCustIDNo, ivOprImg, llCustDetails, llOperator, tvCustDetails, tvOprName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
