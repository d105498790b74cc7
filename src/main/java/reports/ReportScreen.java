package reports;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers chosen by kind. Kind 3 yields the ViewModelStoreOwner that the wrapped
 * producer returns (PaymentBottomSheetFragment passes FragmentCallbackAction kind 0, the host
 * activity), so the sheet's view model lives in the activity's store.
 */
public final class ReportScreen implements Function0 {
    public final int kind;
    public final Object target;

    public ReportScreen(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3:
                return (ViewModelStoreOwner) ((Function0) target).invoke();
            default:
                throw new IllegalStateException("Unknown ReportScreen kind " + kind);
        }
    }
}
