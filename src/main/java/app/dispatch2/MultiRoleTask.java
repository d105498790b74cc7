/*
 * Implements many unrelated callback and helper interfaces in one class that holds two untyped
 * slots, primary and secondary, whose contents are set by the constructor that was used. Each
 * method casts those slots to the types it expects, so a method only works on an instance built
 * for its role; calling it on an instance built for another role fails with a ClassCastException.
 * Some roles span several methods and share the slots. put, removeLast, evictLast and toString
 * maintain a grouped linked map: a circular doubly linked list behind a sentinel node, plus a
 * key-to-node HashMap. The saved-state methods share one SavedStateController, and releaseLock
 * pairs a key-to-lock table with a bounded pool. Other methods build XML-like request strings for
 * ApiRequester, query a Room table, lock a file or cache Play services availability.
 */
package app.dispatch2;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.Choreographer;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.WorkDatabase_Impl;

import com.bumptech.glide.load.data.DataFetcher;
import com.vallatec.R;
import com.vallatec.activity.ParentActivity;
import com.vallatec.activity.TopTransMemDebActivity;
import com.vallatec.commonDMR.activities.DMRCMNAddActivity;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;
import com.vallatec.nppDMR.activities.NPPSendActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.material.tabs.TabLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.nornenix.MainActivity;
import com.nornenix.NPSerreport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.cache.LoadHelper;
import app.cache.PendingUpdate;

import pool.CacheKey;
import pool.LinkedNode;

import common.BillViewHolder;
import helpers.BundleUtils;
import androidx.room.util.DBUtil;
import helpers.HelperChecks;

import com.bumptech.glide.load.model.ModelLoader.LoadData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import concurrent.CancelledFuture;
import com.google.common.util.concurrent.AsyncCallable;
import concurrent.RunState;
import concurrent.SequencedTask;

import calls.PaymentSelectionClickListener;
import calls.StatementLoader;
import retrofit2.Callback;
import retrofit2.Response;


import config.SettingsSource;


import app.ui2.OtpCallback;
import app.ui2.StringCallback;

import frameinfo.PaymentSelectionListener;
import frames.FrameValue;

import app.actions.ItemSelectListener;
import app.ui.KeyValuePair;
import app.ui.NpsReportAdapter;
import app.ui.SpinnerItemAdapter;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.ApiRequester;
import app.service.ServiceType;
import app.model.AppConstants;
import app.model.MenuAction;
import app.text.StringUtils;
import strings.BuilderUtils;
import textformat.BuilderFormat;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.bumptech.glide.util.Preconditions;
import oe.JsonCallback;
import update.UpdateServiceClient;
import registry.SavedStateController;
import androidx.savedstate.SavedStateRegistry.SavedStateProvider;
import events.EventStore;
import events.SchemaHelper;
import events.StoreConfig;
import javax.inject.Provider;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;
import locks.WriteLock;
import pools.QueueHolder;
import androidx.core.graphics.Insets;
import androidx.constraintlayout.core.PriorityGoalRow;
import solver.SolverText;
import solver.VariableNode;
import recreate.RecreatorProvider;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import handles.SourceHandle;
import banking.BankAlertTask;

/**
 * Shared callback holder; what {@code primary} and {@code secondary} hold depends on {@code kind}.
 */
public class MultiRoleTask implements ItemSelectListener, OnCompleteListener, JsonCallback, Factory, DataFetcher.DataCallback, StringCallback, OtpCallback, AsyncCallable {

    /**
     * Selects the role. Only toString branches on it (cases 12, 16, 19 and 22), and the int
     * constructor uses it to decide how to fill the slots.
     */
    public final int kind;

    /**
     * First role-specific slot. For example, it holds the list sentinel for kind 12, the lock
     * table for kind 13 and the lock-file path for kind 2.
     */
    public Object primary;

    /**
     * Second role-specific slot. For kind 2 it stays null until lockFile opens a channel, and for
     * kind 7 until registerRecreator creates the provider.
     */
    public Object secondary;

