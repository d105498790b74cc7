/*
 * A single final class that serves many unrelated callback roles. The kind number fixed at
 * construction decides which interface methods are meaningful and what type value holds, and each
 * method casts value to its own expected type. Its roles are: binding stored arguments to a SQLite
 * query; building asset loaders for image loading; sending a request parcel to a remote service;
 * reading bytes from a stream; recording consent sources; animating RecyclerView items; and
 * handling OTP, password-change and review-failure callbacks. Calling a method on a holder of the
 * wrong kind fails with a ClassCastException.
 */
package app.core;

import analytics.AnalyticsComponent;
import analytics.ConsentSource;
import analytics.ConsentType;
import analytics.DiagnosticLogger;
import analytics.SessionManager;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import async.CompletableTask;
import async.Operation;
import async.TaskFactory;

import com.vallatec.commonDMR.activities.DMRCMNSendActivity;
import com.vallatec.customViews.SmartInputField;
import com.google.android.gms.internal.measurement.k6_2;

import review.ReviewFallback;

import compat.AsyncHandlerFactory;

import app.ui2.ChangePassSmsDialog;
import app.ui2.StringCallback;
import com.google.android.gms.tasks.OnFailureListener;

import header.ByteReader;
import header.EndOfFileException;

import app.request.CustomerLoginRequest;


import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;

import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo;

import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import loader.TaggedAction;

import kotlin.collections.MapsKt;

import app.model.MenuAction;

import viewmodel.ApiRequester;

import offsets.Node;
import offsets.OffsetNode;
import offsets.OffsetSource;
import offsets.TerminalNode;

import parcel.ParcelWriter;

import app.ui2.OtpCallback;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.android.gms.common.internal.BaseGmsClient;
import remote.ServiceProxy;

import requests.RequestParcel;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.service.ServiceType;

import app.dispatch2.ShowTopupAction;

/**
 * Multi-purpose holder: {@link #kind} selects which of the implemented callbacks the instance
 * serves and what {@link #value} holds.
 */
public final class TaggedHolder implements SupportSQLiteQuery, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, RemoteCall, ByteReader, StringCallback, TaskFactory, OnFailureListener, OtpCallback, Function0<Unit> {
    /**
     * Fixed role selector; the no-value constructor and toString switch on it.
     */
    public final int kind;
    /**
     * Untyped payload whose class depends on kind; every method casts it, so a mismatch shows up
     * only when a method is called, not at construction.
     */
    public Object value;
    /**
     * Kind 13 only: the input field of the remarks dialog (the same view value holds); null for
     * every other kind.
     */
    public SmartInputField remarksInput;

