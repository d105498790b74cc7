/*
 * No-argument callback bound to the payment sheet. Kind 0 returns the hosting activity, which the
 * sheet uses when looking up its view-model owner; any other kind dismisses the sheet and returns
 * Unit.
 */
package app.payment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FragmentCallbackAction implements Function0 {
    public final int kind;
    public final PaymentBottomSheetFragment fragment;

    public FragmentCallbackAction(PaymentBottomSheetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // requireActivity throws if the fragment is not attached, so this must not run
                // before attach.
                return fragment.requireActivity();
            default:
                fragment.dismiss();
                return Unit.INSTANCE;
        }
    }
}
