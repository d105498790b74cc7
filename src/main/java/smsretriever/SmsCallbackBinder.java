package smsretriever;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Binder the SMS retriever service answers a start request on: its status completes the task of
 * the request (success, or the ApiException of the failed status).
 */
public final class SmsCallbackBinder extends IStatusCallback.Stub {
    public final SmsRetrieverClient client;
    public final TaskCompletionSource<Void> task;

    public SmsCallbackBinder(SmsRetrieverClient client, TaskCompletionSource<Void> task) {
        this.client = client;
        this.task = task;
    }

    @Override
    public void onResult(Status status) {
        TaskUtil.setResultOrApiException(status, task);
    }
}
