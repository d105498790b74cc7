package com.nornenix;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ReportAdapter;

import app.bridge.DispatchCallback;
import app.ui.NpDatabaseHelper;

import app.bridge.ResponseHandler;

import com.vallatec.R;

import config.ApiConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import model.ServiceRecord;

/**
 * Billers of one utility category ("sertype"). The stored service list is used when it holds the
 * category; otherwise the list is fetched and stored (DispatchCallback mode 22). A click on a
 * biller opens NPUtilityDetails with "pagenm".
 */
public final class NPUtilityService extends MainActivity {
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    /** The category's service type id, from "sertype". */
    public String categoryId = "";
    /** The page name ("pagenm") the list rows hand on to the bill screen. */
    public String listType = "";
    public ArrayList<ServiceRecord> serviceList;
    public ArrayList<ServiceRecord> operatorList;
    public ReportAdapter OthermAdapter;

    public final NpDatabaseHelper dbHelper = new NpDatabaseHelper(ApiConfig.dbVersion, this, "NP".concat(ApiConfig.prefix));

    /** Looks a view up once and keeps it; a missing view is not kept. */
    public final View getCachedView(int viewId) {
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.np_utility_services);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(ApiConfig.themeColor));
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(colorDrawable);
        categoryId = String.valueOf(getIntent().getStringExtra("sertype"));
        listType = String.valueOf(getIntent().getStringExtra("pagenm"));

        if (getServices(categoryId).size() > 0) {
            serviceList = getServices(categoryId);
            showServices(serviceList);
        } else {
            sendRequest("<REQTYPE>NPWAGSL</REQTYPE><OU>0</OU>", "NPWA_GetServiceList", this, new DispatchCallback(22, this));
        }
    }

    /**
     * The stored services whose service type is the given category. Empty when none are stored.
     */
    public final ArrayList<ServiceRecord> getServices(String category) {
        ArrayList<ServiceRecord> records = new ArrayList<>();
        Cursor cursor = dbHelper.queryByColumn(dbHelper.operatorListTable, dbHelper.serviceTypeColumn, category);
        if (cursor == null) {
            return records;
        }
        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    ServiceRecord record = new ServiceRecord();
                    record.serviceId = cursor.getString(cursor.getColumnIndex(dbHelper.serviceIdColumn));
                    record.serviceName = cursor.getString(cursor.getColumnIndex(dbHelper.serviceNameColumn));
                    record.smsCode = cursor.getString(cursor.getColumnIndex(dbHelper.smsCodeColumn));
                    record.serviceType = cursor.getString(cursor.getColumnIndex(dbHelper.serviceTypeColumn));
                    record.operatorId = cursor.getString(cursor.getColumnIndex(dbHelper.operatorIdColumn));
                    record.serviceMode = cursor.getString(cursor.getColumnIndex(dbHelper.serviceModeColumn));
                    record.ubServices = cursor.getInt(cursor.getColumnIndex(dbHelper.ubServicesColumn));
                    record.operatorRemarks = cursor.getString(cursor.getColumnIndex(dbHelper.operatorRemarksColumn));
                    records.add(record);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    /** Keeps the category's full list, so that a cleared search shows it again, and shows it. */
    public final void showServices(ArrayList<ServiceRecord> list) {
        operatorList = list;
        showOperators(list);
    }

    /** Shows the given billers, or the "not found" text when there are none. */
    public final void showOperators(ArrayList<ServiceRecord> list) {
        if (list == null || list.size() == 0) {
            ((TextView) getCachedView(R.id.service_not_found)).setVisibility(View.VISIBLE);
            return;
        }
        ((TextView) getCachedView(R.id.service_not_found)).setVisibility(View.GONE);
        OthermAdapter = new ReportAdapter(this, list, listType);
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.categorylistrv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(OthermAdapter);
    }

    @Override
    public void onBackPressed() {
        // With an open session the session is closed first, and handleResponse hands the result
        // back. Otherwise back reopens the category screen of the same page.
        if (ApiConfig.sessionActive && !ApiConfig.sessionType.equals("")) {
            sendRequest("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, new ResponseHandler(20, this));
            return;
        }
        Intent intent = new Intent(this, NPUtilityCategory.class);
        intent.putExtra("pagenm", listType);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        super.onBackPressed();
    }

    /**
     * The session-close reply: RESULT_OK with the current "Sertype" goes back to the caller and the
     * screen closes.
     */
    public static final void handleResponse(NPUtilityService service) {
        Intent intent = new Intent();
        intent.putExtra("Sertype", ApiConfig.serviceType);
        service.setResult(-1, intent);
        service.finish();
    }
}
