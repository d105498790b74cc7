/*
 * Routes many callback interfaces to behavior held in one immutable pair: an int kind that picks a
 * case and a target object that each method casts to the type that case expects. The cases cover
 * housekeeping on an event-store database, confirmation summaries for wallet transfer and top-up
 * screens, and reflective object creation. They also handle task completion and success listeners,
 * activity results, handling of messaging token task results, and a gzip JSON upload over HTTP.
 * The last are an XML bill-payment request and window-inset padding. A kind with no matching case
 * falls through to that method's default branch.
 */
package app.dispatch;

import app.async.HexFormatter;

import installations.InstallationsClient;
import installations.InstallationsSource;
import com.google.android.datatransport.runtime.TransportContext;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.lifecycle.w0_2;

import app.callback.ActivityActionTask;
import app.callback.ViewActionHandler;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.vallatec.R;
import com.vallatec.activity.HomeActivity;
import com.vallatec.activity.ParentActivity;
import com.vallatec.activity.TopTransMemDebActivity;
import com.vallatec.activity.TopupReqActivity;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;
import com.vallatec.nppDMR.activities.NPPBeneListActivity;
import com.nornenix.NPIPCreditCardActivity;

import app.support.CursorCallback;
import app.support.IntentReleaser;
import app.support.MenuReportBinding;
import app.support.PendingBinding;

import app.dispatch2.EventRequestBuilder;
import app.dispatch2.MenuItemBinding;

import upload.EventContext;

import kotlinx.coroutines.Job;

import eventstore.EventCallback;
import eventstore.EventDao;
import eventstore.EventStore;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import construction.InstanceAllocator;
import construction.InstanceConstructor;

import config.ApiConfig;
import core.AppSession;
import com.google.android.datatransport.runtime.logging.Logging;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

import kotlin.jvm.functions.Function1;
import app.model.ServiceType;
import app.model.UserPrefs;

import app.ui2.PaymentSelectionSheet;
import app.ui2.ResultListener;
import app.ui2.StatusDialogs;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnFailureListener;

import app.dispatch4.ActionDispatcher;
import app.bridge.DispatchCallback;
import androidx.appcompat.app.AppCompatActivity;
import app.prefs.PreferenceStore;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import le.ActionCallback;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import android.os.CancellationSignal;
import com.google.firebase.components.ComponentFactory;
import transport.WorkInitializer;
import concat.BuilderFactory;
import app.builder.BuilderAppender;
import app.util.StringBuilders;
import kotlin.text.StringsKt;
import documents.Attachment;
import reflection.ReflectionHelper;
import com.google.firebase.encoders.EncodingException;
import encoding.EncoderConfig;
import encoding.JsonEncoderContext;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.LogResponse;
import share.SuccessHandler;
import app.handler.CallbackHandler;
import androidx.core.graphics.Insets;

/**
 * One instance is bound to one behavior. The switching methods read kind and cast target, so a
 * kind paired with a target of the wrong type fails with ClassCastException at call time, not at
 * construction. send, create, onCancel, onFailure, onAction and onApplyWindowInsets ignore kind
 * and use target directly.
 */
