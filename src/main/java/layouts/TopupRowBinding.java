package layouts;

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
 * View binding for activity_postpaid.xml. PostpaidActivity names it TopupRowBinding.
 */
public final class TopupRowBinding implements ViewBinding {
    public final ScrollView root;
    public final Button btnCustInfo;
    public final Button btnProceed;
    public final CardView cvOprImg;
    public final SmartInputField etAmount;
    public final SmartInputField etConfMobNo;
    public final SmartInputField etMobNo;
    public final ImageView ivOprImg;
    public final LinearLayout llCustDetails;
    public final LinearLayout llOperator;
    public final TextView tvCustDetails;
    public final TextView tvOprName;
    // The same views under the other names their callers use.
    public final SmartInputField mobileField;
    public final SmartInputField etConsumerNo;
    public final SmartInputField confirmMobileField;
    public final SmartInputField etMobile;
    public final LinearLayout billInfoLayout;
    public final TextView billInfoText;
    public final LinearLayout operatorLayout;
    public final CardView operatorCard;
    public final CardView cardBillDetails;
    public final TextView operatorNameText;
    public final TextView tvOperator;
    public final ImageView operatorImage;
    public final SmartInputField amountField;
    public final SmartInputField mobileNumberInput;
    public final SmartInputField amountInput;

    public TopupRowBinding(ScrollView rootView, Button btnCustInfo, Button btnProceed, CardView cvOprImg, SmartInputField etAmount, SmartInputField etConfMobNo, SmartInputField etMobNo, ImageView ivOprImg, LinearLayout llCustDetails, LinearLayout llOperator, TextView tvCustDetails, TextView tvOprName) {
        this.root = rootView;
        this.btnCustInfo = btnCustInfo;
        this.btnProceed = btnProceed;
        this.cvOprImg = cvOprImg;
        this.etAmount = etAmount;
        this.etConfMobNo = etConfMobNo;
        this.etMobNo = etMobNo;
        this.ivOprImg = ivOprImg;
        this.llCustDetails = llCustDetails;
        this.llOperator = llOperator;
        this.tvCustDetails = tvCustDetails;
        this.tvOprName = tvOprName;
        this.mobileField = etMobNo;
        this.etConsumerNo = etMobNo;
        this.confirmMobileField = etConfMobNo;
        this.etMobile = etConfMobNo;
        this.billInfoLayout = llCustDetails;
        this.billInfoText = tvCustDetails;
        this.operatorLayout = llOperator;
        this.operatorCard = cvOprImg;
        this.cardBillDetails = cvOprImg;
        this.operatorNameText = tvOprName;
        this.tvOperator = tvOprName;
        this.operatorImage = ivOprImg;
        this.amountField = etAmount;
        this.mobileNumberInput = etMobNo;
        this.amountInput = etAmount;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static TopupRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TopupRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_postpaid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TopupRowBinding bind(View rootView) {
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

            id = R.id.etConfMobNo;
            SmartInputField etConfMobNo = ViewBindings.findChildViewById(rootView, id);
            if (etConfMobNo == null) {
                break missingId;
            }

            id = R.id.etMobNo;
            SmartInputField etMobNo = ViewBindings.findChildViewById(rootView, id);
            if (etMobNo == null) {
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

            return new TopupRowBinding((ScrollView) rootView, btnCustInfo, btnProceed, cvOprImg, etAmount, etConfMobNo, etMobNo, ivOprImg, llCustDetails, llOperator, tvCustDetails, tvOprName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
