package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch3.CallbackDispatcher;
import app.handler.CallbackHandler;
import app.novity.model.ItemIconRecord;
import app.report.adapter.MultiTypeReportAdapter;
import app.response.ResponseHandler;

import com.vallatec.R;

import config.ApiConfig;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Home of the payments module, started for a result by the app with the session (sesionkey,
 * accesskey), the service URL, the colour, the app name, the location and, for a direct start of
 * one service, "Sertype" with "ATstatus". It shows the news ticker and the menu grid (clicks are
 * handled by the adapter's menu listener). Leaving it closes the session and hands "msg" back
 * (CallbackDispatcher mode 16). The module's screens come back here with "msg" and "Sertype".
 */
public final class NPHomePage extends MainActivity {
    /** Read by the reply handlers; they carry no value of their own. */
    public static int homeDefaultFlag;
    public static int REQUEST_CODE;

    public TextView newsTicker;
    public StringBuilder newsBuilder = new StringBuilder();
    public String newsItem;
    public String newsText;
    /** The message handed back to the app when this page closes. */
    public String resultMessage = "";
    public ItemIconRecord iconRecord;
    /** The menu entries being shown. */
    public ArrayList pendingList = new ArrayList();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.np_homepage);
        Intent intent = getIntent();
        // The app's launch carries the session; the module's own screens come back without it,
        // and the values already in ApiConfig stay.
        if (intent.hasExtra("sesionkey")) {
            String sessionKey = intent.getStringExtra("sesionkey");
            ApiConfig.ssnId = sessionKey;
            ApiConfig.sessionId = sessionKey;
            ApiConfig.sessionToken = sessionKey;
            String accessKey = intent.getStringExtra("accesskey");
            ApiConfig.askey = accessKey;
            ApiConfig.asKey = accessKey;
            ApiConfig.authKey = accessKey;
            ApiConfig.accessKey = accessKey;
            ApiConfig.serviceUrl = intent.getStringExtra("URL");
            if (intent.hasExtra("Colour")) {
                String colour = intent.getStringExtra("Colour");
                ApiConfig.themeColor = colour;
                ApiConfig.primaryColor = colour;
                ApiConfig.headerColor = colour;
            }
            String appName = intent.getStringExtra("app_name");
            ApiConfig.appTitle = appName;
            ApiConfig.dialogTitle = appName;
            ApiConfig.appName = appName;
            // With ATstatus the module's screens close the session and return to the app
            // themselves instead of coming back here.
            boolean autoReturn = intent.getBooleanExtra("ATstatus", false);
            ApiConfig.sessionActive = autoReturn;
            ApiConfig.loggedIn = autoReturn;
            ApiConfig.setNplatitude(intent.getStringExtra("Latitude"));
            ApiConfig.setNplongitue(intent.getStringExtra("Longitude"));
            ApiConfig.setNpaccuracy(intent.getStringExtra("Accuracy"));
        }
        if (intent.hasExtra("msg")) {
            resultMessage = intent.getStringExtra("msg");
        }
        // A launch by the app always sets the service type, to "" when it names none.
        if (intent.hasExtra("Sertype") || intent.hasExtra("sesionkey")) {
            String serviceType = intent.getStringExtra("Sertype");
            if (serviceType == null) {
                serviceType = "";
            }
            ApiConfig.serviceType = serviceType;
            ApiConfig.sessionType = serviceType;
            ApiConfig.selectedService = serviceType;
        }

        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(ApiConfig.primaryColor));
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(colorDrawable);
        newsTicker = (TextView) findViewById(R.id.np_txt_news);

        // A direct start opens its service at once: "6" the AEPS (after the agent's 2FA status),
        // "901" the AEPS report. Anything else shows the home.
        if (ApiConfig.serviceType.equals("6")) {
            sendRequest("<REQTYPE>NPWAA2FAS</REQTYPE><OU>0</OU>", "NPWA_AEPSAgent2FAStatus", this, new ResponseHandler(15, this));
        } else if (ApiConfig.serviceType.equals("901")) {
            startActivity(new Intent(this, NPAEPSReport.class));
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            finish();
        } else {
            loadHomeData();
        }
    }

    /** Shows the menu and fetches the news for the ticker (CallbackHandler mode 14). */
    public final void loadHomeData() {
        refreshMenu();
        newsBuilder = new StringBuilder();
        sendRequest("<REQTYPE>NPWAGNL</REQTYPE>", "NPWA_GetNewsList", this, new CallbackHandler(14, this));
    }

    /** Closes any progress dialog and loads the home again. */
    public final void refreshHome() {
        dismissProgressDialog();
        loadHomeData();
    }

    public final void dismissLoader() {
        dismissProgressDialog();
    }

    /** Builds the menu grid from the entries the module offers. */
    public final void refreshMenu() {
        int[][] entries = {
                {R.string.utility, R.drawable.ic_electricity},
                {R.string.otherutility, R.drawable.ic_common_menu},
                {R.string.aeps, R.drawable.ic_fingerprint},
                {R.string.aadharpay, R.drawable.ic_fingerprint},
                {R.string.txt_npkyc, R.drawable.ic_kyc},
                {R.string.txt_npmybank, R.drawable.ic_bank},
                {R.string.txt_npsettlemnet, R.drawable.ic_top_transfer},
                {R.string.wallet, R.drawable.ic_voucher},
                {R.string.txt_npipcreditcard, R.drawable.ic_credit_card},
                {R.string.paytmupi, R.drawable.ic_share},
                {R.string.report, R.drawable.ic_trn_report},
                {R.string.npsettings, R.drawable.ic_change_pass}
        };
        pendingList = new ArrayList();
        for (int[] entry : entries) {
            iconRecord = new ItemIconRecord();
            iconRecord.title = getResources().getString(entry[0]);
            iconRecord.imageRes = entry[1];
            pendingList.add(iconRecord);
        }
        RecyclerView menu = (RecyclerView) findViewById(R.id.np_home_menu);
        menu.setLayoutManager(new GridLayoutManager(this, 3));
        menu.setItemAnimator(new DefaultItemAnimator());
        menu.setAdapter(new MultiTypeReportAdapter(this, pendingList));
    }

    @Override
    public void onBackPressed() {
        // The session is closed first; its reply hands "msg" back and closes this page.
        sendRequest("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, new CallbackDispatcher(16, this));
    }

    /**
     * A news list reply: each NEWS of STMSG (an array or one object) is added to the ticker,
     * followed by "..". Any other STCODE hides the ticker.
     */
    public static final void handleHomeResponse(NPHomePage homePage, JSONObject json) {
        try {
            homePage.dismissLoader();
            if (json.getInt("STCODE") != 0) {
                homePage.newsTicker.setVisibility(View.GONE);
                return;
            }
            Object stmsg = json.get("STMSG");
            if (stmsg instanceof JSONObject) {
                homePage.newsText = ((JSONObject) stmsg).getString("NEWS");
                homePage.newsBuilder.append(homePage.newsText).append("..");
            } else {
                for (int i = 0; i < json.getJSONArray("STMSG").length(); i++) {
                    homePage.newsText = json.getJSONArray("STMSG").getJSONObject(i).getString("NEWS");
                    homePage.newsBuilder.append(homePage.newsText).append("..");
                }
            }
            homePage.newsTicker.setVisibility(View.VISIBLE);
            homePage.newsTicker.setSingleLine(true);
            homePage.newsTicker.setSelected(true);
            homePage.newsTicker.setText(homePage.newsBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
            MainActivity.showAlertDialog(R.drawable.nperror, homePage, "Something goes wrong");
        }
    }

    /**
     * A menu rights reply: MRIGHTS (comma separated) is kept in ApiConfig.rights and the menu is
     * built again. Any other STCODE shows STMSG.
     */
    public static final void handleResponse(NPHomePage homePage, JSONObject json) {
        try {
            if (json.getInt("STCODE") == 0) {
                ApiConfig.rights = json.getString("MRIGHTS").split(",");
                homePage.refreshMenu();
                ApiConfig.refreshRights = false;
            } else {
                MainActivity.showAlertDialog(R.drawable.nperror, homePage, json.getString("STMSG"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            MainActivity.showAlertDialog(R.drawable.nperror, homePage, "Something goes wrong");
        }
    }

    /**
     * The agent's 2FA status reply for the service pageName (the aeps or aadharpay title): TFAS 0
     * opens the service, 1 and 2 open the 2FA authentication first (Method "10" or "11"). Any
     * other STCODE shows STMSG.
     */
    public static final void handleServiceResponse(NPHomePage homePage, JSONObject json, String pageName) {
        try {
            homePage.dismissProgressDialog();
            if (json.getInt("STCODE") != 0) {
                MainActivity.showAlertDialog(R.drawable.nperror, homePage, json.getString("STMSG"));
                return;
            }
            int tfaStatus = json.getInt("TFAS");
            Intent intent;
            if (tfaStatus == 0) {
                Class<?> screen = pageName.equals(homePage.getResources().getString(R.string.aadharpay)) ? NPAdharpay.class : NPAeps.class;
                intent = new Intent(homePage, screen);
            } else if (tfaStatus == 1 || tfaStatus == 2) {
                intent = new Intent(homePage, NPAepsFAAuthentication.class);
                intent.putExtra("nextpagenm", pageName);
                intent.putExtra("AANO", json.getString("AANO"));
                intent.putExtra("Mob", json.getString("AMNO"));
                intent.putExtra("Method", tfaStatus == 1 ? "10" : "11");
            } else {
                return;
            }
            intent.putExtra("pagenm", "Home");
            homePage.startActivity(intent);
            homePage.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            homePage.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
