package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.customViews.SmartInputField;

/**
 * View binding for dialog_npp_bene_pay.xml. The NPP beneficiary dialog: sender, beneficiary, IMPS/NEFT mode and amount. Callers name it BeneFormViews.
 */
public final class BeneFormViews implements ViewBinding {
    public final LinearLayout root;
    public final Button btnEmail;
    public final Button btnOk;
    public final SmartInputField etAmount;
    public final ImageView ivDelete;
    public final ImageView ivVerified;
    public final RadioButton rbImps;
    public final RadioButton rbNeft;
    public final TextView tvBankName;
    public final TextView tvDetails;
    public final TextView tvName;
    public final TextView tvSenderMobNo;
    public final TextView tvSenderName;
    // The same views under the other names their callers use.
    public final ImageView verifiedImage;
    public final RadioButton impsRadio;
    public final RadioButton modeOneRadio;
    public final RadioButton neftRadio;
    public final RadioButton modeTwoRadio;
    public final TextView senderNameText;
    public final TextView senderMobileText;
    public final TextView nameText;
    public final TextView bankText;
    public final TextView accountText;
    public final Button emailButton;
    public final ImageView deleteButton;
    public final Button okButton;
    public final SmartInputField amountInput;

    public BeneFormViews(LinearLayout rootView, Button btnEmail, Button btnOk, SmartInputField etAmount, ImageView ivDelete, ImageView ivVerified, RadioButton rbImps, RadioButton rbNeft, TextView tvBankName, TextView tvDetails, TextView tvName, TextView tvSenderMobNo, TextView tvSenderName) {
        this.root = rootView;
        this.btnEmail = btnEmail;
        this.btnOk = btnOk;
        this.etAmount = etAmount;
        this.ivDelete = ivDelete;
        this.ivVerified = ivVerified;
        this.rbImps = rbImps;
        this.rbNeft = rbNeft;
        this.tvBankName = tvBankName;
        this.tvDetails = tvDetails;
        this.tvName = tvName;
        this.tvSenderMobNo = tvSenderMobNo;
        this.tvSenderName = tvSenderName;
        this.verifiedImage = ivVerified;
        this.impsRadio = rbImps;
        this.modeOneRadio = rbImps;
        this.neftRadio = rbNeft;
        this.modeTwoRadio = rbNeft;
        this.senderNameText = tvSenderName;
        this.senderMobileText = tvSenderMobNo;
        this.nameText = tvName;
        this.bankText = tvBankName;
        this.accountText = tvDetails;
        this.emailButton = btnEmail;
        this.deleteButton = ivDelete;
        this.okButton = btnOk;
        this.amountInput = etAmount;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static BeneFormViews inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BeneFormViews inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_npp_bene_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BeneFormViews bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnEmail;
            Button btnEmail = ViewBindings.findChildViewById(rootView, id);
            if (btnEmail == null) {
                break missingId;
            }

            id = R.id.btnOk;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.etAmount;
            SmartInputField etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivVerified;
            ImageView ivVerified = ViewBindings.findChildViewById(rootView, id);
            if (ivVerified == null) {
                break missingId;
            }

            id = R.id.rbImps;
            RadioButton rbImps = ViewBindings.findChildViewById(rootView, id);
            if (rbImps == null) {
                break missingId;
            }

            id = R.id.rbNeft;
            RadioButton rbNeft = ViewBindings.findChildViewById(rootView, id);
            if (rbNeft == null) {
                break missingId;
            }

            id = R.id.rgMode;
            RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
            if (rgMode == null) {
                break missingId;
            }

            id = R.id.tvBankName;
            TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
            if (tvBankName == null) {
                break missingId;
            }

            id = R.id.tvDetails;
            TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvDetails == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvSenderMobNo;
            TextView tvSenderMobNo = ViewBindings.findChildViewById(rootView, id);
            if (tvSenderMobNo == null) {
                break missingId;
            }

            id = R.id.tvSenderName;
            TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
            if (tvSenderName == null) {
                break missingId;
            }

            return new BeneFormViews((LinearLayout) rootView, btnEmail, btnOk, etAmount, ivDelete, ivVerified, rbImps, rbNeft, tvBankName, tvDetails, tvName, tvSenderMobNo, tvSenderName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
