package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatec.R;

import app.report.adapter.MultiTypeReportAdapter;

import config.ApiConfig;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists the AEPS report rows the filter screen left in ApiConfig.reportList; nothing is fetched
 * here. "page_type" ("aeps") is the row type handed to the adapter.
 */
public final class NPAepsrptlist extends MainActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_npwalletrptlist);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(ApiConfig.themeColor));
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setBackgroundDrawable(colorDrawable);
        RecyclerView recyclerreport = (RecyclerView) findViewById(R.id.list_walletReport);
        String pageType = getIntent().getStringExtra("page_type");
        ArrayList reportList = ApiConfig.reportList;
        MultiTypeReportAdapter multiTypeAdapter = new MultiTypeReportAdapter(reportList, NPAepsrptlist.this, pageType == null ? "aeps" : pageType);
        recyclerreport.setLayoutManager(new LinearLayoutManager(this));
        recyclerreport.setItemAnimator(new DefaultItemAnimator());
        recyclerreport.setAdapter(multiTypeAdapter);
    }

    @Override
    public final void onBackPressed() {
        // Back finishes the list and reopens the AEPS report filter screen.
        super.onBackPressed();
        startActivity(new Intent(NPAepsrptlist.this, NPAEPSReport.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
