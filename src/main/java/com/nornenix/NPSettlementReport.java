/*
 * Builds the settlement-report search form: a status spinner, from and to date fields that start
 * at today's date, and a report button. Status labels from R.array.np_statusOption are paired by
 * index with ids from R.array.np_statusID in statusMap, so the two arrays must be in the same
 * order and the id array at least as long. Date taps go to SettlementDateClickListener and the
 * button to DialogActionListener, each given this activity and the date views. Back finishes the
 * form and opens NPReportList.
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

import adapter.StatusSpinnerAdapter;

import androidx.appcompat.app.ActionBar;

import com.vallatec.R;

import config.ApiConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.ui.DialogActionListener;
import app.ui.SettlementDateClickListener;

public class NPSettlementReport extends MainActivity {
    public static final int INITIAL_STATUS = 0;

    /**
     * Dates are day/month/year without zero padding; day 5 of month 3 gives "5/3/" followed by the
     * year.
     */
    public String fromDate;
    public String toDate;
    public Spinner statusSpinner;
    /**
     * Maps each status label shown in the spinner to its status id.
     */
    public HashMap<String,String> statusMap;

    /**
     * Month fields are 1-based (January is 1), unlike Calendar's 0-based MONTH.
     */
    public int currentDay;
    public int currentYear;
    public int currentMonth;

    public int toDay;
    public int toYear;
    public int toMonth;

    public String selectedStatusId;


    public String currentDate;

    public final ArrayList searchResults = new ArrayList();
    private final LinkedHashMap viewMap = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_npwallet_report);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(ApiConfig.primaryColor));
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(colorDrawable);
        new ArrayList();
        this.statusMap = new HashMap<>();
        this.statusSpinner = (Spinner) findViewById(R.id.wallet_status);
        TextView setwalletFromdate = (TextView) findViewById(R.id.setwalletFromdate);
        TextView setwalletTodate = (TextView)findViewById(R.id.setwalletTodate);
        // The button is held as a plain View; only its click listener is used.
        View findViewById = (Button) findViewById(R.id.btn_walletreport);
        EditText editText = (EditText) findViewById(R.id.mobileno);
        Spinner spinner = this.statusSpinner;
        // The spinner is null-checked here but asserted non-null before the adapter is set, so the
        // layout must contain R.id.wallet_status.
        if (spinner != null) {
            spinner.setVisibility(View.VISIBLE);
        }
        // The mobile-number field is hidden, so this form filters only by status and dates.
        editText.setVisibility(View.GONE);
        String[] stringArray = getResources().getStringArray(R.array.np_statusOption);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.np_statusOption)");
        String[] stringArray2 = getResources().getStringArray(R.array.np_statusID);
        Intrinsics.checkNotNullExpressionValue(stringArray2, "resources.getStringArray(R.array.np_statusID)");
        // The spinner gets a copied list of the labels, so changes to this list leave the resource
        // array untouched.
        ArrayList arrayList = new ArrayList(Arrays.asList(Arrays.copyOf(stringArray, stringArray.length)));
        int length = stringArray.length;
        // Runs over the label count; a shorter id array throws ArrayIndexOutOfBoundsException, and
        // a repeated label keeps only its last id.
        for (int i = 0; i < length; i++) {
            HashMap<String, String> hashMap = this.statusMap;
            Intrinsics.checkNotNull(hashMap);
            String str = stringArray[i];
            Intrinsics.checkNotNullExpressionValue(str, "statusArray[i]");
            String str2 = stringArray2[i];
            Intrinsics.checkNotNullExpressionValue(str2, "statusID[i]");
            hashMap.put(str, str2);
        }
        StatusSpinnerAdapter statusSpinnerAdapter = new StatusSpinnerAdapter(this, arrayList);
        Spinner spinner2 = this.statusSpinner;
        Intrinsics.checkNotNull(spinner2);
        spinner2.setAdapter(statusSpinnerAdapter);
        Calendar instance = Calendar.getInstance();

        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is 0-based, hence the
        // + 1.
        this.currentYear = instance.get(1);
        this.currentMonth = instance.get(2) + 1;
        this.currentDay = instance.get(5);

        // The to-date starts equal to the from-date, so the default range covers today only.
        this.toYear = this.currentYear;
        this.toMonth = this.currentMonth;
        this.toDay = this.currentDay;
        this.fromDate = this.currentDay + "/" + this.currentMonth + "/" + this.currentYear;
        this.toDate = this.toDay + "/" + this.toMonth + "/" + this.toYear;
        StringBuilder sb = new StringBuilder();
        sb.append(this.currentDay);
        sb.append("/");
        sb.append(this.currentMonth);
        sb.append("/");
        sb.append(this.currentYear);
        // currentDate uses the same format as fromDate and is shown in both date fields.
        currentDate = sb.toString();
        setwalletFromdate.setText(currentDate);
        setwalletTodate.setText(currentDate);

        // The last argument is 0 for the from field and 1 for the to field.
        setwalletFromdate.setOnClickListener(new SettlementDateClickListener(this, setwalletFromdate, 0));
        setwalletTodate.setOnClickListener(new SettlementDateClickListener(this, setwalletTodate, 1));
        findViewById.setOnClickListener(new DialogActionListener(this, setwalletFromdate, setwalletTodate, 1));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity before NPReportList starts with the
        // back-slide animation.
        super.onBackPressed();
        startActivity(new Intent(this, NPReportList.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
