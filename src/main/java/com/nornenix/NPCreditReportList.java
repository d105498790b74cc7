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

import app.ui.ReportAdapter2;

import config.ApiConfig;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists the credit card bill payment rows the filter screen left in ApiConfig.creditReportList;
 * nothing is fetched here.
 */
public final class NPCreditReportList extends MainActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_npwalletrptlist);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(ApiConfig.primaryColor));
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(colorDrawable);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list_walletReport);
        ArrayList arrayList = ApiConfig.creditReportList;
        ReportAdapter2 reportAdapter2 = new ReportAdapter2(this, arrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(reportAdapter2);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back finishes this list and reopens the credit card report filter screen.
        startActivity(new Intent(this, NP_IPCreditcardReport.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
