/*
 * Activity that sets up the filter form for a wallet report: a status spinner, from and to date
 * fields, a mobile-number field and a report button. Status labels and their ids come from two
 * string-array resources. The labels feed the spinner, and the label-to-id pairs are stored in
 * statusMap. Both date fields start at today's date. The date fields get WalletDateClickListener
 * instances with 0 and 1, and the button gets a ReportClickListener with all three inputs. Back
 * navigation returns to NPReportList.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.ReportClickListener;
import app.ui.WalletDateClickListener;

import com.vallatec.R;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import adapter.StatusAdapter;

import config.ApiConfig;

public class NPWalletReport extends MainActivity {
    public String selectedDate;
    public String todayDateText;
    public String todayDateBackup;
    public String statusText;
    public Spinner statusSpinner;
    /**
     * Maps each status label to its status id; it is filled in onCreate and stays null until then.
     */
    public HashMap statusMap;
    public final ArrayList items = new ArrayList();

    public int currentYear;
    public int currentMonth;
    public int currentDay;

    public int yearBackup;
    public int monthBackup;
    public int dayBackup;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, NPReportList.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_npwallet_report);

        int walletColor = Color.parseColor(ApiConfig.primaryColor);
        ColorDrawable walletColorDrawable = new ColorDrawable(walletColor);
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setBackgroundDrawable(walletColorDrawable);

        new ArrayList();
        this.statusMap = new HashMap();

        this.statusSpinner = (Spinner) findViewById(R.id.wallet_status);
        TextView textView = (TextView) findViewById(R.id.setwalletFromdate);
        TextView textView2 = (TextView) findViewById(R.id.setwalletTodate);
        Button button = (Button) findViewById(R.id.btn_walletreport);
        EditText editText = (EditText) findViewById(R.id.mobileno);

        String[] stringArray = getResources().getStringArray(R.array.np_statusOption);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.np_statusOption)");
        String[] stringArray2 = getResources().getStringArray(R.array.np_statusID);
        Intrinsics.checkNotNullExpressionValue(stringArray2, "resources.getStringArray(R.array.np_statusID)");

        // The spinner gets a copy of the label array, so changes to statusItems do not touch the
        // resource array.
        final ArrayList statusItems = new ArrayList(Arrays.asList(Arrays.copyOf(stringArray, stringArray.length)));
        // Maps each status label to its id
        int index = 0;
        int j = stringArray.length;
        while (index < j) {
            HashMap hashMap = this.statusMap;
            Intrinsics.checkNotNull(hashMap);
            // Labels and ids are paired by position, so np_statusID needs at least as many entries
            // as np_statusOption or this throws ArrayIndexOutOfBoundsException. A repeated label
            // keeps only its last id.
            hashMap.put(stringArray[index], stringArray2[index]);
            index++;
        }

        final StatusAdapter statusAdapter = new StatusAdapter(this, statusItems);
        Spinner spinner = this.statusSpinner;
        Intrinsics.checkNotNull(spinner);
        spinner.setAdapter(statusAdapter);

        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(1);
        // Calendar.MONTH is zero-based, so one is added to get the month number used in the date
        // text.
        int i2 = calendar.get(2) + 1;
        currentMonth = i2;
        int i3 = calendar.get(5);
        currentDay = i3;

        // The backup fields start equal to the current date fields.
        yearBackup = currentYear;
        monthBackup = i2;
        dayBackup = i3;

        // Today's date as day/month/year
        todayDateText = currentDay + "/" + currentMonth + "/" + currentYear;
        // No zero padding is applied, so day 5 with Calendar month index 2 reads "5/3/" followed
        // by the year.
        todayDateBackup = dayBackup + "/" + monthBackup + "/" + yearBackup;
        selectedDate = currentDay + "/" + currentMonth + "/" + currentYear;

        // Both range ends show the same day, so the default range covers today only.
        textView.setText(selectedDate);
        textView2.setText(selectedDate);

        textView.setOnClickListener(new WalletDateClickListener(this, textView, 0));
        textView2.setOnClickListener(new WalletDateClickListener(this, textView2, 1));
        button.setOnClickListener(new ReportClickListener(this, textView, textView2, editText, 4));
    }
}
