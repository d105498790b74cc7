package locationapi;

import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * Where a location callback stub delivers: the holder of the app's LocationCallback, and the
 * notice that the callback has been told it is removed.
 */
public interface LocationSource {
    ListenerHolder getLocation();

    void onNotified();
}
