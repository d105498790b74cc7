/*
 * Click callback for a BiometricAuthDialog that receives the tapped View and returns Unit; mode 0
 * starts authentication again, any other mode dismisses the dialog.
 */
package app.ui2;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickHandler implements Function1 {
    public final BiometricAuthDialog owner;
    public final int mode;

    public ClickHandler(BiometricAuthDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                View view = (View) obj;
                // checkNotNullParameter throws if the view is null, before the dialog is touched.
                Intrinsics.checkNotNullParameter(view, "it");
                this.owner.startAuthentication();
                return Unit.INSTANCE;
            }
            default: {
                View view2 = (View) obj;
                Intrinsics.checkNotNullParameter(view2, "it");
                // Dismissing only closes the dialog; no authentication result is reported from
                // here.
                this.owner.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