public final class TaskDispatcher implements ActivityResultCallback, Continuation, OnCompleteListener, ActionCallback, OnApplyWindowInsetsListener, SynchronizationGuard.CriticalSection, CancellationSignal.OnCancelListener, OnFailureListener, ResultListener, OnSuccessListener, InstanceConstructor, ComponentFactory {
    /**
     * Selects the case in the switching methods; each method has its own set of cases, so one kind
     * value can mean different work in different methods.
     */
    public final int kind;
    /**
     * The receiver of the work; its required type depends on both the called method and kind.
     */
    public final Object target;
    /**
     * Nothing is checked here; a mismatched kind and target only shows up when a callback runs.
     */
    public TaskDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
    /**
     * Runs as a synchronization-guarded critical section. Kind 13 builds client metrics from
     * dropped-event counts, 14 purges events older than the cleanup age, 15 resets dropped counts
     * and stamps the upload time, and any other kind reschedules every active transport context.
     */
    @Override
    public final Object execute() {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 13:
                EventStore eventStore = (EventStore) ((EventCallback) target);
                ClientMetrics.Builder metricsBuilder = ClientMetrics.newBuilder();
                HashMap hashMap = new HashMap<>();
                SQLiteDatabase database = eventStore.getDatabase();
                // The transaction wraps the read so the metrics come from one consistent snapshot;
                // endTransaction in finally rolls back if the callback throws before
                // setTransactionSuccessful.
                database.beginTransaction();
                ClientMetrics metrics;
                try {
                    // Every dropped-event row is handed to CursorCallback together with the store,
                    // the map and the builder; its return value, cast to ClientMetrics, is the
                    // method result.
                    metrics = (ClientMetrics) EventStore.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new CursorCallback(eventStore, hashMap, metricsBuilder, 4));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return metrics;
            case 14:
                EventStore eventStore2 = (EventStore) ((EventDao) target);
                // Cutoff is the current clock time minus the configured cleanup age; with a time
                // of 1,000,000 ms and an age of 600,000 ms, events stamped before 400,000 ms are
                // affected.
                long cutoffMs = eventStore2.clock.getTime() - eventStore2.config.cleanupAgeMs;
                SQLiteDatabase database2 = eventStore2.getDatabase();
                database2.beginTransaction();
                try {
                    String[] args = {String.valueOf(cutoffMs)};
                    // Old events are counted per transport name and recorded as dropped with
                    // MESSAGE_TOO_OLD before deletion, so the removed events still appear in
                    // dropped-event metrics.
                    Cursor cursor = database2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    try {
                        while (cursor.moveToNext()) {
                            eventStore2.recordDropped(cursor.getInt(0), LogEventDropped.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
                        }
                    } finally {
                        // The cursor is closed before the delete runs, even if recordDropped
                        // throws.
                        cursor.close();
                    }
                    // The same args array drives both the count and the delete, so both use one
                    // cutoff; the deleted row count is returned boxed.
                    int delete = database2.delete("events", "timestamp_ms < ?", args);
                    database2.setTransactionSuccessful();
                    return Integer.valueOf(delete);
                } finally {
                    database2.endTransaction();
                }
            case 15:
                EventStore eventStore3 = (EventStore) ((EventCallback) ((EventContext) target).metricsStore);
                SQLiteDatabase database3 = eventStore3.getDatabase();
                database3.beginTransaction();
                try {
                    // Clearing the dropped counts and stamping the upload time share one
                    // transaction, so either both take effect or neither does.
                    database3.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The current clock time is concatenated into the SQL as a long literal rather
                    // than bound as an argument.
                    database3.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore3.clock.getTime()).execute();
                    database3.setTransactionSuccessful();
                    return null;
                } finally {
                    database3.endTransaction();
                }
            default:
                // Every active context loaded from the store is scheduled again, passing 1 and
                // false to the scheduler.
                WorkInitializer binding = (WorkInitializer) target;
                for (TransportContext transportTarget : binding.store.loadActiveContexts()) {
                    binding.scheduler.schedule(transportTarget, 1, false);
                }
                return null;
        }
    }
    @Override
    public final void onResult(String wallet, boolean cancelled) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 20:
                TopTransMemDebActivity topTransActivity = (TopTransMemDebActivity) target;
                if (cancelled) {
                    int stability = TopTransMemDebActivity.INITIAL_VALUE;
                } else {
                    String message;
                    // The TOPUP_TRANS navigation type adds the voucher choice and remarks; any
                    // other type adds a reason line instead.
                    if (topTransActivity.getNavType() == ServiceType.TOPUP_TRANS) {
                        String checkedEmoji = topTransActivity.getString(R.string.checked_emoji);
                        String selectedItem = ((CommonSpinnerView) topTransActivity.getBinding().memberSpinner).getSelectedItem();
                        String rupees = topTransActivity.getString(R.string.app_rupees);
                        String amount = ((SmartInputField) topTransActivity.getBinding().amountField).getText();
                        String walletName = PaymentSelectionSheet.getWalletLabel(topTransActivity, wallet);
                        // The voucher line shows YES or NO with a mark, taken from the switch
                        // state at the moment the wallet is picked.
                        String voucher = ((Switch) topTransActivity.getBinding().voucherSwitch).isChecked() ? "YES \u2705" : "NO \u274c";
                        String remarks = ((SmartInputField) topTransActivity.getBinding().remarksField).getText();
                        StringBuilder builder = BuilderFactory.create("Verified Member Details", checkedEmoji, ":\n\nFirm Name : ", selectedItem, "\nAmount : ");
                        BuilderAppender.appendAll(builder, rupees, amount, "\nWallet : ", walletName);
                        BuilderAppender.appendAll(builder, "\nGenerate Voucher Entry : ", voucher, "\nRemarks : ", remarks);
                        message = builder.append("\n").toString();
                    } else {
                        String checkedEmoji = topTransActivity.getString(R.string.checked_emoji);
                        String selectedItem = ((CommonSpinnerView) topTransActivity.getBinding().memberSpinner).getSelectedItem();
                        String rupees = topTransActivity.getString(R.string.app_rupees);
                        String amount = ((SmartInputField) topTransActivity.getBinding().amountField).getText();
                        String walletName = PaymentSelectionSheet.getWalletLabel(topTransActivity, wallet);
                        String reason = ((SmartInputField) topTransActivity.getBinding().reasonField).getText();
                        StringBuilder builder = BuilderFactory.create("Verified Member Details", checkedEmoji, ":\n\nFirm Name : ", selectedItem, "\nAmount : ");
                        BuilderAppender.appendAll(builder, rupees, amount, "\nWallet : ", walletName);
                        message = BuilderAppender.appendAndBuild(builder, "\nReason : ", reason);
                    }
                    // ActivityActionTask receives the activity and wallet, so confirming acts on
                    // the wallet from this callback, not on any later selection.
                    StatusDialogs.showConfirmDialog(topTransActivity, message, true, new ActivityActionTask(9, topTransActivity, wallet));
                }
                return;
            default:
                TopupReqActivity topupActivity = (TopupReqActivity) target;
                int topupStability = TopupReqActivity.INITIAL_POSITION;
                if (!cancelled) {
                    // The recipient line reads Admin when the admin radio is checked and Parent
                    // otherwise.
                    StringBuilder summary = StringBuilders.withText("Request To :");
                    summary.append(topupActivity.getBinding().adminRadio.isChecked() ? "Admin\n" : "Parent\n");
                    // the summary is discarded when a required field is missing or invalid
                    done: {
                        // The labeled blocks form the exit paths: break failed and falling off the
                        // end of failed both reach the line that nulls summary, while break done
                        // skips it and keeps the summary. For example, an invalid payment mode
                        // skips every later check and ends with summary set to null.
                        failed: {
                            if (((CommonSpinnerView) topupActivity.getBinding().paymentModeSpinner).getValidatedValue() != null) {
                                summary.append("Payment Mode : "
                                        + ((CommonSpinnerView) topupActivity.getBinding().paymentModeSpinner).getSelectedItem() + "\n");
                                if (topupActivity.getBinding().amountInput.validate(true)) {
                                    summary.append("Amount : " + topupActivity.getString(R.string.app_rupees)
                                            + topupActivity.getBinding().amountInput.getText() + "\n");
                                    summary.append("Wallet : " + PaymentSelectionSheet.getWalletLabel(topupActivity, wallet) + "\n");
                                    // A visibility of 0 is View.VISIBLE; only visible optional
                                    // fields are validated and added, so hidden bank, date,
                                    // reference, branch or remarks fields never block the request.
                                    if (topupActivity.getBinding().bankSpinner.getVisibility() == 0) {
                                        if (topupActivity.getBinding().bankSpinner.getValidatedValue() == null) {
                                            break failed;
                                        }
                                        summary.append("Bank : " + topupActivity.getBinding().bankSpinner.getSelectedItem() + "\n");
                                    }
                                    if (topupActivity.getBinding().dateLayout.getVisibility() == 0) {
                                        CharSequence dateText = topupActivity.getBinding().dateText.getText();
                                        // The date text is trimmed first, so a whitespace-only
                                        // date counts as missing and shows the missing-fields
                                        // dialog.
                                        if (StringsKt.trim(dateText).length() == 0) {
                                            StatusDialogs.showStatusDialog(2, topupActivity, "Missing Fields!",
                                                    "Please select date to proceed further");
                                            break failed;
                                        }
                                        CharSequence selectedDate = topupActivity.getBinding().dateText.getText();
                                        summary.append("Date : " + StringsKt.trim(selectedDate) + "\n");
                                    }
                                    if (topupActivity.getBinding().refNoInput.getVisibility() == 0) {
                                        if (!topupActivity.getBinding().refNoInput.validate(true)) {
                                            break failed;
                                        }
                                        summary.append("Ref. No. : " + topupActivity.getBinding().refNoInput.getText() + "\n");
                                    }
                                    if (topupActivity.getBinding().branchInput.getVisibility() == 0) {
                                        if (!topupActivity.getBinding().branchInput.validate(true)) {
                                            break failed;
                                        }
                                        summary.append("Branch Name : " + topupActivity.getBinding().branchInput.getText() + "\n");
                                    }
                                    if (((SmartInputField) topupActivity.getBinding().remarksInput).getVisibility() == 0) {
                                        if (!((SmartInputField) topupActivity.getBinding().remarksInput).validate(true)) {
                                            break failed;
                                        }
                                        summary.append("Remarks : " + ((SmartInputField) topupActivity.getBinding().remarksInput).getText()
                                                + "\n");
                                    }
                                    // When the document section is hidden the summary is complete
                                    // without a document line.
                                    if (((LinearLayout) topupActivity.getBinding().documentLayout).getVisibility() != 0) {
                                        break done;
                                    }
                                    Attachment document = topupActivity.attachment;
                                    // A null attachment shows the missing-documents dialog. An
                                    // attachment with an empty base64 body or an empty extension
                                    // shows the corrupt-documents dialog. In both cases summary
                                    // ends up null.
                                    if (document == null) {
                                        StatusDialogs.showStatusDialog(2, topupActivity, "Missing Documents!",
                                                "Please upload required document for the topup request");
                                    } else {
                                        if (document.base64.length() != 0) {
                                            Attachment checkedDocument = topupActivity.attachment;
                                            if (checkedDocument.extension.length() != 0) {
                                                Attachment uploadedDocument = topupActivity.attachment;
                                                // Only an attachment with both a non-empty body and
                                                // a non-empty extension reaches this point and
                                                // leaves through break done.
                                                summary.append("Document : Uploaded " + uploadedDocument.path + " \u2714");
                                                break done;
                                            }
                                        }
                                        StatusDialogs.showStatusDialog(2, topupActivity, "Corrupt Documents!",
                                                "Please upload document due to corrupted");
                                    }
                                }
                            }
                        }
                        summary = null;
                    }
                    // A null summary means some check failed, so no confirmation dialog opens.
                    if (summary != null) {
                        String message = summary.toString();
                        StatusDialogs.showConfirmDialog(topupActivity, message, true, new ActivityActionTask(10, topupActivity, wallet));
                    }
                }
                return;
        }
    }
    @Override
    public final Object construct() {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 24:
                Constructor constructor = (Constructor) target;
                try {
                    // A null argument array is accepted by Constructor.newInstance as an empty
                    // argument list for a no-parameter constructor.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    StringBuilder message = StringBuilders.withText("Failed to invoke constructor '");
                    message.append(ReflectionHelper.describe(constructor));
                    message.append("' with no args");
                    throw new RuntimeException(message.toString(), e);
                } catch (InvocationTargetException e) {
                    StringBuilder message = StringBuilders.withText("Failed to invoke constructor '");
                    message.append(ReflectionHelper.describe(constructor));
                    message.append("' with no args");
                    // The exception thrown inside the constructor is unwrapped and becomes the
                    // cause, so the real error is not hidden behind InvocationTargetException.
                    throw new RuntimeException(message.toString(), e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
            default:
                Class cls = (Class) target;
                try {
                    // Allocation skips constructors, so field initializers and constructor logic
                    // of the class do not run on the returned instance.
                    return InstanceAllocator.INSTANCE.allocate(cls);
                } catch (Exception e) {
                    StringBuilder message = StringBuilders.withText("Unable to create instance of ");
                    message.append(cls);
                    message.append(". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.");
                    throw new RuntimeException(message.toString(), e);
                }
        }
    }
    @Override
    public final void onComplete(Task task) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 6:
                IntentReleaser.release((Intent) target);
                return;
            case 7:
                ((PendingBinding) target).result.complete(null);
                return;
            case 8:
                ((ScheduledFuture) target).cancel(false);
                return;
            default:
                ParentActivity activity = (HomeActivity) target;
                int stability = HomeActivity.$stable;
                // Failed tasks and null results are ignored, so the stored token and the device
                // mapping stay as they were.
                if (task.isSuccessful() && task.getResult() != null) {
                    helpers.PreferenceHelper session = AppSession.instance;
                    // AppSession.instance is read again before each use, and each read throws if
                    // the session was never initialized.
                    if (session == null) {
                        throw new IllegalStateException("Call init() first");
                    }
                    Object token = task.getResult();
                    session.putString("key_token", (String) token);
                    helpers.PreferenceHelper session2 = AppSession.instance;
                    if (session2 == null) {
                        throw new IllegalStateException("Call init() first");
                    }
                    session2.putString("key_mcode", UserPrefs.INSTANCE.getMcode());
                    helpers.PreferenceHelper session3 = AppSession.instance;
                    if (session3 == null) {
                        throw new IllegalStateException("Call init() first");
                    }
                    // The token is read back from preferences rather than taken from the task
                    // result; a null value becomes an empty string before mapDeviceId runs with
                    // false.
                    String storedToken = ((PreferenceStore) session3.prefs).getString("key_token", "");
                    activity.mapDeviceId(storedToken != null ? storedToken : "", false);
                }
                return;
        }
    }
    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 2:
                NPPBeneListActivity beneListActivity = (NPPBeneListActivity) target;
                ActivityResult outcome = (ActivityResult) obj;
                int stability = NPPBeneListActivity.DEFAULT_CODE;
                if (outcome.getResultCode() == -1) {
                    beneListActivity.fetchCustomer();
                }
                return;
            default:
                w0_2 holder = (w0_2) target;
                ActivityResult cropOutcome = (ActivityResult) obj;
                CropImageActivity cropActivity = (CropImageActivity) ((DispatchCallback) holder.r).target;
                if (cropOutcome.getResultCode() == -1) {
                    Intent intent = cropOutcome.getData();
                    Uri uri;
                    // The URI comes from the returned intent's data, falling back to the URI held
                    // in holder.u when the intent or its data is null.
                    if (intent == null || (uri = intent.getData()) == null) {
                        uri = (Uri) holder.u;
                    }
                    // With no URI, or with a non-OK result, the crop screen finishes with
                    // RESULT_CANCELED (0).
                    if (uri == null) {
                        cropActivity.setResult(0);
                        cropActivity.finish();
                    } else {
                        CropImageView view = cropActivity.findViewById(com.canhub.cropper.R.id.cropImageView);
                        // If the crop view is not found, nothing is loaded and the activity stays
                        // open.
                        if (view != null) {
                            view.setImageUriAsync(uri);
                        }
                    }
                } else {
                    cropActivity.setResult(0);
                    cropActivity.finish();
                }
                return;
        }
    }
    @Override
    public final Object then(Task task) throws IOException {
        switch (this.kind) {
            case 4:
                w0_2 owner = (w0_2) this.target;
                if (!task.isSuccessful()) {
                    Throwable failure = task.getException();
                    // Only a failure whose message contains FID_ALREADY_USED: triggers the retry;
                    // success and other failures return the original task unchanged.
                    if (failure != null && !TextUtils.isEmpty(failure.getMessage())
                            && failure.getMessage().contains("FID_ALREADY_USED:")) {
                        Log.w("FirebaseMessaging",
                                "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
                        ((InstallationsClient) (InstallationsSource) owner.t).store.getFile().delete();
                        task = owner.o();
                    }
                }
                return task;
            default:
                Object taskResult;
                // The task must be complete; a cancelled task throws CancellationException. An
                // IOException from the task is rethrown as is, and any other exception is
                // wrapped in RuntimeExecutionException, so callers can tell transport failures
                // apart.
                taskResult = ((Task<?>) task).getResult(IOException.class);
                BaseBundle bundle = (Bundle) taskResult;
                // A null bundle is reported as SERVICE_NOT_AVAILABLE.
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                String value = bundle.getString("registration_id");
                // Keys are checked in order: registration_id, then unregistered, then error. For
                // example, a bundle holding only error RST throws INSTANCE_ID_RESET, and one
                // holding error TIMEOUT throws an IOException with message TIMEOUT.
                if (value == null) {
                    value = bundle.getString("unregistered");
                    if (value == null) {
                        String error = bundle.getString("error");
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (error != null) {
                            throw new IOException(error);
                        }
                        // A bundle with none of the three keys is logged with a stack trace and
                        // reported as SERVICE_NOT_AVAILABLE.
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                return value;
        }
    }
    /**
     * Posts one batched log request as gzip-compressed JSON. Connection failures return status
     * 500, and encoding or write failures return 400. A 301, 302 or 307 returns the Location URL,
     * and a 200 returns the server's next-request wait. Any other status is returned with no URL
     * and a wait of 0.
     */
    public BackendResponse send(EventRequestBuilder request) throws IOException {
        UploadBackend backend = (UploadBackend) this.target;
        URL url = (URL) request.first;
        String requestTag = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(requestTag, 4)) {
            Log.i(requestTag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setConnectTimeout(30000);
        // Connect timeout is fixed at 30 seconds, while the read timeout comes from the backend.
        httpURLConnection.setReadTimeout(backend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed, so a redirect status reaches the caller along with its
        // Location.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.third;
        // The API key header is only sent when the request carries a key.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                    ActionDispatcher encoder = backend.encoder;
                    BatchedLogRequest batchRequest = (BatchedLogRequest) request.second;
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                    EncoderConfig config = (EncoderConfig) encoder.target;
                    // The JSON context is built from the encoder configuration held by
                    // backend.encoder's target and writes straight into the gzip stream through
                    // the buffered writer.
                    JsonEncoderContext encoderContext = new JsonEncoderContext(bufferedWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
                    encoderContext.add(batchRequest);
                    encoderContext.finish();
                    // Flushing pushes buffered JSON into the compressor before gzip close writes
                    // the compressed trailer; closing earlier would truncate the body.
                    encoderContext.jsonWriter.flush();
                } catch (Throwable writeError) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable closeError) {
                        writeError.addSuppressed(closeError);
                    }
                    throw writeError;
                }
                gZIPOutputStream.close();
            } catch (Throwable streamError) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeError) {
                        streamError.addSuppressed(closeError);
                    }
                }
                throw streamError;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new BackendResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new BackendResponse(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        String statusTag = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        Logging.d("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        Logging.d("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        if (!(responseCode == 302 || responseCode == 301 || responseCode == 307)) {
            if (responseCode != 200) {
                return new BackendResponse(responseCode, null, 0L);
            }
            InputStream inputStream = httpURLConnection.getInputStream();
            BackendResponse response;
            try {
                // The body is decompressed only when the server declares gzip content encoding.
                InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                try {
                    // Only nextRequestWaitMillis is kept from the parsed response; the redirect
                    // URL is null for a 200.
                    response = new BackendResponse(responseCode, null, LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream))).getNextRequestWaitMillis());
                } catch (Throwable readError) {
                    if (responseStream != null) {
                        try {
                            responseStream.close();
                        } catch (Throwable closeError) {
                            readError.addSuppressed(closeError);
                        }
                    }
                    throw readError;
                }
                if (responseStream != null) {
                    responseStream.close();
                }
            } catch (Throwable streamError) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable closeError) {
                        streamError.addSuppressed(closeError);
                    }
                }
                throw streamError;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            return response;
        } else {
            return new BackendResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
    }
    @Override
    public final Object create(com.google.firebase.components.ComponentContainer owner) {
        return this.target;
    }
    @Override
    public final void onSuccess(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 19:
                ViewActionHandler handler = (ViewActionHandler) target;
                int stability = ParentActivity.DEFAULT_STATE;
                handler.invoke(obj);
                return;
            case 22:
                ((SuccessHandler) target).accept(obj);
                return;
            case 27:
                ((Function1) target).invoke(obj);
                return;
            case 28:
                ((Function1) target).invoke(obj);
                return;
            default:
                ((HexFormatter) target).accept(obj);
                return;
        }
    }
    @Override
    public final void onCancel() {
        Job job = (Job) this.target;
        job.cancel(null);
    }
    @Override
    public final void onFailure(Exception e) {
        ((HexFormatter) this.target).accept(e);
    }
    @Override
    public final void onAction() {
        NPIPCreditCardActivity activity = (NPIPCreditCardActivity) this.target;
        int stability = NPIPCreditCardActivity.CONST_ZERO;
        // The fields are appended in a fixed order: card number, name, mobile, amount, then the
        // latitude and longitude held in ApiConfig. The name, mobile and amount text is inserted
        // between the tags with XML markup characters escaped.
        StringBuilder builder = new StringBuilder("<REQTYPE>NPWAIPCCBP</REQTYPE><CCN>").append(activity.getCardNumberDigits())
                .append("</CCN><CCNM>");
        EditText nameInput = activity.getCardHolderField();
        StringBuilder withName = builder.append(escapeXml(nameInput.getText())).append("</CCNM><CMOBNO>");
        EditText mobileInput = activity.getMobileField();
        StringBuilder withMobile = withName.append(escapeXml(mobileInput.getText())).append("</CMOBNO><AMT>");
        EditText amountInput = activity.getAmountField();
        // appendAndBuild adds the longitude and closing tag and returns the finished string; a
        // holder name of A&B is sent as A&amp;B inside its tag.
        activity.sendRequest(BuilderAppender.appendAndBuild(withMobile.append(escapeXml(amountInput.getText())).append("</AMT><LAT>").append(ApiConfig.latitude).append("</LAT><LNG>"),
                ApiConfig.longitude, "</LNG>"), "NPWA_IPCCBillPayment", activity, new CallbackHandler(15, activity));
    }
    /**
     * Replaces the five XML special characters with entities and copies every other character
     * unchanged; <5> becomes &lt;5&gt;, and empty text yields an empty string.
     */
    private static String escapeXml(CharSequence text) {
        StringBuilder out = new StringBuilder();
        for (int k = 0; k < text.length(); k++) {
            char c = text.charAt(k);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        AppCompatActivity activity = (AppCompatActivity) this.target;
        Insets values = insets.getInsets(519);
        TypedValue value = new TypedValue();
        int extraTop = activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)
                ? Math.round(TypedValue.applyDimension(1, 1.0F, activity.getResources().getDisplayMetrics())) : 0;
        int top = values.top + extraTop;
        int left = values.left;
        int right = values.right;
        int bottom = values.bottom;
        // Relative padding maps left and right to start and end, so they swap in right-to-left
        // layouts.
        view.setPaddingRelative(left, top, right, bottom);
        return WindowInsetsCompat.CONSUMED;
    }
}
