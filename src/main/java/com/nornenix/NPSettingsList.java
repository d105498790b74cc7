/*
 * Presents a one-column grid menu whose only entry is a refresh item (title R.string.nprefresh,
 * icon R.drawable.nprefresh), drawn by ReportAdapter. Leaving the screen depends on session state
 * in ApiConfig. With no active session or an empty session type, back opens NPHomePage and
 * finishes. Otherwise back sends an NPWASC session-close request with ResponseHandler(18, this) as
 * the callback and does not finish yet. finishWithResult sets RESULT_OK with the message and
 * session type and closes through callSuperOnBackPressed.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatec.R;

import config.ApiConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.novity.model.ItemIconRecord;

import app.response.ResponseHandler;

import app.ui.ReportAdapter;

public final class NPSettingsList extends MainActivity {
    /**
     * Maps resource ids to views so repeated _$_findCachedViewById calls skip findViewById.
     */
    public final LinkedHashMap<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    public ArrayList<ItemIconRecord> serviceList;

    /**
     * Returns the cached view for id i, or looks it up and caches it; a missing view returns null
     * and is not cached, so the next call searches again.
     */
    public View _$_findCachedViewById(int i) {
        Map map = this._$_findViewCache;
        Integer valueOf = Integer.valueOf(i);
        View view = (View) map.get(valueOf);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        if (findViewById == null) {
            return null;
        }
        map.put(valueOf, findViewById);
        return findViewById;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.npactivity_reportlist);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(ApiConfig.primaryColor));
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(colorDrawable);
        this.serviceList = new ArrayList();
        // serviceClient is an inherited field; it is filled here and added as the list's only
        // item.
        this.serviceClient = new ItemIconRecord();
        ItemIconRecord itemIconRecord = this.serviceClient;
        String string = getResources().getString(R.string.nprefresh);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.nprefresh)");
        itemIconRecord.title = string;
        ItemIconRecord itemIconRecord2 = this.serviceClient;
        Intrinsics.checkNotNull(itemIconRecord2);
        itemIconRecord2.imageRes = R.drawable.nprefresh;
        ArrayList<ItemIconRecord> arrayList = this.serviceList;
        Intrinsics.checkNotNull(arrayList);
        ItemIconRecord itemIconRecord3 = this.serviceClient;
        Intrinsics.checkNotNull(itemIconRecord3);
        arrayList.add(itemIconRecord3);
        // serviceList was assigned a new list above, so the adapter is always created and the null
        // branch does not occur.
        ReportAdapter settingsListAdapter = this.serviceList != null ? new ReportAdapter(this, (ArrayList) this.serviceList) : null;
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.other_recycler_view);
        // A span count of 1 lays the grid out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.other_recycler_view);
        recyclerView2.setItemAnimator(new DefaultItemAnimator());
        RecyclerView recyclerView3 = (RecyclerView) _$_findCachedViewById(R.id.other_recycler_view);
        recyclerView3.setAdapter(settingsListAdapter);
    }

    @Override
    public void onBackPressed() {
        // sessionActive is checked first, so sessionType is only read when a session is active,
        // and it must then be non-null because equals is called on it.
        if (!ApiConfig.sessionActive || ApiConfig.sessionType.equals("")) {
            // NPHomePage is started before super.onBackPressed finishes this activity, so the home
            // screen replaces it.
            startActivity(new Intent(this, NPHomePage.class));
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            super.onBackPressed();
            return;
        }
        // This path leaves the activity open; nothing here finishes it after the NPWA_SessionClose
        // request is sent.
        sendRequest("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, new ResponseHandler(18, this));
    }

    public static final void finishWithResult(NPSettingsList settingsList) {
        Intent intent = new Intent();
        // pendingValue1 is an inherited field sent back as the "msg" extra.
        intent.putExtra("msg", settingsList.pendingValue1);
        intent.putExtra("Sertype", ApiConfig.sessionType);
        // -1 is Activity.RESULT_OK.
        settingsList.setResult(-1, intent);
        settingsList.callSuperOnBackPressed();
    }

    // Bypasses this class's onBackPressed so no new session-close request is sent.
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
