package r7;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;

/** Sends a request bundle to the messaging service and answers with the reply bundle (the cloud messaging RPC). */
public abstract class c_2 {
    public abstract Task<Bundle> b(Bundle request);
}
