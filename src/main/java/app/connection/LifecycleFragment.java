package app.connection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.measurement.u6_2;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import ae.BiometricAuthManager;
import androidx.fragment.app.Fragment;
import s7.ApiAvailability;
import s7.ConnectionResult;
import t8.CallbackTask;

/**
 * Fragment that forwards its lifecycle to registered ContextHolder callbacks. It holds at most
 * one, under a fixed tag.
 */
public final class LifecycleFragment extends Fragment implements CallbackHost {
    public static final WeakHashMap fragments = new WeakHashMap();
    public final BiometricAuthManager lifecycle = new BiometricAuthManager(11, (byte) 0);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // state records the latest step: 1 created, 3 started, 2 resumed, 4 stopped, 5 destroyed.
        // addCallback reads it.
        lifecycle.state = 1;
        lifecycle.savedBundle = bundle;
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) lifecycle.callbacks).entrySet()) {
            String key = (String) entry.getKey();
            ContextHolder callback = (ContextHolder) entry.getValue();
            // Each callback gets the sub-bundle saved under its tag, or null on a fresh start.
            Bundle savedBundle = bundle != null ? bundle.getBundle(key) : null;
            callback.onCreate(savedBundle);
        }
    }

    @Override
    public final void onDestroy() {
        this.called = true;
        lifecycle.state = 5;
        for (ContextHolder callback : (Collection<ContextHolder>) ((Map) lifecycle.callbacks).values()) {
            callback.getClass();
        }
    }

    @Override
    public final void onStart() {
        this.called = true;
        lifecycle.state = 3;
        for (ContextHolder callback : (Collection<ContextHolder>) ((Map) lifecycle.callbacks).values()) {
            callback.onStart();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        BiometricAuthManager manager = this.lifecycle;
        if (bundle == null) {
            manager.getClass();
        } else {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) manager.callbacks).entrySet()) {
                String callbackTag = (String) entry.getKey();
                ContextHolder callback = (ContextHolder) entry.getValue();

                Bundle stateBundle = new Bundle();
                // A pending error is saved so the resolution can carry on after recreation.
                PermissionSheet pendingResult = (PermissionSheet) callback.pendingError.get();
                if (pendingResult != null) {
                    ConnectionResult result = pendingResult.result;


                    stateBundle.putBoolean("resolving_error", true);
                    stateBundle.putInt("failed_client_id", pendingResult.clientId);
                    stateBundle.putInt("failed_status", result.errorCode);
                    stateBundle.putParcelable("failed_resolution", result.resolution);
                }

                // Every callback gets a bundle, possibly empty, so after a restore onCreate
                // receives a non-null bundle for it.
                bundle.putBundle(callbackTag, stateBundle);
            }
        }
    }


    @Override
    public final void onResume() {
        this.called = true;
        lifecycle.state = 2;
        for (ContextHolder callback : (Collection<ContextHolder>) ((Map) lifecycle.callbacks).values()) {
            // Resuming marks the callback resumed and repeats onStart.
            callback.resumed = true;
            callback.onStart();
        }
    }

    @Override
    public final void onStop() {
        this.called = true;
        lifecycle.state = 4;
        for (ContextHolder handlerHolder : (Collection<ContextHolder>) ((Map) lifecycle.callbacks).values()) {
            handlerHolder.onStop();
        }
    }

    @Override
    public final void addCallback(ContextHolder holder) {
        BiometricAuthManager manager = lifecycle;
        Map callbackMap = (Map) manager.callbacks;

        // Only one callback is allowed, always under this tag, so a second add throws.
        if (callbackMap.containsKey("ConnectionlessLifecycleHelper")) {
            throw new IllegalArgumentException((new StringBuilder(
                    59 + "ConnectionlessLifecycleHelper".length())).append("LifecycleCallback with tag ").append("ConnectionlessLifecycleHelper").
                    append(" already added to this fragment.").toString());
        } else {
            callbackMap.put("ConnectionlessLifecycleHelper", holder);
            // A callback added after creation is caught up by posting a CallbackTask to the main
            // looper, instead of waiting for the next lifecycle step.
            if (manager.state > 0) {
                Looper mainLooper = Looper.getMainLooper();
                (new u6_2(mainLooper, 3)).post(new CallbackTask(manager, holder, 10, false));
            }
        }
    }

    @Override
    public final ContextHolder getCallback() {
        // Returns null when nothing has been added.
        return (ContextHolder) ContextHolder.class.cast(((Map) lifecycle.callbacks).get("ConnectionlessLifecycleHelper"));
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
        for (ContextHolder callback : (Collection<ContextHolder>) ((Map) lifecycle.callbacks).values()) {
            callback.getClass();
        }
    }

    // Request 1 carries a resolution result, request 2 an availability check
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ContextHolder callback : (Collection<ContextHolder>) ((Map) lifecycle.callbacks).values()) {
            AtomicReference pendingRef = callback.pendingError;
            ResultHandler handler = callback.resultHandler;

            AtomicReference pendingRef2 = callback.pendingError;
            // Read once per callback. Every branch that acts clears the reference before it
            // reports, so an error is handled only once.
            PermissionSheet pending = (PermissionSheet) pendingRef.get();

            if (requestCode != 1) {
                if (requestCode == 2) {
                    // Request 2: a code of 0 clears the error and sends message 3.
                    int availabilityCode = callback.availability.isAvailable(callback.getActivity(), ApiAvailability.VERSION_CODE);
                    if (availabilityCode == 0) {
                        pendingRef2.set(null);
                        Handler looperHandler = handler.handler;
                        Message msg = looperHandler.obtainMessage(3);
                        looperHandler.sendMessage(msg);
                        continue;
                    }

                    if (pending == null) continue;
                    // Error 18 both pending and current leaves the error in place for a later
                    // result.
                    if (pending.result.errorCode == 18 && availabilityCode == 18) continue;
                }
            } else {
                // -1 is RESULT_OK: the error is cleared and message 3 is sent.
                if (resultCode == -1) {
                    pendingRef2.set(null);
                    Handler looperHandler = handler.handler;
                    Message msg = looperHandler.obtainMessage(3);
                    looperHandler.sendMessage(msg);
                    continue;
                }

                // 0 is RESULT_CANCELED: a new failure is reported with the detail taken from the
                // intent.
                if (resultCode == 0) {
                    if (pending == null) continue;

                    // 13 is used when no intent or no extra is given.
                    int errorDetail = 13;
                    if (data != null) {
                        errorDetail = data.getIntExtra("<<ResolutionFailureErrorDetail>>", errorDetail);
                    }

                    ConnectionResult failure = new ConnectionResult(errorDetail, null, pending.result.toString());
                    int clientId = pending.clientId;
                    pendingRef2.set(null);
                    handler.reportError(failure, clientId);
                    continue;
                }
            }

            // All other cases fall through to here and report the saved error unchanged: other
            // result codes, other request codes, and an unavailable service.
            if (pending != null) {
                ConnectionResult result = pending.result;
                int clientId = pending.clientId;
                pendingRef2.set(null);
                handler.reportError(result, clientId);
            }
        }

    }
}
