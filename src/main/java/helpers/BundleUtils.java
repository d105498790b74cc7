package helpers;

import android.os.Bundle;

/**
 * Bundle reads shared by the saved-state code.
 */
public final class BundleUtils {
    private BundleUtils() {
    }

    /** The bundle stored under key, or null when there is none. */
    public static Bundle getBundle(Bundle bundle, String key) {
        return bundle.getBundle(key);
    }
}
