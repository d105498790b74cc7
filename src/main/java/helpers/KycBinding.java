package helpers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;
import rows.CallRowBinding;

/**
 * View binding for activity_kyc.xml.
 */
public final class KycBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnSubmit;
    public final SmartInputField etAadhaar;
    public final SmartInputField etGST;
    public final SmartInputField etPan;
    public final LinearLayout llUploadFor;
    public final RadioButton rbRT;
    public final RadioButton rbSelf;
    public final CallRowBinding rowAadhaarBack;
    public final CallRowBinding rowAadhaarFront;
    public final CallRowBinding rowGST;
    public final CallRowBinding rowPanCard;
    public final CallRowBinding rowShop;
    public final CommonSpinnerView spMember;
    // The same views under the other names their callers use.
    public final CommonSpinnerView spinnerView;
    public final RadioButton rbMember;
    public final SmartInputField etGstin;

    public KycBinding(LinearLayout rootView, Button btnSubmit, SmartInputField etAadhaar, SmartInputField etGST, SmartInputField etPan, LinearLayout llUploadFor, RadioButton rbRT, RadioButton rbSelf, CallRowBinding rowAadhaarBack, CallRowBinding rowAadhaarFront, CallRowBinding rowGST, CallRowBinding rowPanCard, CallRowBinding rowShop, CommonSpinnerView spMember) {
        this.root = rootView;
        this.btnSubmit = btnSubmit;
        this.etAadhaar = etAadhaar;
        this.etGST = etGST;
        this.etPan = etPan;
        this.llUploadFor = llUploadFor;
        this.rbRT = rbRT;
        this.rbSelf = rbSelf;
        this.rowAadhaarBack = rowAadhaarBack;
        this.rowAadhaarFront = rowAadhaarFront;
        this.rowGST = rowGST;
        this.rowPanCard = rowPanCard;
        this.rowShop = rowShop;
        this.spMember = spMember;
        this.spinnerView = spMember;
        this.rbMember = rbRT;
        this.etGstin = etGST;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static KycBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static KycBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_kyc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static KycBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etAadhaar;
            SmartInputField etAadhaar = ViewBindings.findChildViewById(rootView, id);
            if (etAadhaar == null) {
                break missingId;
            }

            id = R.id.etGST;
            SmartInputField etGST = ViewBindings.findChildViewById(rootView, id);
            if (etGST == null) {
                break missingId;
            }

            id = R.id.etPan;
            SmartInputField etPan = ViewBindings.findChildViewById(rootView, id);
            if (etPan == null) {
                break missingId;
            }

            id = R.id.llUploadFor;
            LinearLayout llUploadFor = ViewBindings.findChildViewById(rootView, id);
            if (llUploadFor == null) {
                break missingId;
            }

            id = R.id.rbRT;
            RadioButton rbRT = ViewBindings.findChildViewById(rootView, id);
            if (rbRT == null) {
                break missingId;
            }

            id = R.id.rbSelf;
            RadioButton rbSelf = ViewBindings.findChildViewById(rootView, id);
            if (rbSelf == null) {
                break missingId;
            }

            id = R.id.rgUploadType;
            RadioGroup rgUploadType = ViewBindings.findChildViewById(rootView, id);
            if (rgUploadType == null) {
                break missingId;
            }

            id = R.id.rowAadhaarBack;
            View rowAadhaarBackView = ViewBindings.findChildViewById(rootView, id);
            if (rowAadhaarBackView == null) {
                break missingId;
            }
            CallRowBinding rowAadhaarBack = CallRowBinding.bind(rowAadhaarBackView);

            id = R.id.rowAadhaarFront;
            View rowAadhaarFrontView = ViewBindings.findChildViewById(rootView, id);
            if (rowAadhaarFrontView == null) {
                break missingId;
            }
            CallRowBinding rowAadhaarFront = CallRowBinding.bind(rowAadhaarFrontView);

            id = R.id.rowGST;
            View rowGSTView = ViewBindings.findChildViewById(rootView, id);
            if (rowGSTView == null) {
                break missingId;
            }
            CallRowBinding rowGST = CallRowBinding.bind(rowGSTView);

            id = R.id.rowPanCard;
            View rowPanCardView = ViewBindings.findChildViewById(rootView, id);
            if (rowPanCardView == null) {
                break missingId;
            }
            CallRowBinding rowPanCard = CallRowBinding.bind(rowPanCardView);

            id = R.id.rowShop;
            View rowShopView = ViewBindings.findChildViewById(rootView, id);
            if (rowShopView == null) {
                break missingId;
            }
            CallRowBinding rowShop = CallRowBinding.bind(rowShopView);

            id = R.id.spMember;
            CommonSpinnerView spMember = ViewBindings.findChildViewById(rootView, id);
            if (spMember == null) {
                break missingId;
            }

            return new KycBinding((LinearLayout) rootView, btnSubmit, etAadhaar, etGST, etPan, llUploadFor, rbRT, rbSelf, rowAadhaarBack, rowAadhaarFront, rowGST, rowPanCard, rowShop, spMember);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
