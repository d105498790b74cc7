package platform;

import android.content.Context;

/**
 * Keeps the application context, so holding it does not keep an activity alive.
 */
public final class Helper {
    public final Context context;

    public Helper(Context context) {
        this.context = context.getApplicationContext();
    }
}
