package app.callback;

import android.app.Dialog;

public final class DismissClickHandler implements gf.l_2 {

    public final int kind;
    public final Dialog dialog;

    public DismissClickHandler(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object i(Object arg) {
        // Every kind only dismisses the dialog. kind only tells callers apart, and any value
        // outside 0 to 6 takes the default branch, which does the same.
        switch (kind) {
            case 0:
                this.dialog.dismiss();
                return se.m_2.a;
            case 1:
                this.dialog.dismiss();
                return se.m_2.a;
            case 2:
                this.dialog.dismiss();
                return se.m_2.a;
            case 3:
                this.dialog.dismiss();
                return se.m_2.a;
            case 4:
                this.dialog.dismiss();
                return se.m_2.a;
            case 5:
                this.dialog.dismiss();
                return se.m_2.a;
            case 6:
                this.dialog.dismiss();
                return se.m_2.a;
            default: // 7
                this.dialog.dismiss();
                return se.m_2.a;
        }
    }
}
