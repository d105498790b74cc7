package ea;

import android.content.Context;

/**
 * Module that supplies the application context (s) to the objects it builds.
 */
public final class e_2 {
    public final Context s;

    public e_2(Context s) {
        this.s = s;
    }
}
