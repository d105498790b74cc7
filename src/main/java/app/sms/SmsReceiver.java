/*
 * Handles a retrieved-SMS broadcast by reading a Status from the extras. On code 0 it takes the
 * first six-digit code in the message and passes it to the view handler, or reports null to the
 * formatter when there is none. On code 15 it calls the login callback. Once a status has been
 * read, the receiver unregisters itself from the action's login activity and clears the action's
 * reference to it.
 */
package app.sms;

import app.actions.LoginCallback;
import app.async.HexFormatter;
import app.callback.ViewActionHandler;
import app.dispatch2.ShowTopupAction;
import kotlin.text.Regex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import com.vallatec.activity.LoginActivity;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;

public final class SmsReceiver extends BroadcastReceiver {
    /**
     * The action owns the registration, and its smsReceiver field is cleared once this receiver
     * unregisters.
     */
    public final ShowTopupAction client;
    public final LoginCallback waiter;
    public final ViewActionHandler listener;
    public final HexFormatter callback;

    public SmsReceiver(ShowTopupAction showTopupAction, ViewActionHandler viewActionHandler, HexFormatter hexFormatter, LoginCallback loginCallback) {
        this.client = showTopupAction;
        this.listener = viewActionHandler;
        this.callback = hexFormatter;
        this.waiter = loginCallback;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Status status;
        String otp;
        // A null intent or an intent with any other action is ignored.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.google.android.gms.auth.api.phone.SMS_RETRIEVED")) {
            BaseBundle extras = intent.getExtras();
            // Without extras, or without a Status under EXTRA_STATUS, nothing runs and the
            // receiver stays registered.
            if (extras != null) {
                Object obj = extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
                if (obj instanceof Status) {
                    status = (Status) obj;
                } else {
                    status = null;
                }
                if (status != null) {
                    int i = status.getStatusCode();
                    ShowTopupAction showTopupAction = this.client;
                    // Codes other than 0 and 15 trigger no callback and go straight on to the
                    // unregistration.
                    if (i != 0) {
                        if (i == 15) {
                            this.waiter.invoke();
                        }
                    } else {
                        String string = extras.getString("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                        // A null or empty message triggers no callback but still leads to
                        // unregistration.
                        if (string != null && string.length() != 0) {
                            // Extract a six-digit code from the message
                            Pattern patternCompile = Pattern.compile("\\b\\d{6}\\b");
                            Matcher matcherMatcher = patternCompile.matcher(string);
                            // find starts at index 0 and returns the first match. The \b anchors
                            // need a non-word character or a string edge on each side, so a
                            // seven-digit run does not match. For example, "Code 123456." gives
                            // 123456.
                            MatchResult matchResult = new Regex(patternCompile).find(string, 0);
                            if (matchResult != null) {
                                otp = matchResult.getValue();
                            } else {
                                otp = null;
                            }
                            if (otp != null) {
                                this.listener.invoke(otp);
                            } else {
                                // A message without a six-digit code reports null to the
                                // formatter.
                                this.callback.onResult(null);
                            }
                        }
                    }
                    // The field stored on the action is used, not this, so unregistration happens
                    // only while the action still holds a receiver.
                    SmsReceiver smsReceiver = (SmsReceiver) showTopupAction.smsReceiver;
                    if (smsReceiver != null) {
                        // Any exception from unregisterReceiver, such as for a receiver that is
                        // not registered, is ignored so that the field is still cleared.
                        try {
                            ((LoginActivity) showTopupAction.activity).unregisterReceiver(smsReceiver);
                        } catch (Exception e) {
                        }
                        showTopupAction.smsReceiver = null;
                    }
                }
            }
        }
    }
}
