package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

/**
 * View binding for activity_npp_add.xml.
 */
public final class NppAddBinding implements ViewBinding {
    public final ScrollView rootView;
    public final Button btnSearch;
    public final Button btnSubmit;
    public final Button btnVerify;
    public final SmartInputField etAcNo;
    public final SmartInputField etIfsc;
    public final SmartInputField etMobNo;
    public final SmartInputField etRecName;
    public final ImageView ivRefresh;
    public final CommonSpinnerView spBank;
    public final TextView tvCharge;
    // The same views under the other names their callers use.
    public final CommonSpinnerView bankSpinner;
    public final CommonSpinnerView spinnerBank;
    public final SmartInputField accountNumberInput;
    public final SmartInputField etAccountNo;
    public final SmartInputField accountInput;
    public final SmartInputField nameInput;
    public final SmartInputField etName;
    public final SmartInputField etMobileNo;
    public final SmartInputField mobileInput;
    public final SmartInputField ifscInput;

    public NppAddBinding(ScrollView rootView, Button btnSearch, Button btnSubmit, Button btnVerify, SmartInputField etAcNo, SmartInputField etIfsc, SmartInputField etMobNo, SmartInputField etRecName, ImageView ivRefresh, CommonSpinnerView spBank, TextView tvCharge) {
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.btnSubmit = btnSubmit;
        this.btnVerify = btnVerify;
        this.etAcNo = etAcNo;
        this.etIfsc = etIfsc;
        this.etMobNo = etMobNo;
        this.etRecName = etRecName;
        this.ivRefresh = ivRefresh;
        this.spBank = spBank;
        this.tvCharge = tvCharge;
        this.bankSpinner = spBank;
        this.spinnerBank = spBank;
        this.accountNumberInput = etAcNo;
        this.etAccountNo = etAcNo;
        this.accountInput = etAcNo;
        this.nameInput = etRecName;
        this.etName = etRecName;
        this.etMobileNo = etMobNo;
        this.mobileInput = etMobNo;
        this.ifscInput = etIfsc;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static NppAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NppAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_npp_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NppAddBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnSearch;
            Button btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.btnVerify;
            Button btnVerify = ViewBindings.findChildViewById(rootView, id);
            if (btnVerify == null) {
                break missingId;
            }

            id = R.id.etAcNo;
            SmartInputField etAcNo = ViewBindings.findChildViewById(rootView, id);
            if (etAcNo == null) {
                break missingId;
            }

            id = R.id.etIfsc;
            SmartInputField etIfsc = ViewBindings.findChildViewById(rootView, id);
            if (etIfsc == null) {
                break missingId;
            }

            id = R.id.etMobNo;
            SmartInputField etMobNo = ViewBindings.findChildViewById(rootView, id);
            if (etMobNo == null) {
                break missingId;
            }

            id = R.id.etRecName;
            SmartInputField etRecName = ViewBindings.findChildViewById(rootView, id);
            if (etRecName == null) {
                break missingId;
            }

            id = R.id.ivRefresh;
            ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.spBank;
            CommonSpinnerView spBank = ViewBindings.findChildViewById(rootView, id);
            if (spBank == null) {
                break missingId;
            }

            id = R.id.tvCharge;
            TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvCharge == null) {
                break missingId;
            }

            return new NppAddBinding((ScrollView) rootView, btnSearch, btnSubmit, btnVerify, etAcNo, etIfsc, etMobNo, etRecName, ivRefresh, spBank, tvCharge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
