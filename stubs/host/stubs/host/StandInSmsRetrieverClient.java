package stubs.host;

import android.content.Context;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Play services' SMS Retriever client, which the tests' host (Robolectric) does not have:
 * starting the retriever succeeds; the SMS itself comes from {@link Host#deliverSms}. The user-consent flow is
 * not in the stand-in.
 */
public class StandInSmsRetrieverClient extends SmsRetrieverClient {

    public StandInSmsRetrieverClient(Context context) {
        super(context);
    }

    @Override
    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> startSmsUserConsent(String senderPhoneNumber) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "not in the stand-in")));
    }
}
