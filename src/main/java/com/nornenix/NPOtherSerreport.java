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

import app.ui.ReportAdapter;

import config.ApiConfig;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the other-utility report rows the filter screen left in ApiConfig.serviceReportList;
 * nothing is fetched here.
 */
public final class NPOtherSerreport extends MainActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_npserreport);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(ApiConfig.primaryColor));
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(colorDrawable);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list_serReport);
        ArrayList arrayList = ApiConfig.serviceReportList;
        ReportAdapter reportAdapter = new ReportAdapter(arrayList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(reportAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reopens the other-utility report filter with its page name.
        startActivity(new Intent(this, NPOtherUtilitytransactionReport.class).putExtra("pagenm", getResources().getString(R.string.npotherutilityreport)));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
