/*
 * Click handler for PIN dialog keys, whose behaviour is set by a mode fixed at construction. Mode
 * 0 acts as backspace on the fragment's PIN buffer, and any other value dismisses the fragment.
 */
package app.ui2;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class KeyClickListener implements View.OnClickListener {
    public final int mode;
    public final PinDialogFragment fragment;

    public KeyClickListener(PinDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        PinDialogFragment pinDialogFragment = this.fragment;
        // 0: delete the last entered digit; otherwise close the dialog
        switch (mode) {
            case 0:
                int noStyle = PinDialogFragment.NO_STYLE;
                Intrinsics.checkNotNull(view);
                // The pulse plays on every backspace tap, even when the buffer is already empty
                // and nothing is deleted.
                PinDialogFragment.pulse(view);
                StringBuilder sb2 = pinDialogFragment.pinBuffer;
                if (sb2.length() != 0) {
                    sb2.deleteCharAt(sb2.length() - 1);
                    // The dots are redrawn after each deletion so they match the shorter buffer.
                    pinDialogFragment.updateDots();
                    View view2 = pinDialogFragment.tvError;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvError");
                        throw null;
                    }
                    // INVISIBLE (4) hides the error text but keeps its space, so the layout does
                    // not shift.
                    view2.setVisibility(4);
                    return;
                }
                return;
            default:
                pinDialogFragment.dismiss();
                return;
        }
    }
}
