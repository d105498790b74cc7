/*
 * Packs many unrelated small jobs into one Runnable: the int kind picks a switch branch in run,
 * and that branch casts payload and extra to the types it needs. The queue tasks (kinds 0 and 8)
 * run a command and then call SerialExecutor.scheduleNext in a finally block, which is how that
 * executor moves on to its next task. Other branches complete futures or task sources, notify
 * listener lists, fill UI fields, build a barcode scan result intent or match a payment message
 * against an entered amount. Kind 22 builds and posts a kind 21 task to a view, and any kind
 * outside 0 to 25 runs the default branch.
 */
package app.async;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.ui.input.InputFieldHolder;
import app.ui.input.OtpClipboardListener;
import app.ui2.PinDialogFragment;
import app.ui2.StringCallback;

import com.vallatec.R;
import com.vallatec.customViews.SmartInputField;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.zxing.ResultMetadataType;
import com.journeyapps.barcodescanner.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run; 0 to 25 each have a branch, and every other value runs the
     * default branch.
     */
    public final int kind;
    /**
     * First argument of the chosen branch; a type that does not match what that branch casts to
     * throws ClassCastException only when run is called.
     */
    public final Object payload;
    /**
     * Second argument of the chosen branch; its expected type also depends on kind.
     */
    public final Object extra;

    public DispatchTask(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> {
                Runnable command = (Runnable) this.payload;
                SerialExecutor executor = (SerialExecutor) this.extra;
                // The finally makes the executor advance to its next queued task even when the
                // command throws, so one failing command cannot stall the queue.
                try {
                    command.run();

                } finally {
                    executor.scheduleNext();
                }
            }
            case 1 -> {
                ((androidx.activity.ComponentActivity) this.payload).getLifecycle().addObserver(new b.g_2((androidx.activity.OnBackPressedDispatcher) this.extra, (androidx.activity.ComponentActivity) this.payload));
            }
            // Builds a three-line error for a date field whose text did not match the watcher's
            // DateFormat.
            case 2 -> {
                Object[] exampleArgs = new Object[1];
                com.google.android.material.datepicker.e0_2 watcher = (com.google.android.material.datepicker.e0_2) this.payload;
                Object[] formatArgs = new Object[1];
                String text = (String) this.extra;
                TextInputLayout textInputLayout = watcher.r;
                DateFormat dateFormat = watcher.t;
                Context context = textInputLayout.getContext();
                String invalidFormat = context.getString(R.string.mtrl_picker_invalid_format);
                String invalidFormatUse = context.getString(R.string.mtrl_picker_invalid_format_use);
                // Char 160 is a non-breaking space, so the quoted input is not split at its spaces
                // when the error text wraps.
                formatArgs[0] = text.replace(' ', (char) 160);
                String format = String.format(invalidFormatUse, formatArgs);
                String invalidFormatExample = context.getString(R.string.mtrl_picker_invalid_format_example);
                // The example is the Date built from the milliseconds of i0.d(), formatted with
                // the same DateFormat the watcher holds.
                exampleArgs[0] = dateFormat.format(new Date(com.google.android.material.datepicker.i0.d().getTimeInMillis())).replace(' ', (char) 160);
                // The lines are, in order: the invalid-format message, the use message with the
                // entered text, and the example message.
                textInputLayout.setError(invalidFormat + "\n" + format + "\n" + String.format(invalidFormatExample, exampleArgs));

                com.google.android.material.datepicker.f0_2 listener = watcher.B;
                watcher.A.getError();
                listener.getClass();
                watcher.z.a();
            }
            case 3 -> {
                List listenersList = (List) this.payload;
                e3.f_2 source = (e3.f_2) this.extra;
                // Both null checks run before the loop, so a null argument throws before any
                // listener is called.
                Intrinsics.checkNotNullParameter(listenersList, "$listenersList");
                Intrinsics.checkNotNullParameter(source, "this$0");
                Iterator it = listenersList.iterator();
                // Every listener gets the same value source.e, in list order.
                while (it.hasNext()) {
                    ((androidx.work.impl.constraints.ConstraintListener) it.next()).onConstraintChanged(source.e);
                }
            }
            case 4 -> {
                ((androidx.core.content.res.ResourcesCompat.FontCallback) this.payload).onFontRetrieved((Typeface) this.extra);
            }
            case 5 -> {
                FirebaseMessaging messaging = (FirebaseMessaging) this.payload;
                com.google.android.gms.tasks.TaskCompletionSource taskSource = (com.google.android.gms.tasks.TaskCompletionSource) this.extra;
                // Tasks.await blocks until the token task finishes; any exception from the wait or
                // the task is stored in taskSource instead of escaping run.
                try {
                    taskSource.setResult(com.google.android.gms.tasks.Tasks.await(messaging.getToken()));
                } catch (Exception e) {
                    taskSource.setException(e);
                }
            }
            case 6 -> {
                // Completes the task source with the callable's value, or with the exception it
                // throws.
                try {
                    ((com.google.android.gms.tasks.TaskCompletionSource) this.extra).setResult(((Callable) this.payload).call());
                } catch (Exception e) {
                    ((com.google.android.gms.tasks.TaskCompletionSource) this.extra).setException(e);
                }
            }
            case 7 -> {
                com.google.zxing.Result scanResult = ((com.journeyapps.barcodescanner.BarcodeResult) this.extra).getResult();
                fe.j_2 scanHandler = (fe.j_2) ((fe.CaptureCallback) this.payload).s;
                CaptureActivity activity = scanHandler.a;
                String imagePath = null;
                // The scanned frame is saved only when scanHandler.d is set; an IOException only
                // logs a warning and leaves imagePath null, so the intent then carries no image
                // path.
                if (scanHandler.d) {
                    // Store the scanned frame as a JPEG in the cache directory
                    Bitmap bitmap = ((com.journeyapps.barcodescanner.BarcodeResult) this.extra).getBitmap();
                    try {
                        File tempFile = File.createTempFile("barcodeimage", ".jpg", activity.getCacheDir());
                        FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                        // Quality 100 is the highest JPEG quality setting.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        imagePath = tempFile.getAbsolutePath();
                    } catch (IOException e) {
                        Log.w("j", "Unable to create temporary file and store bitmap! " + e);
                    }
                }
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(524288);
                intent.putExtra("SCAN_RESULT", scanResult.getText());
                intent.putExtra("SCAN_RESULT_FORMAT", scanResult.getBarcodeFormat().toString());
                byte[] rawBytes = scanResult.getRawBytes();
                // Raw bytes are added only when present and non-empty.
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                Map metadata = scanResult.getResultMetadata();
                // With no metadata map, none of the optional metadata extras are added.
                if (metadata != null) {
                    ResultMetadataType extensionKey = ResultMetadataType.UPC_EAN_EXTENSION;
                    if (metadata.containsKey(extensionKey)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(extensionKey).toString());
                    }
                    Number number = (Number) metadata.get(ResultMetadataType.ORIENTATION);
                    if (number != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", number.intValue());
                    }
                    String errorCorrectionLevel = (String) metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                    if (errorCorrectionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel);
                    }
                    Iterable<byte[]> segments = (Iterable) metadata.get(ResultMetadataType.BYTE_SEGMENTS);
                    if (segments != null) {
                        // Each byte segment gets its own key with a zero-based suffix: three
                        // segments give SCAN_RESULT_BYTE_SEGMENTS_0, _1 and _2.
                        int segmentIndex = 0;
                        for (byte[] segment : segments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + segmentIndex, segment);
                            segmentIndex++;
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                }
                // -1 is Activity.RESULT_OK.
                activity.setResult(-1, intent);
                scanHandler.a();
            }
            case 8 -> {
                SerialExecutor executor = (SerialExecutor) this.extra;
                Runnable runnable = (Runnable) this.payload;
                // getClass throws NullPointerException on a null executor before the runnable
                // runs, so no command runs without a queue to advance afterwards.
                executor.getClass();
                try {
                    // As in kind 0, the finally advances the queue even if the runnable throws.
                    runnable.run();
                } finally {
                    executor.scheduleNext();
                }
            }
            case 9 -> {
                h3.r_2 task = (h3.r_2) this.payload;
                SettableFuture future = (SettableFuture) this.extra;
                // Once task.r is cancelled, the result future is cancelled too; otherwise it
                // follows the future from getForegroundInfoAsync and completes when that one does.
                if (!task.r.isCancelled()) {
                    future.setFuture(task.u.getForegroundInfoAsync());
                } else {
                    future.cancel(true);
                }
            }
            case 10 -> {
                JobService jobService = (JobInfoSchedulerService) this.payload;
                // Passing false tells the system the job does not need to be rescheduled.
                jobService.jobFinished((JobParameters) this.extra, false);
            }
            case 11 -> {
                ArrayList pending = (ArrayList) this.payload;
                j1.t0_2 operation = (j1.t0_2) this.extra;
                // The contains check makes a second run for the same operation do nothing; only
                // the first removes it and passes its view and state a_2 to d7.c_2.a.
                if (pending.contains(operation)) {
                    pending.remove(operation);
                    View view = operation.c.W;
                    int state = operation.a_2;
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    d7.c_2.a(view, state);
                }
            }
            case 12 -> {
                k3.TrackingState constraintTrackingWorker = (k3.TrackingState) this.payload;
                ListenableFuture listenableFuture = (ListenableFuture) this.extra;
                // Under the lock w: when flag x is set, the future y completes with Retry and
                // listenableFuture is ignored; otherwise y follows listenableFuture.
                synchronized (constraintTrackingWorker.w) {
                    if (constraintTrackingWorker.x) {
                        SettableFuture future = constraintTrackingWorker.y;
                        Intrinsics.checkNotNullExpressionValue(future, "future");
                        String tag = k3.a.a;
                        future.set(new ListenableWorker.Result.Retry());
                    } else {
                        constraintTrackingWorker.y.setFuture(listenableFuture);
                    }
                }
            }
            case 13 -> {
                nb.p_2 holder = (nb.p_2) this.payload;
                com.google.firebase.inject.Provider provider = (com.google.firebase.inject.Provider) this.extra;
                // holder.b keeps the static value d until a provider is set, so a second call
                // throws here.
                if (holder.b != nb.p_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                com.google.firebase.inject.Deferred.DeferredHandler handler;
                // Takes the pending handler, clears it and installs the provider in one step under
                // the holder's lock.
                synchronized (holder) {
                    handler = holder.a;
                    holder.a = null;
                    holder.b = provider;
                }
                handler.getClass();
            }
            case 14 -> {
                nb.o_2 set = (nb.o_2) this.payload;
                com.google.firebase.inject.Provider provider = (com.google.firebase.inject.Provider) this.extra;
                // While set.b is null the provider is queued unresolved in set.a; once b exists,
                // the provider's value is fetched with get and added to b directly.
                synchronized (set) {
                    if (set.b == null) {
                        set.a.add(provider);
                    } else {
                        set.b.add(provider.get());
                    }
                }
            }
            case 15 -> {
                ob.a factory = (ob.a) this.extra;
                Runnable task = (Runnable) this.payload;
                // The task runs with the factory's thread priority c and, when d is not null, its
                // StrictMode thread policy.
                android.os.Process.setThreadPriority(factory.c);
                StrictMode.ThreadPolicy threadPolicy = factory.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                task.run();
            }
            case 16 -> {
                Callable callable = (Callable) this.payload;
                t.g_2 future = (ob.h) ((l8.b_2) this.extra).r;
                try {
                    // Completes the future taken from extra.r with the callable's value, or with
                    // its exception through k.
                    future.j(callable.call());
                } catch (Exception e) {
                    future.k(e);
                }
            }
            case 17 -> {
                app.merchant.UPICollectBottomSheet upiCollectBottomSheet = (app.merchant.UPICollectBottomSheet) this.payload;
                String message = (String) this.extra;
                upiCollectBottomSheet.getClass();
                // First non-empty amount found in the payment message
                String amount = null;
                if (message != null) {
                    // Flag 2 is Pattern.CASE_INSENSITIVE, so "rs" and "inr" also match; the
                    // currency part is optional, so the first number anywhere wins: "Txn 123 Rs
                    // 50" yields "123".
                    Matcher matcher = Pattern.compile("(?:₹|Rs\\.?|INR)?\\s*(\\d+(?:\\.\\d{1,2})?)", 2).matcher(message);
                    while (matcher.find()) {
                        String group = matcher.group(1);
                        if (group != null && !group.isEmpty()) {
                            amount = group;
                            break;
                        }
                    }
                }
                // "unsuccessful" also contains "success" and "successful", so "Payment
                // unsuccessful" sets both flags; the success branch below therefore also requires
                // !isFailure.
                boolean isSuccess = message != null && (message.toLowerCase().contains("success") || message.toLowerCase().contains("successful") || message.toLowerCase().contains("credited") || message.toLowerCase().contains("received") || message.toLowerCase().contains("completed"));
                boolean isFailure = message != null && (message.toLowerCase().contains("failed") || message.toLowerCase().contains("declined") || message.toLowerCase().contains("reversed") || message.toLowerCase().contains("cancelled") || message.toLowerCase().contains("unsuccessful"));
                // A message with no number is ignored entirely and the sheet stays open.
                if (amount != null) {
                    String enteredAmount = upiCollectBottomSheet.getEtAmount().getText().toString().trim();
                    // Only react to messages whose amount equals the entered amount
                    try {
                        // compareTo ignores scale, so an entered 250 matches 250.00 in the
                        // message; a non-numeric entry makes the constructor throw, and the
                        // message is ignored.
                        if (new BigDecimal(enteredAmount.trim()).compareTo(new BigDecimal(amount.trim())) != 0) {
                            return;
                        }
                    } catch (Exception e) {
                        return;
                    }
                    // Only a message whose amount matches closes the sheet and shows a status
                    // dialog.
                    upiCollectBottomSheet.dismiss();
                    if (isSuccess && !isFailure) {
                        app.ui2.StatusDialogs.showStatusDialog(1, upiCollectBottomSheet.requireActivity(), "Success!", message);
                    } else if (isFailure) {
                        app.ui2.StatusDialogs.showStatusDialog(2, upiCollectBottomSheet.requireActivity(), "Failed!", message);
                    } else {
                        app.ui2.StatusDialogs.showStatusDialog(2, upiCollectBottomSheet.requireActivity(), "Failed!", message);
                    }
                }
            }
            case 18 -> {
                ((View) this.payload).animate().scaleX(1.0f).scaleY(1.0f).setDuration(110L).withEndAction(new androidx.lifecycle.f0_2(24, (Function0) this.extra)).start();
            }
            case 19 -> {
                ra.c0_2 combined = (ra.c0_2) this.payload;
                Future input = (ListenableFuture) this.extra;
                try {
                    // A cancelled input cancels combined without interruption after clearing C.
                    if (input.isCancelled()) {
                        combined.C = null;
                        combined.cancel(false);
                    } else {
                        try {
                            // getDone only checks the outcome and its value is discarded; a
                            // failure's cause, or the thrown error itself, goes to r.
                            com.google.common.util.concurrent.Futures.getDone(input);
                        } catch (ExecutionException e) {
                            combined.r(e.getCause());
                        } catch (Throwable failure) {
                            combined.r(failure);
                        }
                    }
                } finally {
                    // q(null) runs whether the input was cancelled, succeeded or failed.
                    combined.q(null);
                }
            }
            case 20 -> {
                ((ra.c0_2) this.payload).q((com.google.common.collect.ImmutableCollection) this.extra);
            }
            case 21 -> {
                SmartInputField smartInputField = (SmartInputField) this.payload;
                String text = (String) this.extra;
                // Fills the field only while it is VISIBLE (0), and moves the cursor to the end of
                // the new text.
                if (smartInputField.getVisibility() == 0) {
                    smartInputField.inputEditText.setText(text);
                    smartInputField.inputEditText.setSelection(text.length());
                    // Stop watching the clipboard once the text is filled in
                    app.ui.input.MenuReportBinding clipboardWatcher = smartInputField.clipboardWatcher;
                    // Detaching the clipboard listener stops later clipboard changes from
                    // refilling the field.
                    OtpClipboardListener otpClipboardListener = (OtpClipboardListener) clipboardWatcher.listener;
                    if (otpClipboardListener != null) {
                        try {
                            ((ClipboardManager) clipboardWatcher.clipboardManager).removePrimaryClipChangedListener(otpClipboardListener);
                        } catch (Exception ignored) {
                        }
                        // Cleared even if removal threw, so detaching happens at most once.
                        clipboardWatcher.listener = null;
                    }
                }
            }
            case 22 -> {
                app.ui.input.MenuReportBinding clipboardWatcher = (app.ui.input.MenuReportBinding) this.payload;
                String text = (String) this.extra;
                InputFieldHolder inputFieldHolder = clipboardWatcher.callback;
                if (inputFieldHolder != null) {
                    View inputView = inputFieldHolder.inputField;
                    // Posts a kind 21 task to the view's message queue instead of filling it here;
                    // nothing happens when no callback is attached.
                    inputView.post(new DispatchTask(21, inputView, text));
                }
            }
            case 23 -> {
                PinDialogFragment pinDialogFragment = (PinDialogFragment) this.payload;
                String pin = (String) this.extra;
                StringCallback stringCallback = pinDialogFragment.keypadListener;
                // The PIN reaches the listener only when one is set, but the dialog is dismissed
                // either way.
                if (stringCallback != null) {
                    stringCallback.onResult(pin);
                }
                pinDialogFragment.dismiss();
            }
            case 24 -> {
                y2.d_2 processor = (y2.d_2) this.payload;
                androidx.work.impl.model.WorkGenerationalId id = (androidx.work.impl.model.WorkGenerationalId) this.extra;
                // Under processor.k, every execution listener gets the id with false as the second
                // argument.
                synchronized (processor.k) {
                    for (Object listener : processor.j) {
                        ((androidx.work.impl.ExecutionListener) listener).onExecuted(id, false);
                    }
                }
            }
            case 25 -> {
                y2.p_2 wrapper = (y2.p_2) this.payload;
                Future future = (ListenableFuture) this.extra;
                // Cancellation goes one way: only a cancelled wrapper.G cancels the future, with
                // interruption.
                if (wrapper.G.isCancelled()) {
                    future.cancel(true);
                }
            }
            default -> {
                m4.c_2 scheduler = (m4.c_2) this.payload;
                androidx.work.impl.StartStopToken token = (androidx.work.impl.StartStopToken) this.extra;
                // Both null checks run before O is called on scheduler.t with the token and 3.
                Intrinsics.checkNotNullParameter(scheduler, "this$0");
                Intrinsics.checkNotNullParameter(token, "$token");
                ((e4.a) scheduler.t).O(token, 3);
            }
        }
    }

    /**
     * Same fields as the main constructor with the argument order extra, payload, kind; the
     * payload must be a Runnable.
     */
    public DispatchTask(Object extra, Runnable payload, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Always builds kind 11; the j1.i argument only selects this overload and is not stored.
     */
    public DispatchTask(ArrayList payload, j1.t0_2 extra, j1.i ignored) {
        this.kind = 11;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Always builds kind 19; the int argument only selects this overload and is ignored, so any
     * number still gives kind 19.
     */
    public DispatchTask(ra.c0_2 payload, ListenableFuture extra, int ignored) {
        this.kind = 19;
        this.payload = payload;
        this.extra = extra;
    }
}
