/*
 * Keeps the callbacks registered with a MultiInstanceInvalidationService; when a callback's
 * process dies, it removes that callback's Integer cookie from the service's collection s.
 */
package app.async;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;
import kotlin.jvm.internal.Intrinsics;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService service) {
        this.service = service;
    }

    @Override // android.os.RemoteCallbackList
    public final void onCallbackDied(IInterface iInterface, Object obj) {
        MultiInstanceInvalidationCallback multiInstanceInvalidationCallback = (MultiInstanceInvalidationCallback) iInterface;
        Intrinsics.checkNotNullParameter(multiInstanceInvalidationCallback, "callback");
        Intrinsics.checkNotNullParameter(obj, "cookie");
        // The cookie is the object passed when the callback was registered; a non-Integer cookie
        // throws ClassCastException here.
        this.service.s.remove((Integer) obj);
    }
}
