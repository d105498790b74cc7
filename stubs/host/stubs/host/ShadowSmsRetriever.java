package stubs.host;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for Google Play services' SMS Retriever entry point under Robolectric: see {@link StandInSmsRetrieverClient}. */
@Implements(SmsRetriever.class)
public class ShadowSmsRetriever {

    @Implementation
    protected static SmsRetrieverClient getClient(Context context) {
        return new StandInSmsRetrieverClient(context);
    }

    @Implementation
    protected static SmsRetrieverClient getClient(Activity activity) {
        return new StandInSmsRetrieverClient(activity);
    }
}
