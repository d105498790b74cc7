package notifications;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;

/**
 * Notifier run by a ListenerHolder on its listener's thread. Kind 13 hands a LocationAvailability
 * to a LocationCallback.
 */
public final class Event implements ListenerHolder.Notifier {
    public final int kind;
    public final Object value;

    public Event(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void notifyListener(Object listener) {
        ((LocationCallback) listener).onLocationAvailability((LocationAvailability) value);
    }

    @Override
    public void onNotifyListenerFailed() {
    }
}
