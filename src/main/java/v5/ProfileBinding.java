package v5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

/**
 * View binding for activity_self_bank.xml. SelfBankActivity names it ProfileBinding.
 */
public final class ProfileBinding implements ViewBinding {
    public final ScrollView root;
    public final Button btnCancel;
    public final Button btnSave;
    public final Button btnSubmit;
    public final SmartInputField etAcNo;
    public final SmartInputField etBranchName;
    public final SmartInputField etHolderName;
    public final SmartInputField etIfsc;
    public final ImageView ivCanCheque;
    public final ImageView ivPassbook;
    public final ImageView ivStatement;
    public final LinearLayout llEdit;
    public final LinearLayout llSelfBankList;
    public final CommonSpinnerView spAcType;
    public final CommonSpinnerView spBanks;
    public final Switch switchIsDefault;
    // The same views under the other names their callers use.
    public final CommonSpinnerView spinnerBank;
    public final SmartInputField inputBranchName;
    public final SmartInputField inputAccountNo;
    public final SmartInputField inputAccountName;
    public final SmartInputField inputIfsc;
    public final CommonSpinnerView spinnerAccountType;
    public final Switch switchDefault;
    public final LinearLayout layoutEditActions;
    public final Button btnAdd;
    public final Button btnUpdate;

    public ProfileBinding(ScrollView rootView, Button btnCancel, Button btnSave, Button btnSubmit, SmartInputField etAcNo, SmartInputField etBranchName, SmartInputField etHolderName, SmartInputField etIfsc, ImageView ivCanCheque, ImageView ivPassbook, ImageView ivStatement, LinearLayout llEdit, LinearLayout llSelfBankList, CommonSpinnerView spAcType, CommonSpinnerView spBanks, Switch switchIsDefault) {
        this.root = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.btnSubmit = btnSubmit;
        this.etAcNo = etAcNo;
        this.etBranchName = etBranchName;
        this.etHolderName = etHolderName;
        this.etIfsc = etIfsc;
        this.ivCanCheque = ivCanCheque;
        this.ivPassbook = ivPassbook;
        this.ivStatement = ivStatement;
        this.llEdit = llEdit;
        this.llSelfBankList = llSelfBankList;
        this.spAcType = spAcType;
        this.spBanks = spBanks;
        this.switchIsDefault = switchIsDefault;
        this.spinnerBank = spBanks;
        this.inputBranchName = etBranchName;
        this.inputAccountNo = etAcNo;
        this.inputAccountName = etHolderName;
        this.inputIfsc = etIfsc;
        this.spinnerAccountType = spAcType;
        this.switchDefault = switchIsDefault;
        this.layoutEditActions = llEdit;
        this.btnAdd = btnSubmit;
        this.btnUpdate = btnSave;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static ProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_self_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etAcNo;
            SmartInputField etAcNo = ViewBindings.findChildViewById(rootView, id);
            if (etAcNo == null) {
                break missingId;
            }

            id = R.id.etBranchName;
            SmartInputField etBranchName = ViewBindings.findChildViewById(rootView, id);
            if (etBranchName == null) {
                break missingId;
            }

            id = R.id.etHolderName;
            SmartInputField etHolderName = ViewBindings.findChildViewById(rootView, id);
            if (etHolderName == null) {
                break missingId;
            }

            id = R.id.etIfsc;
            SmartInputField etIfsc = ViewBindings.findChildViewById(rootView, id);
            if (etIfsc == null) {
                break missingId;
            }

            id = R.id.ivCanCheque;
            ImageView ivCanCheque = ViewBindings.findChildViewById(rootView, id);
            if (ivCanCheque == null) {
                break missingId;
            }

            id = R.id.ivPassbook;
            ImageView ivPassbook = ViewBindings.findChildViewById(rootView, id);
            if (ivPassbook == null) {
                break missingId;
            }

            id = R.id.ivRowChevron;
            ImageView ivRowChevron = ViewBindings.findChildViewById(rootView, id);
            if (ivRowChevron == null) {
                break missingId;
            }

            id = R.id.ivStatement;
            ImageView ivStatement = ViewBindings.findChildViewById(rootView, id);
            if (ivStatement == null) {
                break missingId;
            }

            id = R.id.llEdit;
            LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
            if (llEdit == null) {
                break missingId;
            }

            id = R.id.llRootRow;
            LinearLayout llRootRow = ViewBindings.findChildViewById(rootView, id);
            if (llRootRow == null) {
                break missingId;
            }

            id = R.id.llSelfBankList;
            LinearLayout llSelfBankList = ViewBindings.findChildViewById(rootView, id);
            if (llSelfBankList == null) {
                break missingId;
            }

            id = R.id.spAcType;
            CommonSpinnerView spAcType = ViewBindings.findChildViewById(rootView, id);
            if (spAcType == null) {
                break missingId;
            }

            id = R.id.spBanks;
            CommonSpinnerView spBanks = ViewBindings.findChildViewById(rootView, id);
            if (spBanks == null) {
                break missingId;
            }

            id = R.id.switchIsDefault;
            Switch switchIsDefault = ViewBindings.findChildViewById(rootView, id);
            if (switchIsDefault == null) {
                break missingId;
            }

            id = R.id.tvRowSubtitle;
            TextView tvRowSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRowSubtitle == null) {
                break missingId;
            }

            id = R.id.tvRowTitle;
            TextView tvRowTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRowTitle == null) {
                break missingId;
            }

            return new ProfileBinding((ScrollView) rootView, btnCancel, btnSave, btnSubmit, etAcNo, etBranchName, etHolderName, etIfsc, ivCanCheque, ivPassbook, ivStatement, llEdit, llSelfBankList, spAcType, spBanks, switchIsDefault);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
