package databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

/**
 * View binding for activity_topup_req.xml.
 */
public final class TopupReqBinding implements ViewBinding {
    public final ScrollView rootView;
    public final Button btnSubmit;
    public final SmartInputField etAmount;
    public final SmartInputField etBranchName;
    public final SmartInputField etRefNo;
    public final SmartInputField etRemarks;
    public final ImageView ivRowChevron;
    public final LinearLayout llDateSelection;
    public final LinearLayout llDocumentUpload;
    public final LinearLayout llRequestTo;
    public final RadioButton rbAdmin;
    public final RadioButton rbParent;
    public final CommonSpinnerView spBank;
    public final CommonSpinnerView spTrnMode;
    public final TextView tvDate;
    // The same views under the other names their callers use.
    public final LinearLayout detailView;
    public final LinearLayout dateLayout;
    public final SmartInputField bankModeView;
    public final SmartInputField refNoInput;
    public final SmartInputField referenceField;
    public final SmartInputField modeOneView;
    public final SmartInputField branchInput;
    public final SmartInputField accountField;
    public final RadioButton adminRadio;
    public final RadioButton defaultCheck;
    public final CommonSpinnerView paymentModeSpinner;
    public final CommonSpinnerView modeSpinner;
    public final SmartInputField amountInput;
    public final SmartInputField amountField;
    public final CommonSpinnerView bankSpinner;
    public final TextView dateText;
    public final SmartInputField remarksInput;
    public final SmartInputField remarkField;
    public final LinearLayout documentLayout;
    public final ImageView attachmentImage;

    public TopupReqBinding(ScrollView rootView, Button btnSubmit, SmartInputField etAmount, SmartInputField etBranchName, SmartInputField etRefNo, SmartInputField etRemarks, ImageView ivRowChevron, LinearLayout llDateSelection, LinearLayout llDocumentUpload, LinearLayout llRequestTo, RadioButton rbAdmin, RadioButton rbParent, CommonSpinnerView spBank, CommonSpinnerView spTrnMode, TextView tvDate) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etAmount = etAmount;
        this.etBranchName = etBranchName;
        this.etRefNo = etRefNo;
        this.etRemarks = etRemarks;
        this.ivRowChevron = ivRowChevron;
        this.llDateSelection = llDateSelection;
        this.llDocumentUpload = llDocumentUpload;
        this.llRequestTo = llRequestTo;
        this.rbAdmin = rbAdmin;
        this.rbParent = rbParent;
        this.spBank = spBank;
        this.spTrnMode = spTrnMode;
        this.tvDate = tvDate;
        this.detailView = llDateSelection;
        this.dateLayout = llDateSelection;
        this.bankModeView = etRefNo;
        this.refNoInput = etRefNo;
        this.referenceField = etRefNo;
        this.modeOneView = etBranchName;
        this.branchInput = etBranchName;
        this.accountField = etBranchName;
        this.adminRadio = rbAdmin;
        this.defaultCheck = rbParent;
        this.paymentModeSpinner = spTrnMode;
        this.modeSpinner = spTrnMode;
        this.amountInput = etAmount;
        this.amountField = etAmount;
        this.bankSpinner = spBank;
        this.dateText = tvDate;
        this.remarksInput = etRemarks;
        this.remarkField = etRemarks;
        this.documentLayout = llDocumentUpload;
        this.attachmentImage = ivRowChevron;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static TopupReqBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TopupReqBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_topup_req, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TopupReqBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etAmount;
            SmartInputField etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.etBranchName;
            SmartInputField etBranchName = ViewBindings.findChildViewById(rootView, id);
            if (etBranchName == null) {
                break missingId;
            }

            id = R.id.etRefNo;
            SmartInputField etRefNo = ViewBindings.findChildViewById(rootView, id);
            if (etRefNo == null) {
                break missingId;
            }

            id = R.id.etRemarks;
            SmartInputField etRemarks = ViewBindings.findChildViewById(rootView, id);
            if (etRemarks == null) {
                break missingId;
            }

            id = R.id.ivRowChevron;
            ImageView ivRowChevron = ViewBindings.findChildViewById(rootView, id);
            if (ivRowChevron == null) {
                break missingId;
            }

            id = R.id.llDateSelection;
            LinearLayout llDateSelection = ViewBindings.findChildViewById(rootView, id);
            if (llDateSelection == null) {
                break missingId;
            }

            id = R.id.llDocumentUpload;
            LinearLayout llDocumentUpload = ViewBindings.findChildViewById(rootView, id);
            if (llDocumentUpload == null) {
                break missingId;
            }

            id = R.id.llRequestTo;
            LinearLayout llRequestTo = ViewBindings.findChildViewById(rootView, id);
            if (llRequestTo == null) {
                break missingId;
            }

            id = R.id.rbAdmin;
            RadioButton rbAdmin = ViewBindings.findChildViewById(rootView, id);
            if (rbAdmin == null) {
                break missingId;
            }

            id = R.id.rbParent;
            RadioButton rbParent = ViewBindings.findChildViewById(rootView, id);
            if (rbParent == null) {
                break missingId;
            }

            id = R.id.rgRequestTo;
            RadioGroup rgRequestTo = ViewBindings.findChildViewById(rootView, id);
            if (rgRequestTo == null) {
                break missingId;
            }

            id = R.id.spBank;
            CommonSpinnerView spBank = ViewBindings.findChildViewById(rootView, id);
            if (spBank == null) {
                break missingId;
            }

            id = R.id.spTrnMode;
            CommonSpinnerView spTrnMode = ViewBindings.findChildViewById(rootView, id);
            if (spTrnMode == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            return new TopupReqBinding((ScrollView) rootView, btnSubmit, etAmount, etBranchName, etRefNo, etRemarks, ivRowChevron, llDateSelection, llDocumentUpload, llRequestTo, rbAdmin, rbParent, spBank, spTrnMode, tvDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
