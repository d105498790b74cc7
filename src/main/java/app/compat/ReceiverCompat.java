package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Registers a receiver before API 33, where registerReceiver takes no export flags (androidx.core 1.6 has no
 * ContextCompat.registerReceiver); the flags (4: not exported) only exist from API 33 on.
 */
public final class ReceiverCompat {
    private ReceiverCompat() {
    }

    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        context.registerReceiver(receiver, filter);
    }
}
