package com.nornenix;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import adapter.ReportAdapter;
import adapter.StatusSpinnerAdapter;
import adapter.TransactionListAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.DispatchCallback;
import app.callback2.ActionClickListener;
import app.ui.NpDatabaseHelper;
import app.ui.OtherUtilityDateClickListener;
import app.ui.ReportClickListener;

import com.vallatec.R;

import config.ApiConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import model.ServiceRecord;

/**
 * Filter screen of the other-utility transaction report: operator (from the stored other-utility
 * service list), status and date range. The rows found go to NPOtherSerreport through
 * ApiConfig.serviceReportList (CallbackHandler mode 16).
 */
public class NPOtherUtilitytransactionReport extends MainActivity implements TransactionListAdapter {
    /** Read by the date listeners; it carries no value of its own. */
    public static int reportDefaultFlag;

    public String pageType = "";
    /** Sent as OU with the report request: 1 asks for the other-utility services. */
    public int operatorValue = 1;
    public String selectedOperatorCode = "";
    public String selectedStatusCode;
    public String fromDateText;
    public String toDateText;
    public HashMap<String, String> statusMap;
    public Spinner statusSpinner;
    public TextView operatorText;
    public Dialog operatorDialog;
    public RecyclerView reportRecycler;
    public ReportAdapter reportAdapter;
    /** The stored other-utility services; null while none are stored. */
    public ArrayList serviceList;
    public ArrayList cachedOperators = new ArrayList();
    public int currentYear, currentMonth, currentDay, currentYearAlt, currentMonthAlt, currentDayAlt;

    public final ArrayList reportList = new ArrayList();

    public final NpDatabaseHelper dbHelper = new NpDatabaseHelper(ApiConfig.dbVersion, this, "NP".concat(ApiConfig.prefix));

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_npwallet_report);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(ApiConfig.primaryColor));
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(colorDrawable);

        this.statusMap = new HashMap<>();
        // The page name travels on to the list screen as its "page_type".
        if (getIntent().hasExtra("pagenm")) {
            pageType = getIntent().getStringExtra("pagenm");
        }

        this.statusSpinner = (Spinner) findViewById(R.id.wallet_status);
        TextView fromDateView = (TextView) findViewById(R.id.setwalletFromdate);
        TextView toDateView = (TextView) findViewById(R.id.setwalletTodate);
        operatorText = (TextView) findViewById(R.id.txt_oprlist);
        Button reportButton = (Button) findViewById(R.id.btn_walletreport);
        EditText mobileView = (EditText) findViewById(R.id.mobileno);

        // This report filters by operator, not by mobile number.
        ((LinearLayout) findViewById(R.id.ll_opr)).setVisibility(View.VISIBLE);
        mobileView.setVisibility(View.GONE);
        operatorText.setOnClickListener(new ActionClickListener(7, this));

        String[] statusArray = getResources().getStringArray(R.array.np_statusOption);
        String[] statusID = getResources().getStringArray(R.array.np_statusID);
        for (int i = 0; i < statusArray.length; i++) {
            statusMap.put(statusArray[i], statusID[i]);
        }
        statusSpinner.setAdapter(new StatusSpinnerAdapter(this, new ArrayList(Arrays.asList(statusArray))));

        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        currentYearAlt = currentYear;
        currentMonthAlt = currentMonth;
        currentDayAlt = currentDay;
        // Dates are day/month/year with no zero padding.
        fromDateText = currentDay + "/" + currentMonth + "/" + currentYear;
        toDateText = currentDayAlt + "/" + currentMonthAlt + "/" + currentYearAlt;
        fromDateView.setText(fromDateText);
        toDateView.setText(toDateText);
        fromDateView.setOnClickListener(new OtherUtilityDateClickListener(this, fromDateView, 0));
        toDateView.setOnClickListener(new OtherUtilityDateClickListener(this, toDateView, 1));

        // With no stored other-utility services the list is fetched; DispatchCallback mode 18
        // stores it and calls loadServices again.
        loadServices();
        if (serviceList == null) {
            sendRequest("<REQTYPE>NPWAGSL</REQTYPE><OU>" + operatorValue + "</OU>", "NPWA_GetServiceList", this, new DispatchCallback(18, this));
        }

        reportButton.setOnClickListener(new ReportClickListener(this, fromDateView, toDateView, mobileView, 1));
    }

    /**
     * Reads the stored other-utility services into serviceList and cachedOperators. serviceList
     * stays null when none are stored.
     */
    public final void loadServices() {
        Cursor cursor = null;
        try {
            cursor = dbHelper.runQuery("Select * From " + dbHelper.otherServiceListTable);
            ArrayList records = new ArrayList();
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    ServiceRecord serviceRecord = new ServiceRecord();
                    serviceRecord.serviceId = cursor.getString(cursor.getColumnIndex(dbHelper.serviceIdColumn));
                    serviceRecord.serviceName = cursor.getString(cursor.getColumnIndex(dbHelper.serviceNameColumn));
                    serviceRecord.smsCode = cursor.getString(cursor.getColumnIndex(dbHelper.smsCodeColumn));
                    serviceRecord.serviceMode = cursor.getString(cursor.getColumnIndex(dbHelper.serviceModeColumn));
                    serviceRecord.ubServices = cursor.getInt(cursor.getColumnIndex(dbHelper.ubServicesColumn));
                    records.add(serviceRecord);
                } while (cursor.moveToNext());
            }
            if (records.size() > 0) {
                serviceList = records;
                cachedOperators = records;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbHelper.close();
        }
    }

    /**
     * Shows the given services in the operator picker. An empty or null list leaves the picker as
     * it is.
     */
    public static final void updateList(NPOtherUtilitytransactionReport report, ArrayList list) {
        if (list == null || list.size() == 0 || report.reportRecycler == null) {
            return;
        }
        report.reportAdapter = new ReportAdapter(report, list, "Report");
        report.reportRecycler.setLayoutManager(new LinearLayoutManager(report));
        report.reportRecycler.setItemAnimator(new DefaultItemAnimator());
        report.reportRecycler.setAdapter(report.reportAdapter);
    }

    @Override
    public void onOperatorSelected(String sercode, String sernm) {
        Intrinsics.checkNotNullParameter(sercode, "sercode");
        Intrinsics.checkNotNullParameter(sernm, "sernm");
        Dialog dialog = this.operatorDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        this.selectedOperatorCode = sercode;
        operatorText.setText(sernm);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back finishes this screen and reopens the report list.
        startActivity(new Intent(this, NPReportList.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
