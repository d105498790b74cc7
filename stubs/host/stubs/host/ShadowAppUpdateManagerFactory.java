package stubs.host;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the Play Store's in-app update service, which the tests' host (Robolectric) does not have (the real
 * check fails with InstallException -9, Play Store not found): the update manager is the library's own testing
 * fake, {@link FakeAppUpdateManager}, which answers "no update available" until told otherwise.
 */
@Implements(AppUpdateManagerFactory.class)
public class ShadowAppUpdateManagerFactory {

    @Implementation
    protected static AppUpdateManager create(Context context) {
        FakeAppUpdateManager manager = new FakeAppUpdateManager(context);
        manager.setUpdateNotAvailable();
        return manager;
    }
}
