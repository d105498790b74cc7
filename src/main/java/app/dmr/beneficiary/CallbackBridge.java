/*
 * Bundles many unrelated callback implementations around one shared target object, and each method
 * casts target to the type it needs. Depending on the caller, target may be a
 * DMRCMNBeneListActivity for the OTP callbacks, a RecyclerView.LayoutManager for the edge and
 * child queries, a Retrofit Converter or response Type, a ZXing Reed-Solomon decoder, a deque of
 * GIF header parsers, or an object of one of the short-named types. A method whose cast does not
 * match what target holds throws ClassCastException. The Object constructor takes the target from
 * the caller, while the int constructor creates one itself.
 */
package app.dmr.beneficiary;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.vallatec.commonDMR.activities.DMRCMNBeneListActivity;

import app.model.MenuAction;
import app.ui2.OtpCallback;

import app.service.ServiceType;

import app.dispatch4.ActionDispatcher;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;

import viewmodel.ApiRequester;

import okhttp3.ResponseBody;

import app.request.CustomerLoginRequest;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;

import t8.g4_2;
import t8.i1_2;
import t8.l4_2;
import t8.o1_2;
import t8.s2_2;
import t8.w0_2;

import z1.n1;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AsyncDifferConfig;

public final class CallbackBridge implements OtpCallback, CallAdapter, Converter, l4_2, n1 {

    // The object each callback body works on; its type depends on the callback in use.
    public final Object target;

    public CallbackBridge(Object target) {
        this.target = target;
    }

    @Override // t8.l4_2
    public void a(String appId, String eventName, Bundle params) {
        g4_2 service = (g4_2) this.target;
        // When appId is null or empty, the event is dropped after logging its name, and it is
        // logged only if service.C is present. Otherwise appId, event name and params are wrapped
        // together with this bridge and passed on.
        if (TextUtils.isEmpty(appId)) {
            o1_2 scion = service.C;
            if (scion != null) {
                w0_2 logger = scion.w;
                o1_2.l(logger);
                logger.x.c(eventName, "AppId not known when logging event");
            }
            return;
        }
        service.c().C(new k.e_2(this, appId, eventName, params, 10));
    }

    @Override // retrofit2.Converter
    public Object convert(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        return Optional.ofNullable(((Converter) target).convert(body));
    }

