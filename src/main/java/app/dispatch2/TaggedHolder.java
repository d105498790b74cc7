/*
 * Holds two untyped slots, first and second, whose contents and meaning are set by the kind number
 * fixed at construction, so each method only works on holders built for its kind. Several
 * constructors pick the kind themselves and fill the slots with typed values, while the generic
 * ones take a kind number and raw objects. Kind 27 guards a map of WorkGenerationalId to
 * StartStopToken with a lock object in first, kind 1 carries a file channel and its lock, kind 25
 * gathers "name=value" strings for toString, and kind 16 compares itself to androidx Pair values.
 * The remaining methods are callbacks that cast the slots and hand them on to activities,
 * AppCompat action modes, bottom sheet insets, image decoding or Retrofit.
 */
package app.dispatch2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.actions.FlowStep;
import app.actions.LoadAction;
import app.actions.PrepaidCallbacks;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase_Impl;

import viewmodel.ApiRequester;

import com.vallatec.activity.Prepaid;
import com.vallatec.activity.UtilityBillActivity;
import com.vallatec.customViews.SmartInputField;
import com.vallatec.nppDMR.activities.NPPAddActivity;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.data.CustomerInfo;
import app.text.StringUtils;

import g.q_2;
import androidx.appcompat.app.AppCompatDelegate;

import app.ui.input.InputFieldHolder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import androidx.appcompat.view.menu.MenuWrapperICS;

import app.model.AppConstants;
import app.model.MenuAction;

import androidx.work.impl.StartStopToken;
import androidx.work.impl.model.WorkGenerationalId;

import androidx.room.util.DBUtil;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.collection.SimpleArrayMap;
import androidx.constraintlayout.widget.ConstraintAttribute;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.internal.view.SupportMenu;
import com.google.android.material.internal.ViewUtils;
import app.bridge.ActionModeInternals;
import app.bridge.BottomSheetInternals;
import app.bridge.ConstraintSetInternals;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import app.image.resource.y_2;

import retrofit2.Call;

import app.service.ServiceType;

import app.ui2.OtpCallback;
import app.ui2.StringCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Holder whose behaviour is selected by {@code $switch$ord}; {@code first} and {@code second}
 * carry the state used by that kind.
 */
public class TaggedHolder implements OtpCallback, javax.inject.Provider, fa.c_2, StringCallback, com.google.android.gms.common.api.internal.RemoteCall, androidx.core.view.OnApplyWindowInsetsListener, com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks, retrofit2.CallAdapter {
    /**
     * Chooses the branch in onResult, equals, hashCode and toString and tells which types the
     * slots hold; a method called on a holder of another kind will usually fail with a
     * ClassCastException when it casts first or second.
     */
    public final int $switch$ord;
    public Object first;
    public Object second;
    /** Kind 22 only: the same SharedPreferences as first, under the name the focus handler reads. */
    public Object prefs;
    /** Kind 22 only: the same InputFieldHolder as second, under the name the focus handler reads. */
    public Object callback;

    /**
     * Leaves first and second null; the boolean plays no part.
     */
    public TaggedHolder(int i, boolean z) {
        this.$switch$ord = i;
    }

