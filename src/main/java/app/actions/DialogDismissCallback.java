package app.actions;

import android.view.View;

import com.vallatec.activity.ParentActivity;
import com.vallatec.activity.ProfileActivity;
import com.vallatec.activity.SelfBankActivity;
import com.vallatec.activity.TopReqListActivity;

/**
 * Close-button handler for a dialog. Every kind dismisses the same dialog; the kinds differ only
 * in which activity constant is read, which does not change the result.
 */
public final class DialogDismissCallback implements gf.l_2 {
    public final int kind;
    public final f9.h dialog;

    public DialogDismissCallback(f9.h appDialog, int i2) {
        this.kind = i2;
        this.dialog = appDialog;
    }

    @Override
    public final Object i(Object obj) {
        int kind = this.kind;
        se.m_2 unit = se.m_2.a;
        g.b0_2 currentDialog = this.dialog;
        View view = (View) obj;
        switch (kind) {
            case 0:
                int i = ParentActivity.DEFAULT_STATE;
                hf.i.e(view, "it");
                currentDialog.dismiss();
                break;
            case 1:
                int i2 = ParentActivity.DEFAULT_STATE;
                hf.i.e(view, "it");
                currentDialog.dismiss();
                break;
            case 2:
                int i3 = ProfileActivity.DEFAULT_CODE;
                hf.i.e(view, "it");
                currentDialog.dismiss();
                break;
            case 3:
                int i4 = SelfBankActivity.NO_SELECTION;
                hf.i.e(view, "it");
                currentDialog.dismiss();
                return unit;
            default:
                int i5 = TopReqListActivity.NO_SELECTION;
                hf.i.e(view, "it");
                currentDialog.dismiss();
                return unit;
        }
        return unit;
    }
}
