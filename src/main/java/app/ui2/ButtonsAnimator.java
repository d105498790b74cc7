/*
 * Runnable that applies one of two UI transitions to a ReceiptDialog's binding, chosen by mode.
 * Mode 0 hides the printer animation view and stops its running animator. Any other mode plays a
 * staggered entrance of the three action buttons. Both read the dialog's binding when run. Mode 0
 * needs that binding to be set, while the button path does nothing if it is null.
 */
package app.ui2;

import android.animation.ValueAnimator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;

import com.vallatec.receiptUtils.PrinterAnimationView;

import databinding.receipt.AboutUsBinding;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ButtonsAnimator implements Runnable {
    public final ReceiptDialog owner;
    public final int mode;

    public ButtonsAnimator(ReceiptDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        // Only mode 0 has its own case; every other value takes the button animation.
        switch (this.mode) {
            case 0: {
                ReceiptDialog receiptDialog = this.owner;
                AboutUsBinding aboutUsBindingNullCheck = receiptDialog.binding;
                // checkNotNull throws a NullPointerException if the binding is null, so mode 0
                // must run while the view exists; the visibility value 8 below is View.GONE.
                Intrinsics.checkNotNull(aboutUsBindingNullCheck);
                ((PrinterAnimationView) aboutUsBindingNullCheck.printerAnimation).setVisibility(8);
                AboutUsBinding aboutUsBindingNullCheck2 = receiptDialog.binding;
                Intrinsics.checkNotNull(aboutUsBindingNullCheck2);
                PrinterAnimationView printerAnimationView = (PrinterAnimationView) aboutUsBindingNullCheck2.printerAnimation;
                ValueAnimator animator = printerAnimationView.animator;
                if (animator != null) {
                    animator.cancel();
                }
                // Nulling the field after cancel leaves the view with no animator, so running this
                // branch again finds null and skips the cancel.
                printerAnimationView.animator = null;
                break;
            }
            default: {
                ReceiptDialog receiptDialog = this.owner;
                AboutUsBinding aboutUsBinding = receiptDialog.binding;
                // With a null binding the buttons are left untouched and the task ends without
                // error.
                if (aboutUsBinding != null) {
                    Button[] buttonArr = new Button[3];
                    buttonArr[0] = (Button) aboutUsBinding.firstButton;
                    buttonArr[1] = (Button) aboutUsBinding.secondButton;
                    AboutUsBinding aboutUsBindingNullCheck = receiptDialog.binding;
                    Intrinsics.checkNotNull(aboutUsBindingNullCheck);
                    buttonArr[2] = (Button) aboutUsBindingNullCheck.thirdButton;
                    Iterator it = CollectionsKt.listOf(buttonArr).iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = index + 1;
                        // index only becomes negative on int overflow, which a list of three
                        // buttons cannot reach.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Button button = (Button) next;
                        // Each button is reset to transparent and 30 px lower before animating, so
                        // the effect starts from the same state even if it already ran.
                        button.setAlpha(0.0f);
                        button.setTranslationY(30.0f);
                        // Delays are index times 60 ms, so 0, 60 and 120 ms, each lasting 260 ms,
                        // and the last button settles at 380 ms; the overshoot tension of 1.2
                        // makes each button rise slightly past its resting spot first.
                        button.animate().alpha(1.0f).translationY(0.0f).setDuration(260L).setStartDelay(index * 60L).setInterpolator(new OvershootInterpolator(1.2f)).start();
                        index = nextIndex;
                    }
                    break;
                }
                break;
            }
        }
    }
}
