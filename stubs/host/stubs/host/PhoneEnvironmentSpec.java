package stubs.host;

import org.robolectric.internal.AndroidSandbox;

/**
 * Host configuration, not a stand-in for app code: makes Robolectric start the app as a phone's system does, with
 * the content providers of the manifest (FirebaseInitProvider, which starts Firebase, among them) created before
 * Application.onCreate. Robolectric 4.18.1 can do this but leaves it off; this plugin, named in
 * META-INF/services/org.robolectric.internal.AndroidSandbox$TestEnvironmentSpec, picks {@link PhoneEnvironment}.
 */
public class PhoneEnvironmentSpec extends AndroidSandbox.TestEnvironmentSpec {

    public PhoneEnvironmentSpec() {
        super(PhoneEnvironment.class);
    }
}
