package androidx.lifecycle;

import android.app.Dialog;

import speech.TransactionItem;

/**
 * Delayed tasks posted to a handler. Kind 25: the voice search's timeout, armed when listening starts; a session still
 * open after it is closed.
 */
public final class f0_2 implements Runnable {
    public final int kind;
    public final Object target;

    public f0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 25) {
            TransactionItem controller = (TransactionItem) target;
            Dialog dialog = controller.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            controller.reset();
            controller.logger.e("Voice recognition timed out");
        }
    }
}
