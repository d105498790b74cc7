package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import adapter.StatusSpinnerAdapter;

import androidx.appcompat.app.ActionBar;

import app.ui.PaytmUpiDateClickListener;
import app.ui.ReportClickListener;

import com.vallatec.R;

import config.ApiConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Filter screen of the UPI activation report: status, date range and customer mobile number. The
 * rows found go to NPUPIPaytm_rptlist through ApiConfig.reportList (ResponseHandler mode 17).
 */
public class NPPaytmUPIReport extends MainActivity {
    /** Read by the date listeners; it carries no value of its own. */
    public static int reportDefaultFlag;

    public String selectedStatusCode;
    public String fromDateText;
    public String toDateText;
    public HashMap<String, String> statusMap;
    public Spinner statusSpinner;
    public int currentYear, currentMonth, currentDay, currentYearAlt, currentMonthAlt, currentDayAlt;

    public final ArrayList transactionList = new ArrayList();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_npwallet_report);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(ApiConfig.primaryColor));
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(colorDrawable);

        this.statusMap = new HashMap<>();
        this.statusSpinner = (Spinner) findViewById(R.id.wallet_status);
        TextView fromDateView = (TextView) findViewById(R.id.setwalletFromdate);
        TextView toDateView = (TextView) findViewById(R.id.setwalletTodate);
        Button reportButton = (Button) findViewById(R.id.btn_walletreport);
        EditText mobileView = (EditText) findViewById(R.id.mobileno);
        // No operator filter on this report.
        ((LinearLayout) findViewById(R.id.ll_opr)).setVisibility(View.GONE);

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
        fromDateView.setOnClickListener(new PaytmUpiDateClickListener(this, fromDateView, 0));
        toDateView.setOnClickListener(new PaytmUpiDateClickListener(this, toDateView, 1));

        reportButton.setOnClickListener(new ReportClickListener(this, fromDateView, toDateView, mobileView, 2));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back finishes this screen and reopens the report list.
        startActivity(new Intent(this, NPReportList.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
