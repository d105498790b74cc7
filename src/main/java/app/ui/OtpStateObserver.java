/*
 * Reacts to a Boolean that says whether OTP entry is required, records it on the screen and
 * switches the layout between OTP entry and the capture view. Mode 0 handles NPAdharpay directly:
 * it clears the pending message, status and response, shows either the OTP panel or the capture
 * panel, empties the OTP field, restores the capture button's background and drops any stored
 * pidData. Other modes handle NPAeps by clearing its three pending fields and leaving the panel
 * switch to updateOtpLayoutVisibility.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.vallatec.R;
import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;

import kotlin.jvm.internal.Intrinsics;

/**
 * Registered as an androidx.lifecycle Observer. The activity must be the subclass that the mode
 * expects, or the cast in onChanged fails.
 */
public final class OtpStateObserver implements Observer {

    public final int mode;
    public final MainActivity activity;

    public OtpStateObserver( MainActivity activity , int mode) {
        this.mode = mode;
        this.activity=activity;
    }

    @Override
    public final void onChanged(Object otpState) {
        int mode=  this.mode;
        MainActivity mainActivity = this.activity;
        switch(mode) {
            case 0: {
                NPAdharpay screen = (NPAdharpay)mainActivity;
                Boolean isOtpRequired = (Boolean)otpState;
                int requestCode = NPAdharpay.RESULT_NONE;
                // A null value fails this check before it is unboxed, so the observed source must
                // not post null.
                Intrinsics.checkNotNullExpressionValue(isOtpRequired, "isOtp");
                boolean otp = isOtpRequired;
                screen.otpRequired = otp;
                // All three pending strings are reset to empty on every change, whichever way the
                // flag goes.
                screen.pendingMessage = "";
                screen.pendingStatus = "";
                screen.pendingResponse = "";
                View otpView;
                View captureView1;
                if (otp) {
                    otpView = screen.llOtpView;
                    // Both layout fields must already be set. A null here throws
                    // UninitializedPropertyAccessException, so values should arrive only after the
                    // views are bound.
                    if (otpView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("llOTPView");
                    }

                    otpView.setVisibility(View.VISIBLE);
                    // The OTP field is emptied on both paths, so any change of the flag discards
                    // digits the user has typed.
                    screen.getEtOtp().getText().clear();
                    captureView1 = screen.llCaptureView;
                    if (captureView1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("llCaptureView");
                    }

                    captureView1.setVisibility(View.GONE);
                } else {
                    otpView = screen.llOtpView;
                    if (otpView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("llOTPView");
                    }

                    otpView.setVisibility(View.GONE);
                    screen.getEtOtp().getText().clear();
                    captureView1 = screen.llCaptureView;
                    if (captureView1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("llCaptureView");
                    }

                    captureView1.setVisibility(View.VISIBLE);
                }

                // The capture button's background is reset and pidData is emptied on every change,
                // so no capture taken before the change is kept.
                TextView captureButton = (TextView)screen.getCachedView(R.id.buttoncustcap);
                Drawable background = screen.getDrawable(R.drawable.np_edittext_background);
                captureButton.setBackground(background);
                screen.pidData = "";
                break;
            }
            default: {
                NPAeps aeps = (NPAeps)mainActivity;
                Boolean isOtpRequired = (Boolean)otpState;
                int defaultValue = NPAeps.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(aeps, "this$0");
                Intrinsics.checkNotNullExpressionValue(isOtpRequired, "isOtp");
                boolean otp = isOtpRequired;
                aeps.otpRequired = otp;
                aeps.pendingAgentData = "";
                aeps.pendingCustomerData = "";
                aeps.pendingResponse = "";
                // NPAeps switches its own panels, so this branch only updates state and passes on
                // the flag.
                aeps.updateOtpLayoutVisibility(otp);
                break;
            }
        }
    }
}
