package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;

import app.adapter.BankListAdapter;
import app.callback2.ActionClickListener;
import app.dispatch3.CallbackDispatcher;
import app.math.RequestFactory;
import app.model.DescriptionItem;
import app.response.ResponseHandler;

import com.vallatec.R;

import config.ApiConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import netrequest.RequestBuilder;

/**
 * AEPS fund settlement: the agent's bank (NPWA_GetAgentBankList, CallbackDispatcher mode 14), the
 * amount and the transfer mode. Submit asks the AEPS service for the charge (Method 8, the reply
 * goes to ResponseHandler mode 13, which asks for confirmation); the confirmation sends the
 * settlement itself (Method 9, CallbackHandler.submitSettlement).
 */
public final class NPAepsFundsettlemnt extends MainActivity implements AdapterView.OnItemSelectedListener {
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    /** Method of the charge request the submit button sends. */
    public String method = "8";
    /** Method of the last request sent through sendRequest. */
    public String transactionType = "";
    /** Method of the settlement request (set by CallbackHandler.submitSettlement). */
    public String methodCode = "";
    /** Method whose reply clears the form. */
    public String settlementMode = "9";

    public ArrayList<DescriptionItem> bankList;
    public BankListAdapter bankAdapter;
    /** Id of the selected bank; 0 while none is selected. */
    public int bankId;
    public String bankName = "";

    /** Transfer modes shown in the spinner, by name, with the code sent as TRMD. */
    public LinkedHashMap<String, String> paymentModes;
    public String paymentModeName;
    public String paymentModeCode;
    public String settlementAmount;

    /** The values of the charge request, shown in the confirmation and sent with the settlement. */
    public String amount;
    public String transferMode;
    public String transactionMode;

    /** Used by SelectionListener mode 2. */
    public ArrayAdapter itemAdapter;
    public String selectedDescription;
    public Object selectedCode;

    public final View findCachedViewById(int viewId) {
        View view = viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) {
                viewCache.put(viewId, view);
            }
        }
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.np_aepsfundsettlement);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(ApiConfig.primaryColor));
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setBackgroundDrawable(colorDrawable);

        paymentModes = new LinkedHashMap<>();
        paymentModes.put("Select", "0");
        paymentModes.put("IMPS", "IMPS");
        paymentModes.put("NEFT", "NEFT");
        ArrayAdapter<String> modeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new ArrayList<>(paymentModes.keySet()));
        ((Spinner) findCachedViewById(R.id.sp_nppaymentmode)).setAdapter(modeAdapter);
        ((Spinner) findCachedViewById(R.id.sp_npbanklist)).setOnItemSelectedListener(this);
        ((Button) findCachedViewById(R.id.npbtn_settle)).setOnClickListener(new ActionClickListener(5, this));

        sendRequest("<REQTYPE>NPWAGABL</REQTYPE>", "NPWA_GetAgentBankList", this, new CallbackDispatcher(14, this));
    }

    /**
     * Posts one AEPS service call (params already URL-encoded, cData the Base64 request). The
     * values of the request are kept for the confirmation.
     */
    public final void sendRequest(String params, String cData) {
        transactionType = method;
        amount = settlementAmount;
        transferMode = paymentModeCode;
        transactionMode = paymentModeName;
        showProgressDialog(this);
        RequestBuilder requestBuilder = RequestFactory.create("https://api.payments.example/NPWAPI/AEPS1Service.ashx?" + params);
        requestBuilder.priority = 2;
        requestBuilder.params.put("CData", cData);
        requestBuilder.contentType = "application/text";
        requestBuilder.build().getAsString(new ResponseHandler(13, this));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 of an array reply is the "Select" row, whose id is 0.
        if (bankList != null && position < bankList.size()) {
            DescriptionItem bank = bankList.get(position);
            bankId = bank.id;
            bankName = bank.name;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, NPHomePage.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
