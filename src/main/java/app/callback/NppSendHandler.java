package app.callback;

import com.vallatec.nppDMR.activities.NPPSendActivity;

public final class NppSendHandler implements gf.a {

    public final int kind;
    public final NPPSendActivity activity;

    public NppSendHandler(NPPSendActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        // kind picks the activity action: 0 runs actionOne, 1 runs actionTwo, any other value runs
        // actionThree.
        switch (kind) {
            case 0:  return this.activity.actionOne();
            case 1:  return this.activity.actionTwo();
            default: return this.activity.actionThree();
        }
    }
}
