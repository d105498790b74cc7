/*
 * Runs one of several actions on the UPI collect bottom sheet when a status dialog's button
 * callback fires, with kind choosing the action. For kinds 0, 1, 3 and any other kind except 2,
 * target must be a ResponseHandler whose own target is the UPICollectBottomSheet; kind 2 takes the
 * sheet directly. Kind 1 resets the OTP flow, kind 3 clears the generated QR and timers, and the
 * rest ask the parent activity for UPI KYC status. The result is always Unit, as Kotlin's
 * Function0 requires a return value.
 */
package app.merchant;

import com.vallatec.R;
import com.vallatec.activity.ParentActivity;

import app.dispatch2.AppRepository;
import app.math.QrTimers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogActionRunner implements Function0 {
    /**
     * Selects the switch branch in invoke(); it is fixed at construction, so one instance always
     * does the same action.
     */
    public final int kind ;
    /**
     * Untyped holder cast per kind in invoke(); a mismatch between kind and the object passed here
     * ends in a ClassCastException when the dialog fires.
     */
    public final Object target;

    public DialogActionRunner( int kind, Object target ) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {

        switch (this.kind ) {
            // Kind 0 and the default branch, which kind 4 uses, do the same thing. They call requestUpiKycStatus()
            // on the parent activity and skip it when the sheet has no secondaryRepository.
            case 0: {
                // The double cast needs this.target to be a ResponseHandler whose target is still
                // a UPICollectBottomSheet at the time of the call.
                AppRepository secondaryRepository = ((UPICollectBottomSheet)( (ResponseHandler)this.target ).target).getRepo();
                if (secondaryRepository != null) {
                    ((ParentActivity)secondaryRepository.target).requestUpiKycStatus();
                }
                break;
            }
            case 1: {
                UPICollectBottomSheet sheet = ((UPICollectBottomSheet)((ResponseHandler)this.target).target);
                // Step 1 moves the sheet back to its first stage, and the image reference and hash
                // saved by the OTP response are blanked so a later request does not reuse them.
                sheet.setStep(1);
                    sheet.setSelectedImageRef("");
                    sheet.setHash("");
                    // Copies the trimmed new mobile number into the onboarding field before
                    // etNewMobile is reset below; swapping these lines would copy an empty value.
                    sheet.etOnboardMobile.setText( sheet.etNewMobile.getText().toString().trim());
                    sheet.etNewMobile.reset();
                    sheet.etOldMobile.reset();
                    sheet.etOtp.reset();
                break;
            }
            case 2: {
                (( UPICollectBottomSheet )this.target).dismiss();
                break;
            }
            case 3: {
                // Empties the shared ResponseHandler slot and calls QrTimers.cancelAll() before
                // the QR fields and views below are cleared.
                ResponseHandler.instance.target = null;
                QrTimers.cancelAll();
                UPICollectBottomSheet sheet = (UPICollectBottomSheet)((ResponseHandler)target).target;
                sheet.setQrString2("");
                sheet.setQrMerchantString2("");
                sheet.setQrExpiry2("");
                sheet.setQrExpiryDateTime2("");
                sheet.setTotalAmount("");
                sheet.getTvMobileNumber().setText("");
                sheet.getTvAmount().setText("");
                sheet.getEtMobile().reset();
                sheet.getEtAmount().reset();
                // Puts the placeholder image in place of the old QR so an expired code is no
                // longer shown before step 3 is set.
                sheet.getImgQrCode().setImageDrawable(sheet.requireActivity().getDrawable(R.drawable.ic_placeholder));
                sheet.setStep(3);
                break;
            }
            default : {
                AppRepository secondaryRepository = ((UPICollectBottomSheet)( (ResponseHandler)this.target ).target).getRepo();
                if (secondaryRepository != null) {
                    ((ParentActivity)secondaryRepository.target).requestUpiKycStatus();
                }
                break;
            }
        }

            // Every branch breaks to this line, so the result is Unit no matter which action ran.
            return Unit.INSTANCE;
    }
}
