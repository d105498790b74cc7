/*
 * Shows the service report rows held in ApiConfig.serviceReportList as a vertical list and tints
 * the action bar with ApiConfig.primaryColor. The list is filled only when the launching intent
 * carries a "page_type" extra; without it the RecyclerView is left with no adapter and shows
 * nothing.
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

import app.ui.NpsReportAdapter;

public final class NPSerreport extends MainActivity {
    private final LinkedHashMap<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_npserreport);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(ApiConfig.primaryColor));
        ActionBar actionBar = getSupportActionBar();
        // checkNotNull throws if the theme gives no action bar, so this screen needs a theme that
        // has one.
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(colorDrawable);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list_serReport);
        if (getIntent().hasExtra("page_type")) {
            RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.list_serReport);
            ArrayList arrayList = ApiConfig.serviceReportList;
            // A null serviceReportList throws here; an empty list gives an empty screen.
            Intrinsics.checkNotNullExpressionValue(arrayList, "getutilitytrnrpt()");
            NpsReportAdapter npsReportAdapter = new NpsReportAdapter(arrayList, this);
            recyclerView2.setLayoutManager(new LinearLayoutManager(this));
            recyclerView2.setItemAnimator(new DefaultItemAnimator());
            recyclerView2.setAdapter(npsReportAdapter);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first, and the report form is then started as
        // a new screen.
        super.onBackPressed();
        // The "pagenm" value equals R.string.utilityreport, which makes NPUtilitytransactionReport
        // choose reportType 0.
        startActivity(new Intent(this, NPUtilitytransactionReport.class).putExtra("pagenm", getResources().getString(R.string.utilityreport)));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
