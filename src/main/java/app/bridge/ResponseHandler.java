/*
 * Connects many callback interfaces to the screens, adapters and helpers that own them, using one
 * class that holds an integer `kind` and an untyped `owner`. Each callback casts `owner` to the
 * type it needs, and callbacks shared by several owner types switch on `kind` to pick the branch.
 * For example, `l` and `s` take server replies, check status codes or JSON shape, fill lists and
 * show dialogs or open the next screen. Another group builds, finds and writes animation cache
 * files under one cache folder, which `getCacheDirectory` creates on demand. `getValue` and
 * `setValue` act as a string preference delegate keyed by `owner`, and the remaining methods
 * forward menu, picker, OTP and login events to their owners.
 */
package app.bridge;

import com.airbnb.lottie.network.FileExtension;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;

import com.vallatec.R;
import com.vallatec.activity.LoginActivity;
import com.vallatec.activity.TopupReqActivity;
import com.vallatec.nppDMR.activities.NPPSendActivity;
import com.nornenix.MainActivity;
import com.nornenix.NPAEPSReport;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAepsFAAuthentication;
import com.nornenix.NPAepsrptlist;
import com.nornenix.NPEditeProfile;
import com.nornenix.NPHomePage;
import com.nornenix.NPHomePage;
import com.nornenix.NPOtherUtilityService;
import com.nornenix.NPSelfBank;
import com.nornenix.NPUtilityCategory;
import com.nornenix.NPUtilityDetails;
import com.nornenix.NPUtilityService;
import com.nornenix.NPWallet;

import app.adapter.BankListAdapter;
import app.adapter.BankSuggestionAdapter;
import app.callback2.ActionClickListener;
import config.ApiConfig;
import core.AppSession;
import app.request.CustomerLoginRequest;
import app.data.BankRecord;
import app.novity.model.ItemIconRecord;
import app.data.MatmItem;
import model.ServiceRecord;
import app.dispatch3.CallbackDispatcher;
import app.items.TransactionItem;
import app.model.MenuAction;
import app.service.ServiceType;
import app.report.adapter.MultiTypeReportAdapter;
import adapter.ReportAdapter;
import app.ui.AepsAuthCallback;
import app.ui.DialogActionListener;
import app.ui.NpDatabaseHelper;
import app.ui.ProfileDialogListener;
import viewmodel.ApiRequester;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.jvm.functions.Function1;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import app.cache.q_2;

import androidx.appcompat.view.menu.BaseMenuPresenter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;


import app.ui2.StatusDialogs;
import app.ui2.OtpCallback;
import app.ui2.ReceiptCallback;
import kotlin.reflect.KProperty;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.executor.GlideExecutor;

import app.picker.AttachmentListener;
import documents.Attachment;
import documents.DocType;
import events.ChangeListener;

/**
 * Each instance serves one owner. A method that does not switch on `kind` casts `owner` straight
 * to its expected type, so calling it on an instance built for another owner throws
 * ClassCastException.
 */
public final class ResponseHandler implements OtpCallback, fa.c_2, MenuPresenter.Callback, oe.JsonCallback, d4.a, ChangeListener, f5.a, app.ui2.ResponseHandler, ReceiptCallback, AttachmentListener {
    // Selects which owner type the shared callbacks work on.
    public final int kind;
    /**
     * The object the callbacks act on, and its runtime type must match `kind`. For example, the
     * default branches of `h` and `s` need an NPSelfBank, and `getValue`/`setValue` need the
     * preference key as a String.
     */
    public final Object owner;

