/*
 * Builds a date-range report filter screen. onCreate hides the operator row, the mobile field, the
 * operator label and the transaction-type spinner, then fills the status spinner. Both status
 * arrays are loaded into the shared statusMap, which maps each label to its id. Both date labels
 * start at today's date as d/M/yyyy. Tapping a date label opens AdharPayDateClickListener, and the
 * search button hands the dates, mobile and UID fields to ReportSubmitListener.
 */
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

import androidx.appcompat.app.ActionBar;

import adapters.SimpleSpinnerAdapter;

import com.vallatec.R;

import config.ApiConfig;

import app.ui.AdharPayDateClickListener;
import app.ui.ReportSubmitListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public class NPAdharPayReport extends MainActivity {

    public int year;
    public int day;
    /**
     * Keys are status labels and values are their ids, from both the np_statusOption and
     * np_statusttOption arrays. It is created fresh in each onCreate.
     */
    public HashMap statusMap;
    public String currentDateAlt;
    public int month;
    public String currentDate;
    public int yearAlt;
    public Spinner walletStatusSpinner;

    public NPAdharPayReport() {
        new LinkedHashMap<>();

    }

    public static final int NO_FILTER = 0;

    public Spinner trnTypeSpinner;
    public int monthAlt;
    public int dayOfMonth;
    public String selectedDate;
    /**
     * Starts as "-1" and is not changed anywhere in this class.
     */
    public String selectedStatusId = "-1";

    public final ArrayList unusedList = new ArrayList<>();

    public TextView oprListTextView;

    @Override
    final public void onBackPressed() {
        super.onBackPressed();
        // Runs the default back handling, then opens the report list screen with a slide-back
        // animation.
        startActivity(new Intent(NPAdharPayReport.this,NPReportList.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.np_aepsreport);
        final ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(ApiConfig.themeColor));
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setBackgroundDrawable(colorDrawable);
        statusMap = new HashMap();
        View viewById = findViewById(R.id.wallet_status);

        this.walletStatusSpinner = (Spinner) viewById;
        View viewById2 = findViewById(R.id.sp_trntype);

        this.trnTypeSpinner = (Spinner) viewById2;
        Spinner spinner = this.trnTypeSpinner;
        Intrinsics.checkNotNull(spinner);
        // The value 8 is View.GONE. The spinner is hidden, but it still gets an adapter further
        // down.
        spinner.setVisibility(8);
        TextView fromDateTextView = (TextView) findViewById(R.id.setwalletFromdate);
        TextView toDateTextView = (TextView) findViewById(R.id.setwalletTodate);
        View findViewById = findViewById(R.id.txt_oprlist);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<TextView>(R.id.txt_oprlist)");
        this.oprListTextView = (TextView) findViewById;
        Button searchButton = (Button) findViewById(R.id.btn_walletreport);

        EditText uidNumberEditText = (EditText) findViewById(R.id.txt_uid);

        EditText mobileNumberEditText = (EditText) findViewById(R.id.mobileno);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_opr);
        linearLayout.setVisibility(View.GONE);
        mobileNumberEditText.setVisibility(View.GONE);
        String[] statusArray = getResources().getStringArray(R.array.np_statusOption);
        Intrinsics.checkNotNullExpressionValue(statusArray, "resources.getStringArray(R.array.np_statusOption)");
        String[] statusID = getResources().getStringArray(R.array.np_statusID);
        Intrinsics.checkNotNullExpressionValue(statusID, "resources.getStringArray(R.array.np_statusID)");
        // Copies the resource array into a mutable ArrayList, which is what SimpleSpinnerAdapter
        // receives.
        ArrayList statusList1 = new ArrayList(Arrays.asList(Arrays.copyOf(statusArray, statusArray.length)));
        String[] statusttArray = getResources().getStringArray(R.array.np_statusttOption);
        Intrinsics.checkNotNullExpressionValue(statusttArray, "resources.getStringArray\u2026.array.np_statusttOption)");
        String[] statustttID = getResources().getStringArray(R.array.np_statusttID);
        Intrinsics.checkNotNullExpressionValue(statustttID, "resources.getStringArray(R.array.np_statusttID)");
        ArrayList statustList2 = new ArrayList(Arrays.asList(Arrays.copyOf(statusttArray, statusttArray.length)));
        TextView textView = this.oprListTextView;
        if (textView == null) {
            // This call always throws, so the throw null below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("txtselectopr");
            throw null;
        }
        textView.setVisibility(8);
        int length2 = statusArray.length;
        // Pairs labels with ids by index. statusID must be at least as long as statusArray, or
        // this loop throws ArrayIndexOutOfBoundsException.
        for (int i2 = 0; i2 < length2; i2++) {
            HashMap hashMap = this.statusMap;
            Intrinsics.checkNotNull(hashMap);
            Object obj = statusArray[i2];

            Object obj2 = statusID[i2];

            // Repeated labels overwrite each other. The second loop writes into the same map, so a
            // label found in both arrays ends up with its np_statusttID id.
            hashMap.put(obj, obj2);
        }
        SimpleSpinnerAdapter simpleSpinnerAdapter = new SimpleSpinnerAdapter(NPAdharPayReport.this, statusList1);
        Spinner spinner2 = this.walletStatusSpinner;
        Intrinsics.checkNotNull(spinner2);
        spinner2.setAdapter(simpleSpinnerAdapter);
        int length3 = statusttArray.length;
        // Has the same index-pairing requirement as the first loop, this time between
        // statusttArray and statustttID.
        for (int i3 = 0; i3 < length3; i3++) {
            HashMap hashMap2 = this.statusMap;
            Intrinsics.checkNotNull(hashMap2);
            Object obj3 = statusttArray[i3];

            Object obj4 = statustttID[i3];

            hashMap2.put(obj3, obj4);
        }
        SimpleSpinnerAdapter simpleSpinnerAdapter2 = new SimpleSpinnerAdapter(NPAdharPayReport.this, statustList2);
        Spinner spinner3 = this.trnTypeSpinner;
        Intrinsics.checkNotNull(spinner3);
        spinner3.setAdapter(simpleSpinnerAdapter2);

        final Calendar calendar = Calendar.getInstance();
        this.year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so the third month reads as 2 and is stored here as 3.
        this.month = calendar.get(Calendar.MONTH) + 1;
        int i5 = calendar.get(Calendar.DAY_OF_MONTH);
        this.dayOfMonth = i5;
        this.yearAlt = this.year;
        this.monthAlt = this.month;
        this.day = i5;
        // No zero padding is added. Day 5 of the third month gives "5/3/" followed by the year.
        // The "Alt" fields start from the same values.
        this.currentDate = i5 + "/" + this.month + "/" + this.year;
        this.currentDateAlt = this.day + "/" + this.monthAlt + "/" + this.yearAlt;


        // Both labels show the same starting date, so the default range covers only today.
        this.selectedDate = this.dayOfMonth + "/" + this.month + "/" + this.year;
        fromDateTextView.setText(this.selectedDate);
        toDateTextView.setText(this.selectedDate);
        // Both date labels share the listener class. It gets the label it updates, with 0 for the
        // from label and 1 for the to label.
        fromDateTextView.setOnClickListener(new AdharPayDateClickListener(this,fromDateTextView,0));
        toDateTextView.setOnClickListener(new AdharPayDateClickListener(this,toDateTextView,1));
        // The mobile field is hidden, but it is still passed to the submit listener along with
        // both date labels and the UID field.
        searchButton.setOnClickListener(new ReportSubmitListener(this,fromDateTextView,toDateTextView,mobileNumberEditText,uidNumberEditText,1));
    }
}
