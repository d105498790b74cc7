package databinding.changepasssms;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.customViews.SmartInputField;

/**
 * View binding for dialog_change_pass_sms.xml. ChangePassSmsDialog names it AboutUsBinding.
 */
public final class AboutUsBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnSubmit;
    public final SmartInputField etCurrPass;
    public final SmartInputField etCurrSMSPin;
    public final SmartInputField etNewPass;
    public final SmartInputField etNewSMSPin;
    public final LinearLayout llChangePass;
    public final LinearLayout llChangeSMS;
    // The same views under the other names their callers use.
    public final SmartInputField currentPasswordField;
    public final SmartInputField currentSmsPinField;
    public final SmartInputField newPasswordField;
    public final SmartInputField newSmsPinField;

    public AboutUsBinding(LinearLayout rootView, Button btnSubmit, SmartInputField etCurrPass, SmartInputField etCurrSMSPin, SmartInputField etNewPass, SmartInputField etNewSMSPin, LinearLayout llChangePass, LinearLayout llChangeSMS) {
        this.root = rootView;
        this.btnSubmit = btnSubmit;
        this.etCurrPass = etCurrPass;
        this.etCurrSMSPin = etCurrSMSPin;
        this.etNewPass = etNewPass;
        this.etNewSMSPin = etNewSMSPin;
        this.llChangePass = llChangePass;
        this.llChangeSMS = llChangeSMS;
        this.currentPasswordField = etCurrPass;
        this.currentSmsPinField = etCurrSMSPin;
        this.newPasswordField = etNewPass;
        this.newSmsPinField = etNewSMSPin;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AboutUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_change_pass_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AboutUsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etCurrPass;
            SmartInputField etCurrPass = ViewBindings.findChildViewById(rootView, id);
            if (etCurrPass == null) {
                break missingId;
            }

            id = R.id.etCurrSMSPin;
            SmartInputField etCurrSMSPin = ViewBindings.findChildViewById(rootView, id);
            if (etCurrSMSPin == null) {
                break missingId;
            }

            id = R.id.etNewPass;
            SmartInputField etNewPass = ViewBindings.findChildViewById(rootView, id);
            if (etNewPass == null) {
                break missingId;
            }

            id = R.id.etNewSMSPin;
            SmartInputField etNewSMSPin = ViewBindings.findChildViewById(rootView, id);
            if (etNewSMSPin == null) {
                break missingId;
            }

            id = R.id.llChangePass;
            LinearLayout llChangePass = ViewBindings.findChildViewById(rootView, id);
            if (llChangePass == null) {
                break missingId;
            }

            id = R.id.llChangeSMS;
            LinearLayout llChangeSMS = ViewBindings.findChildViewById(rootView, id);
            if (llChangeSMS == null) {
                break missingId;
            }

            return new AboutUsBinding((LinearLayout) rootView, btnSubmit, etCurrPass, etCurrSMSPin, etNewPass, etNewSMSPin, llChangePass, llChangeSMS);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
