/*
 * One Function1 that serves four callbacks, chosen by kind. Kind 0 handles part events from the
 * adapter against the view model's current state. Kind 1 asks for confirmation before closing.
 * Kinds 2 and 3 dismiss directly. Each kind returns Unit.
 */
package app.payment;

import android.view.View;
import android.widget.Toast;

import app.ui2.StatusDialogs;

import kotlin.Unit;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;

import java.util.List;

import model.PaymentPart;
import model.PaymentState;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentClickHandler implements Function1 {
    public final int kind;
    public final PaymentBottomSheetFragment fragment;

    public PaymentClickHandler(PaymentBottomSheetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                PaymentEvent event = (PaymentEvent) obj;
                Intrinsics.checkNotNullParameter(event, "event");
                PaymentBottomSheetFragment fragment = this.fragment;
                // A null state means nothing has been seeded, e.g. no positive total argument, so
                // events are ignored.
                PaymentState state = (PaymentState) fragment.getViewModel().uiState.source.getValue();
                if (state == null) {
                    return Unit.INSTANCE;
                }
                List parts = state.parts;
                if (event instanceof SendOtpClickedEvent) {
                    int targetId = ((SendOtpClickedEvent) event).partId;
                    PaymentPart match = null;
                    for (Object element : parts) {
                        if (((PaymentPart) element).id == targetId) {
                            match = (PaymentPart) element;
                            break;
                        }
                    }
                    PaymentPart part = match;

                } else if (event instanceof VerifyOtpClickedEvent) {
                    int targetId = ((VerifyOtpClickedEvent) event).partId;
                    PaymentPart match = null;
                    for (Object element : parts) {
                        if (((PaymentPart) element).id == targetId) {
                            match = (PaymentPart) element;
                            break;
                        }
                    }
                    PaymentPart part = match;
                    // Only a part found by id with an empty OTP triggers the toast. An unknown id,
                    // which leaves match null, and a non-empty OTP do nothing here. The 0 is
                    // Toast.LENGTH_SHORT.
                    if (part != null && part.otp.length() == 0) {
                        Toast.makeText(fragment.requireContext(), "Please enter OTP", 0).show();
                    }
                } else {
                    // Any other PaymentEvent subtype throws, as an exhaustive Kotlin when would.
                    throw new NoWhenBranchMatchedException();
                }
                break;
            case 1:
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                PaymentBottomSheetFragment fragment2 = this.fragment;
                // On confirmation, FragmentCallbackAction kind 1 dismisses the sheet.
                StatusDialogs.showConfirmDialog(fragment2.requireActivity(), "Are yoy sure, you want to close the window?", true, new FragmentCallbackAction(fragment2, 1));
                break;
            case 2:
                View it2 = (View) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // Kinds 2 and 3 do the same thing. The completion view attaches them to btnClose
                // and btnReport.
                this.fragment.dismiss();
                break;
            default:
                View it3 = (View) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                this.fragment.dismiss();
                break;
        }
        return Unit.INSTANCE;
    }
}