    /**
     * The argument order is reversed against the slots: obj goes into second and obj2 into first.
     */
    public TaggedHolder(Object obj, Object obj2, int i, boolean z) {
        this.$switch$ord = i;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Returns true for any non-empty string starting with "selectrow:", even when decoding or JSON
     * parsing fails (the exception is only printed); null, empty or other strings give false, so
     * the caller can handle them itself.
     */
    public static final boolean handleSelectRowUrl(TaggedHolder taggedHolder, String str) {
        if (str != null && str.length() != 0 && StringsKt.startsWith(str, "selectrow:", false)) {
            try {
                // Example: "selectrow:%7B%22id%22%3A1%7D" loses its prefix, is URL-decoded to
                // {"id":1} and parsed into a JSONObject that is passed to the PrepaidCallbacks in
                // first.
                String strDecode = URLDecoder.decode(StringsKt.substringAfter(str, "selectrow:", str), "UTF-8");
                JSONObject jSONObject = new JSONObject(strDecode);
                ((PrepaidCallbacks) taggedHolder.first).invoke(jSONObject);
                // second may be null here, as with the kind 26 constructor, which never sets it;
                // the dialog is only dismissed after the callback has run without throwing.
                Dialog dialog = (Dialog) taggedHolder.second;
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * FileChannel.lock blocks until the whole file can be locked, which serialises callers that
     * use the same lock file in the app's files directory. On success the result is a kind 1
     * holder with the channel in first and the lock in second, which releaseLock expects; on
     * failure it returns null.
     */
    public static TaggedHolder acquireLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            lock = channel.lock();
            return new TaggedHolder(1, channel, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    /**
     * The listener built from width, height and options is handed to ImageDecoder, and any result
     * that is not an AnimatedImageDrawable, such as a still image, fails with an IOException
     * rather than being wrapped.
     */
    public static y_2 decodeAnimated(ImageDecoder.Source source, int width, int height, com.bumptech.glide.load.Options options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener(width, height, options));
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
        }
        return new y_2(2, (AnimatedImageDrawable) drawable);
    }

    /**
     * first must be the CallbackWrapper and second the AppCompatDelegate whose sub-decor view is
     * asked to reapply insets before the callback runs.
     */
    public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        View decorView = ActionModeInternals.subDecor((AppCompatDelegate) this.second);
        decorView.requestApplyInsets();
        SupportActionModeWrapper.CallbackWrapper iVar = (SupportActionModeWrapper.CallbackWrapper) this.first;
        ActionMode.Callback callback = ActionModeInternals.wrappedCallback(iVar);
        ActionMode actionModeH = iVar.getActionModeWrapper(mode);
        // The menus map caches one MenuWrapperICS per framework Menu, so repeated prepare calls
        // for the same menu reach the callback with the same wrapper instead of a new one each
        // time.
        SimpleArrayMap menus = ActionModeInternals.menus(iVar);
        Menu orDefault = (Menu) menus.get(menu);
        if (orDefault == null) {
            orDefault = new MenuWrapperICS(ActionModeInternals.context(iVar), (SupportMenu) menu);
            menus.put(menu, orDefault);
        }
        return callback.onPrepareActionMode(actionModeH, orDefault);
    }

    /**
     * Needs a holder built by the one-argument constructor's default branch, where first and
     * second are parallel ArrayLists: the encoded name goes into first and the value into second
     * at the same index. addEncodedParam differs only in the last number passed to bg.b_2.b.
     */
    public void addParam(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        ((ArrayList) this.first).add(bg.b_2.b(name, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", 91));
        ((ArrayList) this.second).add(bg.b_2.b(value, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", 91));
    }

    public void addEncodedParam(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        ((ArrayList) this.first).add(bg.b_2.b(name, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", 83));
        ((ArrayList) this.second).add(bg.b_2.b(value, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", 83));
    }

    /**
     * Builds "str=value" with str as the key and the object as the value; String.valueOf turns
     * null into "null". Example: addPair(3, "count") appends "count=3", and a kind 25 holder whose
     * second is an object of class Foo then prints "Foo{count=3}".
     */
    public void addPair(Object obj, String str) {
        String strA = String.valueOf(obj);
        // The capacity is the exact length of key, "=" and value, so the builder never has to
        // grow.
        StringBuilder sb = new StringBuilder(str.length() + 1 + strA.length());
        sb.append(str);
        sb.append("=");
        sb.append(strA);
        String string = sb.toString();
        ((ArrayList) this.first).add(string);
    }

    @Override
    public Object a() {
        // Reads the Context out of the object nested in first and gets the second argument from
        // the fa.c_2 provider in second on each call, so every call builds a new ea.j_2.
        Context context = ((ea.e_2) ((u3.c_2) this.first).s).s;
        Object obj = ((fa.c_2) this.second).a();
        return new ea.j_2(context, (ea.k_2) obj);
    }

    @Override
    public void accept(Object obj, Object obj2) throws android.os.RemoteException {
        ((l8.l_2) obj).x((com.google.android.gms.common.api.internal.ListenerHolder) this.first, (LocationRequest) this.second, (com.google.android.gms.tasks.TaskCompletionSource) obj2);
    }

    @Override
    public void onDecodeComplete(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, Bitmap bitmap) {
        try {
            // second is the stream that recorded any IOException raised while it was read; if one
            // was recorded, the decoded bitmap goes back to the pool so it is not leaked, and the
            // exception is thrown again.
            IOException iOException = ((com.bumptech.glide.util.ExceptionPassthroughInputStream) this.second).getException();
            if (iOException != null) {
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw iOException;
            }
        } catch (Throwable th) {
            // Rethrows through sneakyThrow so the checked IOException leaves a method whose
            // signature declares no checked exception.
            throw sneakyThrow(th);
        }
    }

    @Override
    public Object adapt(Call u_2Var) {
        // With no Executor in second the call is returned unchanged; otherwise it is wrapped in
        // rg.k_2 with that executor.
        Executor executor = (Executor) this.second;
        return executor == null ? u_2Var : new rg.k_2(executor, u_2Var);
    }

    @Override
    public void onObtainBounds() {
        RecyclableBufferedInputStream v_2Var = (RecyclableBufferedInputStream) this.first;
        // fixMarkLimit runs while holding the stream's monitor, so it does not interleave with
        // other synchronized work on the same stream.
        synchronized (v_2Var) {
            v_2Var.fixMarkLimit();
        }
    }

    @Override
    public Type responseType() {
        // first is expected to hold the Type given when the adapter was built.
        return (Type) this.first;
    }

    @Override
    public void onOtpSubmitted(String code) {
        // second carries the value that goes into the RNO element and must not be null; the check
        // throws before any request is built.
        NPPAddActivity nPPAddActivity = (NPPAddActivity) this.first;
        String str = (String) this.second;
        Intrinsics.checkNotNull(str);
        // The activity's requestType is set to MenuAction.OTHER before sending; onPasteRequested
        // sets RESEND, so the same activity field tells which request was sent last.
        nPPAddActivity.requestType = MenuAction.OTHER;
        String str2 = nPPAddActivity.customerMobile;
        String str3 = nPPAddActivity.bankId;
        Intrinsics.checkNotNullParameter(str2, "mobNo");
        Intrinsics.checkNotNullParameter(str3, "bankID");
        // The LT, LG and GAC elements take AppConstants.selectedDeviceName, selectedPackageName
        // and selectedDeviceCode in that order, read from static state when the OTP is submitted.
        String latitude = AppConstants.selectedDeviceName;
        String longitude = AppConstants.selectedPackageName;
        String geoAddress = AppConstants.selectedDeviceCode;
        // The pieces are handed to StringUtils in order, so the request reads
        // <REQTYPE>NSABOTP</REQTYPE><BNKPP>bankId</BNKPP><RNO>second</RNO><CM>mobile</CM><OTP>code</OTP>
        // followed by the LT, LG and GAC elements; values go in as given, with no escaping here.
        StringBuilder sbQ = StringUtils.builderOf("<REQTYPE>NSABOTP</REQTYPE><BNKPP>", str3, "</BNKPP><RNO>", str, "</RNO><CM>");
        StringUtils.appendAll(sbQ, str2, "</CM><OTP>", code, "</OTP><LT>");
        StringUtils.appendAll(sbQ, latitude, "</LT><LG>", longitude, "</LG><GAC>");
        String request = StringUtils.build(sbQ, geoAddress, "</GAC>");
        ApiRequester.sendRequest(nPPAddActivity.getViewModel(), nPPAddActivity, request, "NPP_SubmitABOTP", ServiceType.DMR, false, 48);
    }

    @Override
    public Object get() {
        // Both dependencies are read from first and second on every get, so each call returns a
        // new d7.e_2.
        Context context = (Context) ((com.google.android.datatransport.runtime.dagger.internal.InstanceFactory) this.first).get();
        Object obj = ((javax.inject.Provider) this.second).get();
        return new d7.e_2(context, (m_2) obj);
    }

    /**
     * first is the lock object and second the map of a kind 27 holder; every map access in
     * hasRequest, removeRequest, getOrCreate and removeAllForWorkSpec synchronizes on the same
     * first object, so the four never run at the same time.
     */
    public boolean hasRequest(WorkGenerationalId request) {
        boolean zContainsKey;
        synchronized (this.first) {
            zContainsKey = ((LinkedHashMap) this.second).containsKey(request);
        }
        return zContainsKey;
    }

    @Override
    public void onResult(String str) {
        switch (this.$switch$ord) {
            // Kind 10: first is the Prepaid activity and second a Ref.ObjectRef whose element
            // holds the scheme type, read when the result arrives and not when the holder was
            // built.
            case 10: {
                Prepaid prepaid = (Prepaid) this.first;
                String text = prepaid.getPrepaidBinding().mobileNumberField.getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                String text2 = prepaid.getPrepaidBinding().amountField.getText();
                Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
                String str3 = (String) ((Ref.ObjectRef) this.second).element;
                CustomerInfo customerInfo = prepaid.selectedOperator;
                // A missing selected operator or operator code throws here, before requestMode is
                // changed or any request is sent.
                Intrinsics.checkNotNull(customerInfo);
                String str4 = customerInfo.getOpCode();
                Intrinsics.checkNotNull(str4);
                Intrinsics.checkNotNullParameter(str3, "topSchemeType");
                prepaid.requestMode = LoadAction.RECHARGE;
                // Produces
                // <REQTYPE>MRCH</REQTYPE><OPCODE>op</OPCODE><CMOBNO>mobile</CMOBNO><AMT>amount</AMT><STV>scheme</STV>
                // from the field texts as typed; the str passed into onResult is not used in this
                // branch.
                String request = StringUtils.build(StringUtils.builderOf("<REQTYPE>MRCH</REQTYPE><OPCODE>", str4, "</OPCODE><CMOBNO>", text,
                        "</CMOBNO><AMT>"), text2, "</AMT><STV>", str3, "</STV>");
                ApiRequester.sendRequest(prepaid.getViewModel(), prepaid, request, "MobileRecharge", ServiceType.SERVICE, false, 32);
                return;
            }
            // Every kind other than 10 goes here and expects first to be a UtilityBillActivity and
            // second the String for the DATA element.
            default: {
                UtilityBillActivity utilityBillActivity = (UtilityBillActivity) this.first;
                utilityBillActivity.displayMode = FlowStep.PAY;
                CustomerInfo customerInfo2 = utilityBillActivity.selectedOperator;
                Intrinsics.checkNotNull(customerInfo2);
                String str7 = customerInfo2.serviceId;
                Intrinsics.checkNotNull(str7);
                String str8 = (String) this.second;
                // Here selectedPackageName goes into LO, selectedDeviceName into LA and
                // selectedDeviceCode into GA, in that order.
                String longitude = AppConstants.selectedPackageName;
                String latitude = AppConstants.selectedDeviceName;
                String geoAddress = AppConstants.selectedDeviceCode;
                StringBuilder sbQ2 = StringUtils.builderOf("<REQTYPE>UBBP</REQTYPE><SID>", str7, "</SID><DATA>", str8, "</DATA><LO>");
                StringUtils.appendAll(sbQ2, longitude, "</LO><LA>", latitude, "</LA><GA>");
                String request = StringUtils.build(sbQ2, geoAddress, "</GA>");
                ApiRequester.sendRequest(utilityBillActivity.getViewModel(), (UtilityBillActivity) this.first, request, "UB_BillPayment", ServiceType.SERVICE, true, 32);
                return;
            }
        }
    }

    /**
     * Undoes the prepared action mode in order: the wrapped callback is told first, a pending
     * popup show is removed so it cannot run after destruction, the action mode view is faded to
     * alpha 0, and only then is the delegate's action mode cleared.
     */
    public void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
        SupportActionModeWrapper.CallbackWrapper iVar = (SupportActionModeWrapper.CallbackWrapper) this.first;
        ActionModeInternals.wrappedCallback(iVar).onDestroyActionMode(iVar.getActionModeWrapper(mode));
        AppCompatDelegate delegate = (AppCompatDelegate) this.second;
        if (ActionModeInternals.actionModePopup(delegate) != null) {
            ActionModeInternals.window(delegate).getDecorView().removeCallbacks(ActionModeInternals.showActionModePopup(delegate));
        }
        if (ActionModeInternals.actionModeView(delegate) != null) {
            // Any running fade is cancelled before the new one is stored, so only one animator
            // drives the view's alpha at a time.
            ViewPropertyAnimatorCompat animatorCompat = ActionModeInternals.fadeAnim(delegate);
            if (animatorCompat != null) {
                animatorCompat.cancel();
            }
            ViewPropertyAnimatorCompat animatorCompat2 = ViewCompat.animate(ActionModeInternals.actionModeView(delegate));
            animatorCompat2.alpha(0.0f);
            ActionModeInternals.setFadeAnim(delegate, animatorCompat2);
            // The listener gets this holder, so it can reach the same delegate and wrapper once
            // the fade ends.
            animatorCompat2.setListener(new q_2(2, this));
        }
        ActionModeInternals.setActionMode(delegate, null);
        View view2 = ActionModeInternals.subDecor(delegate);
        // Insets are requested again because the bar is gone, and the back-invoked callback is
        // updated after the action mode is null.
        view2.requestApplyInsets();
        ActionModeInternals.updateBackInvokedCallbackState(delegate);
    }

    @Override
    public void onPasteRequested(com.google.android.material.bottomsheet.BottomSheetDialogFragment sender) {
        NPPAddActivity nPPAddActivity = (NPPAddActivity) this.first;
        String str = (String) this.second;
        Intrinsics.checkNotNull(str);
        // Marks the activity's requestType as RESEND; the request matches onOtpSubmitted but uses
        // REQTYPE NRABOTP and has no OTP element.
        nPPAddActivity.requestType = MenuAction.RESEND;
        String str2 = nPPAddActivity.customerMobile;
        String str3 = nPPAddActivity.bankId;
        Intrinsics.checkNotNullParameter(str2, "mobNo");
        Intrinsics.checkNotNullParameter(str3, "bankID");
        String latitude = AppConstants.selectedDeviceName;
        String longitude = AppConstants.selectedPackageName;
        String geoAddress = AppConstants.selectedDeviceCode;
        StringBuilder sbQ = StringUtils.builderOf("<REQTYPE>NRABOTP</REQTYPE><BNKPP>", str3, "</BNKPP><RNO>", str, "</RNO><CM>");
        StringUtils.appendAll(sbQ, str2, "</CM><LT>", latitude, "</LT><LG>");
        String request = StringUtils.build(sbQ, longitude, "</LG><GAC>", geoAddress, "</GAC>");
        ApiRequester.sendRequest(nPPAddActivity.getViewModel(), nPPAddActivity, request, "NPP_ResendROTP", ServiceType.DMR, false, 48);
    }

    @Override
    public boolean equals(Object obj) {
        switch (this.$switch$ord) {
            // Kind 16 equals an androidx Pair whose two fields equal first and second;
            // Objects.equals makes two nulls count as equal. Any other object, including another
            // TaggedHolder, gives false.
            case 16:
                if (obj == null || !(obj instanceof androidx.core.util.Pair)) {
                    return false;
                }
                androidx.core.util.Pair pair = (androidx.core.util.Pair) obj;
                return Objects.equals(pair.first, (String) this.first) && Objects.equals(pair.second, (String) this.second);
            default:
                return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        switch (this.$switch$ord) {
            case 16: {
                // Null halves count as 0. Example: first "a" (hash 97) and second "b" (hash 98)
                // give 97 ^ 98 = 3; because XOR ignores order, the swapped pair has the same hash.
                String firstValue = (String) this.first;
                int hash = firstValue == null ? 0 : firstValue.hashCode();
                String secondValue = (String) this.second;
                return hash ^ (secondValue != null ? secondValue.hashCode() : 0);
            }
            default:
                return super.hashCode();
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View insetView, WindowInsetsCompat s1_2Var) {
        // first is the state whose field a decides whether the gesture inset tracks the bottom of
        // imeInsets and whose field b is the BottomSheetBehavior; second is the view's padding as
        // it was before any insets were added.
        cd.e_2 state = (cd.e_2) this.first;
        ViewUtils.RelativePadding padding = (ViewUtils.RelativePadding) this.second;
        // The starting padding is kept apart from the view's current padding, so applying insets
        // again adds them to the original values instead of piling them onto earlier results.
        int initialStart = padding.start;
        int initialEnd = padding.end;
        int initialBottom = padding.bottom;
        WindowInsetsCompat p1_2Var = s1_2Var;
        Insets systemBarInsets = p1_2Var.getInsets(519);
        Insets imeInsets = p1_2Var.getInsets(32);
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) state.b;
        int insetTop = systemBarInsets.top;
        int insetRight = systemBarInsets.right;
        int insetLeft = systemBarInsets.left;
        BottomSheetInternals.setInsetTop(bottomSheetBehavior, insetTop);
        // A layout direction of 1 is right-to-left; it decides whether the stored start or end
        // padding lies on the left.
        boolean isRtl = insetView.getLayoutDirection() == 1;
        int paddingBottom = insetView.getPaddingBottom();
        int paddingLeft = insetView.getPaddingLeft();
        int paddingRight = insetView.getPaddingRight();
        boolean paddingBottomSystemWindowInsets = BottomSheetInternals.paddingBottomSystemWindowInsets(bottomSheetBehavior);
        // When the behaviour pads for the bottom inset, the system window bottom inset is stored
        // on the behaviour and the new bottom padding is that inset plus the original bottom
        // padding; otherwise the view keeps its current bottom padding.
        if (paddingBottomSystemWindowInsets) {
            BottomSheetInternals.setInsetBottom(bottomSheetBehavior, s1_2Var.getSystemWindowInsetBottom());
            paddingBottom = BottomSheetInternals.insetBottom(bottomSheetBehavior) + initialBottom;
        }
        // Example: left-to-right with a start padding of 16 and a left inset of 24 gives a left
        // padding of 40; in right-to-left the end padding of the original is used instead. When
        // the flag is off, the current left padding stays.
        int left = BottomSheetInternals.paddingLeftSystemWindowInsets(bottomSheetBehavior) ? (isRtl ? initialEnd : initialStart) + insetLeft : paddingLeft;
        int right = BottomSheetInternals.paddingRightSystemWindowInsets(bottomSheetBehavior) ? (!isRtl ? initialEnd : initialStart) + insetRight : paddingRight;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) insetView.getLayoutParams();
        boolean marginsChanged = false;
        // Each margin is written only when its flag is set and the value differs, and
        // setLayoutParams runs once at the end and only if something changed, which avoids
        // needless layout requests.
        if (BottomSheetInternals.marginLeftSystemWindowInsets(bottomSheetBehavior) && marginLayoutParams.leftMargin != insetLeft) {
            marginLayoutParams.leftMargin = insetLeft;
            marginsChanged = true;
        }
        if (BottomSheetInternals.marginRightSystemWindowInsets(bottomSheetBehavior) && marginLayoutParams.rightMargin != insetRight) {
            marginLayoutParams.rightMargin = insetRight;
            marginsChanged = true;
        }
        if (BottomSheetInternals.marginTopSystemWindowInsets(bottomSheetBehavior) && marginLayoutParams.topMargin != systemBarInsets.top) {
            marginLayoutParams.topMargin = systemBarInsets.top;
            marginsChanged = true;
        }
        if (marginsChanged) {
            insetView.setLayoutParams(marginLayoutParams);
        }
        insetView.setPadding(left, insetView.getPaddingTop(), right, paddingBottom);
        boolean trackIme = state.a;
        if (trackIme) {
            BottomSheetInternals.setGestureInsetBottom(bottomSheetBehavior, imeInsets.bottom);
        }
        // Peek height is recalculated only if the bottom inset or the gesture inset was updated
        // above; otherwise the insets are passed on unchanged.
        if (!paddingBottomSystemWindowInsets && !trackIme) {
            return s1_2Var;
        }
        BottomSheetInternals.updatePeekHeight(bottomSheetBehavior);
        return s1_2Var;
    }

    public TaggedHolder(int i, Object obj, Object obj2) {
        this.$switch$ord = i;
        this.first = obj;
        this.second = obj2;
    }

    public TaggedHolder(int i) {
        this.$switch$ord = i;
        // Kind 27 gets a private lock object and an empty LinkedHashMap for the request-token
        // methods; every other kind gets two empty ArrayLists, which addParam and addEncodedParam
        // fill in parallel.
        switch (i) {
            case 27:
                this.first = new Object();
                this.second = new LinkedHashMap();
                break;
            default:
                this.first = new ArrayList();
                this.second = new ArrayList();
                break;
        }
    }

    /**
     * Only the first "id" attribute of the start tag counts: its ConstraintSet is parsed from the
     * rest of the element and stored under that id in the SparseArray in second, and the method
     * returns. Without an id attribute nothing is parsed or stored.
     */
    public void parseConstraintSet(Context context, XmlResourceParser parser) {
        ConstraintSet constraintSet = new ConstraintSet();
        int attributeCount = parser.getAttributeCount();
        for (int index = 0; index < attributeCount; index++) {
            String attributeName = parser.getAttributeName(index);
            String attributeValue = parser.getAttributeValue(index);
            if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
                int identifier;
                // A value such as "@+id/header" is cut after its last '/' to "header" and resolved
                // as an id resource of the app's package; a value without '/' keeps -1 for now.
                if (attributeValue.contains("/")) {
                    String str = attributeValue.substring(attributeValue.indexOf(47) + 1);
                    identifier = context.getResources().getIdentifier(str, "id", context.getPackageName());
                } else {
                    identifier = -1;
                }
                // For -1 the value is read as a number after its first character, e.g. "@12" gives
                // 12; a one-character value only logs and stores under -1. A non-numeric rest
                // throws NumberFormatException, which the try blocks below do not catch.
                if (identifier == -1) {
                    if (attributeValue.length() > 1) {
                        identifier = Integer.parseInt(attributeValue.substring(1));
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    }
                }
                try {
                    ConstraintSet.Constraint constraint = null;
                    int eventType = parser.getEventType();
                    // Runs until the end of the document or until the closing constraintset tag
                    // breaks the labelled loop; the parser's event codes 0, 1, 2 and 3 are start
                    // of document, end of document, start tag and end tag.
                    parsing:
                    for (; eventType != 1; eventType = parser.next()) {
                        if (eventType == 0) {
                            parser.getName();
                        } else if (eventType == 2) {
                            switch (parser.getName()) {
                                case "Constraint":
                                    constraint = ConstraintSetInternals.fillFromAttributeList(constraintSet, context, Xml.asAttributeSet(parser), false);
                                    break;
                                case "Guideline":
                                    constraint = ConstraintSetInternals.fillFromAttributeList(constraintSet, context, Xml.asAttributeSet(parser), false);
                                    // A guideline or barrier is parsed like a Constraint and then
                                    // marked, and ConstraintOverride passes true as the last
                                    // argument to fillFromAttributeList.
                                    constraint.layout.mIsGuideline = true;
                                    break;
                                case "Barrier":
                                    constraint = ConstraintSetInternals.fillFromAttributeList(constraintSet, context, Xml.asAttributeSet(parser), false);
                                    constraint.layout.mHelperType = 1;
                                    break;
                                case "ConstraintOverride":
                                    constraint = ConstraintSetInternals.fillFromAttributeList(constraintSet, context, Xml.asAttributeSet(parser), true);
                                    break;
                                case "CustomAttribute":
                                case "CustomMethod":
                                    // These child tags fill parts of the constraint opened most
                                    // recently, so they throw with the parser's line number when
                                    // no Constraint, Guideline, Barrier or ConstraintOverride is
                                    // open.
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }
                                    ConstraintAttribute.parse(context, parser, constraint.mCustomConstraints);
                                    break;
                                case "Layout":
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }
                                    ConstraintSetInternals.fillFromAttributeList(constraint.layout, context, Xml.asAttributeSet(parser));
                                    break;
                                case "Transform":
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }
                                    ConstraintSetInternals.fillFromAttributeList(constraint.transform, context, Xml.asAttributeSet(parser));
                                    break;
                                case "PropertySet":
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }
                                    ConstraintSetInternals.fillFromAttributeList(constraint.propertySet, context, Xml.asAttributeSet(parser));
                                    break;
                                case "Motion":
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }
                                    ConstraintSetInternals.fillFromAttributeList(constraint.motion, context, Xml.asAttributeSet(parser));
                                    break;
                                default:
                                    break;
                            }
                        } else if (eventType == 3) {
                            switch (parser.getName().toLowerCase(Locale.ROOT)) {
                                case "constraintset":
                                    break parsing;
                                case "guideline":
                                case "constraint":
                                case "constraintoverride":
                                    // Closing a Guideline, Constraint or ConstraintOverride stores
                                    // the constraint under its view id and clears it, so later
                                    // child tags cannot reach it; closing a Barrier leaves it
                                    // open.
                                    ConstraintSetInternals.constraints(constraintSet).put(ConstraintSetInternals.viewId(constraint), constraint);
                                    constraint = null;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                } catch (XmlPullParserException e) {
                    // Parser errors are only logged, and the set parsed so far is still stored
                    // under the identifier.
                    Log.e("ConstraintSet", "Error parsing XML resource", e);
                } catch (IOException e) {
                    Log.e("ConstraintSet", "Error parsing XML resource", e);
                }
                ((SparseArray) this.second).put(identifier, constraintSet);
                return;
            }
        }
    }

    /**
     * Returns a new list every call: a missing key reads as "", which gives an empty list, and
     * empty pieces are dropped, so "a,,b," gives [a, b].
     */
    public ArrayList getStringList(String key) {
        String string = ((SharedPreferences) this.first).getString(key, "");
        if (string.isEmpty()) {
            return new ArrayList();
        }
        ArrayList arrayList = new ArrayList();
        for (String str : string.split(",")) {
            if (!str.isEmpty()) arrayList.add(str);
        }
        return arrayList;
    }

    public List removeAllForWorkSpec(String workSpecId) {
        List listX;
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        // Matching entries are copied into a separate map first and removed afterwards, because
        // removing from the map while iterating over its entries would throw
        // ConcurrentModificationException. The tokens come back in the map's insertion order.
        synchronized (this.first) {
            LinkedHashMap map = (LinkedHashMap) this.second;
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (Intrinsics.areEqual(((WorkGenerationalId) entry.getKey()).getWorkSpecId(), workSpecId)) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            for (WorkGenerationalId id : (Set<WorkGenerationalId>) linkedHashMap.keySet()) {
                ((LinkedHashMap) this.second).remove(id);
            }
            listX = CollectionsKt.toList(linkedHashMap.values());
        }
        return listX;
    }

    public ArrayList getTagsForWorkSpec(String workSpecId) {
        RoomDatabase database = (WorkDatabase_Impl) this.first;
        // The one placeholder is bound to workSpecId, or to SQL NULL when the id is null; the
        // query object is taken from Room's shared pool and must be released.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }
        // Throws if called inside a suspending transaction, before any cursor is opened.
        database.assertNotSuspendingTransaction();
        Cursor cursorD = DBUtil.query(database, query, false, null);
        try {
            // The list is sized to the row count, and a NULL tag is kept as a null element rather
            // than skipped.
            ArrayList arrayList = new ArrayList(cursorD.getCount());
            while (cursorD.moveToNext()) {
                arrayList.add(cursorD.isNull(0) ? null : cursorD.getString(0));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query returned to its pool even when reading a row
            // throws.
            cursorD.close();
            query.release();
        }
    }

    /**
     * Returns null when no token is stored for the request; otherwise the token is removed and
     * returned.
     */
    public StartStopToken removeRequest(WorkGenerationalId request) {
        StartStopToken token;
        synchronized (this.first) {
            token = (StartStopToken) ((LinkedHashMap) this.second).remove(request);
        }
        return token;
    }

    /**
     * The lookup and insert happen under the same lock, so two threads asking for the same request
     * get the same StartStopToken and never two.
     */
    public StartStopToken getOrCreate(WorkGenerationalId request) {
        StartStopToken token;
        synchronized (this.first) {
            LinkedHashMap map = (LinkedHashMap) this.second;
            Object existing = map.get(request);
            if (existing == null) {
                existing = new StartStopToken(request);
                map.put(request, existing);
            }
            token = (StartStopToken) existing;
        }
        return token;
    }

    @Override
    public String toString() {
        switch (this.$switch$ord) {
            // Kind 16 prints both strings with a single space, e.g. Pair{a b}, and null halves as
            // "null".
            case 16:
                return "Pair{" + (String) this.first + " " + (String) this.second + "}";
            // Kind 25 prints the simple class name of the object in second, then the strings added
            // by addPair, separated by ", " with none after the last, e.g. Foo{count=3, name=x}. A
            // null second throws NullPointerException.
            case 25: {
                StringBuilder builder = new StringBuilder(100);
                builder.append(this.second.getClass().getSimpleName());
                builder.append('{');
                ArrayList parts = (ArrayList) this.first;
                int size = parts.size();
                for (int index = 0; index < size; index++) {
                    builder.append((String) parts.get(index));
                    if (index < size - 1) {
                        builder.append(", ");
                    }
                }
                return builder.append('}').toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Expects a holder made by acquireLock, with the channel in first and the lock in second; the
     * lock is released before the channel is closed, and if release throws, the channel is not
     * closed and the error is only logged.
     */
    public void releaseLock() {
        try {
            ((FileLock) this.second).release();
            ((FileChannel) this.first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Only second is set; first stays null.
     */
    public TaggedHolder(int i, Object obj) {
        this.$switch$ord = i;
        this.second = obj;
    }

    /**
     * Accepts exactly two interface descriptors: a plain Messenger goes into first and the r7.e_2
     * wrapper into second, the other slot is null, so exactly one is set. Any other descriptor,
     * including null, is logged and rejected with RemoteException.
     */
    public TaggedHolder(IBinder binder) throws RemoteException {
        this.$switch$ord = 18;
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.first = new Messenger(binder);
            this.second = null;
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient",
                        "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
                throw new RemoteException();
            }
            this.second = new r7.e_2(binder);
            this.first = null;
        }
    }

    /**
     * Kind 9 keeps a Handler on the main looper in second, so work posted through it runs on the
     * UI thread.
     */
    public TaggedHolder(ja.f_2 obj) {
        this.$switch$ord = 9;
        this.second = new Handler(Looper.getMainLooper());
        this.first = obj;
    }

    /**
     * Kind 25: second is the object whose class name toString prints, and first starts as the
     * empty list that addPair fills.
     */
    public TaggedHolder(Object obj) {
        this.$switch$ord = 25;
        this.second = obj;
        this.first = new ArrayList();
    }

    /**
     * Kind 26 keeps only the callbacks in first; prepaid and str are not stored, and second stays
     * null until set from outside.
     */
    public TaggedHolder(Prepaid prepaid, String str, PrepaidCallbacks callbacks) {
        this.$switch$ord = 26;
        this.first = callbacks;
    }

    /**
     * Kind 0 keeps the database in first, which getTagsForWorkSpec queries, and a b_2 built from
     * the same database in second.
     */
    public TaggedHolder(WorkDatabase_Impl database) {
        this.$switch$ord = 0;
        this.first = database;
        this.second = new b_2(database, 6);
        new h(database, 20);
    }

    /**
     * Kind 24: the layout is not stored; first holds the input field and second the RecyclerView.
     */
    public TaggedHolder(LinearLayout layout, SmartInputField field, RecyclerView recyclerView) {
        this.$switch$ord = 24;
        this.first = field;
        this.second = recyclerView;
    }

    /**
     * Kind 8 holds either an Animation in first or an Animator in second; the other slot is null,
     * so code using this kind can tell which one it has.
     */
    public TaggedHolder(Animation animation) {
        this.$switch$ord = 8;
        this.first = animation;
        this.second = null;
    }

    public TaggedHolder(Animator animator) {
        this.$switch$ord = 8;
        this.first = null;
        this.second = animator;
    }

    /**
     * Kind 22 opens the "smart_input_recents" preferences in private mode (0) and stores them and
     * the holder twice, in first and second and in prefs and callback, so both sets of names refer
     * to the same objects.
     */
    public TaggedHolder(Context context, InputFieldHolder holder) {
        this.$switch$ord = 22;
        this.first = context.getSharedPreferences("smart_input_recents", 0);
        this.second = holder;
        this.prefs = this.first;
        this.callback = holder;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so any Throwable, checked or not, is
        // rethrown as it is; the method never returns, and its RuntimeException return type only
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
