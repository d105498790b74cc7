package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import databinding.DialogOtpBinding;

import com.vallatec.R;
import com.vallatec.customViews.SmartInputField;

import kotlin.jvm.internal.Intrinsics;
import app.math.ClickBinder;
import androidx.viewbinding.ViewBindings;

/**
 * OTP dialog. binding holds the paste, verify, input, close and resend views.
 */
public final class OtpDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public OtpCallback listener;
    public boolean showError;
    public DialogOtpBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.dialog_otp, container, false);
        // missingId is updated before each lookup, so the exception names the first absent view.
        // Keep that order when adding views.
        int missingId = R.id.btnPaste;
        Button btnPaste = (Button) ViewBindings.findChildViewById(root, R.id.btnPaste);
        if (btnPaste != null) {
            missingId = R.id.btnVerify;
            Button btnVerify = (Button) ViewBindings.findChildViewById(root, R.id.btnVerify);
            if (btnVerify != null) {
                missingId = R.id.etOTP;
                SmartInputField etOtp = (SmartInputField) ViewBindings.findChildViewById(root, R.id.etOTP);
                if (etOtp != null) {
                    missingId = R.id.ivClose;
                    ImageView ivClose = (ImageView) ViewBindings.findChildViewById(root, R.id.ivClose);
                    if (ivClose != null) {
                        missingId = R.id.tvResend;
                        TextView tvResend = (TextView) ViewBindings.findChildViewById(root, R.id.tvResend);
                        if (tvResend != null) {
                            // The layout root is cast directly, so it must stay a LinearLayout.
                            LinearLayout layout = (LinearLayout) root;
                            DialogOtpBinding views = new DialogOtpBinding(layout, btnPaste, btnVerify, etOtp, ivClose, tvResend);
                            this.binding = views;
                            Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                            return layout;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references. Anything reading binding after this point finds null.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        DialogOtpBinding views;
        // showError controls the resend text: 0 is VISIBLE and 8 is GONE. Set it before L runs.
        if (this.showError) {
            views = this.binding;
            Intrinsics.checkNotNull(views);
            ((TextView) views.tvResend).setVisibility(0);
        } else {
            views = this.binding;
            Intrinsics.checkNotNull(views);
            ((TextView) views.tvResend).setVisibility(8);
        }

        views = this.binding;
        Intrinsics.checkNotNull(views);
        // Action 0 is verify, 1 is paste, 2 is close and 3 is resend.
        ClickBinder.bind(((Button) views.btnVerify), new OtpClickAction(this, 0));
        views = this.binding;
        Intrinsics.checkNotNull(views);
        ClickBinder.bind(((Button) views.btnPaste), new OtpClickAction(this, 1));
        views = this.binding;
        Intrinsics.checkNotNull(views);
        ClickBinder.bind(((ImageView) views.ivClose), new OtpClickAction(this, 2));
        views = this.binding;
        Intrinsics.checkNotNull(views);
        ClickBinder.bind(((TextView) views.tvResend), new OtpClickAction(this, 3));
    }
}
