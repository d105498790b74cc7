/*
 * Binder callback stub that handles only transaction code 1 and returns false for every other
 * code. For code 1 it reads a Status from the incoming parcel and checks that nothing follows it.
 * It then routes the status through onResult, which hands it to TaskUtils.complete for the task
 * source, together with the Boolean given at construction. A direct call through StatusCallback
 * takes the same completion path.
 */
package app.dispatch4;

import android.os.Parcel;

import app.binder.BinderStub;
import app.connection.StatusCallback;
import app.math.TaskUtils;
import app.parcel.ParcelHelper;
import app.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.Status;

public final class StatusCallbackStub extends BinderStub implements StatusCallback {
    public final Object value;
    public final TaskCompletionSource taskSource;

    public StatusCallbackStub(Boolean bool, TaskCompletionSource taskCompletionSource) {
        super(1, "com.google.android.gms.common.api.internal.IStatusCallback");
        this.value = bool;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onResult(Status status) {
        TaskUtils.complete(status, value, taskSource);
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            return false;
        }
        Status status = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
        ParcelHelper.checkEnd(parcel);
        onResult(status);
        return true;
    }
}
