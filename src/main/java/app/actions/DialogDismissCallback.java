/*
 * Click handler for a bottom-sheet dialog. It is invoked with the clicked View, checks that the
 * view is non-null, dismisses the dialog passed to the constructor and returns Unit, whatever its
 * kind.
 */
package app.actions;

import android.view.View;

import com.vallatec.activity.ParentActivity;
import com.vallatec.activity.ProfileActivity;
import com.vallatec.activity.SelfBankActivity;
import com.vallatec.activity.TopReqListActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogDismissCallback implements Function1 {
    /**
     * Every kind, including values outside 0 to 3, ends in the same dismiss. The kinds differ only
     * in which activity constant they read into a local.
     */
    public final int kind;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public DialogDismissCallback(com.google.android.material.bottomsheet.BottomSheetDialog appDialog, int i2) {
        this.kind = i2;
        this.dialog = appDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        androidx.appcompat.app.AppCompatDialog currentDialog = this.dialog;
        // The argument is cast to View, so passing any other type throws a ClassCastException
        // before the dialog is touched.
        View view = (View) obj;
        switch (kind) {
            case 0:
                int i = ParentActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(view, "it");
                currentDialog.dismiss();
                break;
            case 1:
                int i2 = ParentActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(view, "it");
                currentDialog.dismiss();
                break;
            case 2:
                int i3 = ProfileActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(view, "it");
                currentDialog.dismiss();
                break;
            case 3:
                int i4 = SelfBankActivity.NO_SELECTION;
                Intrinsics.checkNotNullParameter(view, "it");
                currentDialog.dismiss();
                return unit;
            default:
                int i5 = TopReqListActivity.NO_SELECTION;
                Intrinsics.checkNotNullParameter(view, "it");
                currentDialog.dismiss();
                return unit;
        }
        return unit;
    }
}
