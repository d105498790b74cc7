/*
 * Button handler shared by several dialogs that closes the dialog whichever button was pressed;
 * the mode only chooses how it is closed.
 */
package app.ui;

import android.content.DialogInterface;

import com.nornenix.MainActivity;
import com.nornenix.NPIPCreditCardActivity;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogButtonListener(int mode) {
        this.mode = mode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0: {
                int flag = MainActivity.IF_FLAG_DEFAULT;
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                int flag = MainActivity.IF_FLAG_DEFAULT;
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                int flag = NPIPCreditCardActivity.CONST_ZERO;
                // Mode 2 cancels instead of dismissing, so any cancel listener on the dialog runs
                // as well; modes 0, 1 and all others just dismiss.
                dialogInterface.cancel();
                return;
            }
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
