/*
 * Bundles many unrelated callbacks into one class whose behaviour is set by the object held in
 * target and, in several methods, by the integer kind chosen at construction. Each interface
 * method casts target to the type it needs, so an instance only answers the callbacks that match
 * what it was built with; any other call fails with ClassCastException. The methods cover
 * Reed-Solomon error correction over a Galois field, Retrofit callbacks that complete a future or
 * resume a coroutine, latches counted down by task listeners, RecyclerView update forwarding,
 * Glide loader factories, and session start and timeout bookkeeping. Two methods build XML request
 * bodies for a beneficiary screen.
 */
package app.dispatch4;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import viewmodel.ApiRequester;

import app.dmr.model.BeneItem;

import com.vallatec.commonDMR.activities.DMRCMNBeneListActivity;

import app.npp.util.CommonUtils;

import kotlin.coroutines.Continuation;

import retrofit2.HttpException;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.google.zxing.common.reedsolomon.ReedSolomonException;
import galois.GaloisField;
import galois.Poly;

import holder.Holder;
import holder.HolderImpl;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import imaging.ImageUtils;

import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;

import com.google.android.gms.location.LocationCallback;

import messaging.MessageCallback;

import app.model.AppConstants;
import app.model.MenuAction;

import com.google.android.gms.common.api.internal.ListenerHolder;

import app.ui2.OtpCallback;

import kotlin.ResultKt;

import holder.MenuItemBinding;

import platform.Helper;

import app.service.ServiceType;

import session.DiagnosticLogger;
import session.EventLogger;
import session.SessionConstants;
import session.SessionData;
import session.SessionManager;
import session.SessionOwner;

import strings.BuilderUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.text.StringUtils;

