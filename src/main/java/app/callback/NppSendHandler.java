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
        // kind picks the view-model producer of the activity: 0 the factory, 1 the store, any other
        // value the creation extras.
        switch (kind) {
            case 0:  return this.activity.getDefaultViewModelProviderFactory();
            case 1:  return this.activity.getViewModelStore();
            default: return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