    @Override // z1.n1
    public int c() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        // Right edge of the usable area, found as width minus right padding; for example, width
        // 1080 with padding 16 gives 1064.
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    /**
     * Compares the items at the given positions in lists.t and lists.u using the configured diff
     * callback. Two nulls count as equal, while exactly one null fails with AssertionError.
     */
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        s2_2 lists = (s2_2) this.target;
        Object oldItem = ((List) lists.t).get(oldPosition);
        Object newItem = ((List) lists.u).get(newPosition);
        if (oldItem != null && newItem != null) {
            return ((AsyncDifferConfig) lists.v).getDiffCallback().areContentsTheSame(oldItem, newItem);
        }
        if (oldItem != null || newItem != null) {
            throw new AssertionError();
        }
        return true;
    }

    @Override // z1.n1
    public int e(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Left edge including decoration and margin; for example, left 40 with decoration 8 and
        // margin 4 gives 28.
        return view.getLeft() - ((RecyclerView.LayoutManager) target).getLeftDecorationWidth(view) - layoutParams.leftMargin;
    }

    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        s2_2 lists = (s2_2) this.target;
        Object oldItem = ((List) lists.t).get(oldPosition);
        Object newItem = ((List) lists.u).get(newPosition);
        if (oldItem != null && newItem != null) {
            return ((AsyncDifferConfig) lists.v).getDiffCallback().areItemsTheSame(oldItem, newItem);
        }
        // Unlike areContentsTheSame, a single null returns false here instead of throwing.
        return oldItem == null && newItem == null;
    }

    @Override // retrofit2.CallAdapter
    public Object adapt(Call call) {
        rg.h future = new rg.h(call);
        call.enqueue(new ActionDispatcher(8, future));
        return future;
    }

    /**
     * Mode 0 decodes all codewords as one block. Modes 1 and 2 take only even or odd positions,
     * which halves both counts. For example, dataCount 10, ecCount 10 and mode 2 decode the 10
     * odd-indexed bytes out of 20 using 5 error-correction codewords.
     */
    public int correctErrors(byte[] bytes, int offset, int dataCount, int ecCount, int mode) throws com.google.zxing.ChecksumException {
        int total = dataCount + ecCount;
        int divisor;
        if (mode == 0) {
            divisor = 1;
        } else {
            divisor = 2;
        }
        int[] values = new int[total / divisor];
        int index = 0;
        for (int i = 0; i < total; i++) {
            if (mode == 0 || i % 2 == mode - 1) {
                values[i / divisor] = bytes[i + offset] & 0xff;
            }
        }
        int errorCount;
        try {
            errorCount = ((com.google.zxing.common.reedsolomon.ReedSolomonDecoder) this.target).decodeWithECCount(values, ecCount / divisor);
        } catch (com.google.zxing.common.reedsolomon.ReedSolomonException exception) {
            // A decode failure reaches the caller as a ChecksumException.
            throw com.google.zxing.ChecksumException.getChecksumInstance();
        }
        // Only data positions are written back, using the same parity filter, so the
        // error-correction bytes in the array keep their received values.
        for (; index < dataCount; index++) {
            if (mode == 0 || index % 2 == mode - 1) {
                bytes[index + offset] = (byte) values[index / divisor];
            }
        }
        // This is the count of errors corrected, as returned by decodeWithECCount.
        return errorCount;
    }

    @Override // retrofit2.CallAdapter
    public Type responseType() {
        // Target must be the java.lang.reflect.Type passed in at construction.
        return (Type) target;
    }

    public void checkChangePayload(int oldPosition, int newPosition) {
        s2_2 lists = (s2_2) this.target;
        Object oldItem = ((List) lists.t).get(oldPosition);
        Object newItem = ((List) lists.u).get(newPosition);
        // Either item being null fails with AssertionError.
        if (oldItem == null || newItem == null) {
            throw new AssertionError();
        }
        Object itemCallback = ((AsyncDifferConfig) lists.v).getDiffCallback();
    }

    /**
     * Clears the parser before putting it back on the deque. The method is synchronized because
     * ArrayDeque has no locking of its own.
     */
    public synchronized void release(com.bumptech.glide.gifdecoder.GifHeaderParser key) {
        key.clear();
        ((ArrayDeque) target).offer(key);
    }

    public void log(int level, String message, List args, boolean primary, boolean secondary) {
        ab.e_2 owner = (i1_2) this.target;
        // Level is 1-based. Level 1 picks channel E and level 4 picks F. Levels 2 and 5 each split
        // three ways on primary and then secondary. Any other level, including 3, zero or a
        // negative value, picks D.
        int index = level - 1;
        fg.b_2 channel;
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index != 4) {
                        w0_2 logger = ((o1_2) owner.s).w;
                        o1_2.l(logger);
                        channel = logger.D;
                    } else if (primary) {
                        w0_2 logger = ((o1_2) owner.s).w;
                        o1_2.l(logger);
                        channel = logger.B;
                    } else if (!secondary) {
                        w0_2 logger = ((o1_2) owner.s).w;
                        o1_2.l(logger);
                        channel = logger.C;
                    } else {
                        w0_2 logger = ((o1_2) owner.s).w;
                        o1_2.l(logger);
                        channel = logger.A;
                    }
                } else {
                    w0_2 logger = ((o1_2) owner.s).w;
                    o1_2.l(logger);
                    channel = logger.F;
                }
            } else if (primary) {
                w0_2 logger = ((o1_2) owner.s).w;
                o1_2.l(logger);
                channel = logger.y;
            } else if (!secondary) {
                w0_2 logger = ((o1_2) owner.s).w;
                o1_2.l(logger);
                channel = logger.z;
            } else {
                w0_2 logger = ((o1_2) owner.s).w;
                o1_2.l(logger);
                channel = logger.x;
            }
        } else {
            w0_2 logger = ((o1_2) owner.s).w;
            o1_2.l(logger);
            channel = logger.E;
        }
        // The argument count picks the channel method: one, two or three arguments go to c, d or
        // e. Any other count, including zero, logs the message alone. Note that c takes the
        // argument before the message.
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.b(message);
                    return;
                }
                channel.e(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            channel.d(message, args.get(0), args.get(1));
            return;
        }
        channel.c(args.get(0), message);
    }

    @Override // app.ui2.OtpCallback
    public void onOtpSubmitted(String otp) {
        // Completes the transfer with the amount, mode and OTP reference stored on the activity
        // plus the typed OTP, using flag "2" rather than the "0" used when no OTP is needed.
        DMRCMNBeneListActivity activity = (DMRCMNBeneListActivity) this.target;
        activity.submitTransaction(activity.pendingAmount, activity.pendingMode, otp, activity.pendingOtpRef, "2");
    }

    @Override // z1.n1
    public View o(int index) {
        return ((RecyclerView.LayoutManager) target).getChildAt(index);
    }

    @Override // z1.n1
    public int q() {
        return ((RecyclerView.LayoutManager) target).getPaddingLeft();
    }

    @Override // z1.n1
    public int s(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return view.getRight() + ((RecyclerView.LayoutManager) target).getRightDecorationWidth(view) + layoutParams.rightMargin;
    }

    @Override // app.ui2.OtpCallback
    public void onPasteRequested(com.google.android.material.bottomsheet.BottomSheetDialogFragment dialog) {
        // Dismisses the dialog and sends a GenerateOTP request for the mobile number shown on
        // screen. requestType is set to RESEND first, so the reply is routed by that value.
        dialog.dismiss();
        DMRCMNBeneListActivity activity = (DMRCMNBeneListActivity) this.target;
        activity.requestType = MenuAction.RESEND;
        String request = CustomerLoginRequest.buildOtpRequest(activity.getBinding().mobileInput.getText().toString(), activity.senderType, activity.bankId);
        ApiRequester.callApi(activity.getViewModel(), activity, request, "DMRCMN_GenerateOTP", ServiceType.APP, false, 48);
    }

    /**
     * Kinds 6, 7, 8 and 11 pick specific targets; any other kind gets the Reed-Solomon decoder over the MaxiCode field.
     */
    public CallbackBridge(int kind) {
        // Kind 6 starts the empty deque that release fills, and kind 8 starts a counter at 0. The
        // default decoder is the type that correctErrors casts target to.
        switch (kind) {
            case 6: {
                target = new ArrayDeque<>(0);
                return;
            }
            case 7:
                target = new com.google.android.gms.tasks.TaskCompletionSource().getTask();
                return;
            case 8:
                target = new AtomicInteger(0);
                return;
            case 11:
                target = zd.a.e;
                return;
            default:
                target = new com.google.zxing.common.reedsolomon.ReedSolomonDecoder(com.google.zxing.common.reedsolomon.GenericGF.MAXICODE_FIELD_64);
                return;
        }
    }
}
