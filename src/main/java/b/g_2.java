package b;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Routes the system back gesture of Android 13 and later to an activity's back-press dispatcher while the activity
 * exists: registered when it is created, removed when it is destroyed. The dispatcher falls back to the activity's
 * own back handling when none of its callbacks is enabled.
 */
public final class g_2 implements LifecycleEventObserver {
    private final OnBackPressedDispatcher dispatcher;
    private final ComponentActivity activity;
    private Object backCallback;

    public g_2(OnBackPressedDispatcher dispatcher, ComponentActivity activity) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (Build.VERSION.SDK_INT < 33) {
            return;
        }
        OnBackInvokedDispatcher invokedDispatcher = activity.getOnBackInvokedDispatcher();
        if (event == Lifecycle.Event.ON_CREATE && backCallback == null) {
            OnBackInvokedCallback callback = dispatcher::onBackPressed;
            invokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
            backCallback = callback;
        } else if (event == Lifecycle.Event.ON_DESTROY && backCallback != null) {
            invokedDispatcher.unregisterOnBackInvokedCallback((OnBackInvokedCallback) backCallback);
            backCallback = null;
        }
    }
}
