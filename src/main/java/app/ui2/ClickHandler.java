package app.ui2;

import android.view.View;

public final class ClickHandler implements gf.l_2 {
    public final BiometricAuthDialog owner;
    public final int mode;

    public ClickHandler(BiometricAuthDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public Object i(Object obj) {
        // Mode 0 starts authentication again; any other mode calls e0 on the owning dialog.
        switch (this.mode) {
            case 0: {
                View view = (View) obj;
                hf.i.e(view, "it");
                this.owner.startAuthentication();
                return se.m_2.a;
            }
            default: {
                View view2 = (View) obj;
                hf.i.e(view2, "it");
                this.owner.e0();
                return se.m_2.a;
            }
        }
    }
}
