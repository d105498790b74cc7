/*
 * Status callback that ignores flushes. On a status response it passes the status to
 * TaskUtils.complete for the stored task source, with Boolean.TRUE as the result value.
 */
package app.dispatch4;

import app.math.TaskUtils;
import app.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.Status;

public final class SettingsCallbackStub extends PermissionSheet {
    public final TaskCompletionSource taskSource;

    public SettingsCallbackStub(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onFlush() {
    }

    @Override
    public final void onStatusResponse(StatusResponse statusResponse) {
        Status status = statusResponse.status;
        TaskCompletionSource taskCompletionSource = this.taskSource;
        TaskUtils.complete(status, Boolean.TRUE, taskCompletionSource);
    }
}
