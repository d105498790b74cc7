/*
 * Shows a read-only list of report rows in a vertical RecyclerView. The rows come from the shared
 * ApiConfig.aepsrnrpt list, and the adapter is tagged "matm" or "aeps" according to the page_type
 * extra. Pressing back reopens the NPAdharPayReport filter screen.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.report.adapter.MultiTypeReportAdapter;

import com.vallatec.R;

import config.ApiConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NPAadharpayrptlist extends MainActivity {

    public NPAadharpayrptlist() {
        new LinkedHashMap<>();
    }

    @Override
    final public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs the default back handling first, then the filter screen is
        // started explicitly with a slide transition.
        startActivity(new Intent(NPAadharpayrptlist.this,NPAdharPayReport.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_npwalletrptlist);
        // Color.parseColor throws IllegalArgumentException if ApiConfig.themeColor is not a valid
        // color string, so this screen depends on that value being set.
        final ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(ApiConfig.themeColor));
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setBackgroundDrawable(colorDrawable);
        RecyclerView recyclerreport =(RecyclerView) findViewById(R.id.list_walletReport);

        MultiTypeReportAdapter multiTypeAdapter;
        // The comparison is null-safe and case-sensitive. A missing page_type extra or any value
        // other than exactly "matm" takes the else branch and the "aeps" tag.
        if (StringsKt.equals(getIntent().getStringExtra("page_type"), "matm", false)) {
            ArrayList aepsrnlist = ApiConfig.aepsrnrpt;
            Intrinsics.checkNotNullExpressionValue(aepsrnlist, "getaepsrnrpt()");
            multiTypeAdapter = new MultiTypeReportAdapter(aepsrnlist, NPAadharpayrptlist.this, "matm");
        } else {
            ArrayList aepsrnlist2 = ApiConfig.aepsrnrpt;
            Intrinsics.checkNotNullExpressionValue(aepsrnlist2, "getaepsrnrpt()");
            multiTypeAdapter = new MultiTypeReportAdapter(aepsrnlist2, NPAadharpayrptlist.this, "aeps");
        }


        // The layout manager has to be set before the RecyclerView can lay out any rows from the
        // adapter.
        recyclerreport.setLayoutManager(new LinearLayoutManager(this));
        recyclerreport.setItemAnimator(new DefaultItemAnimator());
        recyclerreport.setAdapter(multiTypeAdapter);

    }

}
