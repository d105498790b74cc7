package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

/**
 * View binding for activity_prepaid.xml. Prepaid names it DatePickerCallback.
 */
public final class DatePickerCallback implements ViewBinding {
    public final NestedScrollView rootView;
    public final Button btnPlan;
    public final Button btnROffer;
    public final Button btnRecharge;
    public final CardView cvOprImg;
    public final SmartInputField etAmount;
    public final SmartInputField etConfMobileNo;
    public final SmartInputField etMobileNo;
    public final ImageView ivOprImg;
    public final LinearLayout llOperator;
    public final RadioButton rbScheme;
    public final RadioGroup rgTopScheme;
    public final CommonSpinnerView spCircle;
    public final TextView tvCircle;
    public final TextView tvOprName;
    // The same views under the other names their callers use.
    public final SmartInputField amountField;
    public final SmartInputField amountView;
    public final CommonSpinnerView circleSpinner;
    public final CommonSpinnerView circleView;
    public final TextView circleText;
    public final SmartInputField confirmMobileField;
    public final SmartInputField detailView;
    public final SmartInputField mobileField;
    public final SmartInputField mobileNumberField;
    public final SmartInputField etMobile;
    public final LinearLayout operatorView;
    public final Button planButton;
    public final Button planView;
    public final Button submitButton;
    public final RadioGroup typeRadioGroup;
    public final RadioGroup voiceRadioGroup;
    public final RadioButton voiceRadioButton;

    public DatePickerCallback(NestedScrollView rootView, Button btnPlan, Button btnROffer, Button btnRecharge, CardView cvOprImg, SmartInputField etAmount, SmartInputField etConfMobileNo, SmartInputField etMobileNo, ImageView ivOprImg, LinearLayout llOperator, RadioButton rbScheme, RadioGroup rgTopScheme, CommonSpinnerView spCircle, TextView tvCircle, TextView tvOprName) {
        this.rootView = rootView;
        this.btnPlan = btnPlan;
        this.btnROffer = btnROffer;
        this.btnRecharge = btnRecharge;
        this.cvOprImg = cvOprImg;
        this.etAmount = etAmount;
        this.etConfMobileNo = etConfMobileNo;
        this.etMobileNo = etMobileNo;
        this.ivOprImg = ivOprImg;
        this.llOperator = llOperator;
        this.rbScheme = rbScheme;
        this.rgTopScheme = rgTopScheme;
        this.spCircle = spCircle;
        this.tvCircle = tvCircle;
        this.tvOprName = tvOprName;
        this.amountField = etAmount;
        this.amountView = etAmount;
        this.circleSpinner = spCircle;
        this.circleView = spCircle;
        this.circleText = tvCircle;
        this.confirmMobileField = etConfMobileNo;
        this.detailView = etConfMobileNo;
        this.mobileField = etMobileNo;
        this.mobileNumberField = etMobileNo;
        this.etMobile = etMobileNo;
        this.operatorView = llOperator;
        this.planButton = btnPlan;
        this.planView = btnROffer;
        this.submitButton = btnRecharge;
        this.typeRadioGroup = rgTopScheme;
        this.voiceRadioGroup = rgTopScheme;
        this.voiceRadioButton = rbScheme;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static DatePickerCallback inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DatePickerCallback inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_prepaid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DatePickerCallback bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnPlan;
            Button btnPlan = ViewBindings.findChildViewById(rootView, id);
            if (btnPlan == null) {
                break missingId;
            }

            id = R.id.btnRecharge;
            Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
            if (btnRecharge == null) {
                break missingId;
            }

            id = R.id.btnROffer;
            Button btnROffer = ViewBindings.findChildViewById(rootView, id);
            if (btnROffer == null) {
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

            id = R.id.etConfMobileNo;
            SmartInputField etConfMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (etConfMobileNo == null) {
                break missingId;
            }

            id = R.id.etMobileNo;
            SmartInputField etMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (etMobileNo == null) {
                break missingId;
            }

            id = R.id.ivOprImg;
            ImageView ivOprImg = ViewBindings.findChildViewById(rootView, id);
            if (ivOprImg == null) {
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

            id = R.id.spCircle;
            CommonSpinnerView spCircle = ViewBindings.findChildViewById(rootView, id);
            if (spCircle == null) {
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

            return new DatePickerCallback((NestedScrollView) rootView, btnPlan, btnROffer, btnRecharge, cvOprImg, etAmount, etConfMobileNo, etMobileNo, ivOprImg, llOperator, rbScheme, rgTopScheme, spCircle, tvCircle, tvOprName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
