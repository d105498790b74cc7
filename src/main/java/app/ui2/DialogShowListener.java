/*
 * Forwards each show event of the BiometricAuthDialog to startAuthentication, so authentication
 * begins when the dialog appears.
 */
package app.ui2;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final BiometricAuthDialog dialog;

    public DialogShowListener(BiometricAuthDialog biometricAuthDialog) {
        this.dialog = biometricAuthDialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        this.dialog.startAuthentication();
    }
}
