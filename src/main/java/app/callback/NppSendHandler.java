package app.callback;

import com.vallatec.nppDMR.activities.NPPSendActivity;
import kotlin.jvm.functions.Function0;

public final class NppSendHandler implements Function0 {

    public final int kind;
    public final NPPSendActivity activity;

    public NppSendHandler(NPPSendActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // kind picks the activity action: 0 runs actionOne, 1 runs actionTwo, any other value runs
        // actionThree.
        switch (kind) {
            case 0:  return this.activity.actionOne();
            case 1:  return this.activity.actionTwo();
            default: return this.activity.actionThree();
        }
    }
}
