/*
 * Packs many unrelated callbacks into one Function1: the integer kind fixed at construction picks
 * a branch in invoke, and that branch casts the stored payload and the call argument to the types
 * it expects. Branches cover database setup hooks, report-screen response handlers that parse JSON
 * into lists, spinners and a chart, a date formatter, the change password or SMS PIN submit check,
 * permission sheet clicks and a cleanup of stored date sets. Most branches return Unit, a few
 * return a delegated call's result, and the default returns null. Any Throwable thrown inside is
 * rethrown unchanged.
 */
package app.async;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.room.DatabaseConfiguration;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatec.activity.AboutUsActivity;
import com.vallatec.activity.AllReportActivity;
import com.vallatec.activity.DiscMatrixActivity;
import com.vallatec.activity.MemberListActivity;
import com.vallatec.activity.MiniStatementActivity;
import com.vallatec.activity.ParentActivity;
import com.vallatec.chartView.view.AnimatedTransactionChartView;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

import app.report.adapter2.FilterableList;
import app.report.adapter2.ReportAdapter;
import databinding.changepasssms.AboutUsBinding;
import styling.ChartConfig;
import styling.ChartType;
import samples.EmptyChartData;
import model.ChartData;
import model.ChartEntry;
import androidx.sqlite.SQLiteConnection;
import app.core.TaggedHolder;
import app.data.ApiResponse;
import app.data.MenuItem2;
import permission.PermissionItem;
import app.data.ReportItem;
import app.data.TransactionItem;
import androidx.sqlite.db.SupportSQLiteDatabase;
import helpers.PreferenceHelper;
import app.dispatch2.ListBinding;
import app.dispatch2.ShowTopupAction;
import app.enums.ChartAnimationListener;
import androidx.activity.result.ActivityResultLauncher;
import app.math.AsyncRunner;
import app.math.ProgressDialogs;
import app.model.MenuAction;
import app.model.PermissionState;
import app.model.UserPrefs;
import app.npp.util.CommonUtils;
import app.prefs.PreferenceStore;
import viewmodel.ApiRequester;
import app.service.ServiceType;
import core.AppSession;
import app.signal.CompletionSignal;
import app.signal.SignalSource;
import app.store.PrefsStore;
import app.store.StoreKey;
import app.text.StringUtils;
import app.ui2.ChangePassSmsDialog;
import app.ui2.PermissionSheet;
import app.ui2.PinDialogFragment;
import app.ui2.StatusDialogs;
import app.dialog.DialogUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import spinner.SpinnerSelectionListener;

/**
 * Implements the raw Function1 so one class can stand in for lambdas of many shapes; the link
 * between each kind and its payload type lives only in the switch, so a new kind needs both a new
 * case and a matching construction.
 */
public final class ActionHandler2 implements Function1 {
    /**
     * Read once per invoke to pick the branch; values 0 to 13 have their own cases and any other
     * value falls to the default stored-date cleanup.
     */
    public final int kind;
    /**
     * Receiver of the chosen branch; its runtime type must match what that kind casts it to, or
     * invoke fails with ClassCastException.
     */
    public final Object payload;

    public ActionHandler2(int kindCode, Object data) {
        this.kind = kindCode;
        this.payload = data;
    }

