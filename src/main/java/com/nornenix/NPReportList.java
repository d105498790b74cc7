package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatec.R;

import app.dispatch2.AppRepository;

import config.ApiConfig;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.novity.model.ItemIconRecord;

import app.ui.ReportAdapter;

/**
 * The module's report menu, a one-column list of the report screens. A click on an entry is
 * handled by ActionClickListener mode 11, which matches the entry's title.
 */
public final class NPReportList extends MainActivity {
    public ArrayList<ItemIconRecord> reportMenu;

    /** Titles of the entries, in the order they are listed. */
    private static final int[] REPORT_TITLES = {
            R.string.aepsreport, R.string.np_aadharpayrpt, R.string.np_settlemntrpt, R.string.walletreport,
            R.string.utilityreport, R.string.npotherutilityreport, R.string.np_creditippayrpt, R.string.np_paytmupirpt
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.npactivity_reportlist);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(ApiConfig.primaryColor));
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(colorDrawable);
        this.reportMenu = new ArrayList<>();
        for (int title : REPORT_TITLES) {
            ItemIconRecord itemIconRecord = new ItemIconRecord();
            itemIconRecord.title = getResources().getString(title);
            itemIconRecord.imageRes = R.drawable.ic_trn_report;
            this.reportMenu.add(itemIconRecord);
        }
        ReportAdapter reportListAdapter = new ReportAdapter(this, (ArrayList) this.reportMenu);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.other_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(reportListAdapter);
    }

    @Override
    public void onBackPressed() {
        // With no active session, or an empty session type, back goes to the home page. Otherwise
        // the session is closed first, and AppRepository mode 16 hands "Sertype" back and closes
        // this screen.
        if (!ApiConfig.sessionActive || ApiConfig.sessionType.equals("")) {
            startActivity(new Intent(this, NPHomePage.class));
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            super.onBackPressed();
            return;
        }
        sendRequest("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, new AppRepository(16, this));
    }
}
