/*
 * Runs one of three PIN dialog steps on a PinDialogFragment, picked by the kind code given at
 * construction. Kind 0 checks the digits in the fragment's pinBuffer. If the fragment is already
 * unlocked it passes them straight to showSuccess; otherwise it compares their SHA-256 hex digest
 * with the "pin_hash" value in AppPrefs.prefs. A mismatch counts a failed attempt, marks and
 * shakes the dots, shows a message and posts a new instance to the main looper. That is kind 2
 * after 700 ms to clear the buffer and redraw the dots, or kind 1 after 1500 ms to dismiss the
 * dialog once ten failures are reached.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.vallatec.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

import app.async.HexFormatter;
import kotlin.jvm.internal.Intrinsics;
import core.AppPrefs;
import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;

/**
 * Keeps no state beyond its two final fields; the counter, buffer and views it reads or changes
 * belong to the owner fragment, so a fresh instance can be created for each post.
 */
public final class PinVerifyRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 verifies, 1 dismisses, and any other value clears the entered
     * digits.
     */
    public final int kind;
    public final PinDialogFragment owner;

    public PinVerifyRunnable(PinDialogFragment pinDialogFragment, int i) {
        this.kind = i;
        this.owner = pinDialogFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PinDialogFragment pinDialogFragment = this.owner;
        int i = this.kind;
        if (i == 0) {
            StringBuilder sb = pinDialogFragment.pinBuffer;
            // When the fragment is already unlocked, the entered digits go to showSuccess with no
            // hash check and no attempt counting.
            if (pinDialogFragment.unlocked) {
                String sb2 = sb.toString();
                Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
                pinDialogFragment.showSuccess(sb2);
                return;
            } else {
                String sb3 = sb.toString();
                Intrinsics.checkNotNullExpressionValue(sb3, "toString(...)");
                SharedPreferences prefs = AppPrefs.prefs;
                if (prefs == null) {
                    // Intrinsics throws UninitializedPropertyAccessException here; the following
                    // throw null only tells the Java compiler that the branch ends.
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                String storedHash = prefs.getString("pin_hash", null);
                boolean pinMatches;
                // With no stored hash the entry can never match, so it takes the failure path and
                // uses up an attempt.
                if (storedHash == null) {
                    pinMatches = false;
                } else {
                    // Hex-encoded SHA-256 of the entered PIN is compared with the stored hash
                    MessageDigest digest;
                    try {
                        digest = MessageDigest.getInstance("SHA-256");
                    } catch (NoSuchAlgorithmException e) {
                        // sneakyThrow is declared to return RuntimeException so that this throw
                        // statement ends the branch, which lets the compiler treat digest as
                        // assigned below.
                        throw sneakyThrow(e);
                    }
                    // The encoding is fixed to UTF-8, so the same digits always give the same
                    // bytes and digest whatever the platform default charset is.
                    byte[] bytes = sb3.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    byte[] hash = digest.digest(bytes);
                    Intrinsics.checkNotNull(hash);
                    pinMatches = Intrinsics.areEqual(ArraysKt.joinToString(hash, "", "", "", -1, "...", new HexFormatter(9)), storedHash);
                }
                if (!pinMatches) {
                    // The counter lives on the fragment, so it accumulates across every instance
                    // posted for the same dialog.
                    pinDialogFragment.failedAttempts++;
                    Iterable it = pinDialogFragment.dots;
                    if (it == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dots");
                        throw null;
                    }
                    Iterator it2 = it.iterator();
                    while (it2.hasNext()) {
                        ((View) it2.next()).setBackgroundResource(R.drawable.bg_pin_dot_error);
                    }
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when this runs.
                    Animation loadAnimation = AnimationUtils.loadAnimation(pinDialogFragment.requireContext(), R.anim.pin_shake);
                    View dotsContainer = pinDialogFragment.dotsContainer;
                    if (dotsContainer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dotsContainer");
                        throw null;
                    }
                    dotsContainer.startAnimation(loadAnimation);
                    TextView textView = pinDialogFragment.tvError;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvError");
                        throw null;
                    }
                    textView.setVisibility(0);
                    // Remaining attempts are ten minus the failures so far. For example, after the
                    // ninth failure i2 is 1 and the text reads "1 attempt left" without the plural
                    // s; the tenth failure gives 0 and takes the denial branch.
                    int i2 = 10 - pinDialogFragment.failedAttempts;
                    if (i2 <= 0) {
                        TextView textView2 = pinDialogFragment.tvError;
                        if (textView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvError");
                            throw null;
                        }
                        textView2.setText("Too many attempts. Access denied.");
                        // The buffer is not cleared on this path; the error text and shake stay
                        // visible until a kind 1 instance dismisses the dialog 1500 ms later.
                        new Handler(Looper.getMainLooper()).postDelayed(new PinVerifyRunnable(pinDialogFragment, 1), 1500L);
                        return;
                    } else {
                        TextView textView3 = pinDialogFragment.tvError;
                        if (textView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvError");
                            throw null;
                        }
                        textView3.setText("Wrong PIN · " + i2 + " attempt" + (i2 != 1 ? "s" : "") + " left");
                        // A kind 2 instance runs 700 ms later to empty the buffer and redraw the
                        // dots, so the error styling stays visible briefly before the next try.
                        new Handler(Looper.getMainLooper()).postDelayed(new PinVerifyRunnable(pinDialogFragment, 2), 700L);
                        return;
                    }
                } else {
                    // A correct PIN leaves failedAttempts as it is; the buffer text is read again
                    // and handed to showSuccess.
                    String sb4 = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(sb4, "toString(...)");
                    pinDialogFragment.showSuccess(sb4);
                    return;
                }
            }
        } else if (i != 1) {
            StringBuilder sb5 = pinDialogFragment.pinBuffer;
            Intrinsics.checkNotNullParameter(sb5, "<this>");
            sb5.setLength(0);
            pinDialogFragment.updateDots();
        } else {
            // Kind 1 only closes the dialog; in this class it is posted after the tenth failed
            // attempt.
            pinDialogFragment.dismiss();
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T erases to Throwable at runtime, so the original exception object
        // is thrown as it is.
        throw (T) thrown;
    }
}
