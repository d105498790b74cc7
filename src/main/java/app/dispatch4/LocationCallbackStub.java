/*
 * Forwards flush callbacks to its client's dispatchUpdate. Each status response is passed to
 * TaskUtils.complete for the stored task source, with null as the result value.
 */
package app.dispatch4;

import app.math.TaskUtils;
import app.tasks.TaskCompletionSource;

public final class LocationCallbackStub extends PermissionSheet {
    public final TaskCompletionSource callback;
    public final LocationCallbackStub2 client;

    public LocationCallbackStub(TaskCompletionSource callback, LocationCallbackStub2 cloneCallback) {
        this.callback = callback;
        this.client = cloneCallback;
    }

    @Override
    public final void onFlush() {
        client.dispatchUpdate();
    }

    @Override
    public final void onStatusResponse(StatusResponse statusResponse) {
        TaskUtils.complete(statusResponse.status, null, callback);
    }
}
