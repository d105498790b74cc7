/*
 * Shows the status of one transaction. onCreate binds three required child views into a
 * TopupListBinding and reads the NavData extra. It sets the header title and calls
 * loadTransactionStatus with NavData.params, which sends a TRNST request through the ApiRequester
 * view model. Only after that does it attach the filter listener and a TrnStatusResponseHandler
 * observer to the response LiveData. showState switches between the list and an error text.
 * getBinding works only after onCreate has assigned binding.
 */
package com.vallatec.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.TrnStatusDelegate;
import app.actions.TrnStatusResponseHandler;
import app.report.adapter2.ReportAdapter;
import app.callback2.ActionClickListener;
import app.callback.ObserverWrapper;
import util.IntentHelper;
import androidx.viewbinding.ViewBindings;

import com.vallatec.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import app.service.ServiceType;

import viewmodel.ApiRequester;

import databinding.TopupListBinding;

import model.NavData;

public final class TrnStatusActivity extends ParentActivity {

    /**
     * Null until onCreate finds all three required views; use getBinding so an early access raises
     * a named error.
     */
    public TopupListBinding binding;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created lazily on first getValue; the three TrnStatusDelegate instances supply the store,
     * factory and creation extras in that order.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiRequester.class), new TrnStatusDelegate(this, 1), new TrnStatusDelegate(this, 0), new TrnStatusDelegate(this, 2));
    public ReportAdapter adapter;
    public final ArrayList items = new ArrayList();

    public final TopupListBinding getBinding() {
        TopupListBinding topupListBinding = this.binding;
        if (topupListBinding != null) {
            return topupListBinding;
        }
        // This call always throws, so the throw null after it is never executed.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Expects KEY_TRN_NO and KEY_CUST_NO; an absent key becomes the text null, so a map holding
     * only KEY_TRN_NO sends <CNO>null</CNO>.
     */
    public final void loadTransactionStatus(HashMap hashMap) {
        Intrinsics.checkNotNullParameter(hashMap, "extraData");
        ApiRequester.callService((ApiRequester) this.viewModel.getValue(), this, "<REQTYPE>TRNST</REQTYPE>" + "<TRNNO>" + String.valueOf(hashMap.get("KEY_TRN_NO")) + "</TRNNO>" + "<CNO>" + String.valueOf(hashMap.get("KEY_CUST_NO")) + "</CNO>", "GetTransactionStatus", ServiceType.SERVICE, false, 16);
    }

    /**
     * When z is true, tvError becomes VISIBLE with the no-data string, a newline and msg, and
     * rvReport is GONE; otherwise the list shows, tvError is hidden, and its text is still
     * replaced by msg.
     */
    public final void showState(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "msg");
        if (z) {
            getBinding().tvError.setVisibility(0);
            getBinding().rvReport.setVisibility(8);
            getBinding().tvError.setText(getString(R.string.no_data_emoji) + "\n" + str);
            return;
        }
        getBinding().tvError.setVisibility(8);
        getBinding().rvReport.setVisibility(0);
        getBinding().tvError.setText(str);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_trn_status, null, false);
        // i tracks the ID currently being looked up, so the thrown message names the first child
        // view that is missing.
        int i = R.id.btnFilter;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnFilter);
        if (button != null) {
            LinearLayout linearLayout = (LinearLayout) inflate;
            i = R.id.rvReport;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvReport);
            if (recyclerView != null) {
                i = R.id.tvError;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvError);
                if (textView != null) {
                    // Built only once all three lookups have succeeded.
                    this.binding = new TopupListBinding(linearLayout, button, recyclerView, textView);
                    setContentView(getBinding().rootView);
                    Intent intent = getIntent();
                    Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                    Serializable serializable;
                    // Android 13 (API 33) and later
                    if (Build.VERSION.SDK_INT >= 33) {
                        serializable = IntentHelper.getSerializableNavData(intent);
                    } else {
                        Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                        // Below API 33 the untyped lookup is followed by an instanceof check, so
                        // an absent extra or one of another type yields null.
                        serializable = serializableExtra instanceof NavData ? serializableExtra : null;
                    }
                    NavData navData = (NavData) serializable;
                    // A missing NavData raises a NullPointerException here, before any title is
                    // set or request sent.
                    Intrinsics.checkNotNull(navData);
                    setHeaderTitle("" + navData.title);
                    loadTransactionStatus(navData.params);
                    getBinding().btnFilter.setOnClickListener(new ActionClickListener(14, new TrnStatusResponseHandler(this, 0)));
                    ((ApiRequester) this.viewModel.getValue()).response.observe(this, new ObserverWrapper(new TrnStatusResponseHandler(this, 1), 24));
                    return;
                }
            }
        }
        // Only reached on a missing view; the ID left in i is turned into its resource name for
        // the exception text.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
