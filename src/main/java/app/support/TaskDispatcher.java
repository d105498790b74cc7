/*
 * Bundles several unrelated callbacks into one class: the constructor stores an int kind and two
 * captured objects, and each interface method casts source and extra to the types its body
 * expects. onComplete, create, onAction and execute switch on kind, while onCancel, onResult,
 * apply and then have a single body and ignore kind. Callers must pair each kind with source and
 * extra of matching types, because a mismatch shows up only as a ClassCastException when the
 * callback fires. Bodies range from building XML-like request strings for app screens to Play
 * review, Firebase component and transport event-store work.
 */
package app.support;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import androidx.collection.SimpleArrayMap;

import com.vallatec.R;
import com.vallatec.activity.VoucherEntryActivity;
import com.vallatec.customViews.CommonSpinnerView;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.FirebaseCommonRegistrar;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.customEditTextView.NPCustomEditText;

import viewmodel.ApiRequester;
import app.bridge.DispatchCallback;
import app.core.TaggedHolder;
import le.ActionCallback;
import app.handler.CallbackHandler;
import app.listener.TaskListener;
import app.model.MenuAction;
import app.model.MemberItem;
import app.service.ServiceType;
import strings.BuilderUtils;
import app.ui2.ResultListener;
import app.text.StringUtils;

import j1.t0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import review.ReviewFallback;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared callback implementation; {@code kind} selects which body runs for the captured
 * {@code source} and {@code extra} values.
 */
public final class TaskDispatcher implements OnCompleteListener, Continuation, ComponentFactory, ActionCallback, SynchronizationGuard.CriticalSection, androidx.core.os.CancellationSignal.OnCancelListener, j7.f_2, ResultListener {
    /**
     * Chooses the body in the methods that switch on it; the cases handled here are 0, 2, 3, 5 and
     * 8, and every switch sends any other value to its default branch.
     */
    public final int kind;
    /**
     * First captured argument; its type depends on the method and kind, for example an Animator in
     * onCancel or an EventStore in execute kind 5.
     */
    public final Object source;
    /**
     * Second captured argument, cast per method and kind in the same way as source.
     */
    public final Object extra;

