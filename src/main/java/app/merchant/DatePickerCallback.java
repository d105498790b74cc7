package app.merchant;

import android.view.View;

import com.vallatec.upiCollectDialog.UPIATMReportActivity;

import app.model.ServiceType;

/**
 * Click listener of the UPI screens; the kind picks the branch. Kind 2 is the filter button of
 * UPIATMReportActivity (target): it opens the report filter sheet for UPI_ATM_REPORT, and the
 * chosen filter values come back through ReportResultFunction kind 0, which reads this listener's
 * target and sends a new report request. Kinds 0 and 1 are the back and "generate new" buttons of
 * UPICollectBottomSheet (target).
 */
public final class DatePickerCallback implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DatePickerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 2: {
                UPIATMReportActivity activity = (UPIATMReportActivity) this.target;
                activity.showFilterDialog(ServiceType.UPI_ATM_REPORT, "", new ReportResultFunction(0, this));
                return;
            }
            case 0: {
                // Back from the mobile number change to the onboarding form, which is filled again.
                ((UPICollectBottomSheet) this.target).setStep(UPICollectBottomSheet.BottomSheetType.ONBOARD);
                return;
            }
            default: {
                // "Generate New" on the QR step: the same reset as after a failed verification,
                // which stops the timers, clears the QR and the inputs and returns to step 3.
                new DialogActionRunner(3, new ResponseHandler(5, this.target)).invoke();
                return;
            }
        }
    }
}