    /**
     * Stores the slots exactly as given, so the caller must pick objects that match the casts in
     * the methods it will call.
     */
    public MultiRoleTask(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Reports a failure to the Retrofit Callback in primary, passing the call held in secondary.
     */
    public void handleError(Throwable th) {
        try {
            ((Callback) this.primary).onFailure((PaymentSelectionClickListener) this.secondary, th);
        } catch (Throwable th2) {
            // Anything the callback throws goes to throwIfFatal first; otherwise it is only
            // printed and never reaches the caller.
            StatementLoader.throwIfFatal(th2);
            th2.printStackTrace();
        }
    }

    /**
     * Returns the nested bundle stored under key and removes it, so asking again for the same key
     * gives null. Example: with restored keys a and b, consuming a leaves only b; consuming b then
     * empties the bundle, and restoredState is set to null.
     */
    public Bundle consumeRestoredState(String key) {
        // The restored flag must be set before any lookup; calling earlier throws
        // IllegalStateException instead of returning null.
        if (!((SavedStateController) this.primary).restored) {
            throw new IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
        }
        Bundle bundle = ((SavedStateController) this.primary).restoredState;
        if (bundle == null) {
            return null;
        }
        // A missing key yields null, and the remove that follows does nothing.
        Bundle result = bundle.containsKey(key) ? BundleUtils.getBundle(bundle, key) : null;
        bundle.remove(key);
        // Once the last key is taken, the bundle itself is dropped so later calls return null
        // straight away.
        if (!bundle.isEmpty()) {
            return result;
        }
        ((SavedStateController) this.primary).restoredState = null;
        return result;
    }

    @Override
    public ListenableFuture call() throws Exception {
        // The compare-and-set from NOT_RUN to STARTED lets the delegate in secondary run at most
        // once. Any later or concurrent call gets a cancelled future instead.
        AtomicReference task = (SequencedTask) this.primary;
        if (!task.compareAndSet(RunState.NOT_RUN, RunState.STARTED)) {
            CancelledFuture future = CancelledFuture.INSTANCE;
            // Falls back to a fresh CancelledFuture when the shared INSTANCE is null.
            if (future == null) {
                future = new CancelledFuture();
            }
            return future;
        }
        return ((AsyncCallable) this.secondary).call();
    }

    @Override
    public void onComplete(Task task) {
        // Under the client's lock, removes the completion source in secondary from pendingSources
        // once its task finishes. The task's result itself is not read.
        synchronized (((UpdateServiceClient) this.primary).lock) {
            ((UpdateServiceClient) this.primary).pendingSources.remove((TaskCompletionSource) this.secondary);
        }
    }

    @Override
    public void onLoadFailed(Exception exc) {
        // Reports only if the PendingUpdate still refers to this very LoadData (identity
        // comparison). A callback from a load that was replaced or cleared is therefore dropped.
        if (((PendingUpdate) this.secondary).loadData == null || ((PendingUpdate) this.secondary).loadData != ((LoadData) this.primary)) {
            return;
        }
        ((PendingUpdate) this.secondary).callback.onFetcherFailed(((PendingUpdate) this.secondary).originalKey, exc, ((LoadData) this.primary).fetcher, ((LoadData) this.primary).fetcher.getDataSource());
    }

    @Override
    public void onDataReady(Object obj) {
        // The same identity check as onLoadFailed drops data from a load that is no longer
        // current.
        if (((PendingUpdate) this.secondary).loadData == null || ((PendingUpdate) this.secondary).loadData != ((LoadData) this.primary)) {
            return;
        }
        DiskCacheStrategy cacheStrategy = ((PendingUpdate) this.secondary).helper.cacheStrategy;
        // Non-null data whose source the disk cache strategy accepts is parked in dataToCache, and
        // the work is rescheduled with 2. Null data, or data from a source that is not cacheable,
        // goes straight to onFetcherReady with the source key and the original key.
        if (obj != null && cacheStrategy.isDataCacheable(((LoadData) this.primary).fetcher.getDataSource())) {
            ((PendingUpdate) this.secondary).dataToCache = obj;
            ((PendingUpdate) this.secondary).callback.reschedule(2);
            return;
        } else {
            ((PendingUpdate) this.secondary).callback.onFetcherReady(((LoadData) this.primary).sourceKey, obj, ((LoadData) this.primary).fetcher, ((LoadData) this.primary).fetcher.getDataSource(), ((PendingUpdate) this.secondary).originalKey);
            return;
        }
    }

    /**
     * Fetches the node for the key, creating and registering it if absent. Then it moves the node
     * to just after the sentinel and pops that key's newest value.
     */
    public Object removeLast(CacheKey cacheKey) {
        HashMap hashMap = (HashMap) this.secondary;
        LinkedNode linkedNode = (LinkedNode) hashMap.get(cacheKey);
        if (linkedNode == null) {
            linkedNode = new LinkedNode(cacheKey);
            hashMap.put(cacheKey, linkedNode);
        } else {
            // An existing node already stores its own key instance, so the caller's equal key is
            // handed to offer().
            cacheKey.offer();
        }
        // Unlinks the node from its current neighbours. The following lines splice it in directly
        // after the sentinel in primary, at the head end of the list.
        LinkedNode linkedNode2 = linkedNode.prev;
        linkedNode2.next = linkedNode.next;
        linkedNode.next.prev = linkedNode2;
        LinkedNode linkedNode3 = (LinkedNode) this.primary;
        linkedNode.prev = linkedNode3;
        linkedNode.next = linkedNode3.next;
        linkedNode.next.prev = linkedNode;
        linkedNode.prev.next = linkedNode;
        ArrayList arrayList = linkedNode.values;
        // With no values, null is returned, but the node stays in the map and at the front of the
        // list.
        if ((arrayList != null ? arrayList.size() : 0) <= 0) {
            return null;
        }
        ArrayList arrayList2 = linkedNode.values;
        // Values for one key come back last-in first-out.
        return arrayList2.remove(arrayList2.size() - 1);
    }

    /**
     * Returns the work_spec_id of every dependency row whose prerequisite_id equals str, one entry
     * per row. SQL NULL values become null entries.
     */
    public ArrayList getDependentIds(String str) {
        RoomDatabase database = (WorkDatabase_Impl) this.primary;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        // A null argument binds SQL NULL. Under SQL rules, = NULL is never true, so no rows are
        // returned.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // Room refuses this query on the main thread, so callers must be on a background thread.
        database.assertNotMainThread();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Builds a new EventStore on every call from a wall clock, an uptime clock, the default config
     * and the SchemaHelper obtained from the provider in primary. The secondary provider is passed
     * on unresolved.
     */
    @Override
    public Object get() {
        Clock wallClock = new WallTimeClock();
        Clock uptimeClock = new UptimeClock();
        Object schema = ((Provider) this.primary).get();
        Provider provider = (Provider) this.secondary;
        SchemaHelper schemaHelper = (SchemaHelper) schema;
        StoreConfig config = StoreConfig.DEFAULT;
        return new EventStore(wallClock, uptimeClock, config, schemaHelper, provider);
    }

    /**
     * Under the controller's lock, scans the registered providers for the one stored under the
     * SavedStateHandlesProvider key. Returns null if none is registered.
     */
    public SavedStateProvider getSavedStateProvider() {
        synchronized (((SavedStateController) this.primary).lock) {
            for (Map.Entry entry : (Set<Map.Entry>) ((SavedStateController) this.primary).providers.entrySet()) {
                String str = (String) entry.getKey();
                SavedStateProvider provider = (SavedStateProvider) entry.getValue();
                if (Intrinsics.areEqual(str, "androidx.lifecycle.internal.SavedStateHandlesProvider")) {
                    return provider;
                }
            }
            return null;
        }
    }

    /**
     * Ignores its argument and returns the FrameValue held in secondary.
     */
    public Object build(PaymentSelectionListener paymentSelectionListener) {
        return (FrameValue) this.secondary;
    }

    /**
     * Overwrites all seven fields of the single frame-info object in primary on each call, then
     * returns secondary's value. Anyone keeping a reference to that object sees only the latest
     * parameters.
     */
    public Object fillParams(float startFrame, float endFrame, Object startValue, Object endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
        PaymentSelectionListener frameInfo = (PaymentSelectionListener) this.primary;
        frameInfo.startFrame = startFrame;
        frameInfo.endFrame = endFrame;
        frameInfo.startValue = startValue;
        frameInfo.endValue = endValue;
        frameInfo.linearProgress = linearProgress;
        frameInfo.interpolatedProgress = interpolatedProgress;
        frameInfo.overallProgress = overallProgress;
        return build(frameInfo);
    }

    /**
     * Ignores the picked action. It loads the state list for the activity in primary, delivering
     * it through a BankAlertTask built on the holder in secondary.
     */
    @Override
    public void onPicked(MenuAction menuAction) {
        ParentActivity activity = (NPPSendActivity) this.primary;
        BillViewHolder holder = (BillViewHolder) this.secondary;
        app.response.StateListLoaderKt.fetchStateList(activity, new BankAlertTask(holder, 0));
    }

    /**
     * STCODE 0 means success, and STMSG is then an array of objects with NM and ID fields.
     * Example: [{"NM":"A","ID":"1"},{"NM":"B","ID":"2"}] produces the pairs A/1 and B/2 in the
     * adapter's item list. Any other STCODE treats STMSG as a message string and shows it in an
     * alert dialog.
     */
    @Override
    public void l(JSONObject jSONObject) {
        NpsReportAdapter adapter = (NpsReportAdapter) this.primary;
        NPSerreport activity = adapter.getContext();
        try {
            if (jSONObject.getInt("STCODE") == 0) {
                // Clears earlier results so each response replaces the list instead of adding to
                // it.
                adapter.setItemList(new ArrayList<>());
                JSONArray jsonArray = jSONObject.getJSONArray("STMSG");
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject detail = jsonArray.getJSONObject(i);
                    KeyValuePair keyValuePair = new KeyValuePair();
                    keyValuePair.key = "";
                    keyValuePair.value = "";
                    keyValuePair.key = detail.getString("NM");
                    keyValuePair.value = detail.getString("ID");
                    ArrayList bankList = adapter.getItemList();
                    Intrinsics.checkNotNull(bankList);
                    bankList.add(keyValuePair);
                    // A new spinner adapter is installed after every parsed entry, so the last one
                    // installed holds every entry. With an empty array the spinner is left
                    // unchanged.
                    if (adapter.getItemList() != null) {
                        Intrinsics.checkNotNull(activity);
                        ArrayList items = adapter.getItemList();
                        Intrinsics.checkNotNull(items);
                        SpinnerItemAdapter spinnerAdapter = new SpinnerItemAdapter(activity, R.layout.np_listview_raw, 0);
                        spinnerAdapter.setRowLayout(R.layout.np_listview_raw);
                        spinnerAdapter.setMasterData(items);
                        ((Spinner) this.secondary).setAdapter(spinnerAdapter);
                    }
                }
                return;
            }
            Intrinsics.checkNotNull(activity);
            String message = jSONObject.getString("STMSG");
            MainActivity.showAlertDialog(R.drawable.nperror, activity, message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the submitted OTP as a DMRSABO request. It fills the SPTP, BNKPP, RNO, CM, OTP, LT, LG
     * and GAC tags from the activity, the reference number in secondary and AppConstants,
     * inserting each value as given.
     */
    @Override
    public void onOtpSubmitted(String str) {
        DMRCMNAddActivity activity = (DMRCMNAddActivity) this.primary;
        String rno = (String) this.secondary;
        Intrinsics.checkNotNull(rno);
        // The action type is recorded on the activity before the request is sent.
        activity.actionType = MenuAction.OTHER;
        String mobileNo = activity.mobileNo;
        String sptp = activity.sptp;
        String bankId = activity.bankGateway;
        String latitude = AppConstants.selectedDeviceName;
        String longitude = AppConstants.selectedPackageName;
        String geoAccuracy = AppConstants.selectedDeviceCode;
        StringBuilder builder = StringUtils.builderOf("<REQTYPE>DMRSABO</REQTYPE><SPTP>", sptp, "</SPTP><BNKPP>", bankId, "</BNKPP><RNO>");
        BuilderUtils.appendAll(builder, rno, "</RNO><CM>", mobileNo, "</CM><OTP>");
        BuilderUtils.appendAll(builder, str, "</OTP><LT>", latitude, "</LT><LG>");
        String request = BuilderFormat.build(builder, longitude, "</LG><GAC>", geoAccuracy, "</GAC>");
        ApiRequester.sendRequest(activity.getViewModel(), activity, request, "DMRCMN_SubmitABOTP", ServiceType.APP, false, 48);
    }

    /**
     * Does nothing when a channel is already held, so repeated calls keep the first lock.
     * Otherwise it creates the parent directories, opens the .lck path from primary for writing
     * and takes an exclusive lock, blocking until it is granted.
     */
    public void lockFile() throws IOException {
        if (((FileChannel) this.secondary) == null) {
            try {
                File file = new File((String) this.primary);
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileChannel channel = new FileOutputStream(file).getChannel();
                // The channel is stored before lock() so the catch block can close it if locking
                // fails.
                this.secondary = channel;
                if (channel != null) {
                    channel.lock();
                }
            } catch (Throwable th) {
                // On any failure the channel is closed and the slot reset, so a later call retries
                // from scratch. The cause is then rethrown wrapped in IllegalStateException.
                FileChannel fileChannel = (FileChannel) this.secondary;
                if (fileChannel != null) {
                    fileChannel.close();
                }
                this.secondary = null;
                throw new IllegalStateException(StringUtils.concat("Unable to lock file: '", (String) this.primary, "'."), th);
            }
        }
    }

    /**
     * Parses the raw OkHttp response through the call in secondary, then hands the result to the
     * callback in primary. A parse error goes to onFailure via handleError; otherwise onResponse
     * runs. The callback therefore receives at most one of the two.
     */
    public void runRequest(okhttp3.Response response) {
        PaymentSelectionClickListener call = (PaymentSelectionClickListener) this.secondary;
        Response result;
        try {
            result = call.parseResponse(response);
        } catch (Throwable th) {
            StatementLoader.throwIfFatal(th);
            handleError(th);
            return;
        }
        try {
            ((Callback) this.primary).onResponse(call, result);
        } catch (Throwable th2) {
            StatementLoader.throwIfFatal(th2);
            th2.printStackTrace();
        }
    }

    /**
     * The wallet type comes from secondary. When the activity's navigation type is TOPUP_TRANS, it
     * sends a TOPUP request with member, amount, wallet, GV and remark as TopupTransfer. Otherwise
     * it sends a DEB request with member, amount, wallet and reason as MemberDebit.
     */
    @Override
    public void onResult(String str) {
        String walletType = (String) this.secondary;
        TopTransMemDebActivity activity = (TopTransMemDebActivity) this.primary;
        ApiRequester viewModel = activity.getViewModel();
        app.model.ServiceType transferType = activity.getNavType();
        app.model.ServiceType topupType = app.model.ServiceType.TOPUP_TRANS;
        ServiceType serviceType = ServiceType.SERVICE;
        if (transferType == topupType) {
            String memberCode = ((CommonSpinnerView) activity.getBinding().memberSpinner).getSelectedValue();
            String amount = ((SmartInputField) activity.getBinding().amountInput).getText();
            // GV is 1 when the switch is checked and 0 otherwise.
            int gv = ((Switch) activity.getBinding().gvSwitch).isChecked() ? 1 : 0;
            String remark = ((SmartInputField) activity.getBinding().remarkInput).getText();
            String request = BuilderUtils.build(StringUtils.builderOf("<REQTYPE>TOPUP</REQTYPE><MEMBERCODE>", memberCode, "</MEMBERCODE><AMOUNT>",
                    amount, "</AMOUNT><WT>").append(walletType).append("</WT><GV>").append(gv).append("</GV><REMARK>"), remark,
                    "</REMARK>");
            ApiRequester.sendRequest(viewModel, activity, request, "TopupTransfer", serviceType, false, 48);
            return;
        }
        String memberCode = ((CommonSpinnerView) activity.getBinding().memberSpinner).getSelectedValue();
        String amount = ((SmartInputField) activity.getBinding().amountInput).getText();
        ((Switch) activity.getBinding().gvSwitch).isChecked();
        String reason = ((SmartInputField) activity.getBinding().reasonInput).getText();
        String request = BuilderFormat.build(StringUtils.builderOf("<REQTYPE>DEB</REQTYPE><MEMBERCODE>", memberCode, "</MEMBERCODE><AMOUNT>", amount,
                "</AMOUNT><WT>"), walletType, "</WT><REASON>", reason, "</REASON>");
        ApiRequester.sendRequest(viewModel, activity, request, "MemberDebit", serviceType, false, 48);
    }

    /**
     * A new key gets a node appended at the tail, just before the sentinel, and registered in the
     * map. An existing key keeps its position and hands the caller's duplicate key to offer().
     * Example: put(A,x) then put(B,y) gives sentinel, A, B. The first evictLast then returns y.
     */
    public void put(CacheKey cacheKey, Object obj) {
        HashMap hashMap = (HashMap) this.secondary;
        LinkedNode linkedNode = (LinkedNode) hashMap.get(cacheKey);
        if (linkedNode == null) {
            linkedNode = new LinkedNode(cacheKey);
            linkedNode.prev = linkedNode;
            LinkedNode head = (LinkedNode) this.primary;
            linkedNode.prev = head.prev;
            linkedNode.next = head;
            head.prev = linkedNode;
            linkedNode.prev.next = linkedNode;
            hashMap.put(cacheKey, linkedNode);
        } else {
            cacheKey.offer();
        }
        // The values list is created lazily on the first put for a node.
        if (linkedNode.values == null) {
            linkedNode.values = new ArrayList<>();
        }
        linkedNode.values.add(obj);
    }

    /**
     * Under the controller's lock, a key can hold only one provider; registering the same key
     * again throws IllegalArgumentException.
     */
    public void registerSavedStateProvider(String key, SavedStateProvider provider) {
        synchronized (((SavedStateController) this.primary).lock) {
            if (((SavedStateController) this.primary).providers.containsKey(key)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            ((SavedStateController) this.primary).providers.put(key, provider);
        }
    }

    /**
     * Lock entries are reference-counted per key. Example: with interestedThreads at 2, the first
     * release leaves 1 and keeps the entry; the second release drops it to 0, removes the entry
     * and offers it to the pool.
     */
    public void releaseLock(String str) {
        WriteLock writeLock;
        synchronized (this) {
            Object lock = ((HashMap) this.primary).get(str);
            // Releasing a key that has no entry fails here with the precondition message.
            Preconditions.checkNotNull(lock, "Argument must not be null");
            writeLock = (WriteLock) lock;
            int i = writeLock.interestedThreads;
            if (i < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + writeLock.interestedThreads);
            }
            if ((writeLock.interestedThreads = i - 1) == 0) {
                WriteLock removed = (WriteLock) ((HashMap) this.primary).remove(str);
                // The removed entry must be the same lock that was decremented; otherwise the
                // table is inconsistent and an exception is thrown.
                if (!removed.equals(writeLock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock + ", but actually removed: " + removed + ", safeKey: " + str);
                }
                QueueHolder pool = (QueueHolder) this.secondary;
                synchronized ((ArrayDeque) pool.queue) {
                    // The pool keeps at most 10 spare locks; extra ones are simply dropped.
                    if (((ArrayDeque) pool.queue).size() < 10) {
                        ((ArrayDeque) pool.queue).offer(removed);
                    }
                }
            }
        }
        // The underlying lock is released after the bookkeeping and outside this object's monitor,
        // so other threads are not blocked on the monitor during the unlock.
        writeLock.lock.unlock();
    }

    /**
     * Asks for the OTP to be sent again as a DMRRABO request. It sets the action to RESEND and
     * sends the same fields as onOtpSubmitted except OTP. The view argument is ignored.
     */
    @Override
    public void onPasteRequested(com.google.android.material.bottomsheet.BottomSheetDialogFragment view) {
        DMRCMNAddActivity activity = (DMRCMNAddActivity) this.primary;
        String rno = (String) this.secondary;
        Intrinsics.checkNotNull(rno);
        activity.actionType = MenuAction.RESEND;
        String mobileNo = activity.mobileNo;
        String sptp = activity.sptp;
        String bankId = activity.bankGateway;
        String latitude = AppConstants.selectedDeviceName;
        String longitude = AppConstants.selectedPackageName;
        String geoAccuracy = AppConstants.selectedDeviceCode;
        StringBuilder builder = StringUtils.builderOf("<REQTYPE>DMRRABO</REQTYPE><SPTP>", sptp, "</SPTP><BNKPP>", bankId, "</BNKPP><RNO>");
        BuilderUtils.appendAll(builder, rno, "</RNO><CM>", mobileNo, "</CM><LT>");
        BuilderUtils.appendAll(builder, latitude, "</LT><LG>", longitude, "</LG><GAC>");
        String request = BuilderUtils.build(builder, geoAccuracy, "</GAC>");
        ApiRequester.sendRequest(activity.getViewModel(), activity, request, "DMRCMN_ResendABOTP", ServiceType.APP, false, 48);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 12:
                // Walks from the sentinel's next node back round to the sentinel, printing each
                // key with its value count, for example GroupedLinkedMap( {A:2}, {B:0} ).
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                boolean hasEntries = false;
                for (LinkedNode linkedNode = ((LinkedNode) this.primary).next; !linkedNode.equals((LinkedNode) this.primary); linkedNode = linkedNode.next) {
                    hasEntries = true;
                    sb.append('{');
                    sb.append(linkedNode.key);
                    sb.append(':');
                    ArrayList arrayList = linkedNode.values;
                    sb.append(arrayList != null ? arrayList.size() : 0);
                    sb.append("}, ");
                }
                // Trims the trailing ", " only when at least one entry was printed.
                if (hasEntries) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            case 16:
                return "Bounds{lower=" + ((Insets) this.primary) + " upper=" + ((Insets) this.secondary) + "}";
            case 19:
                // Delegates to the wrapped callable in secondary.
                return ((AsyncCallable) this.secondary).toString();
            case 22:
                VariableNode variable = (VariableNode) this.primary;
                String text = "[ ";
                // Reads exactly nine strengths from the VariableNode in primary. When primary is
                // null, the result is "[ ] null".
                if (variable != null) {
                    for (int i = 0; i < 9; i++) {
                        text = SolverText.builderOf(text).append(((VariableNode) this.primary).strengths[i]).append(" ").toString();
                    }
                }
                return text + "] " + ((VariableNode) this.primary);
            default:
                return super.toString();
        }
    }

    /**
     * Scans from the tail toward the sentinel and returns the newest value of the first node that
     * yields one. Every node passed over along the way is unlinked, removed from the map and has
     * its key offered. Returns null once the sentinel is reached.
     */
    public Object evictLast() {
        LinkedNode linkedNode = ((LinkedNode) this.primary).prev;
        while (true) {
            boolean equals = linkedNode.equals((LinkedNode) this.primary);
            Object obj = linkedNode.key;
            if (!equals) {
                Object obj2 = null;
                ArrayList arrayList = linkedNode.values;
                int size = arrayList != null ? arrayList.size() : 0;
                if (size > 0) {
                    ArrayList arrayList2 = linkedNode.values;
                    obj2 = arrayList2.remove(arrayList2.size() - 1);
                }
                if (obj2 != null) {
                    return obj2;
                }
                LinkedNode linkedNode2 = linkedNode.prev;
                linkedNode2.next = linkedNode.next;
                linkedNode.next.prev = linkedNode2;
                ((HashMap) this.secondary).remove(obj);
                ((CacheKey) obj).offer();
                // Continues with the node before the one just unlinked; its prev link still points
                // into the list.
                linkedNode = linkedNode.prev;
            } else {
                return null;
            }
        }
    }

    /**
     * Allowed only while allowingSavingState is true. It creates the RecreatorProvider once and
     * reuses it on later calls, checks reflectively that OnRecreation has a no-argument
     * constructor, and records that class's name.
     */
    public void registerRecreator() {
        if (!((SavedStateController) this.primary).allowingSavingState) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        RecreatorProvider provider = (RecreatorProvider) this.secondary;
        this.secondary = provider == null ? new RecreatorProvider(this) : provider;
        try {
            androidx.lifecycle.LegacySavedStateHandleController.OnRecreation.class.getDeclaredConstructor(null);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + androidx.lifecycle.LegacySavedStateHandleController.OnRecreation.class.getSimpleName()
                    + " must have default constructor in order to be automatically recreated", e);
        }
        RecreatorProvider registered = (RecreatorProvider) this.secondary;
        if (registered != null) {
            String name = androidx.lifecycle.LegacySavedStateHandleController.OnRecreation.class.getName();
            ((LinkedHashSet) registered.classNames).add(name);
        }
    }

    /**
     * Results are cached by the client's minimum APK version, with -1 meaning no entry yet.
     */
    public int getCachedValue(Context context, Api.Client client) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(client);
        int minVersion = client.getMinApkVersion();
        SparseIntArray cache = (SparseIntArray) this.primary;
        int cached;
        synchronized (cache) {
            cached = cache.get(minVersion, -1);
        }
        if (cached != -1) {
            return cached;
        }
        // On a miss, a larger cached minimum already marked 0 (the success code) answers without a
        // Play services call. Example: the cache holds {20000:0} and the client needs 15000, so 0
        // is returned and cached. Otherwise GoogleApiAvailabilityLight is asked and its answer
        // stored.
        SparseIntArray values = (SparseIntArray) this.primary;
        // The lookup and the fill take the lock separately, so two threads that both miss may both
        // compute; the later put wins.
        synchronized (values) {
            int result = 0;
            int index = 0;
            while (true) {
                if (index >= values.size()) {
                    result = -1;
                    break;
                }
                int keyAt = values.keyAt(index);
                if (keyAt > minVersion && values.get(keyAt) == 0) {
                    break;
                }
                index++;
            }
            if (result == -1) {
                result = ((GoogleApiAvailabilityLight) this.secondary).isGooglePlayServicesAvailable(context, minVersion);
            }
            values.put(minVersion, result);
            return result;
        }
    }

    /**
     * Snapshots both maps under their own locks, so the callbacks run without holding those locks
     * and concurrent changes do not disturb iteration. Each entry's Boolean marks whether it fails
     * on every notification; failAll fails them all.
     */
    public void notifyResult(boolean failAll, Status status) {
        Map pending = (Map) this.primary;
        HashMap pendingCopy;
        synchronized (pending) {
            pendingCopy = new HashMap<>(pending);
        }
        Map sources = (Map) this.secondary;
        HashMap sourcesCopy;
        synchronized (sources) {
            sourcesCopy = new HashMap<>(sources);
        }
        for (Map.Entry entry : (Set<Map.Entry>) pendingCopy.entrySet()) {
            if (failAll || (Boolean) entry.getValue()) {
                ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) sourcesCopy.entrySet()) {
            if (!failAll && !(Boolean) entry.getValue()) {
                continue;
            }
            ((TaskCompletionSource) entry.getKey()).trySetException(new ApiException(status));
        }
    }

    /**
     * The same as the main constructor, with the slot arguments swapped; flag is not used.
     */
    public MultiRoleTask(Object secondary, Object primary, int kind, boolean flag) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 14: the helper goes in primary and a fresh BillViewHolder in secondary.
     */
    public MultiRoleTask(LoadHelper helper) {
        this.kind = 14;
        this.secondary = new helpers.BillViewHolder();
        this.primary = helper;
        HelperChecks.check();
    }

    /**
     * Kind 7: secondary stays null until registerRecreator creates the provider.
     */
    public MultiRoleTask(SavedStateController controller) {
        this.kind = 7;
        this.primary = controller;
    }

    /**
     * Kind 27: primary starts as an empty HashMap and secondary holds the settings source.
     */
    public MultiRoleTask(SettingsSource source) {
        this.kind = 27;
        this.primary = new HashMap<>();
        this.secondary = source;
    }

    /**
     * Kind 0: getDependentIds reads the database from primary.
     */
    public MultiRoleTask(WorkDatabase_Impl database) {
        this.kind = 0;
        this.primary = database;
        this.secondary = new DependencyAdapter(database, 0);
    }

    /**
     * Kind 25: the layout argument is not stored.
     */
    public MultiRoleTask(LinearLayout layout, TabLayout tabLayout, ViewPager viewPager) {
        this.kind = 25;
        this.primary = tabLayout;
        this.secondary = viewPager;
    }

    /**
     * Kind 2: primary becomes path plus ".lck", and a null path throws NullPointerException here.
     */
    public MultiRoleTask(String path) {
        this.kind = 2;
        this.primary = path.concat(".lck");
    }

    /**
     * Kind 28: pairs a fresh frame-info object with the given value, for fillParams and build.
     */
    public MultiRoleTask(FrameValue value) {
        this.kind = 28;
        this.primary = new PaymentSelectionListener(0);
        this.secondary = value;
    }

    /**
     * Kind 22 leaves primary null, so toString prints no strengths.
     */
    public MultiRoleTask(PriorityGoalRow row) {
        this.kind = 22;
        this.secondary = row;
    }

    public MultiRoleTask(Object value) {
        this.kind = 1;
        this.primary = value;
        this.secondary = null;
    }

    public MultiRoleTask(SourceHandle handle) {
        this.kind = 1;
        this.primary = null;
        this.secondary = handle;
    }

    /**
     * Kinds 12, 13, 23, 26 and 28 get the structures their methods cast to, while kind 15 leaves
     * both slots null. Any other kind takes the current thread's Choreographer and Looper;
     * Choreographer.getInstance throws on a thread without a Looper.
     */
    public MultiRoleTask(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                this.primary = new LinkedNode(null);
                this.secondary = new HashMap<>();
                return;
            case 13:
                this.primary = new HashMap<>();
                this.secondary = new QueueHolder(1);
                return;
            case 15:
                return;
            case 23:
                this.primary = Collections.synchronizedMap(new WeakHashMap<>());
                this.secondary = Collections.synchronizedMap(new WeakHashMap<>());
                return;
            case 26:
                {
                    GoogleApiAvailabilityLight checker = GoogleApiAvailabilityLight.getInstance();
                    this.primary = new SparseIntArray();
                    this.secondary = checker;
                    return;
                }
            case 28:
                this.primary = new PaymentSelectionListener(0);
                this.secondary = null;
                return;
            default:
                this.primary = Choreographer.getInstance();
                this.secondary = Looper.myLooper();
                return;
        }
    }
}