    /**
     * Stores the three values without checks; all casting is deferred until a callback runs, so a
     * wrong pairing is detected only then.
     */
    public TaskDispatcher(int kind, Object source, Object extra) {
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public void onCancel() {
        // Ending the animator applies its final state at once when the cancellation fires; the log
        // line runs only when FragmentManager logging is enabled at level 2, which is Log.VERBOSE.
        Animator anim = (Animator) this.source;
        t0_2 operation = (t0_2) this.extra;
        anim.end();
        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    @Override
    public void onResult(String selectedRefId, boolean isDialogClosed) {
        VoucherEntryActivity activity = (VoucherEntryActivity) this.source;
        MemberItem member = (MemberItem) this.extra;
        String str = "";
        // When the dialog reports closed, the member details text is cleared, its layout hidden
        // and the spinner reset, and no request is sent.
        if (isDialogClosed) {
            ((TextView) activity.getBinding().memberDetailsText).setText("");
            ((LinearLayout) activity.getBinding().memberDetailsLayout).setVisibility(8);
            ((CommonSpinnerView) activity.getBinding().memberSpinner).reset();
            return;
        }
        // Stored on the activity because the balance label and amount below read it back from
        // there.
        activity.defaultVoucherType = selectedRefId;
        String firmId = member.memberCode;
        activity.cmnApiCallType = MenuAction.MEM_OS;
        // Example: member code "M01" with selectedRefId "1" gives
        // <REQTYPE>MO</REQTYPE><MCODE>M01</MCODE><WT>1</WT>; an empty member code drops the MCODE
        // element entirely.
        String request = "<REQTYPE>MO</REQTYPE>"
                + (firmId.length() > 0 ? StringUtils.concat("<MCODE>", firmId, "</MCODE>") : "") + "<WT>"
                + selectedRefId + "</WT>";
        // The details text built below comes from the member object already in hand, not from the
        // reply to this GetMemberOutstanding request.
        ApiRequester.sendRequest(activity.getMainApi(), activity, request, "GetMemberOutstanding", ServiceType.SERVICE, false, 48);
        String str2 = activity.getString(R.string.checked_emoji);
        // This and the balance line test the same condition: when Intrinsics.areEqual(defaultVoucherType, "1")
        // holds, the label is empty and walletBalance is shown; otherwise "DMR" and dmrBalance are
        // shown.
        String balanceLabel = !Intrinsics.areEqual(activity.defaultVoucherType, "1") ? "DMR" : str;
        String rupees = activity.getString(R.string.app_rupees);
        String str6 = Intrinsics.areEqual(activity.defaultVoucherType, "1") ? member.balance : member.dmrBalance;
        String rupees2 = activity.getString(R.string.app_rupees);
        // Example: with type "1" the label is empty, so the balance line reads "\n Balance : "
        // followed by the rupee string and member.balance; any other type gives "\nDMR Balance : "
        // with dmrBalance.
        StringBuilder builder = StringUtils.newBuilder("Verified Member Details", str2, ":\n\nFirm : ", member.firmName, "\nMember Code : ");
        BuilderUtils.appendAll(builder, member.memberCode, "\nMember Name : ", member.memberName, "\nMobile No. : ");
        BuilderUtils.appendAll(builder, member.mobileNo, "\n", balanceLabel, " Balance : ");
        BuilderUtils.appendAll(builder, rupees, str6, "\nCommission : ", rupees2);
        ((TextView) activity.getBinding().memberDetailsText).setText(builder.append(member.commission).toString());
        ((LinearLayout) activity.getBinding().memberDetailsLayout).setVisibility(0);
    }

    @Override
    public Object create(ComponentContainer dispatcher) {
        // Kind 2 builds a LibraryVersion from a name plus a string read from the Context; any
        // other kind wraps the captured component's own factory in a trace section.
        switch (kind) {
            case 2:
            {
                String libName = (String) this.source;
                ac.g_2 registrar = (ac.g_2) this.extra;
                Context context = (Context) dispatcher.get(Context.class);
                String str;
                // The value of registrar.r picks the string: 14 gives target SDK, 15 gives min
                // SDK, 16 gives a device type, and anything else gives the installer package name.
                switch (registrar.r) {
                    case 14:
                    {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            str = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        // Missing application info yields an empty string rather than null, so
                        // LibraryVersion always receives a non-null value.
                        str = "";
                        break;
                    }
                    case 15:
                    {
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        if (applicationInfo2 != null) {
                            str = String.valueOf(applicationInfo2.minSdkVersion);
                            break;
                        }
                        str = "";
                        break;
                    }
                    case 16:
                        // Checks run in the order tv, watch, auto, embedded, so a device reporting
                        // several of these features gets the first match; none of them gives an
                        // empty string.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            str = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            str = "watch";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            str = "auto";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            str = "embedded";
                            break;
                        }
                        str = "";
                        break;
                    default:
                    {
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            // Spaces and slashes become underscores, for example "my store/app"
                            // becomes "my_store_app".
                            str = installerPackageName.replace(" ", "_").replace("/", "_");
                            break;
                        }
                        // A null installer name maps to an empty string.
                        str = "";
                        break;
                    }
                }
                return new app.dispatch3.LibraryVersion(libName, str);
            }
            default:
            {
                String str = (String) this.source;
                Component traceableProvider = (Component) this.extra;
                try {
                    // beginSection and endSection must pair on the same thread; the finally block
                    // closes the section even when the wrapped factory throws.
                    Trace.beginSection(str);
                    return traceableProvider.getFactory().create(dispatcher);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        // Kind 0 forwards the captured Intent to DialogUtils.handleIntent; other kinds treat the
        // task as a request for ReviewInfo.
        switch (kind) {
            case 0:
                ((DialogUtils) this.source).handleIntent((Intent) this.extra);
                return;
            default:
            {
                ReviewManager reviewManager = (ReviewManager) this.source;
                Activity activity = (Activity) this.extra;
                // A failed ReviewInfo request skips the review flow and goes straight to
                // ReviewFallback.launch.
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                    // Play shows the review dialog through its wrapper activity; the returned task
                    // completes when that flow ends.
                    Task task2 = reviewManager.launchReviewFlow(activity, reviewInfo);
                    // The listeners run once task2 completes; a failed flow falls back to
                    // ReviewFallback.launch(activity) through the failure listener.
                    task2.addOnCompleteListener(new TaskListener(17));
                    task2.addOnFailureListener(new TaggedHolder(6, activity));
                } else {
                    ReviewFallback.launch(activity);
                }
                return;
            }
        }
    }

    @Override
    public void onAction() {
        // The whole body sits in a try so checked exceptions, such as JSONException from
        // getString, leave through rethrowUnchecked unwrapped.
        try {
            switch (kind) {
                case 3:
                {
                    JSONObject response = (JSONObject) this.source;
                    NPAdharpay npAdharpay = (NPAdharpay) this.extra;
                    // A TrnID in the response triggers a follow-up NPWAAEPSTRD request; for
                    // example TrnID "T9" sends <REQTYPE>NPWAAEPSTRD</REQTYPE><TID>T9</TID>.
                    // Without a TrnID the form is still reset.
                    if (response.has("TrnID")) {
                        String trnID = response.getString("TrnID");
                        int i = NPAdharpay.DEFAULT_VALUE;
                        npAdharpay.sendRequest(StringUtils.concat("<REQTYPE>NPWAAEPSTRD</REQTYPE><TID>", trnID, "</TID>"), "NPWA_AEPSTrnRecData", npAdharpay, new CallbackHandler(10, npAdharpay));
                    }
                    // The form goes back to its start state: kycType "5", amount, UID, bank and
                    // mobile fields cleared, stored bank, BIN, amount and PID data zeroed, both
                    // consent boxes ticked, add-money shown, confirm hidden, and focus on the UID
                    // field.
                    npAdharpay.kycType = "5";
                    npAdharpay.getEtAmount().setText("");
                    ((Button) npAdharpay.getCachedView(R.id.npaepsaddmoney_btn)).setVisibility(View.VISIBLE);
                    ((Button) npAdharpay.getCachedView(R.id.buttonConfirm)).setVisibility(View.GONE);
                    ((NPCustomEditText) npAdharpay.getCachedView(R.id.npet_uid)).setText("");
                    ((AutoCompleteTextView) npAdharpay.getCachedView(R.id.bankList)).setText("");
                    npAdharpay.bankName = "";
                    npAdharpay.binNumber = 0L;
                    npAdharpay.amount = 0;
                    npAdharpay.pidData = "";
                    ((AppCompatCheckBox) npAdharpay.getCachedView(R.id.chkAgentConsent)).setChecked(true);
                    ((AppCompatCheckBox) npAdharpay.getCachedView(R.id.chkCustomerConsent)).setChecked(true);
                    ((NPCustomEditText) npAdharpay.getCachedView(R.id.npet_mobile)).setText("");
                    ((Spinner) npAdharpay.getCachedView(R.id.npserviceOption)).setSelection(0);
                    ((LinearLayout) npAdharpay.getCachedView(R.id.llbank)).setVisibility(View.GONE);
                    ((NPCustomEditText) npAdharpay.getCachedView(R.id.npet_uid)).requestFocus();
                    return;
                }
                case 8:
                {
                    // Yes on the bill-payment summary: extra is the bill data sent as DATA.
                    com.nornenix.NPUtilityDetails details = (com.nornenix.NPUtilityDetails) this.source;
                    // The bill data in extra is trimmed before being wrapped in DATA; latitude,
                    // longitude and GA are read from ApiConfig at the moment the request is built.
                    details.sendRequest("<REQTYPE>NPWAUBP</REQTYPE><SID>" + details.serviceId + "</SID><DATA>" + ((String) this.extra).trim()
                            + "</DATA><LAT>" + config.ApiConfig.latitude + "</LAT><LONG>" + config.ApiConfig.longitude + "</LONG><GA>" + config.ApiConfig.ga + "</GA>",
                            "NPWA_UBBillPayment", details, new CallbackHandler(19, details));
                    return;
                }
                default:
                {
                    JSONObject response = (JSONObject) this.source;
                    NPAeps npAeps = (NPAeps) this.extra;
                    // Same follow-up record request as kind 3, but its reply is handled by a
                    // DispatchCallback of kind 13.
                    if (response.has("TrnID")) {
                        String trnID = response.getString("TrnID");
                        int i = NPAeps.DEFAULT_STATE;
                        npAeps.sendRequest(StringUtils.concat("<REQTYPE>NPWAAEPSTRD</REQTYPE><TID>", trnID, "</TID>"), "NPWA_AEPSTrnRecData", npAeps, new DispatchCallback(13, npAeps));
                    }
                    // The reset below happens only when responseData equals "2"; otherwise the
                    // screen keeps the values the user entered.
                    if (npAeps.responseData.equals("2")) {
                        npAeps.responseData = "2";
                        npAeps.getAmountEditText().setText("");
                        npAeps.getOtpEditText().setText("");
                        ((Spinner) npAeps.getCachedView(R.id.sp_trntype)).setSelection(0);
                        ((Button) npAeps.getCachedView(R.id.npaepsaddmoney_btn)).setVisibility(View.VISIBLE);
                        ((Button) npAeps.getCachedView(R.id.buttonConfirm)).setVisibility(View.GONE);
                        ((NPCustomEditText) npAeps.getCachedView(R.id.npet_uid)).setText("");
                        ((AutoCompleteTextView) npAeps.getCachedView(R.id.bankList)).setText("");
                        npAeps.bankName = "";
                        npAeps.binNumber = 0L;
                        npAeps.amount = 0;
                        // Both capture data strings are cleared, and the customer-capture button
                        // gets the default edit-text background back.
                        npAeps.customerCaptureData = "";
                        npAeps.agentCaptureData = "";
                        npAeps.getCachedView(R.id.buttoncustcap)
                                .setBackground(npAeps.getDrawable(R.drawable.np_edittext_background));
                        ((AppCompatCheckBox) npAeps.getCachedView(R.id.chkAgentConsent)).setChecked(true);
                        ((AppCompatCheckBox) npAeps.getCachedView(R.id.chkCustomerConsent)).setChecked(true);
                        ((NPCustomEditText) npAeps.getCachedView(R.id.npet_mobile)).setText("");
                        ((Spinner) npAeps.getCachedView(R.id.npserviceOption)).setSelection(0);
                        ((LinearLayout) npAeps.getCachedView(R.id.llbank)).setVisibility(8);
                        ((NPCustomEditText) npAeps.getCachedView(R.id.npet_uid)).requestFocus();
                    }
                    return;
                }
            }
        }
        catch (Throwable th)
            {
                // The throw here never completes with a value, because rethrowUnchecked throws the
                // original throwable itself.
                throw rethrowUnchecked(th);
            }
    }

    @Override
    public Object execute() {
        // Runs inside a SynchronizationGuard critical section; kind 5 records success for the
        // captured events, and any other kind records dropped-event counts.
        switch (kind)
        {
            case 5:
            {
                EventStore eventStore = (EventStore) this.source;
                Iterable<PersistedEvent> iterable = (Iterable<PersistedEvent>) this.extra;

                // recordSuccess runs DELETE FROM events WHERE _id in (the ids); an empty id list
                // executes no statement at all.
                eventStore.recordSuccess(iterable);
                return null;
            }
            default:
            {
                ClientHealthMetricsStore eventStore = (ClientHealthMetricsStore) this.source;
                // Each entry pairs a log source name with its drop count, and every entry is
                // recorded under the same invalid-payload reason; for example {"src": 3} records 3
                // drops for "src".
                for (Map.Entry<String, Integer> entry : ((HashMap<String, Integer>) this.extra).entrySet()) {

                    eventStore.recordLogEventDropped(entry.getValue().intValue(), LogEventDropped.Reason.INVALID_PAYLOD, entry.getKey());
                }
                return null;
            }
        }
    }

    @Override
    public Object apply(Object o) {
        j7.h eventStore = (j7.h) this.source;
        TransportContext transportContext = (TransportContext) this.extra;
        SQLiteDatabase database = (SQLiteDatabase) o;
        j7.a config = eventStore.u;
        // The list returned by w for the requested context is the starting batch; its size is
        // compared with config.b below.
        ArrayList events = eventStore.w(database, transportContext, config.b);
        // Fill the remaining batch capacity with events of the other priorities.
        for (Priority priority : Priority.values()) {
            if (priority != transportContext.getPriority()) {
                // Example: config.b of 100 with 70 events so far gives 30, so 30 is passed to w
                // for this priority; at 0 or below the loop stops early.
                int remaining = config.b - events.size();
                if (remaining <= 0) {
                    break;
                }
                // Each other priority gets a copy of the context that differs only in priority,
                // keeping the backend name and extras.
                TransportContext.Builder contextBuilder = TransportContext.builder();
                contextBuilder.setBackendName(transportContext.getBackendName());
                if (priority == null) {
                    throw new NullPointerException("Null priority");
                }
                contextBuilder.setPriority(priority);
                contextBuilder.setExtras(transportContext.getExtras());
                events.addAll(eventStore.w(database, contextBuilder.build(), remaining));
            }
        }
        HashMap metadataById = new HashMap<>();
        // Example: ids 4, 7 and 9 give event_id IN (4,7,9); no comma follows the last id.
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            selection.append(((PersistedEvent) events.get(i)).getId());
            if (i < events.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(),
                null, null, null, null);
        try {
            // Rows are grouped into one set per event id; the keys are boxed longs, which match
            // the boxed lookups made later.
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                Set metadata = (Set) metadataById.get(eventId);
                if (metadata == null) {
                    metadata = new HashSet<>();
                    metadataById.put(eventId, metadata);
                }
                metadata.add(new j7.g_2(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close();
        }
        // Events with no metadata rows keep their original object; the rest are rebuilt with each
        // name and value pair added and set in place with the same id and transport context, so
        // list order is preserved.
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            PersistedEvent event = (PersistedEvent) iterator.next();
            long eventId = event.getId();
            if (!metadataById.containsKey(eventId)) {
                continue;
            }
            EventInternal.Builder eventBuilder = event.getEvent().toBuilder();
            for (j7.g_2 entry : (Set<j7.g_2>) metadataById.get(eventId)) {
                eventBuilder.addMetadata(entry.a, entry.b);
            }
            TransportContext eventTransportContext = event.getTransportContext();
            EventInternal updatedEvent = eventBuilder.build();
            iterator.set(PersistedEvent.create(eventId, eventTransportContext, updatedEvent));
        }
        // The list comes back in fill order: the requested priority first, then the others in
        // Priority.values() order.
        return events;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not,
        // propagates unchanged.
        throw (T) th;
    }

    @Override
    public Object then(Task task) {
        ContextHolder holder = (ContextHolder) this.source;
        String name = (String) this.extra;
        // The pending entry for name is removed while holding the holder's lock, and the task
        // itself is returned so the continuation chain sees the same result.
        synchronized (holder) {
            ((SimpleArrayMap) holder.pendingRequests).remove(name);
            return task;
        }
    }

}
