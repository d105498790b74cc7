package provider;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for code that has no context of its own. MyApp sets it first thing in onCreate.
 */
public final class AppContextProvider {
    public static Context context;

    private AppContextProvider() {
    }

    public static void init(Application application) {
        context = application.getApplicationContext();
    }
}
