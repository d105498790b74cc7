/*
 * Builds the transaction report form: a status spinner, from and to dates that default to today,
 * an operator picker and a report button. The "pagenm" extra sets reportType, which is 0 when the
 * extra equals R.string.utilityreport, 1 for any other value, and 0 when the extra is absent.
 * Operators come from the local operator table through loadOperatorList. When none qualify, an
 * alert is shown and an NPWAGSL service-list request is sent with ResponseHandler(21, this) as the
 * callback. onOperatorSelected closes operatorDialog and records the choice, and showReportList
 * fills reportRecycler with results.
 */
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

import app.callback2.ActionClickListener;

import com.vallatec.R;

import config.ApiConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import model.ServiceRecord;

import app.response.ResponseHandler;

import app.ui.DateFieldClickListener;
import app.ui.NpDatabaseHelper;
import app.ui.ReportClickListener;

public class NPUtilitytransactionReport extends MainActivity implements TransactionListAdapter {
    public static final int INITIAL_REPORT_TYPE = 0;

    private final LinkedHashMap<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    /**
     * Holds the "pagenm" title; it stays empty when the extra is missing.
     */
    public String pageName = "";

    public String defaultOperatorCode = "-1";

    /**
     * Set by onOperatorSelected; empty until an operator is chosen.
     */
    public String selectedOperatorCode = "";
    /**
     * Maps each status label shown in the spinner to its status id.
     */
    public HashMap<String, String> statusMap;
    /**
     * Holds the last non-empty operator list from loadOperatorList; it starts as an empty list in
     * onCreate.
     */
    public ArrayList cachedOperators;
    public Spinner statusSpinner;
    /**
     * Month fields are 1-based; dates are day/month/year without zero padding.
     */
    public int currentDay;
    public int currentYear;
    public int currentMonth;
    public int toDay;
    public int toYear;
    public int toMonth;

    public String fromDate;
    public String toDate;

    public TextView operatorText;
    public String currentDate;
    /**
     * 0 for the utility report, 1 otherwise; it becomes the <OU> value of the service-list
     * request.
     */
    public int reportType;
    /**
     * showReportList asserts this is non-null, so it must be assigned before results are shown.
     */
    public RecyclerView reportRecycler;
    public ReportAdapter reportAdapter;
    /**
     * Must be set before onOperatorSelected runs, because that method dismisses it and throws if
     * it is null.
     */
    public Dialog operatorDialog;

    public final ArrayList reportList = new ArrayList();

    /**
     * The database name is "NP" followed by ApiConfig.prefix; this field is built when the
     * activity is constructed, so ApiConfig must already hold dbVersion and prefix.
     */
    public final NpDatabaseHelper dbHelper = new NpDatabaseHelper(ApiConfig.dbVersion, this, "NP".concat(ApiConfig.prefix));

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
        this.cachedOperators = new ArrayList();
        Intent intent = getIntent();
        // Without the extra, pageName stays empty and reportType keeps its default of 0.
        if (intent.hasExtra("pagenm")) {
            String stringExtra = intent.getStringExtra("pagenm");
            // checkNotNull throws if the extra is present but holds null.
            Intrinsics.checkNotNull(stringExtra);
            pageName = stringExtra;

            if (pageName.equals(getResources().getString(R.string.utilityreport))) {
                reportType = 0;
            } else {
                reportType = 1;
            }
        }

        this.statusSpinner = (Spinner) findViewById(R.id.wallet_status);
        final TextView setwalletFromdate = (TextView) findViewById(R.id.setwalletFromdate);
        final TextView setwalletTodate = (TextView) findViewById(R.id.setwalletTodate);
        View findViewById = findViewById(R.id.txt_oprlist);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<TextView>(R.id.txt_oprlist)");
        operatorText = (TextView) findViewById;
        // The button is held as a plain View; only its click listener is used.
        final View findViewById1 = (Button) findViewById(R.id.btn_walletreport);

        final EditText editText = (EditText) findViewById(R.id.mobileno);

        ((LinearLayout) findViewById(R.id.ll_opr)).setVisibility(View.VISIBLE);
        // The operator row is shown and the mobile-number input hidden, so the filters are status,
        // dates and operator.
        editText.setVisibility(View.GONE);