    /**
     * Nothing here checks that `kind` and `owner` agree; the caller must pass a matching pair.
     */
    public ResponseHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public static String cacheFileName(String cacheKey, FileExtension format, boolean isTemp) {
        String fileExtension = format.extension;
        if (isTemp) {
            // Temp and final names differ only by this ".temp" marker, so a half-written file
            // never has the final name that `findCachedFile` looks for.
            fileExtension = ".temp".concat(fileExtension);
        }
        // Keys that differ only in punctuation, such as "a-b" and "a.b", map to the same file
        // name.
        String safeKey = cacheKey.replaceAll("\\W+", "");
        // "lottie_cache_" is 13 characters, and 13 + 242 = 255, so subtracting the extension
        // length keeps the whole name within 255 characters.
        int maxLength = 242 - fileExtension.length();
        if (safeKey.length() > maxLength) {
            // Keys too long for a file name are replaced by their MD5 hex digest.
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] hash = digest.digest(safeKey.getBytes());
                StringBuilder builder = new StringBuilder();
                for (int index = 0; index < hash.length; index++) {
                    // Each digest byte is written as two hex digits, with negative bytes shown as
                    // unsigned values. The 16-byte MD5 digest therefore gives a 32-character key,
                    // well under the cap.
                    builder.append(String.format("%02x", Byte.valueOf(hash[index])));
                }
                safeKey = builder.toString();
            } catch (NoSuchAlgorithmException unused) {
                // If MD5 is unavailable, the key is cut to the longest allowed length instead of
                // hashed.
                safeKey = safeKey.substring(0, maxLength);
            }
        }
        return "lottie_cache_" + safeKey + fileExtension;
    }

    /**
     * Returns the `value` field of the TransactionItem owner.
     */
    @Override
    public Object a() {
        return ((TransactionItem) this.owner).value;
    }

    /**
     * Kind 7 hands the close to the AppCompatDelegate helper. Every other kind treats the owner as
     * a BaseMenuPresenter and passes the close on to that presenter's callback, if one is set.
     */
    @Override
    public void onCloseMenu(MenuBuilder menu, boolean z) {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 7:
                LibraryInternals.checkCloseActionMenu((AppCompatDelegate) obj, menu);
                return;
            default:
                // Closing a submenu also closes its root menu, so the whole menu tree closes
                // together.
                if (menu instanceof SubMenuBuilder) {
                    ((SubMenuBuilder) menu).getRootMenu().close(false);
                }
                MenuPresenter.Callback callback = ((BaseMenuPresenter) obj).getCallback();
                if (callback != null) {
                    callback.onCloseMenu(menu, z);
                }
                return;
        }
    }

    /**
     * Passes the map to the Function1 owner and ignores the navigation type.
     */
    @Override
    public void handle(HashMap hashMap, app.model.ServiceType navigationType) {
        ((Function1) this.owner).invoke(hashMap);
    }

    /**
     * Checks for the cached file under the non-temp names, in the order JSON, ZIP, GZIP, and
     * returns the first that exists, or null if none do. A file still carrying its ".temp" name is
     * never returned.
     */
    public File findCachedFile(String str) {
        File file = new File(getCacheDirectory(), cacheFileName(str, FileExtension.JSON, false));
        if (file.exists()) {
            return file;
        }
        File file2 = new File(getCacheDirectory(), cacheFileName(str, FileExtension.ZIP, false));
        if (file2.exists()) {
            return file2;
        }
        File file3 = new File(getCacheDirectory(), cacheFileName(str, FileExtension.GZIP, false));
        if (file3.exists()) {
            return file3;
        }
        return null;
    }

    /**
     * Filters the service list stored in the local database by name. Text of three or more
     * characters runs a query, empty text restores the full list, and one or two characters change
     * nothing.
     */
    @Override
    public void onSearchTextChanged(String str) {
        NPOtherUtilityService nPOtherUtilityService = (NPOtherUtilityService) this.owner;
        NpDatabaseHelper npDatabaseHelper = nPOtherUtilityService.dbHelper;
        if (str.length() >= 3) {
            Cursor cursor = null;
            try {
                // Quotes are doubled so the search text stays inside the LIKE literal.
                cursor = npDatabaseHelper.runQuery("Select * From " + npDatabaseHelper.otherServiceListTable + " Where " + npDatabaseHelper.serviceNameColumn + " like '%" + str.replace("'", "''") + "%'AND " + npDatabaseHelper.serviceTypeColumn + "=" + nPOtherUtilityService.serviceType);
                ArrayList list = new ArrayList<>();
                // A null or empty cursor shows an "Operator Not Found" alert and leaves the
                // current list on screen.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    // The do/while reads the first row before moving on, which is valid because
                    // `moveToFirst` ran on a cursor already known to be non-empty.
                    do {
                        ServiceRecord serviceRecord = new ServiceRecord();
                        serviceRecord.serviceId = cursor.getString(cursor.getColumnIndex(npDatabaseHelper.serviceIdColumn));
                        serviceRecord.serviceName = cursor.getString(cursor.getColumnIndex(npDatabaseHelper.serviceNameColumn));
                        serviceRecord.smsCode = cursor.getString(cursor.getColumnIndex(npDatabaseHelper.smsCodeColumn));
                        serviceRecord.serviceMode = cursor.getString(cursor.getColumnIndex(npDatabaseHelper.serviceModeColumn));
                        serviceRecord.ubServices = cursor.getInt(cursor.getColumnIndex(npDatabaseHelper.ubServicesColumn));
                        list.add(serviceRecord);
                    } while (cursor.moveToNext());
                    // On every matching search, the adapter, layout manager and animator are
                    // rebuilt and replace whatever the RecyclerView showed before.
                    if (list.size() > 0) {
                        ((TextView) nPOtherUtilityService.findCachedView(R.id.service_not_found)).setVisibility(View.GONE);
                        nPOtherUtilityService.OthermAdapter = new ReportAdapter(nPOtherUtilityService, list, nPOtherUtilityService.getPageName());
                        ((RecyclerView) nPOtherUtilityService.findCachedView(R.id.categorylistrv)).setLayoutManager(new LinearLayoutManager(nPOtherUtilityService, 1, false));
                        ((RecyclerView) nPOtherUtilityService.findCachedView(R.id.categorylistrv)).setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                        RecyclerView recyclerView = (RecyclerView) nPOtherUtilityService.findCachedView(R.id.categorylistrv);
                        ReportAdapter reportAdapter = nPOtherUtilityService.OthermAdapter;
                        recyclerView.setAdapter(reportAdapter);
                    }
                } else {
                    MainActivity.showAlertDialog(R.drawable.nperror, nPOtherUtilityService, "Operator Not Found,Please try after sometime or Invalid Operator Character");
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The cursor and the helper are closed in `finally`, so both close after every
                // search of three or more characters, even when an exception is thrown.
                if (cursor != null) {
                    cursor.close();
                }
                npDatabaseHelper.close();
            }
        } else if (str.equals("")) {
            nPOtherUtilityService.showServices(nPOtherUtilityService.services);
        }
    }

    /**
     * Shows a status dialog with the picker's message, then clears the upload status for that
     * document type by passing a null attachment.
     */
    @Override
    public void onPickError(String str, DocType docType) {
        TopupReqActivity topupReqActivity = (TopupReqActivity) this.owner;
        StatusDialogs.showStatusDialog(2, topupReqActivity, "Error!", str);
        topupReqActivity.showUploadStatus(docType, null);
    }

    /**
     * Error callback for network calls. Each branch dismisses the owner's progress dialog before
     * showing the alert. Kinds 12 and 13 show "Anerror" followed by the error's `t` field, and any
     * other kind shows the error's `toString` on an NPSelfBank owner.
     */
    @Override
    public void h(c4.a error) {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 12:
                NPAepsFAAuthentication nPAepsFAAuthentication = (NPAepsFAAuthentication) obj;
                nPAepsFAAuthentication.dismissProgressDialog();
                MainActivity.showAlertDialog(R.drawable.nperror, nPAepsFAAuthentication, "Anerror" + error.t);
                return;
            case 13:
                MainActivity nPEditeProfile = (NPEditeProfile) obj;
                nPEditeProfile.dismissProgressDialog();
                MainActivity.showAlertDialog(R.drawable.nperror, nPEditeProfile, "Anerror" + error.t);
                return;
            default:
                MainActivity nPSelfBank = (NPSelfBank) obj;
                nPSelfBank.dismissProgressDialog();
                MainActivity.showAlertDialog(R.drawable.nperror, nPSelfBank, error.toString());
                return;
        }
    }

    /**
     * Builds a new `q_2` from the holder's fields `r` to `x`, casting them in order to four
     * GlideExecutor, two Engine and one Pools.Pool. The field order must match the constructor's
     * parameter order.
     */
    @Override
    public Object i() {
        b7.k_2 holder = (b7.k_2) this.owner;
        return new q_2((GlideExecutor) holder.r, (GlideExecutor) holder.s, (GlideExecutor) holder.t, (GlideExecutor) holder.u, (Engine) holder.v, (Engine) holder.w, (Pools.Pool) holder.x);
    }

    /**
     * Shows the picked attachment as the upload status for the document type it carries.
     */
    @Override
    public void onPicked(Attachment attachment) {
        TopupReqActivity topupReqActivity = (TopupReqActivity) this.owner;
        DocType docType = attachment.docType;
        topupReqActivity.showUploadStatus(docType, attachment);
    }

    /**
     * Kind 7 tells the window callback that a menu opened and reports the submenu as handled.
     * Other kinds return false for the presenter's own menu. For any other menu they return the
     * presenter callback's answer, or false when there is no callback.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 7: {
                Window.Callback callback = LibraryInternals.window((AppCompatDelegate) obj).getCallback();
                if (callback != null) {
                    callback.onMenuOpened(108, menu);
                }
                return true;
            }
            default: {
                BaseMenuPresenter presenter = (BaseMenuPresenter) obj;
                MenuBuilder presenterMenu = LibraryInternals.menu(presenter);
                boolean z = false;
                if (menu != presenterMenu) {
                    MenuPresenter.Callback callback = presenter.getCallback();
                    if (callback != null) {
                        z = callback.onOpenSubMenu(menu);
                    }
                }
                return z;
            }
        }
    }

    /**
     * Success callback for JSON replies; the branch is chosen by `kind`. JSONException is
     * declared, so kinds with no catch of their own, such as 21, pass parse errors to the caller.
     */
    @Override
    public void l(JSONObject jSONObject) throws JSONException {
        ArrayList arrayList;
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 10:
                NPAEPSReport nPAEPSReport = (NPAEPSReport) obj;
                // Items are appended to the report screen's existing `entries` list, which this
                // method does not clear first.
                arrayList = nPAEPSReport.entries;
                try {
                    // STCODE 0 is treated as success. Any other code shows STMSG as the error
                    // message.
                    if (jSONObject.getInt("STCODE") == 0) {
                        Object stmsg = jSONObject.get("STMSG");
                        // STMSG can be an array of transactions or a single transaction object.
                        // Both shapes fill the same MatmItem fields, and a missing key throws and
                        // ends in the "Something goes wrong" alert.
                        if (stmsg instanceof JSONArray) {
                            JSONArray jSONArray = jSONObject.getJSONArray("STMSG");
                            int length = jSONArray.length();
                            for (int i2 = 0; i2 < length; i2++) {
                                JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                                MatmItem matmItem = new MatmItem();
                                matmItem.trnId = jSONObject2.getString("TRNID");
                                matmItem.trnDate = jSONObject2.getString("TRNDATE");
                                matmItem.trnType = jSONObject2.getString("TRNTYP");
                                matmItem.uidVid = jSONObject2.getString("UIDVID");
                                matmItem.customerMobile = jSONObject2.getString("CMOBNO");
                                matmItem.bankName = jSONObject2.getString("BKNM");
                                matmItem.amount = jSONObject2.getString("AMT");
                                matmItem.brNo = jSONObject2.getString("BRNO");
                                matmItem.status = jSONObject2.getString("STATUS");
                                matmItem.frnm = jSONObject2.getString("FRNM");
                                matmItem.ccf = jSONObject2.getString("CCF");
                                matmItem.abl = jSONObject2.getString("ABL");
                                arrayList.add(matmItem);
                            }
                        } else {
                            JSONObject jSONObject3 = jSONObject.getJSONObject("STMSG");
                            MatmItem matmItem2 = new MatmItem();
                            matmItem2.trnId = jSONObject3.getString("TRNID");
                            matmItem2.trnDate = jSONObject3.getString("TRNDATE");
                            matmItem2.trnType = jSONObject3.getString("TRNTYP");
                            matmItem2.uidVid = jSONObject3.getString("UIDVID");
                            matmItem2.customerMobile = jSONObject3.getString("CMOBNO");
                            matmItem2.bankName = jSONObject3.getString("BKNM");
                            matmItem2.amount = jSONObject3.getString("AMT");
                            matmItem2.brNo = jSONObject3.getString("BRNO");
                            matmItem2.status = jSONObject3.getString("STATUS");
                            matmItem2.frnm = jSONObject3.getString("FRNM");
                            matmItem2.ccf = jSONObject3.getString("CCF");
                            matmItem2.abl = jSONObject3.getString("ABL");
                            arrayList.add(matmItem2);
                        }
                        // The list screen opens only when there is at least one item. An empty
                        // STMSG array leaves the report screen open with no message.
                        if (arrayList.size() > 0) {
                            // The list reaches the next screen through the static
                            // `ApiConfig.reportList`, not through the Intent. The report screen
                            // then finishes so that Back skips it.
                            ApiConfig.reportList = arrayList;
                            Intent intent = new Intent(nPAEPSReport, NPAepsrptlist.class);
                            intent.putExtra("page_type", "aeps");
                            nPAEPSReport.startActivity(intent);
                            nPAEPSReport.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                            nPAEPSReport.finish();
                        }
                    } else {
                        MainActivity.showAlertDialog(R.drawable.nperror, nPAEPSReport, jSONObject.getString("STMSG"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MainActivity.showAlertDialog(R.drawable.nperror, nPAEPSReport, "Something goes wrong");
                    return;
                }
                return;
            case 11:
                NPAdharpay nPAdharpay = (NPAdharpay) obj;
                // When the service type is "6", the screen closes without a result. Otherwise it
                // returns RESULT_OK (-1) with the pending message and the service type as extras.
                if (ApiConfig.serviceType.equals("6")) {
                    nPAdharpay.finish();
                    return;
                }
                Intent intent2 = new Intent();
                intent2.putExtra("msg", nPAdharpay.pendingValue1);
                intent2.putExtra("Sertype", ApiConfig.serviceType);
                nPAdharpay.setResult(-1, intent2);
                nPAdharpay.finish();
                return;
            case 14:
                NPHomePage.handleResponse((NPHomePage) obj, jSONObject);
                return;
            case 15:
                NPHomePage nPHomePage_test = (NPHomePage) obj;
                try {
                    if (jSONObject.getInt("STCODE") == 0) {
                        String string = jSONObject.getString("MRIGHTS");
                        // Splits the comma-separated rights into an array, so "A,B,C" gives
                        // ["A","B","C"], and stores it globally in `ApiConfig.rights`.
                        String[] strArr = (String[]) StringsKt.split(string, new String[]{","}, false, 0).toArray(new String[0]);
                        // The icon record and pending list are reset before `refreshMenu` so the
                        // menu is rebuilt from the new rights. The refresh flag is cleared only
                        // after that succeeds.
                        nPHomePage_test.iconRecord = new ItemIconRecord();
                        ApiConfig.rights = strArr;
                        nPHomePage_test.pendingList = new ArrayList<>();
                        nPHomePage_test.refreshMenu();
                        ApiConfig.refreshRights = false;
                    } else {
                        MainActivity.showAlertDialog(R.drawable.nperror, nPHomePage_test, jSONObject.getString("STMSG"));
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    MainActivity.showAlertDialog(R.drawable.nperror, nPHomePage_test, "Something goes wrong");
                    return;
                }
                return;
            case 18:
                NPUtilityCategory.Companion.handleServiceTypeResponse((NPUtilityCategory) obj, jSONObject);
                return;
            case 19:
                NPUtilityDetails.handleResponse((NPUtilityDetails) obj, jSONObject);
                return;
            case 20:
                NPUtilityService.handleResponse((NPUtilityService) obj);
                return;
            case 21:
                NPWallet nPWallet = (NPWallet) obj;
                // On success, a toast shows STMSG, and REFNO is kept to go with the OTP the user
                // types into a new dialog.
                if (jSONObject.getInt("STCODE") == 0) {
                    Toast.makeText(nPWallet, jSONObject.getString("STMSG"), 1).show();
                    String string2 = jSONObject.getString("REFNO");
                    nPWallet.otpDialog = new Dialog(nPWallet, R.style.NPDialogAnimation);
                    // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
                    // `setContentView` to take effect.
                    nPWallet.getOtpDialog().requestWindowFeature(1);
                    nPWallet.getOtpDialog().setContentView(R.layout.np_otpwallet);
                    nPWallet.getOtpDialog().setCancelable(true);
                    View findViewById = nPWallet.getOtpDialog().findViewById(R.id.npbtn_cancel);
                    Button button = (Button) findViewById;
                    View findViewById2 = nPWallet.getOtpDialog().findViewById(R.id.npbtn_submit);
                    Button button2 = (Button) findViewById2;
                    View findViewById3 = nPWallet.getOtpDialog().findViewById(R.id.npet_wallotp);
                    EditText editText = (EditText) findViewById3;
                    // Cancel and submit get separate listeners. Submit receives the OTP field, the
                    // wallet screen and the reference number.
                    button.setOnClickListener(new ActionClickListener(10, nPWallet));
                    button2.setOnClickListener(new DialogActionListener(editText, nPWallet, string2, 3));
                    nPWallet.getOtpDialog().show();
                    return;
                }
                MainActivity.showAlertDialog(R.drawable.nperror, nPWallet, jSONObject.getString("STMSG"));
                return;
            default:
                // The default kind expects a MultiTypeReportAdapter whose context is a
                // MainActivity. It sends the reply to the adapter's status router, labelled with
                // the "aeps" string resource.
                MultiTypeReportAdapter multiTypeReportAdapter = (MultiTypeReportAdapter) obj;
                String string3 = ((MainActivity) multiTypeReportAdapter.context).getResources().getString(R.string.aeps);
                MultiTypeReportAdapter.routeStatusResponse(multiTypeReportAdapter, jSONObject, string3);
                return;
        }
    }

    /**
     * Marks the request type as OTHER before the call, so the owner can tell which reply comes
     * back. It then builds a customer verification request from the selected value, the typed text
     * and the submitted OTP.
     */
    @Override
    public void onOtpSubmitted(String str) {
        NPPSendActivity nPPSendActivity = (NPPSendActivity) this.owner;
        nPPSendActivity.requestType = MenuAction.OTHER;
        String selectedValue = nPPSendActivity.getBinding().valueSelector.getSelectedValue();
        String text = nPPSendActivity.getBinding().textInput.getText();
        String request = CustomerLoginRequest.buildVerifyCustomer(selectedValue, text, str);
        ApiRequester.callApi(nPPSendActivity.getViewModel(), nPPSendActivity, request, "NPP_VerifyCustomer", ServiceType.DMR, false, 48);
    }

    /**
     * Input changes are ignored.
     */
    @Override
    public void onInputChanged(String str) {
    }

    /**
     * Starts the login as soon as the owner reports it is ready.
     */
    @Override
    public void onReady() {
        ((LoginActivity) this.owner).attemptLogin();
    }

    /**
     * Property-delegate read: returns the stored string under the key held in `owner`, or "" when
     * the key is absent. Throws IllegalStateException until `AppSession.store` has been set.
     */
    public Object getValue(Object thisRef, KProperty property) {
        helpers.PreferenceHelper store = AppSession.store;
        if (store == null) {
            throw new IllegalStateException("Call init() first");
        }
        String str = (String) this.owner;
        return String.valueOf(store.prefs.getString(str, ""));
    }

    @Override
    public void onError(String errorMessage) {
    }

    /**
     * Passes the FragmentActivity owner to the state-not-saved helper.
     */
    public void notifyOwner() {
        LibraryInternals.noteStateNotSaved((FragmentActivity) this.owner);
    }

    /**
     * String reply callback, with the branch chosen by `kind`. Any Throwable, including
     * JSONException from parsing, is rethrown unchecked through `sneakyThrow`, because this method
     * declares no checked exceptions.
     */
    @Override
    public void s(String str) {
        try {
            int i = this.kind;
            Object obj = this.owner;
            switch (i) {
                case 12:
                    NPAepsFAAuthentication nPAepsFAAuthentication = (NPAepsFAAuthentication) obj;
                    // A reply that starts with "{" is parsed as JSON. Any other reply is shown as
                    // plain text in an info dialog.
                    if (StringsKt.startsWith(str, "{", false)) {
                        nPAepsFAAuthentication.dismissProgressDialog();
                        JSONObject jSONObject3 = new JSONObject(str);
                        // A "Success" value other than the text "null" gives a success dialog.
                        // When "Success" is "null", a non-"null" "Error" gives an error dialog,
                        // and otherwise nothing is shown.
                        if (jSONObject3.has("Success")) {
                            if (!jSONObject3.getString("Success").equals("null")) {
                                i7.j_2 builder = new i7.j_2(nPAepsFAAuthentication);
                                builder.m(ApiConfig.dialogTitle);
                                builder.d(jSONObject3.getString("Success"));
                                builder.b(R.color.dialogSuccessBackgroundColor);
                                builder.c(R.drawable.succes);
                                ((androidx.appcompat.app.AlertDialog) builder.b).setCancelable(true);
                                builder.j(nPAepsFAAuthentication.getString(R.string.dialog_ok_button));
                                builder.l(R.color.dialogInfoBackgroundColor);
                                builder.k();
                                // Each dialog in this branch passes a different second argument to
                                // AepsAuthCallback, so the callback can tell which dialog closed.
                                builder.i(new AepsAuthCallback(nPAepsFAAuthentication, 2));
                                builder.n();
                            } else if (jSONObject3.has("Error") && !jSONObject3.getString("Error").equals("null")) {
                                i7.j_2 builder2 = new i7.j_2(nPAepsFAAuthentication);
                                builder2.m(ApiConfig.dialogTitle);
                                builder2.d(jSONObject3.getString("Error"));
                                builder2.b(R.color.dialogErrorBackgroundColor);
                                builder2.c(R.drawable.ic_dialog_error);
                                ((androidx.appcompat.app.AlertDialog) builder2.b).setCancelable(true);
                                builder2.j(nPAepsFAAuthentication.getString(R.string.dialog_ok_button));
                                builder2.l(R.color.dialogErrorBackgroundColor);
                                builder2.k();
                                builder2.i(new AepsAuthCallback(nPAepsFAAuthentication, 3));
                                builder2.n();
                            }
                        } else if (jSONObject3.has("Error")) {
                            if (!jSONObject3.getString("Error").equals("null")) {
                                i7.j_2 builder3 = new i7.j_2(nPAepsFAAuthentication);
                                builder3.m(ApiConfig.dialogTitle);
                                builder3.d(jSONObject3.getString("Error"));
                                builder3.b(R.color.dialogErrorBackgroundColor);
                                builder3.c(R.drawable.ic_dialog_error);
                                ((androidx.appcompat.app.AlertDialog) builder3.b).setCancelable(true);
                                builder3.j(nPAepsFAAuthentication.getString(R.string.dialog_ok_button));
                                builder3.l(R.color.dialogErrorBackgroundColor);
                                builder3.k();
                                builder3.i(new AepsAuthCallback(nPAepsFAAuthentication, 4));
                                builder3.n();
                            }
                        } else {
                            // Neither key is present, so the braces are stripped and the rest is
                            // shown as is. For example, {"a":"b"} is displayed as "a":"b".
                            String str3 = StringsKt.replace(StringsKt.replace(str, "{", "", false), "}", "", false);
                            i7.j_2 builder4 = new i7.j_2(nPAepsFAAuthentication);
                            builder4.m(ApiConfig.dialogTitle);
                            builder4.d(str3);
                            builder4.b(R.color.dialogInfoBackgroundColor);
                            builder4.c(R.drawable.ic_dialog_info);
                            ((androidx.appcompat.app.AlertDialog) builder4.b).setCancelable(true);
                            builder4.j(nPAepsFAAuthentication.getString(R.string.dialog_ok_button));
                            builder4.l(R.color.dialogInfoBackgroundColor);
                            builder4.k();
                            builder4.i(new AepsAuthCallback(nPAepsFAAuthentication, 5));
                            builder4.n();
                        }
                    } else {
                        nPAepsFAAuthentication.dismissProgressDialog();
                        i7.j_2 builder5 = new i7.j_2(nPAepsFAAuthentication);
                        builder5.m(ApiConfig.dialogTitle);
                        builder5.d(str);
                        builder5.b(R.color.dialogInfoBackgroundColor);
                        builder5.c(R.drawable.ic_dialog_info);
                        ((androidx.appcompat.app.AlertDialog) builder5.b).setCancelable(true);
                        builder5.j(nPAepsFAAuthentication.getString(R.string.dialog_ok_button));
                        builder5.l(R.color.dialogInfoBackgroundColor);
                        builder5.k();
                        builder5.i(new AepsAuthCallback(nPAepsFAAuthentication, 6));
                        builder5.n();
                    }
                    return;
                case 13:
                    NPEditeProfile nPEditeProfile = (NPEditeProfile) obj;
                    // Every reply is logged under the owner's tag before it is checked.
                    String str2 = nPEditeProfile.logTag;
                    Log.e(str2, "onResponse: ".concat(str));
                    if (StringsKt.startsWith(str, "{", false)) {
                        nPEditeProfile.dismissProgressDialog();
                        JSONObject jSONObject2 = new JSONObject(str);
                        if (jSONObject2.has("Success")) {
                            // "Success" holding the text "null" means failure. A non-empty "Error"
                            // is shown, and an empty one falls back to a generic eKYC failure
                            // message.
                            if (jSONObject2.getString("Success").toString().equals("null")) {
                                String string = jSONObject2.getString("Error");
                                if (string.length() > 0) {
                                    Log.e(str2, "Error: " + jSONObject2.getString("Error"));
                                    MainActivity.showAlertDialog(R.drawable.nperror, nPEditeProfile, jSONObject2.getString("Error"));
                                } else {
                                    Log.e(str2, "onResponse: Error null");
                                    MainActivity.showAlertDialog(R.drawable.nperror, nPEditeProfile, "EKYC Verification Failed");
                                }
                            } else {
                                Log.e(str2, "Success: " + jSONObject2.getString("Success"));
                                // The owner's open dialog is dismissed first. The success dialog
                                // cannot be cancelled, so the user must press OK, which is handled
                                // by ProfileDialogListener.
                                Dialog dialog = nPEditeProfile.dialog;
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(nPEditeProfile);
                                dialogBuilder.setTitle(R.string.app_name);
                                dialogBuilder.setMessage(jSONObject2.getString("Success"));
                                ProfileDialogListener profileDialogListener = new ProfileDialogListener(nPEditeProfile, 2);
                                dialogBuilder.setPositiveButton("OK", profileDialogListener);
                                dialogBuilder.setCancelable(false);
                                dialogBuilder.create().show();
                            }
                        } else if (jSONObject2.has("Error")) {
                            // The pending text is cleared whenever the reply carries "Error"
                            // without "Success".
                            nPEditeProfile.pendingText = "";
                            String string2 = jSONObject2.getString("Error");
                            if (string2.length() == 0) {
                                Log.e(str2, "onResponse: Error null");
                                MainActivity.showAlertDialog(R.drawable.nperror, nPEditeProfile, "EKYC Verification Failed");
                            } else {
                                Log.e(str2, "onResponse: " + jSONObject2.getString("Error"));
                                MainActivity.showAlertDialog(R.drawable.nperror, nPEditeProfile, jSONObject2.getString("Error"));
                            }
                        } else {
                            Log.e(str2, "onResponse: Error and success null");
                            MainActivity.showAlertDialog(R.drawable.nperror, nPEditeProfile, "Something Went Wrong");
                        }
                    } else {
                        // A reply that is not JSON gets a generic alert.
                        Log.e(str2, "onResponse: Invalid response");
                        MainActivity.showAlertDialog(R.drawable.nperror, nPEditeProfile, "Error Occurred");
                        return;
                    }
                    return;
                default:
                    NPSelfBank nPSelfBank = (NPSelfBank) obj;
                    ArrayList arrayList = nPSelfBank.items;
                    // A reply starting with "[" is read as an array of banks, each with a long
                    // "BankID" and a "BankName". The banks are appended to the owner's `items`;
                    // any other reply is shown as an error.
                    if (StringsKt.startsWith(str, "[", false)) {
                        JSONArray jSONArray = new JSONArray(str);
                        int length = jSONArray.length();
                        for (int i2 = 0; i2 < length; i2++) {
                            JSONObject jSONObject = jSONArray.getJSONObject(i2);
                            BankRecord bankRecord = new BankRecord();
                            bankRecord.bankId = jSONObject.getLong("BankID");
                            bankRecord.bankName = jSONObject.getString("BankName");
                            arrayList.add(bankRecord);
                        }
                        // The suggestion adapter is built only when there is at least one bank. It
                        // is attached only if the bank input view exists.
                        if (arrayList.size() > 0) {
                            BankSuggestionAdapter bankListAdapter = new BankSuggestionAdapter(nPSelfBank, arrayList);
                            nPSelfBank.bankAdapter = bankListAdapter;
                            AutoCompleteTextView autoCompleteTextView = nPSelfBank.bankInput;
                            if (autoCompleteTextView != null) {
                                autoCompleteTextView.setAdapter(bankListAdapter);
                            }
                        }
                    } else {
                        MainActivity.showAlertDialog(R.drawable.nperror, nPSelfBank, str);
                    }
                    // Whatever the reply was, the progress dialog is dismissed and the agent's
                    // bank list is requested next. That reply is handled by a CallbackDispatcher
                    // of kind 18, and failures to send are only printed.
                    nPSelfBank.dismissProgressDialog();
                    try {
                        nPSelfBank.sendRequest("<REQTYPE>NPWAGABL</REQTYPE>", "NPWA_GetAgentBankList", nPSelfBank, new CallbackDispatcher(18, nPSelfBank));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Resends the OTP; the event itself is ignored.
     */
    @Override
    public void onPasteRequested(com.google.android.material.bottomsheet.BottomSheetDialogFragment event) {
        ((NPPSendActivity) this.owner).resendOtp();
    }

    /**
     * Returns the "lottie_network_cache" folder inside the app cache directory, creating it on
     * each call if needed. A plain file with that name is deleted first so the folder can be made.
     */
    public File getCacheDirectory() {
        Context context = ((provider.ContextSource) this.owner).getContext();
        File file = new File(context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Property-delegate write: stores the string under the key held in `owner`. Throws
     * IllegalStateException until `AppSession.store` has been set.
     */
    public void setValue(Object value, KProperty property) {
        String str = (String) value;
        helpers.PreferenceHelper store = AppSession.store;
        if (store == null) {
            throw new IllegalStateException("Call init() first");
        }
        String str2 = (String) this.owner;
        app.prefs.PrefsEditor editor = store.prefs.edit();
        editor.putString(str2, str);
        editor.apply();
    }

    /**
     * Copies the stream into a temp-named cache file in 1024-byte chunks and returns that file.
     * This method owns and closes both streams, even when reading or writing fails. The file keeps
     * its ".temp" name, so `findCachedFile` does not see it.
     */
    public File writeTempCacheFile(String str, InputStream inputStream, FileExtension format) throws IOException {
        String cacheFileName = cacheFileName(str, format, true);
        File file = new File(getCacheDirectory(), cacheFileName);
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = inputStream.read(bArr);
                    // read returns -1 only at end of stream. A read of 0 bytes just loops again.
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    /**
     * Kind 29 with an empty HashSet as owner; no branch shown here switches on 29.
     */
    public ResponseHandler() {
        this.kind = 29;
        this.owner = new HashSet<>();
    }

    /**
     * Kind 9 with the WorkDatabase as owner.
     */
    public ResponseHandler(WorkDatabase workDatabase) {
        this.kind = 9;
        this.owner = workDatabase;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at run time, so the original throwable
        // is thrown unchanged. The declared RuntimeException return type is never produced and
        // only lets callers write `throw sneakyThrow(th)`.
        throw (T) thrown;
    }
}
