/*
 * Simulates a tap on the dependent spinner's container in an AboutUsBinding, giving the same
 * reaction as a user click.
 */
package app.callback;

import com.vallatec.commonDMR.activities.DMRCMNSendActivity;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.nppDMR.activities.NPPSendActivity;

import app.binding.AboutUsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpinnerClearCallback implements Function0 {
    public final int mode;
    public final AboutUsBinding binding;

    /**
     * The binding's dependentSpinner is cast to CommonSpinnerView on each call, so it has to be
     * that type.
     */
    public SpinnerClearCallback(AboutUsBinding binding, int mode) {
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AboutUsBinding aboutUsBinding = this.binding;
        int i = this.mode;
        // Mode 0 and every other mode perform the same click, so the mode does not change the
        // result.
        switch (i) {
            case 0:
                int i2 = NPPSendActivity.DEFAULT_CODE;

                ((CommonSpinnerView) aboutUsBinding.dependentSpinner).performContainerClick();
                return unit;
            default:
                int i3 = DMRCMNSendActivity.INITIAL_VALUE;

                ((CommonSpinnerView) aboutUsBinding.dependentSpinner).performContainerClick();
                return unit;
        }
    }
}