        String[] stringArray = getResources().getStringArray(R.array.np_statusOption);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.np_statusOption)");
        String[] stringArray2 = getResources().getStringArray(R.array.np_statusID);
        Intrinsics.checkNotNullExpressionValue(stringArray2, "resources.getStringArray(R.array.np_statusID)");
        ArrayList arrayList = new ArrayList(Arrays.asList(Arrays.copyOf(stringArray, stringArray.length)));

        // operatorText was just assigned from a non-null view, so the uninitialized branch is not
        // reached here.
        View view = this.operatorText;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtselectopr");
            throw null;
        }
        // Taps on the operator field go to ActionClickListener with code 9 and this activity.
        view.setOnClickListener(new ActionClickListener(9, this));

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

        Spinner spinner = this.statusSpinner;
        Intrinsics.checkNotNull(spinner);
        spinner.setAdapter(statusSpinnerAdapter);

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
        currentDate = sb.toString();

        setwalletFromdate.setText(currentDate);
        setwalletTodate.setText(currentDate);

        // The last argument is 0 for the from field and 1 for the to field.
        setwalletFromdate.setOnClickListener(new DateFieldClickListener(this, setwalletFromdate, 0));

        setwalletTodate.setOnClickListener(new DateFieldClickListener(this, setwalletTodate, 1));

        try {
            // cachedOperators is non-null from onCreate and is only replaced by non-empty lists,
            // so the assertion holds.
            ArrayList<ServiceRecord> servicelist = loadOperatorList();
            Intrinsics.checkNotNull(servicelist);
            // With no qualifying operator stored, the alert is shown and the list is requested;
            // for reportType 1 the request is <REQTYPE>NPWAGSL</REQTYPE><OU>1</OU>.
            if (servicelist.size() <= 0) {
                MainActivity.showAlertDialog(R.drawable.nperror, this, "Operator Not Found,Please try after sometime or Invalid Operator Character");
                String request = "<REQTYPE>NPWAGSL</REQTYPE><OU>" + reportType + "</OU>";
                ResponseHandler responseHandler = new ResponseHandler(21, this);
                sendRequest(request, "NPWA_GetServiceList", this, responseHandler);
            }
        } catch (Exception e) {
            // Any failure while loading or requesting is only printed, so the form still finishes
            // setting up.
            e.printStackTrace();
        }

        // ReportClickListener receives this activity, both date views and the hidden mobile field.
        findViewById1.setOnClickListener(new ReportClickListener(this, setwalletFromdate, setwalletTodate, editText, 3));
    }

    @Override
    public void onOperatorSelected(String serviceCode, String serviceName) {
        Intrinsics.checkNotNullParameter(serviceCode, "sercode");
        Intrinsics.checkNotNullParameter(serviceName, "sernm");
        Dialog alertDialog = this.operatorDialog;
        Intrinsics.checkNotNull(alertDialog);
        alertDialog.dismiss();
        this.selectedOperatorCode = serviceCode;
        TextView textView = this.operatorText;
        if (textView != null) {
            textView.setText(serviceName);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("txtselectopr");
            throw null;
        }
    }

    // Reads the stored operators and keeps only those with the utility-service flag set.
    public ArrayList loadOperatorList() {
        // The cursor is declared outside the try so that finally can close it on every path.
        Cursor runQuery = null;
        try {
            // Reads every row of the operator table; the flag filter is applied in the loop below.
            runQuery = this.dbHelper.runQuery("Select * From " + dbHelper.operatorListTable);
            ArrayList arrayList = new ArrayList();
            // A null or empty cursor skips the loop, so the earlier cachedOperators is returned.
            if (runQuery != null && runQuery.getCount() > 0) {
                runQuery.moveToFirst();
                do {
                    String string = runQuery.getString(runQuery.getColumnIndex(dbHelper.serviceIdColumn));
                    String string2 = runQuery.getString(runQuery.getColumnIndex(dbHelper.serviceNameColumn));
                    String string3 = runQuery.getString(runQuery.getColumnIndex(dbHelper.smsCodeColumn));
                    ServiceRecord serviceRecord = new ServiceRecord();
                    serviceRecord.serviceId = string;

                    serviceRecord.serviceName = string2;
                    serviceRecord.smsCode = string3;
                    serviceRecord.serviceMode = runQuery.getString(runQuery.getColumnIndex(dbHelper.serviceModeColumn));
                    serviceRecord.ubServices = runQuery.getInt(runQuery.getColumnIndex(dbHelper.ubServicesColumn));

                    // With three rows flagged 1, 0 and 1, two records are kept.
                    if (serviceRecord.ubServices == 1) {
                        arrayList.add(serviceRecord);
                    }
                } while (runQuery.moveToNext());
                // A result with no kept rows does not replace cachedOperators, so the caller gets
                // the last non-empty list, or the empty list from onCreate.
                if (arrayList.size() > 0) {
                    this.cachedOperators = arrayList;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (runQuery != null) {
                runQuery.close();
            }
            // dbHelper is closed after each load, whether it succeeded or failed.
            this.dbHelper.close();
        }
        return this.cachedOperators;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this form before NPReportList starts with the back-slide
        // animation.
        super.onBackPressed();
        startActivity(new Intent(this, NPReportList.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }


    /** Shows the given services in the list (showReportList under the name the filter calls). */
    public static final void updateList(NPUtilitytransactionReport report, ArrayList list) {
        showReportList(report, list);
    }

    /**
     * Builds a new ReportAdapter labelled "Report" over the list and attaches it to
     * reportRecycler; an empty list leaves the screen as it was, and a null list throws.
     */
    public static final void showReportList(NPUtilitytransactionReport nPUtilitytransactionReport, ArrayList arrayList) {
        Intrinsics.checkNotNull(arrayList);
        if (arrayList.size() > 0) {
            nPUtilitytransactionReport.reportAdapter = new ReportAdapter(nPUtilitytransactionReport, arrayList, "Report");
            RecyclerView recyclerView = nPUtilitytransactionReport.reportRecycler;
            Intrinsics.checkNotNull(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(nPUtilitytransactionReport));
            RecyclerView recyclerView2 = nPUtilitytransactionReport.reportRecycler;
            Intrinsics.checkNotNull(recyclerView2);
            recyclerView2.setItemAnimator(new DefaultItemAnimator());

            RecyclerView recyclerView3 = nPUtilitytransactionReport.reportRecycler;
            Intrinsics.checkNotNull(recyclerView3);
            ReportAdapter reportAdapter = nPUtilitytransactionReport.reportAdapter;
            // reportAdapter was just assigned, so the uninitialized branch is not reached.
            if (reportAdapter != null) {
                recyclerView3.setAdapter(reportAdapter);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("OthermAdapter");
                throw null;
            }
        }
    }

}
