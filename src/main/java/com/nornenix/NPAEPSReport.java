/*
 * Sets up a report filter screen: it colours the action bar from ApiConfig.themeColor, fills two
 * spinners from paired string-array resources, and sets both date fields to today. Each spinner
 * label is mapped to its ID in one shared statusMap. Taps on the date fields go to
 * AepsDateClickListener, with index 0 for the from date and 1 for the to date. The report button
 * hands both date views, the hidden mobile field and the UID field to ReportSubmitListener.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.vallatec.R;

import app.ui.AepsDateClickListener;
import app.ui.ReportSubmitListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import je.StatusAdapter;

import config.ApiConfig;

public class NPAEPSReport extends MainActivity {
    public static final int reportDefaultFlag = 0;
    /**
     * Labels from both spinners share this map, so a label found in both arrays keeps the ID from
     * the transaction-type arrays, which are put second.
     */
    public HashMap statusMap;
    public Spinner walletStatusSpinner, transactionTypeSpinner;
    public String statusFilter = "-1";
    public String transactionTypeFilter = "0";
    /**
     * Day/month/year strings without zero padding; all three start with the same value.
     */
    public String currentDate, currentDateAlt, selectedDate;
    public int currentYear, currentMonth, currentDay, currentYearAlt, currentMonthAlt, currentDayAlt;
    public TextView oprListText;
    public final ArrayList entries = new ArrayList();

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The base back handling runs first, then the report list is started with a left-to-right
        // slide.
        startActivity(new Intent(NPAEPSReport.this, NPReportList.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.np_aepsreport);

        // parseColor throws IllegalArgumentException if themeColor is not a valid colour string.
        int color = Color.parseColor(ApiConfig.themeColor);
        ColorDrawable drawable = new ColorDrawable(color);
        getSupportActionBar().setBackgroundDrawable(drawable);

        statusMap = new HashMap();
        walletStatusSpinner = findViewById(R.id.wallet_status);
        transactionTypeSpinner = findViewById(R.id.sp_trntype);

        TextView fromDateButton = findViewById(R.id.setwalletFromdate);
        TextView toDateButton = findViewById(R.id.setwalletTodate);

        oprListText = findViewById(R.id.txt_oprlist);
        Button getWalletReportButton = findViewById(R.id.btn_walletreport);

        EditText uidEditText = findViewById(R.id.txt_uid);
        EditText mobileEditText = findViewById(R.id.mobileno);

        // The operator row, the mobile field and the operator list stay hidden, yet the mobile
        // field is still passed to the submit listener.
        findViewById(R.id.ll_opr).setVisibility(View.GONE);
        mobileEditText.setVisibility(View.GONE);

        String[] statusArray = getResources().getStringArray(R.array.np_statusOption);
        String[] statusID = getResources().getStringArray(R.array.np_statusID);

        // The copy gives each spinner a resizable label list apart from the resource array.
        ArrayList statusList = new ArrayList<>(Arrays.asList(Arrays.copyOf(statusArray,statusArray.length)));
        String[] statusttArray = getResources().getStringArray(R.array.np_statusttOption);
        String[] statustttID = getResources().getStringArray(R.array.np_statusttID);
        ArrayList statusttList = new ArrayList<>(Arrays.asList(Arrays.copyOf(statusttArray, statusttArray.length)));

        oprListText.setVisibility(View.GONE);
        int count = statusArray.length;

        // Index i pairs a label with the ID at the same position, so each ID array must be at
        // least as long as its label array or this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < count; ++i) {
            HashMap statusMap = this.statusMap;
            String statusStr = statusArray[i];
            String statusIDStr = statusID[i];
            statusMap.put(statusStr, statusIDStr);
        }
        StatusAdapter statusAdapter = new StatusAdapter(this, statusList);
        Spinner walletStatusSpinner = this.walletStatusSpinner;
        walletStatusSpinner.setAdapter(statusAdapter);

        count = statusttArray.length;
        for (int i = 0; i < count; ++i) {
            HashMap statusMap = this.statusMap;
            String statusttStr = statusttArray[i];
            String statustttIDStr = statustttID[i];
            statusMap.put(statusttStr, statustttIDStr);
        }

        StatusAdapter statusttAdapter = new StatusAdapter(this, statusttList);
        Spinner transactionTypeSpinner = this.transactionTypeSpinner;
        transactionTypeSpinner.setAdapter(statusttAdapter);

        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added: the fifth of March gives "5/3/" followed by
        // the year.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // The Alt fields copy today's values, so both dates start on the same day.
        currentYearAlt = currentYear;
        currentMonthAlt = currentMonth;
        currentDayAlt = currentDay;

        currentDate = currentDay + "/" + currentMonth + "/" + currentYear;
        currentDateAlt = currentDayAlt + "/" + currentMonthAlt + "/" + currentYearAlt;
        selectedDate = currentDay + "/" + currentMonth + "/" + currentYear;

        // Initialize date buttons with today's date
        fromDateButton.setText(selectedDate);
        toDateButton.setText(selectedDate);

        // Click handlers for the date fields
        fromDateButton.setOnClickListener(new AepsDateClickListener(this, fromDateButton, 0));
        toDateButton.setOnClickListener(new AepsDateClickListener(this, toDateButton, 1));

        // Set up report generation
        getWalletReportButton.setOnClickListener(
                new ReportSubmitListener(this, fromDateButton, toDateButton, mobileEditText, uidEditText, 0));
    }
}
