package com.vallatec.securityUtils.logoutService;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import handlers.LogoutObserver;

import viewmodel.ApiRequester;

import helpers.PreferenceHelper;

import core.AppSession;

import app.prefs.PreferenceStore;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result;

/**
 * Sends a logout request built from the mobile number, SMS password and session id held in
 * AppSession's store.
 */
public class AutoLogoutWorker extends Worker {

    /** The unique work name under which support.ActivityCallbacks enqueues and cancels it. */
    public static final String NAME = "auto_logout";
    /** How long the app may stay in the background before the member is logged out. */
    public static final long IDLE_MINUTES = 5;

    public final Context context;

    public AutoLogoutWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @Override
    public final Result doWork() {
        // Any exception while building or sending the request is caught, and j_2 is returned
        // instead of l_2.
        try {
            sendLogoutRequest();
            return new Result.Success(Data.EMPTY);
        } catch (Exception e) {
            e.printStackTrace();
            return new Result.Failure();
        }
    }

    public final void sendLogoutRequest() {
        ApiRequester apiRequester = new ApiRequester();
        PreferenceHelper store = AppSession.store;
        // AppSession.store must be initialised. It is read again before each lookup, and a missing
        // value defaults to "".
        if (store == null) {
            throw new IllegalStateException("Call init() first");
        }
        String mobileNo = ((PreferenceStore) store.preferences).getString("key_mob", "");
        store = AppSession.store;
        if (store == null) {
            throw new IllegalStateException("Call init() first");
        }
        String smsPassword = ((PreferenceStore) store.preferences).getString("key_sms_pass", "");
        store = AppSession.store;
        if (store == null) {
            throw new IllegalStateException("Call init() first");
        }
        String sessionId = ((PreferenceStore) store.store).getString("key_session_id", "");

        // When mobile number and SMS password are non-null, an empty value among the three means
        // no request is sent.
        if (smsPassword != null && mobileNo != null
                && (mobileNo.isEmpty() || smsPassword.isEmpty() || sessionId != null && sessionId.isEmpty())) {
            return;
        }

        String logoutPayload = "<MRREQ>" +
                "<REQTYPE>LOGOUT</REQTYPE>" +
                "<MOBILENO>" + mobileNo + "</MOBILENO>" +
                "<SMSPWD>" + smsPassword + "</SMSPWD>" +
                "<LOGINLOGID>" + sessionId + "</LOGINLOGID>" +
                "</MRREQ>";

        apiRequester.sendRequest(context, logoutPayload, "DoLogout", false);
        LogoutObserver observer = new LogoutObserver();
        // The observer is attached after the request has been issued, on the main thread as LiveData requires (the
        // worker runs on a background thread); the answer, if already in, is delivered on attaching.
        new Handler(Looper.getMainLooper()).post(() -> apiRequester.responseData.observeForever(observer));
    }
}