    /**
     * Stores the value as given, with no check that it suits the kind.
     */
    public TaggedHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Builds the default value for the kind: 4 leaves value null, 11 gets an empty consent map, 19
     * an empty list, 17 a main-thread Handler, and any other kind a ModelCache created with 500.
     */
    public TaggedHolder(final int kind) {
        this.kind = kind;
        switch (kind) {
            case 4 -> {
            }
            case 11 -> this.value = new EnumMap<>(ConsentType.class);
            case 19 -> this.value = new ArrayList<>();
            case 17 -> {
                Looper looper = Looper.getMainLooper();
                Handler handler;
                // From API 28 a factory supplies the handler; earlier levels reach the hidden
                // three-argument constructor by reflection, passing true for its boolean flag.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = AsyncHandlerFactory.create(looper);
                } else {
                    try {
                        Constructor<Handler> ctor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
                        handler = ctor.newInstance(looper, null, Boolean.TRUE);
                    } catch (NoSuchMethodException | IllegalAccessException | InstantiationException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(looper);
                    } catch (InvocationTargetException e2) {
                        Throwable cause = e2.getCause();
                        if (cause instanceof RuntimeException re) {
                            throw re;
                        }
                        if (cause instanceof Error err) {
                            throw err;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.value = handler;
            }
            default -> this.value = new ModelCache(500L);
        }
    }

    /**
     * Copies the given map into a new EnumMap keyed by ConsentType, so later set calls change this
     * copy and not the caller's map.
     */
    public TaggedHolder(EnumMap map) {
        this.kind = 11;
        EnumMap<ConsentType, ConsentSource> adsConsent = new EnumMap<>(ConsentType.class);
        this.value = adsConsent;
        adsConsent.putAll(map);
    }

    /**
     * Of the views passed in, only the input field is kept, in both value and remarksInput.
     */
    public TaggedHolder(LinearLayout binding, Button btnCheckStatus, Button btnContinueV21, Button btnLogin, SmartInputField etAndroidId, TextView tvUsernameText) {
        this.kind = 13;
        this.value = etAndroidId;
        this.remarksInput = etAndroidId;
    }

    /**
     * Only the session manager is stored; the analytics component is not kept.
     */
    public TaggedHolder(AnalyticsComponent output, SessionManager sessionManager) {
        this.kind = 12;
        this.value = sessionManager;
    }

    /**
     * Query kinds hold a BoundStatement, from which the SQL text and its arguments are read.
     */
    @Override
    public String getSql() {
        return ((BoundStatement) this.value).sql;
    }

    /**
     * The statement's argument count: its binding arrays have one slot more, slot 0 being unused.
     */
    @Override
    public int getArgCount() {
        return ((BoundStatement) this.value).bindingTypes.length - 1;
    }

    /**
     * Nothing is held that needs releasing when the loader registry is torn down.
     */
    @Override
    public void teardown() {
    }

    /**
     * Writes the interface token and the request into a pooled Parcel, sends it as transaction
     * code 1 with no reply parcel, then completes the task source with null.
     */
    @Override
    public void accept(Object client, Object source) {
        try {
            final TaskCompletionSource completionSource = (TaskCompletionSource) source;
            k6_2 proxy = (ServiceProxy) ((BaseGmsClient) client).getService();
            RequestParcel request = (RequestParcel) this.value;
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.e);
            ParcelWriter.writeParcelable(parcel, request);
            // The parcel is recycled in finally, so it returns to the pool even when transact
            // throws.
            try {
                proxy.d.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            completionSource.setResult(null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Terminal nodes pass through unchanged; any other node is wrapped with the negated offset of
     * the held source, so an offset of 12 yields an OffsetNode carrying -12.
     */
    public Node wrap(Node resultReceiver) {
        if (resultReceiver instanceof TerminalNode) {
            return resultReceiver;
        }
        return new OffsetNode(-((OffsetSource) this.value).getOffset(), resultReceiver);
    }

    /**
     * The holder stays non-recyclable while it animates; runPendingAnimations is posted to the
     * next animation frame only when a move or add was queued.
     */
    public void onAppeared(ViewHolder oldHolder, ItemHolderInfo info, ItemHolderInfo info2) {
        RecyclerView recyclerView = (RecyclerView) this.value;
        oldHolder.setIsRecyclable(false);
        DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        boolean started;
        // A move is used only when a prior position exists and differs; for example, (0,0) to
        // (0,40) moves, while a missing or identical prior position animates an add. The second
        // info is read only when the first is non-null.
        if (info != null && (info.left != info2.left || info.top != info2.top)) {
            started = animator.animateMove(oldHolder, info.left, info.top, info2.left, info2.top);
        } else {
            // No earlier position to move from: fade the view in as an addition.
            animator.animateAdd(oldHolder);
            started = true;
        }
        if (started) {
            recyclerView.postOnAnimation(animator::runPendingAnimations);
        }
    }

    @Override
    public short readUInt8() throws IOException {
        // InputStream.read gives 0 to 255 or -1; the -1 end marker becomes EndOfFileException, so
        // callers never see a negative byte.
        int read = ((InputStream) this.value).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfFileException();
    }

    /**
     * The from-info must be non-null; a null to-info means the view's current left and top are the
     * target.
     */
    public void onDisappeared(ViewHolder recyclerViewHolder, ItemHolderInfo info, ItemHolderInfo toInfo) {
        RecyclerView recyclerView = (RecyclerView) this.value;
        // The recycler's own scrap and animating-view lists are not reachable from outside RecyclerView.
        recyclerViewHolder.setIsRecyclable(false);
        DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        int fromLeft = info.left;
        int fromTop = info.top;
        View itemView = recyclerViewHolder.itemView;
        int toLeft = toInfo == null ? itemView.getLeft() : toInfo.left;
        int toTop = toInfo == null ? itemView.getTop() : toInfo.top;
        boolean started;
        // A view that is not removed and whose position changed is first laid out at the target
        // bounds, then animated from the old spot, e.g. from top 100 to top 0; removed or unmoved
        // views animate a removal.
        if (!((RecyclerView.LayoutParams) itemView.getLayoutParams()).isItemRemoved() && (fromLeft != toLeft || fromTop != toTop)) {
            itemView.layout(toLeft, toTop, itemView.getWidth() + toLeft, itemView.getHeight() + toTop);
            started = animator.animateMove(recyclerViewHolder, fromLeft, fromTop, toLeft, toTop);
        } else {
            animator.animateRemove(recyclerViewHolder);
            started = true;
        }
        if (started) {
            recyclerView.postOnAnimation(animator::runPendingAnimations);
        }
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher buildFetcher(AssetManager assetManager, String str) {
        return new StreamAssetPathFetcher(assetManager, str);
    }

    /**
     * Wraps the operation in a task and registers a completion handler built around that task; the
     * task is returned before the operation finishes.
     */
    @Override
    public Object create(Operation operation) {
        CompletableTask task = new CompletableTask(operation);
        operation.addCompletionHandler(new TaggedAction(6, task));
        return task;
    }

    @Override
    public int readUInt16() throws IOException {
        // Big-endian: the first byte is the high byte, so bytes 0x01 then 0x02 give 258. Java
        // evaluates the left operand first, which fixes the byte order.
        return (readUInt8() << 8) | readUInt8();
    }

    public Type getType() {
        return (Type) this.value;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        // Parameter indices start at 1, matching SQLite's one-based placeholders. Type codes 1 to
        // 5 bind long, double, string, blob and null in turn; any other code binds nothing for
        // that index.
        BoundStatement behavior = (BoundStatement) this.value;
        for (int index = 1; index < behavior.bindingTypes.length; index++) {
            int type = behavior.bindingTypes[index];
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type != 4) {
                            if (type == 5) {
                                program.bindNull(index);
                            }
                        } else {
                            // String and blob slots must be filled for their type code;
                            // checkNotNull throws if the slot is null.
                            byte[] blob = behavior.blobBindings[index];
                            Intrinsics.checkNotNull(blob);
                            program.bindBlob(index, blob);
                        }
                    } else {
                        String str = behavior.stringBindings[index];
                        Intrinsics.checkNotNull(str);
                        program.bindString(index, str);
                    }
                } else {
                    program.bindDouble(index, behavior.doubleBindings[index]);
                }
            } else {
                program.bindLong(index, behavior.longBindings[index]);
            }
        }
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {
        // The holder itself is passed as the fetcher factory, so each asset is fetched as a stream
        // through buildFetcher.
        return new AssetUriLoader((AssetManager) this.value, this);
    }

    @Override
    public int readBytes(int byteCount, byte[] buf) throws IOException {
        // Loops because a single read may return fewer bytes than asked. For example, asking for
        // 10 when 6 remain returns 6. EndOfFileException is thrown only when the stream ended
        // before any byte was read, and a count of 0 returns 0 without reading.
        int left = byteCount;
        int totalRead = 0;
        int read = 0;
        while (totalRead < left) {
            read = ((InputStream) this.value).read(buf, totalRead, left - totalRead);
            if (read == -1) {
                break;
            }
            totalRead += read;
        }
        if (totalRead == 0 && read == -1) {
            throw new EndOfFileException();
        }
        return totalRead;
    }

    // Lets a checked exception escape from a method that does not declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased at run time, so the original throwable propagates as it is; the
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) t;
    }

    @Override
    public void onOtpSubmitted(String encodedJson) {
        final DMRCMNSendActivity activity = (DMRCMNSendActivity) this.value;
        activity.sendStep = MenuAction.OTP;
        String sptp = activity.sptp;
        String selectedValue = activity.getBinding().selectField.getSelectedValue();
        String text = activity.getBinding().textField.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        String request = CustomerLoginRequest.build(sptp, selectedValue, text, encodedJson);
        ApiRequester.sendRequest(activity.getViewModel(), activity, request, "DMRCMN_SubmitCOTP", ServiceType.APP, false, 48);
    }

    public boolean isDebugLoggable() {
        // checkInitialized runs before the logger is used; level 3 is Log.DEBUG, checked against
        // the logger's own tag.
        final DiagnosticLogger logger = ((SessionManager) this.value).logger;
        SessionManager.checkInitialized(logger);
        return Log.isLoggable(logger.getLogTag(), 3);
    }

    // Maps a stored numeric code to the source the consent setting came from.
    public void setFromCode(ConsentType configId, int configValue) {
        ConsentSource valueOf;
        // Codes 0 and -20 both map to API, and any code not listed here, such as 10, maps to
        // UNSET.
        switch (configValue) {
            case -30:
                valueOf = ConsentSource.TCF;
                break;
            case -20:
                valueOf = ConsentSource.API;
                break;
            case -10:
                valueOf = ConsentSource.MANIFEST;
                break;
            case 0:
                valueOf = ConsentSource.API;
                break;
            case 30:
                valueOf = ConsentSource.INITIALIZATION;
                break;
            default:
                valueOf = ConsentSource.UNSET;
                break;
        }
        ((EnumMap) this.value).put(configId, valueOf);
    }

    @Override
    public void onPasteRequested(com.google.android.material.bottomsheet.BottomSheetDialogFragment fragmentPrimaryActionHost) {
        // The bottom sheet is dismissed before the activity is asked to resend the OTP.
        fragmentPrimaryActionHost.dismiss();
        ((DMRCMNSendActivity) this.value).resendOtp();
    }

    @Override
    public long skip(long j) throws IOException {
        InputStream readHeadersFrom = (InputStream) this.value;
        // Negative counts skip nothing and return 0.
        if (j < 0) {
            return 0;
        }
        long remainingUntil = j;
        while (remainingUntil > 0) {
            long skip = readHeadersFrom.skip(remainingUntil);
            if (skip <= 0) {
                if (readHeadersFrom.read() == -1) {
                    break;
                }
                skip = 1;
            }
            remainingUntil -= skip;
        }
        return j - remainingUntil;
    }

    /**
     * Stores the source directly, without the code mapping, replacing any earlier entry for that
     * type.
     */
    public void set(ConsentType configId, ConsentSource source) {
        ((EnumMap) this.value).put(configId, source);
    }

    @Override
    public void onResult(String str) {
        ChangePassSmsDialog dialog = (ChangePassSmsDialog) this.value;
        ShowTopupAction viewModel = dialog.viewModel;
        if (viewModel != null) {
            HashMap hashMap = MapsKt.hashMapOf(new Pair("key_cur_pass", ((SmartInputField) dialog.binding.currentPasswordField).getText()), new Pair("key_new_pass", ((SmartInputField) dialog.binding.newPasswordField).getText()));
            MenuAction menuAction = dialog.funcType;
            if (menuAction != null) {
                viewModel.submit(hashMap, menuAction);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("funcType");
                throw null;
            }
        }
    }

    /**
     * Kind 8 runs once the send screen has a fresh location (requestLocation): the customer's OTP
     * is asked for in the OTP dialog, and this holder submits it (onOtpSubmitted), with that
     * location in the request.
     */
    @Override
    public Unit invoke() {
        DMRCMNSendActivity activity = (DMRCMNSendActivity) this.value;
        activity.showOtpDialog(this);
        return Unit.INSTANCE;
    }

    @Override
    public void onFailure(Exception exc) {
        Activity activity = (Activity) this.value;
        ReviewFallback.launch(activity);
        Log.e("TAG", "onFailure: " + exc.getMessage());
    }

    @Override
    public String toString() {
        // For kind 11 the result is "1" followed by one code per ConsentType in declaration order,
        // and missing entries count as UNSET, so the length depends only on the enum. Other kinds
        // use Object's default.
        switch (kind) {
            case 11:
                StringBuilder append = new StringBuilder("1");
                for (ConsentType type : ConsentType.values()) {
                    Object orDefault = ((EnumMap) this.value).get(type);
                    if (orDefault == null) {
                        orDefault = ConsentSource.UNSET;
                    }
                    append.append(((ConsentSource) orDefault).code);
                }
                return append.toString();
            default:
                return super.toString();
        }
    }
}
