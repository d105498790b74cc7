package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.customViews.SmartInputField;

/**
 * View binding for dialog_otp.xml.
 */
public final class DialogOtpBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnPaste;
    public final Button btnVerify;
    public final SmartInputField etOTP;
    public final ImageView ivClose;
    public final TextView tvResend;
    // The same views under the other names their callers use.
    public final SmartInputField otpField;

    public DialogOtpBinding(LinearLayout rootView, Button btnPaste, Button btnVerify, SmartInputField etOTP, ImageView ivClose, TextView tvResend) {
        this.root = rootView;
        this.btnPaste = btnPaste;
        this.btnVerify = btnVerify;
        this.etOTP = etOTP;
        this.ivClose = ivClose;
        this.tvResend = tvResend;
        this.otpField = etOTP;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogOtpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogOtpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogOtpBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnPaste;
            Button btnPaste = ViewBindings.findChildViewById(rootView, id);
            if (btnPaste == null) {
                break missingId;
            }

            id = R.id.btnVerify;
            Button btnVerify = ViewBindings.findChildViewById(rootView, id);
            if (btnVerify == null) {
                break missingId;
            }

            id = R.id.etOTP;
            SmartInputField etOTP = ViewBindings.findChildViewById(rootView, id);
            if (etOTP == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvResend;
            TextView tvResend = ViewBindings.findChildViewById(rootView, id);
            if (tvResend == null) {
                break missingId;
            }

            return new DialogOtpBinding((LinearLayout) rootView, btnPaste, btnVerify, etOTP, ivClose, tvResend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
