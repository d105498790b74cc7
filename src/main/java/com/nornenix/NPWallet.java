/*
 * Activity that collects a mobile number and an amount and sends them as a one-time-password
 * request. onCreate colours the action bar and gives both input fields to a DialogActionListener
 * on the add-money button. sendOtpRequest reads the same fields through findViewCached, keeps the
 * values in mobileNumber and amount, and posts a tagged request with a ResponseHandler bound to
 * this activity.
 */
package com.nornenix;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.bridge.ResponseHandler;
import app.ui.DialogActionListener;

import com.vallatec.R;
import com.nornenix.customEditTextView.NPCustomEditText;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

import config.ApiConfig;

public final class NPWallet extends MainActivity {

    /**
     * Cache for findViewCached, keyed by the boxed view id.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    public String mobileNumber = "";
    public String amount = "";
    /**
     * Read through getOtpDialog, which throws rather than returning null while this is unset.
     */
    public Dialog otpDialog;

    // Looks a view up by id once and keeps it for later calls
    public final View findViewCached(int viewId) {
        Integer key = viewId;
        View cachedView = (View) viewCache.get(key);
        // Only views that are found get stored, so an id missing from the layout is searched again
        // on every call and yields null.
        if (cachedView == null) {
            View foundView = findViewById(viewId);
            if (foundView != null) {
                viewCache.put(key, foundView);
                cachedView = foundView;
            } else {
                cachedView = null;
            }
        }
        return cachedView;
    }

    public final Dialog getOtpDialog() {
        Dialog dialog = this.otpDialog;
        if (dialog != null) {
            return dialog;
        }
        // Fails as an uninitialized property when the dialog was never set
        Intrinsics.throwUninitializedPropertyAccessException("otpdialog");
        return null;
    }

    public final void sendOtpRequest() {
        // Both values are read again on each send and overwrite the previous mobileNumber and
        // amount.
        mobileNumber = String.valueOf(((NPCustomEditText) findViewCached(R.id.npet_walletmobile)).getText());
        amount = String.valueOf(((NPCustomEditText) findViewCached(R.id.npet_walletamount)).getText());
        try {
            // The text goes into the CMOBNO and AMT tags exactly as typed, with no trimming or
            // checking here.
            sendRequest(
                    "<REQTYPE>NPWAEPPWSO</REQTYPE><CMOBNO>" + mobileNumber + "</CMOBNO><AMT>" + amount + "</AMT>",
                    "NPWA_EPPWSendOTP",
                    this,
                    new ResponseHandler(21, this)
            );
        } catch (Exception ex) {
            // A failure while sending is only printed, so the caller gets no signal that the
            // request did not go out.
            ex.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, NPHomePage is opened explicitly and the slide animation
        // applies to that switch.
        startActivity(new Intent(this, NPHomePage.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.np_wallet);

        // parseColor throws IllegalArgumentException if ApiConfig.primaryColor is not a valid
        // colour string. The non-null check fails if there is no action bar.
        int walletColor = Color.parseColor(ApiConfig.primaryColor);
        ColorDrawable walletColorDrawable = new ColorDrawable(walletColor);
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setBackgroundDrawable(walletColorDrawable);

        EditText editText = (EditText) findViewById(R.id.npet_walletmobile);
        EditText editText2 = (EditText) findViewById(R.id.npet_walletamount);
        ((Button) findViewCached(R.id.npaddmoney_btn)).setOnClickListener(new DialogActionListener(editText, this, editText2, 2));
    }
}
