/*
 * Activity that lists the wallet report entries held in ApiConfig.walletReportList, shown through
 * ReportAdapter2 in a RecyclerView. The list is taken as it stands when onCreate runs. Back
 * navigation returns to the NPWalletReport filter screen.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ReportAdapter2;

import com.vallatec.R;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import config.ApiConfig;

import androidx.recyclerview.widget.DefaultItemAnimator;

public final class NPWalletrptlist extends MainActivity {

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, NPWalletReport.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_npwalletrptlist);

        int reportColor = Color.parseColor(ApiConfig.primaryColor);
        ColorDrawable reportColorDrawable = new ColorDrawable(reportColor);
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setBackgroundDrawable(reportColorDrawable);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list_walletReport);
        ArrayList walletReportList = ApiConfig.walletReportList;
        // The check fails at once if the shared list is null, instead of later inside the adapter.
        Intrinsics.checkNotNullExpressionValue(walletReportList, "getwalletrpt()");

        ReportAdapter2 reportAdapter2 = new ReportAdapter2(this, walletReportList);
        // A LinearLayoutManager with default settings stacks the entries vertically, one per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(reportAdapter2);
    }
}