    @Override
    public final Object invoke(Object o1) {
        // One try around every branch means any Throwable, including a checked JSONException from
        // the response parsing, leaves through rethrow unchanged instead of being wrapped.
        try {
            int kindValue = this.kind;
            Unit unit = Unit.INSTANCE;
            Object data = this.payload;

            switch (kindValue) {
                // Hands the opened database to the listener by storing it in its database field; a
                // null argument fails the Kotlin null check before the store.
                case 0: {
                    PaymentSelectionListener listener = (PaymentSelectionListener) data;
                    SupportSQLiteDatabase db = (SupportSQLiteDatabase) o1;
                    Intrinsics.checkNotNullParameter(db, "db");
                    listener.database = db;
                    return unit;
                }
                // Delegates opening to the DbOpener and returns whatever open gives back, so this
                // kind's result is not Unit.
                case 1: {
                    DbOpener delegate = (DbOpener) data;
                    DatabaseConfiguration config = (DatabaseConfiguration) o1;
                    Intrinsics.checkNotNullParameter(config, "config");
                    return delegate.open(config);
                }
                // The connection argument is only null-checked; the result is the value of the
                // Callable held in the runner's payload, and anything it throws propagates through
                // the rethrow.
                case 2: {
                    ActionRunner runner = (ActionRunner) data;
                    Intrinsics.checkNotNullParameter((SQLiteConnection) o1, "it");
                    return ((Callable) runner.payload).call();
                }
                // Completes the signal with null whatever Throwable arrives as the argument; this
                // is the kind built by the two-argument constructor.
                case 3: {
                    CompletionSignal signal = (CompletionSignal) data;
                    Throwable cause = (Throwable) o1;
                    signal.complete(null);
                    return unit;
                }
                // Records COUNTER as the activity's current call type before sending the request,
                // so the field is already set when the reply comes back.
                case 4: {
                    ParentActivity activity = (AboutUsActivity) data;
                    View view = (View) o1;
                    int defaultValue = AboutUsActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(view, "it");
                    activity.cmnApiCallType = MenuAction.COUNTER;
                    ApiRequester.send(activity.getMainApi(), activity, "<REQTYPE>GCTCC</REQTYPE>", "GetClickToCallCounter",
                            ServiceType.SERVICE, false, 48);
                    return unit;
                }
                // Opens the chosen menu item's service, passing its title and service type; the
                // two remaining arguments are null.
                case 5: {
                    AllReportActivity activity = (AllReportActivity) data;
                    MenuItem2 item = (MenuItem2) o1;
                    int requestCode = AllReportActivity.REQUEST_CODE;
                    Intrinsics.checkNotNullParameter(item, "it");
                    ParentActivity.openService(activity, activity, item.title, item.serviceType, null, null, 24);
                    return unit;
                }
                // Response observer for the discount screen: the loading flag only toggles the
                // shared progress dialog, then error and data are checked separately, so one
                // response can both show an error and be parsed.
                case 6: {
                    DiscMatrixActivity activity = (DiscMatrixActivity) data;
                    ApiResponse response = (ApiResponse) o1;
                    int mode = DiscMatrixActivity.MODE_DEFAULT;

                    if (response.loading) {
                        ProgressDialogs.showProgress(activity);
                    } else {
                        // The progress dialog is a shared static, so it is dismissed only when it
                        // exists and is currently showing.
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog current = ProgressDialogs.progressDialog;
                            Intrinsics.checkNotNull(current);
                            current.dismiss();
                        }
                    }

                    String errorMessage = response.error;
                    if (errorMessage != null) {
                        Log.e("TAG", "Error: ".concat(errorMessage));
                        activity.showMessage(errorMessage, true);
                    }

                    // The body must contain MRRESP with an STCODE; getJSONObject and getString
                    // throw JSONException when either is missing, and that exception leaves
                    // invoke.
                    JSONObject body = response.data;
                    if (body != null) {
                        JSONObject jsonObject = body.getJSONObject("MRRESP");
                        // STCODE "0" means STMSG holds an array of rows; any other code means
                        // STMSG is a message string, shown as an error.
                        if (jsonObject.getString("STCODE").equals("0")) {
                            MenuAction requestType = activity.requestType;
                            ArrayList list = activity.reportList;

                            // The branch follows the ordinal of the activity's current
                            // requestType, which must be set before the request whose response
                            // arrives here; other ordinals show "Unknown call type".
                            int ordinal = requestType.ordinal();
                            if (ordinal == 27) {
                                JSONArray array = CommonUtils.getJsonArray(jsonObject, "STMSG", "get(...)");
                                // Names and IDs go into parallel lists so index i of each
                                // describes the same pattern; an empty object adds nothing to
                                // either list and only shows a status dialog, and the loop
                                // continues.
                                ArrayList patternNames = new ArrayList();
                                ArrayList patternIds = new ArrayList();
                                int length = array.length();
                                for (int i3 = 0; i3 < length; i3++) {
                                    JSONObject jsonObject1 = array.getJSONObject(i3);
                                    Intrinsics.checkNotNullExpressionValue(jsonObject1, "getJSONObject(...)");
                                    if (jsonObject1.length() != 0) {
                                        patternNames.add(jsonObject1.optString("PATTERNNAME"));
                                        patternIds.add(jsonObject1.optString("PATTERNID"));
                                    } else {
                                        StatusDialogs.show(2, activity, "Success!", "App : Pattern Unknown Response");
                                    }
                                }
                                // The spinner is filled, set to its first entry and the matrix is
                                // fetched directly; the selection listener is attached only after
                                // those steps.
                                CommonSpinnerView.setItemsDefault((CommonSpinnerView) activity.getBinding().patternSpinner,
                                        patternNames, patternIds, 4);
                                ((CommonSpinnerView) activity.getBinding().patternSpinner).setDefaultSelection(0);
                                activity.fetchDiscountMatrix();
                                ((CommonSpinnerView) activity.getBinding().patternSpinner).setOnItemSelectedListener(new SpinnerSelectionListener(6, activity));
                            } else if (ordinal == 33) {
                                JSONArray array = CommonUtils.getJsonArray(jsonObject, "STMSG", "get(...)");
                                int length = array.length();
                                // Rows are appended to the activity's reportList, which this
                                // branch does not clear; each non-empty object becomes a
                                // ReportItem from its SN, DP and DT strings, and each empty one
                                // shows the no-response message.
                                for (int i3 = 0; i3 < length; i3++) {
                                    JSONObject jsonObject1 = array.getJSONObject(i3);
                                    if (jsonObject1.length() > 0) {
                                        String sn = jsonObject1.optString("SN");
                                        String dp = CommonUtils.optStringChecked(sn, "optString(...)", jsonObject1, "DP",
                                                "optString(...)");
                                        String dt = jsonObject1.optString("DT");
                                        Intrinsics.checkNotNullExpressionValue(dt, "optString(...)");
                                        ReportItem item = new ReportItem();
                                        item.sn = sn;
                                        item.dp = dp;
                                        item.dt = dt;
                                        list.add(item);
                                    } else {
                                        activity.showMessage("No Response Found!!", true);
                                    }
                                }
                                // A new adapter is bound and the message cleared only when the
                                // list holds rows; the recycler gets a vertical, non-reversed
                                // LinearLayoutManager each time.
                                if (!list.isEmpty()) {
                                    activity.showMessage("", false);
                                    activity.patternAdapter = new FilterableList(activity, list, 0);
                                    RecyclerView t = (RecyclerView) activity.getBinding().discountList;
                                    t.setHasFixedSize(false);
                                    t.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                                    t.setAdapter(activity.patternAdapter);
                                } else {
                                    activity.showMessage("No Response Found!!", true);
                                }
                            } else {
                                activity.showMessage("Unknown call type", true);
                            }
                        } else {
                            String string = jsonObject.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            activity.showMessage(string, true);
                        }
                    }
                    return unit;
                }
                // Replaces the contents of members with the incoming list, then rebinds the
                // recycler with a new FilterableList built from that incoming list.
                case 7: {
                    MemberListActivity activity = (MemberListActivity) data;
                    ArrayList list = (ArrayList) o1;
                    Intrinsics.checkNotNullParameter(list, "memberList");
                    ArrayList members = activity.members;
                    members.clear();
                    members.addAll(list);
                    activity.memberAdapter = new FilterableList(activity, list, 1);
                    ListBinding binding = activity.binding;
                    // binding is late-initialised; if the view has not been set up yet this throws
                    // instead of binding the list.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView t = (RecyclerView) binding.recyclerView;
                    t.setHasFixedSize(false);
                    t.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                    t.setAdapter(activity.memberAdapter);
                    return unit;
                }
                // Response observer for the mini statement, in the same order as the discount
                // case: loading state, then error, then data, with successful rows feeding both
                // the list and the chart.
                case 8: {
                    MiniStatementActivity activity = (MiniStatementActivity) data;
                    ApiResponse response = (ApiResponse) o1;
                    int defaultValue = MiniStatementActivity.defaultValue;

                    if (response.loading) {
                        // While loading, the chart is reset to empty data with no selected bar,
                        // and any running data or fling animation is cancelled before the new one
                        // starts.
                        AnimatedTransactionChartView t = (AnimatedTransactionChartView) activity.getBinding().chartView;
                        t.isLoading = true;
                        t.chartData = EmptyChartData.create();
                        t.selectedIndex = -1;
                        ValueAnimator animator = t.dataAnimator;
                        if (animator != null) {
                            animator.cancel();
                        }
                        ValueAnimator animator2 = t.flingAnimator;
                        if (animator2 != null) {
                            animator2.cancel();
                        }
                        // A 0 to 1 animation over 1200 ms with repeat count -1 loops until
                        // cancelled; keeping it in flingAnimator lets the next loading pass cancel
                        // it above.
                        ValueAnimator animator3 = ValueAnimator.ofFloat(0.0f, 1.0f);
                        animator3.setDuration(1200L);
                        animator3.setRepeatCount(-1);
                        animator3.addUpdateListener(new ChartAnimationListener(t, 1));
                        animator3.start();
                        t.flingAnimator = animator3;
                        ProgressDialogs.showProgress(activity);
                    } else {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog current = ProgressDialogs.progressDialog;
                            Intrinsics.checkNotNull(current);
                            current.dismiss();
                        }
                    }

                    String errorMessage = response.error;
                    if (errorMessage != null) {
                        Log.e("TAG", "Error: ".concat(errorMessage));
                        activity.updateEmptyState(errorMessage, true);
                    }

                    JSONObject body = response.data;
                    if (body != null) {
                        JSONObject jsonObject = body.getJSONObject("MRRESP");
                        if (jsonObject.getString("STCODE").equals("0")) {
                            JSONArray array = CommonUtils.getJsonArray(jsonObject, "STMSG", "get(...)");
                            // Rows are appended to the activity's items list without clearing it;
                            // each non-empty object yields a TransactionItem from fourteen string
                            // fields, read in pairs through optStringChecked.
                            ArrayList list = activity.items;
                            int length = array.length();
                            for (int i3 = 0; i3 < length; i3++) {
                                JSONObject jsonObject1 = array.getJSONObject(i3);
                                if (jsonObject1.length() > 0) {
                                    String serId = jsonObject1.optString("SERID");
                                    String serName = CommonUtils.optStringChecked(serId, "optString(...)", jsonObject1, "SERNAME",
                                            "optString(...)");
                                    String serType = jsonObject1.optString("SERTYPE");
                                    String trnNo = CommonUtils.optStringChecked(serType, "optString(...)", jsonObject1, "TRNNO",
                                            "optString(...)");
                                    String trnDate = jsonObject1.optString("TRNDATE");
                                    String custNo = CommonUtils.optStringChecked(trnDate, "optString(...)", jsonObject1, "CUSTNO",
                                            "optString(...)");
                                    String amt = jsonObject1.optString("AMT");
                                    String status = CommonUtils.optStringChecked(amt, "optString(...)", jsonObject1, "STATUS",
                                            "optString(...)");
                                    String statusMsg = jsonObject1.optString("STATUSMSG");
                                    String oprId = CommonUtils.optStringChecked(statusMsg, "optString(...)", jsonObject1, "OPRID",
                                            "optString(...)");
                                    String oprI = jsonObject1.optString("OPRI");
                                    String rtdp = CommonUtils.optStringChecked(oprI, "optString(...)", jsonObject1, "RTDP",
                                            "optString(...)");
                                    String rtdr = jsonObject1.optString("RTDR");
                                    String cname = CommonUtils.optStringChecked(rtdr, "optString(...)", jsonObject1, "CNAME",
                                            "optString(...)");
                                    list.add(new TransactionItem(serId, serName, serType, trnNo, trnDate, custNo, amt,
                                            status, statusMsg, oprId, oprI, rtdp, rtdr, cname, null, 245760));
                                } else {
                                    activity.updateEmptyState("No Response Found!!", true);
                                }
                            }
                            // With rows present, the empty-state text is cleared and a new
                            // ReportAdapter is bound to a vertical list; otherwise the no-response
                            // message is shown.
                            if (!list.isEmpty()) {
                                activity.updateEmptyState("", false);
                                activity.adapter = new ReportAdapter(activity, list, false);
                                RecyclerView recycler = (RecyclerView) activity.getBinding().statementList;
                                recycler.setHasFixedSize(false);
                                recycler.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                                ReportAdapter adapter = activity.adapter;
                                if (adapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("miniStsAdapter");
                                    throw null;
                                }
                                recycler.setAdapter(adapter);
                            } else {
                                activity.updateEmptyState("No Response Found!!", true);
                            }
                            // The chart is built only for a non-empty list because first and last
                            // throw on an empty one; the subtitle joins the formatted dates of the
                            // first and last rows with " - ".
                            if (!list.isEmpty()) {
                                String range = StringUtils.concat(ParentActivity.formatDate(((TransactionItem) CollectionsKt.first(list)).transactionDate), " - ",
                                        ParentActivity.formatDate(((TransactionItem) CollectionsKt.last(list)).transactionDate));
                                // The list is a Collection, so the capacity is its size and the
                                // default of 10 is not used.
                                int capacity = CollectionsKt.collectionSizeOrDefault(list, 10);
                                ArrayList entries = new ArrayList(capacity);
                                int size = list.size();
                                int i3 = 0;
                                while (i3 < size) {
                                    Object o2 = list.get(i3);
                                    i3++;
                                    TransactionItem item = (TransactionItem) o2;
                                    String e1 = item.transactionDate;
                                    // Amounts go through Float.parseFloat, so "150.50" becomes
                                    // 150.5f, while a non-numeric AMT throws NumberFormatException
                                    // and stops the chart update after the list has already been
                                    // bound.
                                    float parseFloat = Float.parseFloat(item.amount);
                                    String b2 = item.serviceName;
                                    entries.add(new ChartEntry(e1, parseFloat, b2));
                                }
                                ChartData chartData = new ChartData(entries, "Mini Statement", range, 20);
                                AnimatedTransactionChartView t = (AnimatedTransactionChartView) activity.getBinding().chartView;
                                // Three colours are parsed from hex strings for a bar-type
                                // ChartConfig, which is applied to the chart view before the new
                                // data is pushed to it.
                                int parseColor = Color.parseColor("#FF5F6D");
                                int parseColor1 = Color.parseColor("#FFC371");
                                int parseColor2 = Color.parseColor("#6C5CE7");
                                ChartType type = ChartType.BAR;
                                ChartConfig config = new ChartConfig(type, 0, parseColor, parseColor1, 0, 0, 0, 0,
                                        parseColor2, 0, 0, 8387570);
                                int zeroIndex = AnimatedTransactionChartView.ZERO_INDEX;
                                t.applyTheme(activity, config, true);
                                AnimatedTransactionChartView.updateData((AnimatedTransactionChartView) activity.getBinding().chartView, chartData);
                            }
                        } else {
                            String string = jsonObject.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            activity.updateEmptyState(string, true);
                        }
                    }
                    return unit;
                }
                // Turns an epoch-millisecond value into a dd/MM/yyyy string in the default locale
                // and time zone and passes it to the wrapped callback; a null Long fails the null
                // check first.
                case 9: {
                    Function1 callback = (Function1) data;
                    Long l1 = (Long) o1;
                    int requestCode = ParentActivity.DEFAULT_STATE;
                    Locale locale = Locale.getDefault();
                    DateFormat format = new SimpleDateFormat("dd/MM/yyyy", locale);
                    Intrinsics.checkNotNull(l1);
                    long longValue = l1.longValue();
                    String formatted = format.format(new Date(longValue));
                    Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
                    callback.invoke(formatted);
                    return unit;
                }
                // Beyond the null check, the argument plays no part; the result is whatever the
                // supplier returns.
                case 10: {
                    CachedValueSupplier supplier = (CachedValueSupplier) data;
                    Intrinsics.checkNotNullParameter(o1, "it");
                    return supplier.get();
                }
                // Element formatter for a collection's string form: an element that is the
                // collection itself prints as "(this Collection)" instead of recursing into its
                // own toString.
                case 11:
                    return o1 == ((AbstractCollection) data) ? "(this Collection)" : String.valueOf(o1);
                // Submit handler of the change dialog: a first switch on funcType's ordinal
                // validates the fields and returns at the first failure, and only after every
                // check passes does a second switch on the same ordinal carry out the change.
                case 12: {
                    ChangePassSmsDialog dialog = (ChangePassSmsDialog) data;
                    Intrinsics.checkNotNullParameter((View) o1, "it");
                    MenuAction funcType = dialog.funcType;
                    if (funcType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("funcType");
                        throw null;
                    }
                    int ordinal = funcType.ordinal();
                    // Ordinal 2 checks the SMS PIN fields and ordinal 5 the password fields; any
                    // other ordinal shows an "Unknown Type" error dialog.
                    if (ordinal != 2) {
                        if (ordinal != 5) {
                            StatusDialogs.show(2, dialog.requireActivity(), "Error!", "Unknown Type");
                        } else {
                            AboutUsBinding binding = dialog.binding;
                            Intrinsics.checkNotNull(binding);
                            if (!((SmartInputField) binding.currentPasswordField).validate(true)) {
                                return unit;
                            }
                            AboutUsBinding binding2 = dialog.binding;
                            Intrinsics.checkNotNull(binding2);
                            String text = ((SmartInputField) binding2.currentPasswordField).getText();
                            PreferenceHelper builder = AppSession.store;
                            if (builder == null) {
                                throw new IllegalStateException("Call init() first");
                            }
                            // The entered current password must equal the key_password preference,
                            // read through AppSession.store, which must be initialised or this
                            // throws IllegalStateException.
                            if (!Intrinsics.areEqual(text, ((PreferenceStore) builder.preferences).getString("key_password", ""))) {
                                AboutUsBinding binding3 = dialog.binding;
                                Intrinsics.checkNotNull(binding3);
                                ((SmartInputField) binding3.currentPasswordField).showError("Please enter correct password", true);
                                return unit;
                            }
                            AboutUsBinding binding3 = dialog.binding;
                            Intrinsics.checkNotNull(binding3);
                            if (!((SmartInputField) binding3.newPasswordField).validate(true)) {
                                return unit;
                            }
                            AboutUsBinding binding4 = dialog.binding;
                            Intrinsics.checkNotNull(binding4);
                            // Current and new values must differ: entering 1234 in both fields
                            // puts an error on the current field and nothing is submitted.
                            String text1 = ((SmartInputField) binding4.currentPasswordField).getText();
                            AboutUsBinding binding5 = dialog.binding;
                            Intrinsics.checkNotNull(binding5);
                            if (Intrinsics.areEqual(text1, ((SmartInputField) binding5.newPasswordField).getText())) {
                                AboutUsBinding binding6 = dialog.binding;
                                Intrinsics.checkNotNull(binding6);
                                ((SmartInputField) binding6.currentPasswordField).showError("Current and new password should be different", true);
                                return unit;
                            }
                        }
                    } else {
                        AboutUsBinding binding = dialog.binding;
                        Intrinsics.checkNotNull(binding);
                        if (!((SmartInputField) binding.currentSmsPinField).validate(true)) {
                            return unit;
                        }
                        AboutUsBinding binding2 = dialog.binding;
                        Intrinsics.checkNotNull(binding2);
                        // The entered current SMS PIN must match the one held in UserPrefs before
                        // the new PIN is validated.
                        if (!Intrinsics.areEqual(((SmartInputField) binding2.currentSmsPinField).getText(), UserPrefs.instance.getSmsPass2())) {
                            AboutUsBinding binding3 = dialog.binding;
                            Intrinsics.checkNotNull(binding3);
                            ((SmartInputField) binding3.currentSmsPinField).showError("Please enter correct SMS PIN", true);
                            return unit;
                        }
                        AboutUsBinding binding3 = dialog.binding;
                        Intrinsics.checkNotNull(binding3);
                        if (!((SmartInputField) binding3.newSmsPinField).validate(true)) {
                            return unit;
                        }
                        AboutUsBinding binding4 = dialog.binding;
                        Intrinsics.checkNotNull(binding4);
                        String text = ((SmartInputField) binding4.currentSmsPinField).getText();
                        AboutUsBinding binding5 = dialog.binding;
                        Intrinsics.checkNotNull(binding5);
                        // Same rule as for passwords: a new SMS PIN equal to the current one shows
                        // an error on the current field and stops here.
                        if (Intrinsics.areEqual(text, ((SmartInputField) binding5.newSmsPinField).getText())) {
                            AboutUsBinding binding6 = dialog.binding;
                            Intrinsics.checkNotNull(binding6);
                            ((SmartInputField) binding6.currentSmsPinField).showError("Current and new SMS PIN should be different", true);
                            return unit;
                        }
                    }
                    MenuAction funcType1 = dialog.funcType;
                    if (funcType1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("funcType");
                        throw null;
                    }
                    int ordinal1 = funcType1.ordinal();
                    // Reached only after validation passed: the password path runs a TaggedHolder
                    // task through AsyncRunner on the hosting activity, and the SMS PIN path
                    // submits both PINs to the view model.
                    if (ordinal1 != 2) {
                        if (ordinal1 != 5) {
                            StatusDialogs.show(2, dialog.requireActivity(), "Error!", "Unknown Type");
                        } else {
                            int noStyle = PinDialogFragment.NO_STYLE;
                            AsyncRunner.run(dialog.requireActivity(), new TaggedHolder(14, dialog));
                        }
                    } else {
                        // With no viewModel, nothing is submitted; otherwise a map of
                        // key_cur_sms_pass and key_new_sms_pass is sent together with funcType.
                        ShowTopupAction action = dialog.viewModel;
                        if (action != null) {
                            Pair[] pairs = new Pair[2];
                            AboutUsBinding binding = dialog.binding;
                            Intrinsics.checkNotNull(binding);
                            String text = ((SmartInputField) binding.currentSmsPinField).getText();
                            pairs[0] = new Pair("key_cur_sms_pass", text);
                            AboutUsBinding binding1 = dialog.binding;
                            Intrinsics.checkNotNull(binding1);
                            String text1 = ((SmartInputField) binding1.newSmsPinField).getText();
                            pairs[1] = new Pair("key_new_sms_pass", text1);
                            HashMap map = MapsKt.hashMapOf(pairs);
                            MenuAction funcType2 = dialog.funcType;
                            if (funcType2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("funcType");
                                throw null;
                            }
                            action.submit(map, funcType2);
                        }
                    }
                    return unit;
                }
                // Permission row click: for a permanently denied permission, the system details
                // settings page for this package is opened instead of a request.
                case 13: {
                    PermissionSheet fragment = (PermissionSheet) data;
                    PermissionItem item = (PermissionItem) o1;
                    Intrinsics.checkNotNullParameter(item, "clickedItem");
                    PermissionState state = item.state;
                    state.getClass();
                    if (state == PermissionState.PERMANENTLY_DENIED) {
                        Context context = fragment.requireContext();
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        intent.addFlags(268435456);
                        context.startActivity(intent);
                    } else {
                        // The clicked item is stored in pendingItem before the multiple-permission
                        // request is launched with all of that item's permissions at once.
                        fragment.pendingItem = item;
                        ActivityResultLauncher launcher = fragment.multiplePermissionLauncher;
                        Intrinsics.checkNotNullParameter(launcher, "launcher");
                        launcher.launch(item.permissions);
                    }
                    return unit;
                }
                default: {
                    // Keeps only today's date in each stored date set and records how many sets kept it.
                    DialogUtils handler = (DialogUtils) data;
                    PrefsStore map = (PrefsStore) o1;
                    StoreKey fallbackKey = DialogUtils.COUNT_KEY;
                    long count = 0;
                    // Only entries whose value is a Set are touched; non-set values are left as
                    // they are, and a set without today's formatted date is removed outright.
                    for (Map.Entry entry : (Set<Map.Entry>) map.asMap().entrySet()) {
                        if (entry.getValue() instanceof Set) {
                            StoreKey key = (StoreKey) entry.getKey();
                            Set value = (Set) entry.getValue();
                            String now = handler.formatDate(System.currentTimeMillis());
                            if (value.contains(now)) {
                                Object[] values = {now};
                                HashSet set = new HashSet(1);
                                Object o2 = values[0];
                                Objects.requireNonNull(o2);
                                if (!set.add(o2)) {
                                    String s2 = "duplicate element: " + o2;
                                    throw new IllegalArgumentException(s2);
                                }
                                // The replacement is an unmodifiable one-element set holding only
                                // today's formatted date.
                                map.put(key, Collections.unmodifiableSet(set));
                                count++;
                            } else {
                                map.remove(key);
                            }
                        }
                    }
                    // The number of kept sets is stored under COUNT_KEY, or that key is removed
                    // when none kept today's date; for example, three sets containing today store
                    // 3.
                    if (count == 0) {
                        map.remove(fallbackKey);
                    } else {
                        map.put(fallbackKey, count);
                    }
                    // Returns null rather than Unit, unlike the other branches.
                    return null;
                }
            }
        } catch (Throwable th5) {
            throw rethrow(th5);
        }
    }

    /**
     * Builds the kind-3 handler, with the signal as its payload.
     */
    public ActionHandler2(CompletionSignal signal, SignalSource source) {
        this.kind = 3;
        this.payload = signal;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the throw compile without a throws clause for checked
        // types; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
