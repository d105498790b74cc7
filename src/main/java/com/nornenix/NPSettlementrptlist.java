/*
 * Lists the settlement report rows stored in ApiConfig.settlementList in a vertical RecyclerView
 * through ReportAdapter2, after tinting the action bar with ApiConfig.primaryColor. The list is
 * read once in onCreate, so it has to be filled before this activity starts. Back finishes this
 * list and reopens NPSettlementReport, the search form.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatec.R;

import config.ApiConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ReportAdapter2;

public final class NPSettlementrptlist extends MainActivity {
    private final LinkedHashMap<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_npwalletrptlist);
        int parseColor = Color.parseColor(ApiConfig.primaryColor);
        ColorDrawable colorDrawable = new ColorDrawable(parseColor);
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(colorDrawable);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list_walletReport);
        // A null settlementList throws here; an empty one just shows no rows.
        ArrayList arrayList = ApiConfig.settlementList;
        Intrinsics.checkNotNullExpressionValue(arrayList, "getwalletrpt()");
        ReportAdapter2 reportAdapter2 = new ReportAdapter2(this, arrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(reportAdapter2);
    }

    @Override
    public void onBackPressed() {
        // Finishing first and then starting the form means the form opens as a new instance with
        // fresh default dates.
        super.onBackPressed();
        startActivity(new Intent(this, NPSettlementReport.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
