package stubs.host;

import com.google.mlkit.common.internal.MlKitInitProvider;
import com.google.mlkit.common.sdkinternal.MlKitContext;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * ML Kit's start-up provider under Robolectric, which starts the app anew for every test in one process: the real
 * provider refuses a second start of ML Kit in a process (a phone starts it once), so a later start keeps the
 * ML Kit context the first one made.
 */
@Implements(value = MlKitInitProvider.class, isInAndroidSdk = false)
public class ShadowMlKitInitProvider {
    @RealObject
    private MlKitInitProvider provider;

    @Implementation
    protected boolean onCreate() {
        MlKitContext.initializeIfNeeded(provider.getContext());
        return false;
    }
}