import com.google.android.gms.common.util.Clock;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class ActionDispatcher implements ListenerHolder.Notifier, ModelLoaderFactory, LocalUriFetcherFactory, OtpCallback, Callback, DataRewinder, AccessibilityViewCommand, OnSuccessListener, OnFailureListener, OnCanceledListener, ListUpdateCallback {
    public static ActionDispatcher instance;

    /**
     * Each method casts this to its own expected type; it is final, so it is set once by a
     * constructor and never replaced.
     */
    public final Object target;

    /**
     * Read only by build(MultiModelLoaderFactory), toString, onResponse, onFailure(Call,
     * Throwable) and the constructors; the other methods behave the same for every kind.
     */
    public final int kind;

    /**
     * Always reports the action as not handled, whatever the arguments.
     */
    public boolean onRestore(int viewId, int action, Bundle args) {
        return false;
    }

    /**
     * Asks for the OTP to be resent for the selected beneficiary: sets requestType to OTHER,
     * builds a DMRDBO request from sender type, bank id, typed mobile number, reference number and
     * device fields, and sends it under the name DMRCMN_ResendDBOTP.
     */
    @Override
    public void onPasteRequested(BottomSheetDialogFragment event) {
        DMRCMNBeneListActivity self = (DMRCMNBeneListActivity) target;
        BeneItem beneItem = self.selectedBene;
        // Throws when no beneficiary is selected, before requestType is changed, so a failed call
        // leaves the activity's state as it was.
        Intrinsics.checkNotNull(beneItem);
        String referenceNo = beneItem.referenceNo;
        self.requestType = MenuAction.OTHER;
        String mobNo = self.getBinding().mobileInput.getText().toString();
        String sptp = self.senderType;
        String bankID = self.bankId;
        // These checks throw if the mobile text, sender type or bank id is null; the three device
        // values read next are not checked.
        Intrinsics.checkNotNullParameter(mobNo, "mobNo");
        Intrinsics.checkNotNullParameter(sptp, "sptp");
        Intrinsics.checkNotNullParameter(bankID, "bankID");
        String dname = AppConstants.selectedDeviceName;
        String dapp = AppConstants.selectedPackageName;
        String dimi = AppConstants.selectedDeviceCode;
        // Tags follow a fixed order, REQTYPE, SPTP, BNKPP, CM, RNO, LT, LG, GAC, with the device
        // name in LT, the package name in LG and the device code in GAC.
        StringBuilder r1 = BuilderUtils.startBuilder("<REQTYPE>DMRDBO</REQTYPE><SPTP>", sptp, "</SPTP><BNKPP>", bankID, "</BNKPP><CM>");
        StringUtils.appendTo(r1, mobNo, "</CM><RNO>", referenceNo, "</RNO><LT>");
        StringUtils.appendTo(r1, dname, "</LT><LG>", dapp, "</LG><GAC>");
        String xmlString = StringUtils.append(r1, dimi, "</GAC>");
        ApiRequester.request(self.getViewModel(), self, xmlString, "DMRCMN_ResendDBOTP", ServiceType.APP, false, 48);

    }

    /**
     * Corrects {@code received} in place using the Galois field held in {@link #target}
     * and {@code twoS} check symbols; returns the number of corrected errors.
     */
    public int decode(int[] received, int twoS) throws ReedSolomonException {
        // Starts as the caller's array and becomes a trimmed copy only when leading zeros are
        // stripped; corrections at the end are still written into received.
        int[] significant = received;
        GaloisField field = (GaloisField) target;
        // The empty case must be rejected because the syndrome loop reads significant[0] or its
        // last element.
        if (received.length == 0) {
            throw new IllegalArgumentException();
        }
        int length = received.length;
        // Example: received {0,0,5,7} gives zeroes 2 and significant {5,7}; an all-zero array
        // collapses to {0}, whose syndromes are all zero, so decode returns 0 without changes.
        if (length > 1 && received[0] == 0) {
            // probably the message is padded with 0; only decode the significant part
            int zeroes = 1;
            while (zeroes < length && received[zeroes] == 0) {
                zeroes++;
            }
            if (zeroes == length) {
                significant = new int[]{0};
            } else {
                int sigl = length - zeroes;
                significant = new int[sigl];
                System.arraycopy(received, zeroes, significant, 0, sigl);
            }
        }
        // Syndrome i is the message evaluated at expTable[generatorBase + i], with significant[0]
        // as the highest-degree coefficient; it is stored reversed, so syndrome 0 lands at index
        // twoS - 1.
        int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;
        for (int i = 0; i < twoS; i++) {
            // generatorBase + twoS - 1 must be a valid index of expTable, or this throws
            // ArrayIndexOutOfBoundsException.
            int evalIndex = field.generatorBase + i;
            int evalExp = field.expTable[evalIndex];
            int eval;
            // At the point 0 only the constant term survives, and Horner order puts that term
            // last.
            if (evalExp == 0) {
                eval = significant[significant.length - 1];
            } else if (evalExp == 1) {
                // a[0]*1 + a[1]*1 + a[2]*1 + ... = xor(a)
                eval = 0;
                for (int digit : significant) {
                    GaloisField defaultField = GaloisField.DEFAULT_FIELD;
                    eval ^= digit;
                }
            } else {
                eval = significant[0];
                for (int j = 1; j < significant.length; j++) {
                    // Horner step: eval becomes eval times the point plus the next coefficient,
                    // with addition done as XOR.
                    eval = field.multiply(evalExp, eval) ^ significant[j];
                }
            }
            syndromeCoefficients[twoS - 1 - i] = eval;
            if (eval != 0) {
                noError = false;
            }
        }
        // All syndromes zero means the word already checks out, so received is left untouched.
        if (noError) {
            return 0;
        }

        // Extended Euclidean algorithm on the syndrome polynomial and the monomial of degree twoS
        // with coefficient 1; t tracks the syndrome polynomial's multiplier and ends as the error
        // locator, while the final remainder in divisor becomes the evaluator.
        Poly dividend = new Poly(field, syndromeCoefficients);
        Poly divisor = field.buildMonomial(twoS, 1);
        Poly zero = field.zero;
        // the polynomial of higher degree is divided first
        if (divisor.degree() >= dividend.degree()) {
            Poly temp = divisor;
            divisor = dividend;
            dividend = temp;
        }
        Poly t = field.one;
        Poly tLast = zero;

        // Run the Euclidean algorithm until the remainder's degree is less than twoS / 2
        while (divisor.degree() * 2 >= twoS) {
            // A zero remainder before the degree bound is reached means there are more errors than
            // the check symbols can correct.
            if (divisor.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            // Inverting the divisor's leading coefficient once lets each step scale the divisor so
            // it cancels the dividend's leading term.
            int dltInverse = field.inverse(divisor.coefficient(divisor.degree()));
            Poly quotient = zero;
            // Long division: each pass removes the dividend's leading term, so its degree drops
            // until it is below the divisor's, and the remainder is left in dividend.
            while (dividend.degree() >= divisor.degree() && !dividend.isZero()) {
                int degreeDiff = dividend.degree() - divisor.degree();
                int scale = field.multiply(dividend.coefficient(dividend.degree()), dltInverse);
                quotient = quotient.add(field.buildMonomial(degreeDiff, scale));
                dividend = dividend.add(divisor.multiplyByMonomial(degreeDiff, scale));
            }

            // In characteristic two the usual minus in the Euclidean update is the same as plus.
            Poly tNext = quotient.multiply(t).add(tLast);

            if (dividend.degree() >= divisor.degree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial? r: " + dividend +
                        ", rLast: " + divisor);
            }
            // Rotates the pair so the old divisor is divided by the new remainder on the next
            // pass.
            Poly remainder = dividend;
            dividend = divisor;
            divisor = remainder;
            tLast = t;
            t = tNext;
        }

        // sigma must have constant term 1, so t and the remainder are both divided by t(0); a zero
        // there cannot be normalised and is reported as uncorrectable.
        int sigmaTildeAtZero = t.coefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }

        int inverse = field.inverse(sigmaTildeAtZero);
        Poly sigma = t.scale(inverse);
        Poly omega = divisor.scale(inverse);

        // Chien's search for the error locations
        int numErrors = sigma.degree();
        int[] errorLocations;
        // A locator of degree one is 1 + c*x, whose root is c^-1, so the single error location is
        // c itself and no search is needed.
        if (numErrors == 1) {
            errorLocations = new int[]{sigma.coefficient(1)};
        } else {
            errorLocations = new int[numErrors];
            int e = 0;
            // Tries each nonzero field element i; a root i gives location i^-1, and the loop stops
            // as soon as numErrors roots are found.
            for (int i = 1; i < field.size && e < numErrors; i++) {
                if (sigma.evaluate(i) == 0) {
                    errorLocations[e] = field.inverse(i);
                    e++;
                }
            }
            // Fewer roots than the locator's degree means the errors cannot be located, so no
            // correction is applied.
            if (e != numErrors) {
                throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
        }

        // Forney's formula for the error magnitudes
        int count = errorLocations.length;
        int[] errorMagnitudes = new int[count];
        for (int i = 0; i < count; i++) {
            // The denominator is the product over j != i of (1 + X_j * X_i^-1); adding 1 toggles
            // bit 0, e.g. 6 becomes 7 and 7 becomes 6, and the magnitude is omega(X_i^-1) divided
            // by that product.
            int xiInverse = field.inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < count; j++) {
                if (i != j) {
                    int term = field.multiply(errorLocations[j], xiInverse);
                    // 1 + term: flips the lowest bit
                    denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
                }
            }
            errorMagnitudes[i] = field.multiply(omega.evaluate(xiInverse), field.inverse(denominator));
            // A nonzero generatorBase shifts the syndrome powers, which adds one more factor of
            // X_i^-1 to each magnitude.
            if (field.generatorBase != 0) {
                errorMagnitudes[i] = field.multiply(errorMagnitudes[i], xiInverse);
            }
        }

        for (int i = 0; i < errorLocations.length; i++) {
            int location = errorLocations[i];
            // Zero has no logarithm, so it cannot name a position.
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            // The log is the error's power counted from the last symbol; trimming removed only
            // leading zeros, so counting from the end of received gives the same index, e.g.
            // length 10 and log 3 give position 6.
            int position = received.length - 1 - field.logTable[location];
            // A power at or beyond received.length points before the first symbol.
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            // XOR applies the correction in place in the caller's array.
            received[position] ^= errorMagnitudes[i];
        }
        // Returns the number of corrected symbols, which is sigma's degree.
        return errorLocations.length;
    }

    /**
     * Takes target ready-made from the caller; the other two constructors build target themselves
     * from kind.
     */
    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;

    }

    /**
     * Kind 3 treats target as Resources and wraps the Uri stream loader obtained from
     * loaderFactory; any other kind returns a UriLoader with this as its fetcher factory, which
     * later calls build(Uri) and so needs a ContentResolver target.
     */
    @Override
    public ModelLoader build(MultiModelLoaderFactory loaderFactory) {
        switch (kind) {
            case 3:
                Resources res = (Resources) target;
                return new ResourceLoader(res, loaderFactory.build(Uri.class, InputStream.class));
            default:
                return new UriLoader(this);
        }
    }

    /**
     * Nothing is held that needs releasing when the loader registry is torn down.
     */
    @Override
    public void teardown() {
    }

    /**
     * Failure, success and cancellation each count the latch down once, so a thread awaiting it
     * wakes whatever the task's outcome; target must be a CountDownLatch, as the kind 15
     * constructor makes.
     */
    @Override
    public void onFailure(Exception ex) {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Kind 16 wraps the target string in angle brackets, e.g. abc gives <abc>; other kinds use
     * Object's default text.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 16:
                return "<" + (String) target + ">";
            default:
                return super.toString();
        }
    }

    /**
     * Any kind but 8 resumes a Continuation with the whole Response as its value, leaving status
     * checks to the resumed code.
     */
    @Override
    public void onResponse(Call tsk, Response result) {
        switch (kind) {
            // Success is judged by result.raw(), not by result.body(). On failure the whole result
            // is wrapped in HttpException.
            case 8:
                CompletableFuture<Object> future = (CompletableFuture<Object>) target;
                if (result.raw().isSuccessful()) {
                    future.complete(result.body());
                } else {
                    future.completeExceptionally(new HttpException(result));
                }
                break;
            default:
                ((Continuation) target).resumeWith(result);
                break;
        }
    }

    /**
     * Mirrors onResponse for transport errors: kind 8 fails the future with the throwable, other
     * kinds resume the continuation with a failure result so the suspended caller receives the
     * error thrown.
     */
    @Override
    public void onFailure(Call tsk, Throwable error) {
        switch (kind) {
            case 8:
                ((CompletableFuture) target).completeExceptionally(error);
                break;
            default:
                ((Continuation) target).resumeWith(ResultKt.createFailure(error));
                break;
        }
    }

    /**
     * Submits the entered OTP for the selected beneficiary: same steps as onPasteRequested, but
     * sets requestType to DELETE, uses request type DMRSDBO, adds an OTP tag after RNO, and sends
     * under the name DMRCMN_SubmitDBOTP.
     */
    @Override
    public void onOtpSubmitted(String otp) {
        DMRCMNBeneListActivity self = (DMRCMNBeneListActivity) target;
        BeneItem beneItem = self.selectedBene;
        Intrinsics.checkNotNull(beneItem);
        String referenceNo = beneItem.referenceNo;
        self.requestType = MenuAction.DELETE;
        String mobNo = self.getBinding().mobileInput.getText().toString();
        String sptp = self.senderType;
        String bankID = self.bankId;
        Intrinsics.checkNotNullParameter(mobNo, "mobNo");
        Intrinsics.checkNotNullParameter(sptp, "sptp");
        Intrinsics.checkNotNullParameter(bankID, "bankID");
        String dname = AppConstants.selectedDeviceName;
        String dapp = AppConstants.selectedPackageName;
        String dimi = AppConstants.selectedDeviceCode;
        StringBuilder r1 = BuilderUtils.startBuilder("<REQTYPE>DMRSDBO</REQTYPE><SPTP>", sptp, "</SPTP><BNKPP>", bankID, "</BNKPP><CM>");
        StringUtils.appendTo(r1, mobNo, "</CM><RNO>", referenceNo, "</RNO><OTP>");
        StringUtils.appendTo(r1, otp, "</OTP><LT>", dname, "</LT><LG>");
        String xmlString = CommonUtils.appendAll(r1, dapp, "</LG><GAC>", dimi, "</GAC>");
        ApiRequester.request(self.getViewModel(), self, xmlString, "DMRCMN_SubmitDBOTP", ServiceType.APP, false, 48);

    }

    @Override
    public void onNotifyListenerFailed() {
    }

    @Override
    public void onSuccess(Object data) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Records user activity at activityTimeMs; if sessionData reports the session expired at that
     * time it is marked timed out and the sender flushed first, then the new activity time is
     * stored, and a timed-out session, whether from this check or earlier, is restarted at the
     * same times.
     */
    public void onSessionActivity(long activityTimeMs, long activityTimeRealtimeMs) {
        SessionOwner sessionOwner = (SessionOwner) target;
        sessionOwner.ensureInitialized();
        sessionOwner.ensureStarted();
        SessionManager sessionManager = (SessionManager) sessionOwner.manager;
        SessionData sessionData = sessionManager.sessionData;
        SessionManager.requireData(sessionData);
        if (sessionData.isExpired(activityTimeMs)) {
            // The session has expired: mark it timed out and flush pending data.
            SessionManager.requireData(sessionData);
            sessionData.timedOut.set(true);
            sessionManager.getSender().flush();
        }
        SessionManager.requireData(sessionData);
        // Written before startSession, which stores the same value again once the manager is
        // ready.
        sessionData.lastActivity.set(activityTimeMs);
        if (sessionData.timedOut.get()) {
            startSession(activityTimeMs, activityTimeRealtimeMs);
        }
    }

    /**
     * Checks expiry against the current wall-clock time without recording activity; an expired
     * session is always marked timed out, but a new one starts only while the process is in the
     * foreground.
     */
    public void checkSessionTimeout() {
        SessionOwner sessionOwner = (SessionOwner) target;

        sessionOwner.ensureInitialized();
        SessionManager sessionManager = (SessionManager) sessionOwner.manager;
        SessionData sessionData = sessionManager.sessionData;
        SessionManager.requireData(sessionData);
        Clock clock = sessionManager.clock;
        // Calling getClass only forces a null check on clock; the time itself comes from System.
        clock.getClass();
        if (sessionData.isExpired(System.currentTimeMillis())) {
            // The session has expired: mark it timed out
            SessionData sessionData1 = sessionManager.sessionData;
            SessionManager.requireData(sessionData1);
            sessionData1.timedOut.set(true);
            // Start a new session right away if the app is in the foreground.
            ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
            // Fills in this process's importance, which decides whether a new session starts now.
            ActivityManager.getMyMemoryState(appProcessInfo);
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                DiagnosticLogger logger = sessionManager.logger;
                SessionManager.requireLogger(logger);
                logger.events.log("Detected application was in foreground");
                clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                long j;
                // The realtime start value stays 0 unless the config flag is on.
                if (sessionManager.config.getBoolean(null, SessionConstants.ELAPSED_REALTIME_ENABLED)) {
                    clock.getClass();
                    j = SystemClock.elapsedRealtime();
                } else {
                    j = 0;
                }
                startSession(currentTimeMillis, j);
            }
        }
    }

    /**
     * Does nothing until the manager is ready; otherwise sets lastActivity, derives the session
     * number as whole seconds of the start time, logs and stores it, clears timedOut, then logs a
     * start event with that number and, when a referrer is stored, a second event carrying it.
     */
    public void startSession(long sessionStartTimeMs, long sessionStartTimeRealtimeMs) {
        SessionOwner sessionOwner = (SessionOwner) target;

        sessionOwner.ensureInitialized();
        SessionManager manager = (SessionManager) sessionOwner.manager;
        if (!manager.isReady()) {
            return;
        }
        SessionData sessionData = manager.sessionData;
        SessionManager.requireData(sessionData);
        sessionData.lastActivity.set(sessionStartTimeMs);
        manager.clock.getClass();
        // Read only for the diagnostic log line; the realtime value passed in is what goes into
        // the start events.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        DiagnosticLogger logger = manager.logger;
        SessionManager.requireLogger(logger);
        logger.events.logLong(elapsedRealtime, "Session started, time");
        // Example: a start time of 1,234,567 ms gives session number 1234.
        long j = sessionStartTimeMs / 1000;
        Long sessionNumber = Long.valueOf(j);
        EventLogger eventLogger = manager.eventLogger;
        SessionManager.requireEventLogger(eventLogger);
        eventLogger.logSessionEvent(sessionStartTimeMs, sessionNumber, "auto", "_sid");
        SessionManager.requireData(sessionData);
        sessionData.sessionNumber.set(j);
        // Clearing this stops onSessionActivity from starting another session on the next
        // activity.
        sessionData.timedOut.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", j);
        SessionManager.requireEventLogger(eventLogger);
        eventLogger.logEventWithParams(sessionStartTimeMs, sessionStartTimeRealtimeMs, bundle, "auto", "_s");
        String referrer = sessionData.referrer.get();
        // TextUtils.isEmpty treats null and an empty string alike, so either skips the referrer
        // event.
        if (!TextUtils.isEmpty(referrer)) {
            Bundle bundle1 = new Bundle();
            bundle1.putString("_ffr", referrer);
            SessionManager.requireEventLogger(eventLogger);
            eventLogger.logEventWithParams(sessionStartTimeMs, sessionStartTimeRealtimeMs, bundle1, "auto", "_ssr");
        }
    }

    /**
     * Reached through the UriLoader returned by build(MultiModelLoaderFactory); the stream for
     * data is opened through the ContentResolver held in target.
     */
    @Override
    public DataFetcher build(Uri data) {
        ContentResolver contentResolver = (ContentResolver) target;
        return new StreamLocalUriFetcher(contentResolver, data);
    }

    @Override
    public Object rewindAndGet() {
        // Setting the position to 0 lets the same buffer be read again from its start; limit and
        // contents stay as they are.
        ByteBuffer b = (ByteBuffer) target;
        b.position(0);
        return b;
    }

    /**
     * The buffer needs no releasing.
     */
    @Override
    public void cleanup() {
    }

    @Override
    public void notifyListener(Object data) {
        // The delivered object is cast but not otherwise read; the stub's LocationSource is told
        // it was notified.
        LocationCallback payload = (LocationCallback) data;
        LocationCallbackStub2 ls2 = (LocationCallbackStub2) target;
        ls2.callback.onNotified();
    }

    @Override
    public void onChanged(int positionStart, int itemCount, Object payload) {
        // The ListUpdateCallback methods forward diff results unchanged to the adapter in target,
        // with the same positions and counts.
        RecyclerView.Adapter adapterHolder = (RecyclerView.Adapter) target;
        adapterHolder.notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    public Holder newHolder(int viewType) {
        return null;
    }

    public Holder newHolderFor(int type) {
        return null;
    }

    @Override
    public void onInserted(int positionStart, int itemCount) {
        RecyclerView.Adapter adapterHolder = (RecyclerView.Adapter) target;
        adapterHolder.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        RecyclerView.Adapter adapterHolder = (RecyclerView.Adapter) target;
        adapterHolder.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onRemoved(int positionStart, int itemCount) {
        RecyclerView.Adapter adapterHolder = (RecyclerView.Adapter) target;
        adapterHolder.notifyItemRangeRemoved(positionStart, itemCount);
    }

    /**
     * Moves to the page before the one shown by the view passed in, but changes the pager held by
     * the binding, and only while that pager accepts user input; returns true even when nothing
     * moved.
     */
    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        ViewPager2 vp2 = (ViewPager2) view;
        MenuItemBinding binding = (MenuItemBinding) target;
        int previousItem = vp2.getCurrentItem() - 1;
        ViewPager2 viewPager = (ViewPager2) binding.viewPager;
        if (viewPager.isUserInputEnabled()) {
            viewPager.setCurrentItem(previousItem, true);
        }
        return true;
    }

    /**
     * Kind 5 builds an OkHttpClient with a disk cache under the app cache directory; every other
     * kind wraps the context in a Helper.
     */
    public ActionDispatcher(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                StringBuilder keyBuilder = ImageUtils.keyBuilder;
                File cacheDir = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                // disk cache: 2% of the volume, kept between 5 MB and 50 MB
                long size = 5242880L;
                try {
                    StatFs statFs = new StatFs(cacheDir.getAbsolutePath());
                    // Example: a 64 GiB volume gives about 1.37 GB, clamped to 50 MB; a 100 MB
                    // volume gives 2 MB, raised to 5 MB.
                    size = statFs.getBlockCountLong() * statFs.getBlockSizeLong() / 50L;
                } catch (IllegalArgumentException ignored) {
                    // keep the minimum size
                }
                long maxSize = Math.max(Math.min(size, 52428800L), 5242880L);
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.cache(new Cache(cacheDir, maxSize));
                this.target = new OkHttpClient(builder);
                break;
            default:

                this.target = new Helper(context);
        }
    }

    /**
     * Kind 15 makes a latch of count one, released by the first success, failure or cancellation;
     * kind 19 keeps a plain Object and builds a main-looper Handler with a callback given this;
     * other kinds wrap this in a HolderImpl.
     */
    public ActionDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                this.target = new CountDownLatch(1);
                break;
            case 19:
                target = new Object();
                new Handler(Looper.getMainLooper(), new MessageCallback(4, this));
                break;
            default:
                this.target = new HolderImpl(this);
                break;
        }
    }
}
