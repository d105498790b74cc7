package app.async;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService service) {
        this.service = service;
    }

    @Override // android.os.RemoteCallbackList
    public final void onCallbackDied(IInterface iInterface, Object obj) {
        MultiInstanceInvalidationCallback multiInstanceInvalidationCallback = (MultiInstanceInvalidationCallback) iInterface;
        hf.i.e(multiInstanceInvalidationCallback, "callback");
        hf.i.e(obj, "cookie");
        this.service.s.remove((Integer) obj);
    }
}
