/*
 * Shows the UPI report rows in ApiConfig.reportList as a vertical list through ReportAdapter2,
 * with the action bar tinted from ApiConfig.primaryColor. The rows are taken from that shared list
 * as it stands, and no extras from the launching intent are read. Back finishes this screen and
 * opens NPPaytmUPIReport with the back-slide animation.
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

public final class NPUPIPaytm_rptlist extends MainActivity {
    private final LinkedHashMap<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_npupipaytm_rptlist);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(ApiConfig.primaryColor));
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(colorDrawable);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list_upipaytmReport);
        getIntent();

        ArrayList arrayList = ApiConfig.reportList;
        // A null reportList throws here; an empty list gives an empty screen.
        Intrinsics.checkNotNullExpressionValue(arrayList, "getPaytmrptlist()");
        // This ReportAdapter2 constructor takes the list first, the reverse order of the call in
        // NPSettlementrptlist.
        ReportAdapter2 reportAdapter2 = new ReportAdapter2(arrayList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(reportAdapter2);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, NPPaytmUPIReport.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
