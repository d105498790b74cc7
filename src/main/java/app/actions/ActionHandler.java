/*
 * Routes callbacks from ParentActivity's views and API observers through one Function1, whose
 * kind, fixed at construction, picks the branch that every invoke runs. Kinds 0–3 and 6–8 handle
 * UI events: they open the navigation drawer, request the balance, close the search bar, open a
 * searched menu entry, show the biometric prompt, go back and start voice input. Any other kind
 * shows a stay-or-leave confirmation. Kinds 4 and 5 take an ApiResponse, drive the shared progress
 * dialog, report errors and, when MRRESP.STCODE is "0", parse STMSG according to the member or
 * common call type currently stored on the activity. A response is therefore read by whatever call
 * type is set when it arrives, and a throwable escaping any branch is rethrown unchanged.
 */
package app.actions;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatec.MyApp;
import com.vallatec.R;
import com.vallatec.activity.ParentActivity;
import com.nornenix.NPHomePage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import app.service.ServiceType;
import app.async.SuspendTask;
import app.auth.BiometricAuthManager;
import app.callback.DispatchFunction2;
import app.callback2.ActionClickListener;
import app.data.ApiResponse;
import app.data.EarningRecord;
import app.model.MemberItem;
import app.data.MenuItem2;
import app.data.StateItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import helpers.PreferenceHelper;
import app.listeners.DialogButtonListener;
import app.math.ProgressDialogs;
import app.merchant.UPICollectBottomSheet;
import app.model.AppConstants;
import app.model.DashboardUtils;
import app.model.MenuAction;
import app.model.NavigationDrawer;
import app.model.SlideInUpdateListener;
import app.model.UserPrefs;
import app.npp.util.CommonUtils;
import app.prefs.PreferenceStore;
import app.report.adapter2.MultiLayoutAdapter;
import core.AppSession;
import viewmodel.ApiRequester;
import app.support.MenuReportBinding;
import app.text.MessageUtils;
import app.text.StringUtils;
import app.ui2.BiometricAuthDialog;
import app.ui2.StatusDialogs;
import speech.TransactionItem;
import app.voice.DialogHolder;
import app.voice.VoiceRecognitionListener;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

// Click and API response handlers of ParentActivity, selected by kind.
public final class ActionHandler implements Function1 {

    /**
     * Chooses the switch branch on every invoke; 0 to 8 have their own branches and every other
     * value falls to the exit confirmation.
     */
    public final int kind;
    /**
     * The handler holds no state besides kind and this activity, so every branch reads or changes
     * state stored on the activity, such as call types, sheets, dialogs and flows.
     */
    public final ParentActivity activity;

    /**
     * The activity comes first and the kind second; swapping kinds between two instances silently
     * swaps their behaviour.
     */
    public ActionHandler(ParentActivity identity, int type) {
        this.kind = type;
        this.activity = identity;
    }

    /**
     * What the argument must be depends on kind: a View for 2, a MenuItem2 for 3, an ApiResponse
     * for 4 and 5, and a Boolean for 6; the other kinds ignore it. A mismatched type raises
     * ClassCastException, which the outer catch rethrows.
     */
    @Override
    public final Object invoke(Object it) {
        // The single outer try lets checked JSONExceptions from getJSONObject and getString leave
        // invoke through sneakyThrow without invoke having to declare them.
        try {
            View likeButton;

            switch (this.kind) {
                case 0: {
                    NavigationDrawer aVar = this.activity.getNavDrawer();
                    // The drawer animates in only when it is flagged open but not yet shown, so a
                    // repeated call while it is already visible does nothing.
                    if (!aVar.isVisible && aVar.isOpen) {
                        aVar.rootLayout.setVisibility(View.VISIBLE);
                        aVar.rootLayout.bringToFront();
                        // The animator runs from 0 to 1 and decelerates; the update listener turns
                        // that fraction into panel movement.
                        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                        animator.setDuration(aVar.animationDuration);
                        animator.setInterpolator(new DecelerateInterpolator());
                        float translationX = aVar.drawerPanel.getTranslationX();
                        // The starting translationX is captured before the animation starts, so
                        // the slide begins from wherever the panel currently sits.
                        animator.addUpdateListener(new SlideInUpdateListener(aVar, translationX));
                        animator.start();
                        // isVisible is set as soon as the animation starts rather than when it
                        // ends, which stops a second call during the animation from starting
                        // another one.
                        aVar.isVisible = true;
                        Iterator iterator = aVar.items.iterator();
                        if (iterator.hasNext()) {
                            throw StringUtils.unexpectedElement(iterator);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    // Kind 5 branches on cmnApiCallType when it handles a response, so the type
                    // has to be stored before the balance request goes out.
                    this.activity.cmnApiCallType = MenuAction.FETCH;
                    // The request body only asks for the BAL request type under the GetBalance
                    // method on the SERVICE service type.
                    ApiRequester.request$default(this.activity.getMainApi(), this.activity, "<REQTYPE>BAL</REQTYPE>", "GetBalance", ServiceType.SERVICE, false, 48);
                    return Unit.INSTANCE;
                }
                case 2: {
                    likeButton = (View) it;
                    // The clicked view is passed on with false, so this branch only ever closes
                    // the search bar.
                    this.activity.toggleSearchBar(likeButton, false);
                    return Unit.INSTANCE;
                }
                case 3: {
                    MenuItem2 fVar = (MenuItem2) it;
                    ParentActivity mainActivity = this.activity;
                    // The search state is reset before navigating, so that returning to the screen
                    // shows an empty, hidden search field with no list and no keyboard.
                    mainActivity.getEtSearch().getText().clear();
                    mainActivity.getEtSearch().setVisibility(View.GONE);
                    mainActivity.getRvSearchMenu().setVisibility(View.GONE);
                    mainActivity.setKeyboardVisible(mainActivity.getEtSearch(), false);
                    DashboardUtils.INSTANCE.fadeOutAndHide(mainActivity.getEtSearch());
                    // The navigation target comes only from the chosen entry's title and
                    // serviceType, and it is given an empty extras map.
                    mainActivity.navigateTo(mainActivity, fVar.title, fVar.serviceType, new java.util.HashMap(), new app.navigation.SwitchFunction(1));
                    return Unit.INSTANCE;
                }
                case 4: {
                    ApiResponse cVar = (ApiResponse) it;

                    // During a member-list call the progress dialog is neither shown nor dismissed
                    // here; every other member call type drives it from the loading flag.
                    if (this.activity.getMemberCallType() != MenuAction.MEM_LIST) {
                        if (cVar.loading) {
                            ProgressDialogs.showProgress(this.activity);
                        } else if (ProgressDialogs.progressDialog != null) {
                            Dialog dialog = ProgressDialogs.progressDialog;
                            if (dialog.isShowing()) {
                                Dialog dialog2 = ProgressDialogs.progressDialog;
                                dialog2.dismiss();
                            }
                        }
                    }
                    // Showing an error does not stop the handler, so a response that carries both
                    // an error and a body produces both the dialog and the parsing below.
                    if (cVar.error != null) {
                        StatusDialogs.showStatusDialog(2, this.activity, "Error!", cVar.error);
                        Log.e("TAG", "Error: " + cVar.error);
                    }
                    if (cVar.response != null) {
                        // getJSONObject and getString throw when MRRESP or STCODE is missing; the
                        // exception reaches the caller through sneakyThrow.
                        JSONObject mrResp = cVar.response.getJSONObject("MRRESP");
                        if (mrResp.getString("STCODE").equals("0")) {
                            // The switch uses MenuAction ordinals, so reordering or inserting enum
                            // constants changes which branch a call type reaches.
                            switch (this.activity.getMemberCallType().ordinal()) {
                                case 17:
                                case 18: {
                                    ArrayList<MemberItem> members = new ArrayList<>();
                                    JSONArray jsonArray = CommonUtils.parseJsonArray(mrResp, "STMSG", "get(...)");
                                    int size = jsonArray.length();
                                    // An empty object stops the loop and shows "Unknown Response",
                                    // but members parsed before it are kept. For example, with
                                    // three entries where the second is {}, only the first member
                                    // is passed on.
                                    for (int i = 0; i < size; i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        if (jsonObject.length() == 0) {
                                            StatusDialogs.showStatusDialog(2, this.activity, "Success!", "App : Unknown Response");
                                            break;
                                        }
                                        // optString yields "" for any key the entry lacks, so a
                                        // MemberItem never holds null fields from this parsing.
                                        MemberItem eVar = new MemberItem();
                                        String optString = jsonObject.optString("FIRMNAME");
                                        eVar.firmName = optString;
                                        String optString2 = jsonObject.optString("MEMBERNAME");
                                        eVar.memberName = optString2;
                                        String optString3 = jsonObject.optString("MOBILENO");
                                        eVar.mobileNo = optString3;
                                        String optString4 = jsonObject.optString("COMMISSION");
                                        eVar.commission = optString4;
                                        String optString5 = jsonObject.optString("BALANCE");
                                        eVar.balance = optString5;
                                        String optString6 = jsonObject.optString("MEMBERID");
                                        eVar.memberId = optString6;
                                        String optString7 = jsonObject.optString("MEMBERCODE");
                                        eVar.memberCode = optString7;
                                        String optString8 = jsonObject.optString("DMRBAL");
                                        eVar.dmrBalance = optString8;
                                        members.add(eVar);
                                    }
                                    // The collected list, even an empty one, is handed to
                                    // StatementLoader in a coroutine on the activity's lifecycle
                                    // scope, so that work is cancelled if the activity is
                                    // destroyed.
                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatementLoader(this.activity, members, null, 0));
                                    return Unit.INSTANCE;
                                }
                                case 23: {
                                    // The report totals sit at the top of MRRESP and fall back to
                                    // "0.00" when they are absent.
                                    String tamt = mrResp.optString("TAMT", "0.00");
                                    String tchg = mrResp.optString("TCHG", "0.00");
                                    String tdisc = mrResp.optString("TDISC", "0.00");
                                    ArrayList arrayList = new ArrayList();
                                    JSONArray jsonArray = CommonUtils.parseJsonArray(mrResp, "STMSG", "get(...)");
                                    int size = jsonArray.length();
                                    for (int b = 0; b < size; b++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(b);

                                        if (jsonObject.length() == 0) {
                                            StatusDialogs.showStatusDialog(2, this.activity, "Success!", "App : Unknown Response");
                                            break;
                                        }
                                        String Tid = jsonObject.optString("SID");
                                        // The name, charge and amount are read through
                                        // CommonUtils.optStringChecked from the SNAME, CHG and
                                        // TAMT keys of the same entry.
                                        String tname = CommonUtils.optStringChecked(Tid, "optString(...)", jsonObject, "SNAME", "optString(...)");
                                        String discount = jsonObject.optString("DISC");
                                        String charge = CommonUtils.optStringChecked(discount, "optString(...)", jsonObject, "CHG", "optString(...)");
                                        String transaction = jsonObject.optString("TTRN");
                                        String amount = CommonUtils.optStringChecked(transaction, "optString(...)", jsonObject, "TAMT", "optString(...)");

                                        EarningRecord itemEarnings = new EarningRecord();
                                        itemEarnings.id = Tid;
                                        itemEarnings.name = tname;
                                        itemEarnings.discount = discount;
                                        itemEarnings.charge = charge;
                                        itemEarnings.transactions = transaction;
                                        itemEarnings.amount = amount;
                                        // The three totals are copied into every record, so any
                                        // one record carries the overall sums alongside its own
                                        // figures.
                                        itemEarnings.totalAmount = tamt;
                                        itemEarnings.totalCharge = tchg;
                                        itemEarnings.totalDiscount = tdisc;

                                        arrayList.add(itemEarnings);
                                    }
                                    MutableStateFlow bVar = this.activity.getItemsFlow();
                                    // setValue replaces the whole list in the flow, so collectors
                                    // receive the new report and never a merge with an earlier
                                    // one.
                                    bVar.setValue(arrayList);
                                    return Unit.INSTANCE;
                                }
                                default:
                                    // Any other member call type reaching a success code only
                                    // shows a notice and then returns Unit below.
                                    StatusDialogs.showStatusDialog(2, this.activity, "Other API Call!", "App : Unknown Other API Call");
                                    break;
                            }
                        } else {
                            // A non-zero STCODE shows the server's STMSG as the error text, and an
                            // absent STMSG gives an empty message.
                            String optString10 = mrResp.optString("STMSG");
                            StatusDialogs.showStatusDialog(2, this.activity, "Error!", optString10);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    ApiResponse cVar3 = (ApiResponse) it;
                    if (cVar3.loading) {
                        // Refresh, update and news calls run without the progress dialog, but the
                        // dialog is still dismissed when any call finishes loading.
                        if (this.activity.getCmnApiCallType() != MenuAction.REFRESH && this.activity.getCmnApiCallType() != MenuAction.UPDATE && this.activity.getCmnApiCallType() != MenuAction.NEWS) {
                            ProgressDialogs.showProgress(this.activity);
                        }
                    } else if (ProgressDialogs.progressDialog != null) {
                        Dialog dialog3 = ProgressDialogs.progressDialog;
                        if (dialog3.isShowing()) {
                            Dialog dialog4 = ProgressDialogs.progressDialog;
                            dialog4.dismiss();
                        }
                    }
                    if (cVar3.error != null) {
                        // Errors from REFRESH calls are only logged, because the branch skips the
                        // dialog for them.
                        if (this.activity.getCmnApiCallType() != MenuAction.REFRESH) {
                            StatusDialogs.showStatusDialog(2, this.activity, "Error!", cVar3.error);
                        }
                        Log.e("TAG", "Error: " + cVar3.error);
                    }
                    if (cVar3.response != null) {
                        JSONObject mrResp2 = cVar3.response.getJSONObject("MRRESP");
                        String optString11 = mrResp2.getString("STCODE");
                        if (optString11.equals("0")) {
                            // The cases below are MenuAction ordinals of the common call type, so
                            // they depend on the enum's declaration order.
                            switch (this.activity.getCmnApiCallType().ordinal()) {
                                case 0: {
                                    JSONObject jSONObject3 = mrResp2.getJSONObject("STMSG");
                                    // PIDWADH and REFKEY are read from the STMSG object with
                                    // optString, giving "" when a key is absent.
                                    String string = jSONObject3.optString("PIDWADH");
                                    String string2 = jSONObject3.optString("REFKEY");
                                    UPICollectBottomSheet upiCollectBottomSheet = this.activity.getBiometricSheet();
                                    // An open sheet is updated in place and moved to its KYC step;
                                    // otherwise a new sheet is shown with 2 and given the same
                                    // values, with no step set here.
                                    if (upiCollectBottomSheet != null) {
                                        upiCollectBottomSheet.setHash(string);
                                        upiCollectBottomSheet.setSelectedImageRef(string2);
                                        upiCollectBottomSheet.setStep(UPICollectBottomSheet.BottomSheetType.KYC);
                                    } else {
                                        this.activity.showBiometricSheet(2);
                                        UPICollectBottomSheet aVar2 = this.activity.getBiometricSheet();
                                        if (aVar2 != null) {
                                            aVar2.setHash(string);
                                            aVar2.setSelectedImageRef(string2);
                                        }
                                    }
                                    return Unit.INSTANCE;
                                }
                                case 2:
                                case 3:
                                case 5: {
                                    // When the stored password has expired, a prompt to log in
                                    // with the new password is appended to the success message.
                                    if (!UserPrefs.instance.isPassExpired()) {
                                        optString11 = mrResp2.getString("STMSG");
                                    } else {
                                        optString11 = MessageUtils.concatMessage(mrResp2.getString("STMSG"), "\n\nPlease do login with new password");
                                    }
                                    // The dialog is not cancelable, and its callback is
                                    // ParentActionCallback kind 0 on the activity.
                                    StatusDialogs.showTypedDialog(this.activity, 1, "Success!", optString11, false, new ParentActionCallback(this.activity, 0));
                                    return Unit.INSTANCE;
                                }
                                case 4: {
                                    JSONObject jSONObject2 = mrResp2.getJSONObject("STMSG");
                                    ActionResultListener a03 = this.activity.getActionBinding();
                                    if (a03 != null) {
                                        // Only the OUTSTANDING value is forwarded, tagged as
                                        // MEM_OS, and nothing happens when no action binding is
                                        // set.
                                        String optString13 = jSONObject2.optString("OUTSTANDING");
                                        a03.onResult(MenuAction.MEM_OS, optString13);
                                    }
                                    return Unit.INSTANCE;
                                }
                                case 9: {
                                    UserPrefs dVar = UserPrefs.instance;
                                    PreferenceHelper xVar = AppSession.instance;
                                    // AppSession must have been initialised before a response
                                    // arrives, otherwise this throws IllegalStateException.
                                    if (xVar == null) {
                                        throw new IllegalStateException("Call init() first");
                                    }
                                    // The stored key_token becomes the device id, and a missing or
                                    // null token becomes "".
                                    String optString12 = ((PreferenceStore) xVar.prefs).getString("key_token", "");
                                    if (optString12 == null) {
                                        optString12 = "";
                                    }
                                    dVar.setDeviceId(optString12);
                                    ActionResultListener a02 = this.activity.getActionBinding();
                                    if (a02 != null) {
                                        // The listener is told to fetch again by an UPDATE result
                                        // with the value "fetch".
                                        a02.onResult(MenuAction.UPDATE, "fetch");
                                    }
                                    return Unit.INSTANCE;
                                }
                                case 10: {
                                    UserPrefs dVar2 = UserPrefs.instance;
                                    PreferenceHelper xVar2 = AppSession.instance;
                                    if (xVar2 == null) {
                                        throw new IllegalStateException("Call init() first");
                                    }
                                    String optString14 = ((PreferenceStore) xVar2.prefs).getString("key_token", "");
                                    if (optString14 == null) {
                                        optString14 = "";
                                    }
                                    dVar2.setDeviceId(optString14);
                                    // This call type stores the same device id as the previous
                                    // case but only logs the message and notifies no listener.
                                    Log.e("TAG", "initBaseApiCall: " + mrResp2.optString("STMSG"));
                                    return Unit.INSTANCE;
                                }
                                case 19: {
                                    JSONObject jSONObject4 = mrResp2.getJSONObject("STMSG");
                                    UserPrefs dVar32 = UserPrefs.instance;
                                    MutableStateFlow rVar = UserPrefs.balanceFlowDelegate;
                                    String str = (String) rVar.getValue();
                                    // DISCOUNT and OS fall back to "0.00" when they are absent.
                                    String optString16 = jSONObject4.optString("DISCOUNT", "0.00");
                                    dVar32.setCommission(optString16);
                                    String optString17 = jSONObject4.optString("OS", "0.00");
                                    dVar32.setOutstanding(optString17);
                                    // A missing BALANCE keeps the previous value. For example, if
                                    // the flow held "120.50" and the response has no BALANCE, the
                                    // flow is set to "120.50" again.
                                    rVar.setValue(jSONObject4.optString("BALANCE", "" + str));
                                    return Unit.INSTANCE;
                                }
                                case 20: {
                                    String optString18 = mrResp2.optString("STMSG", "");
                                    // The confirmation dialog shows STMSG as is, and its outcome
                                    // goes to ParentActionCallback kind 1.
                                    StatusDialogs.showConfirmDialog(this.activity, optString18, true, new ParentActionCallback(this.activity, 1));
                                    return Unit.INSTANCE;
                                }
                                case 21: {
                                    String optString19 = mrResp2.optString("STMSG", "");
                                    StatusDialogs.showStatusDialog(1, this.activity, "Success!", optString19);
                                    return Unit.INSTANCE;
                                }
                                case 22: {
                                    JSONArray jSONArray2 = CommonUtils.parseJsonArray(mrResp2, "STMSG", "get(...)");
                                    int length = jSONArray2.length();
                                    for (int i2 = 0; i2 < length; i2++) {
                                        JSONObject jSONObject5 = jSONArray2.getJSONObject(i2);
                                        // An empty entry stops the loop, but states launched
                                        // before it still load and the menu binding is still
                                        // updated below.
                                        if (jSONObject5.length() == 0) {
                                            StatusDialogs.showStatusDialog(2, this.activity, "Success!", "App : Unknown Response");
                                            break;
                                        }
                                        StateItem gVar = new StateItem();
                                        String optString20 = jSONObject5.optString("STNM");
                                        gVar.stateName = optString20;
                                        String optString21 = jSONObject5.optString("STID");
                                        gVar.stateId = optString21;
                                        // Each state starts its own SuspendTask coroutine on the
                                        // lifecycle scope, so a list of n states starts n
                                        // coroutines.
                                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(this.activity, gVar, null, 14));
                                    }
                                    // The menu binding is notified after the loop with the current
                                    // call type, whether or not the loop ended early.
                                    ListUpdateListener n0Var2 = this.activity.getMenuBinding();
                                    if (n0Var2 != null) {
                                        n0Var2.onUpdate(this.activity.getCmnApiCallType());
                                    }
                                    return Unit.INSTANCE;
                                }
                                case 24: {
                                    Log.e("TAG", "initBaseApiCall: " + mrResp2.optString("STMSG"));
                                    // MRRESP is turned into text and parsed again, so a parse
                                    // failure lands in the local catch and shows a dialog instead
                                    // of being rethrown.
                                    String jSONObject6 = mrResp2.toString();
                                    ParentActivity mainActivity = this.activity;
                                    app.model.ServiceType eVar2 = mainActivity.getNavigationType();
                                    try {
                                        JSONObject jSONObject7 = new JSONObject(jSONObject6);
                                        String optString22 = jSONObject7.optString("SESSIONID");
                                        String optString23 = jSONObject7.optString("ACCESSKEY");
                                        jSONObject7.optString("ACCESSTO");
                                        // Both SESSIONID and ACCESSKEY must be non-empty; if
                                        // either is missing the user gets a dialog and nothing is
                                        // launched.
                                        if (optString22.length() == 0 || optString23.length() == 0) {
                                            StatusDialogs.showStatusDialog(2, mainActivity, "KEYS NOT FOUND!", "Access Key or Session Key not found");
                                            return Unit.INSTANCE;
                                        }
                                        // The launched activity receives the session and access
                                        // keys, its base URL, colour and app name as extras.
                                        Intent intent = new Intent(mainActivity, NPHomePage.class);
                                        intent.putExtra("sesionkey", optString22);
                                        intent.putExtra("accesskey", optString23);
                                        intent.putExtra("URL", "https://api.novitypay.com/NPWAPI/");
                                        intent.putExtra("Colour", "#4D954D");
                                        intent.putExtra("app_name", mainActivity.getString(R.string.app_name));
                                        // LIVE_AEPS sends service type "6" and LIVE_AEPS_REP sends
                                        // "901", both with ATstatus true; any other navigation
                                        // type sends neither extra.
                                        if (eVar2 == app.model.ServiceType.LIVE_AEPS) {
                                            intent.putExtra("Sertype", "6");
                                            intent.putExtra("ATstatus", true);
                                        } else if (eVar2 == app.model.ServiceType.LIVE_AEPS_REP) {
                                            intent.putExtra("Sertype", "901");
                                            intent.putExtra("ATstatus", true);
                                        }
                                        intent.putExtra("Latitude", AppConstants.selectedDeviceName);
                                        intent.putExtra("Longitude", AppConstants.selectedPackageName);
                                        intent.putExtra("Accuracy", AppConstants.selectedDeviceCode);
                                        // The intent starts through the activity's result
                                        // launcher, so the result comes back to the activity's
                                        // registered callback.
                                        mainActivity.getActivityLauncherT().launch(intent);
                                        return Unit.INSTANCE;
                                    } catch (Exception e) {
                                        StatusDialogs.showStatusDialog(2, mainActivity, "Exception!", "" + e.getMessage());
                                        return Unit.INSTANCE;
                                    }
                                }
                                case 25: {
                                    StringBuilder news = new StringBuilder();
                                    JSONArray jSONArray3 = CommonUtils.parseJsonArray(mrResp2, "STMSG", "get(...)");
                                    int length2 = jSONArray3.length();
                                    // Unlike the other lists, empty entries are skipped rather
                                    // than ending the loop. For example,
                                    // [{"NEWS":"A"},{},{"NEWS":"B"}] gives "A..B..".
                                    for (int i3 = 0; i3 < length2; i3++) {
                                        JSONObject jSONObject8 = jSONArray3.getJSONObject(i3);
                                        if (jSONObject8.length() != 0) {
                                            news.append(jSONObject8.optString("NEWS"));
                                            news.append("..");
                                        }
                                    }
                                    String sb = news.toString();
                                    // When the joined text is blank after trimming, nothing is
                                    // stored and no listener is told.
                                    if (StringsKt.trim(sb).toString().length() == 0) {
                                        return Unit.INSTANCE;
                                    }
                                    String newsText = news.toString();
                                    // The news text is saved through the delegate at index 63 of
                                    // UserPrefs.propertyDelegates and then sent to the action
                                    // binding under the current call type.
                                    UserPrefs.newsTicketDelegate.setValue(newsText, UserPrefs.propertyDelegates[63]);
                                    ActionResultListener a04 = this.activity.getActionBinding();
                                    if (a04 != null) {
                                        MenuAction currentMenu = this.activity.getCmnApiCallType();
                                        String news2 = news.toString();
                                        a04.onResult(currentMenu, news2);
                                    }
                                    return Unit.INSTANCE;
                                }
                                case 26: {
                                    // The rupee symbol string comes before each of the three
                                    // amounts in the message.
                                    String string3 = this.activity.getString(R.string.app_rupees);
                                    // These three values are read from the top level of MRRESP,
                                    // and any missing key shows as an empty amount.
                                    String optString24 = mrResp2.optString("BALANCE", "");
                                    String string4 = this.activity.getString(R.string.app_rupees);
                                    String optString25 = mrResp2.optString("DISCOUNT", "");
                                    String string5 = this.activity.getString(R.string.app_rupees);
                                    String optString26 = mrResp2.optString("OS", "");

                                    // The message is built in two steps: builderOf covers the text
                                    // up to the discount's rupee prefix, and appendAll adds the
                                    // rest.
                                    StringBuilder message = StringUtils.builderOf(
                                            "Discount Successfully Redeemed\n\nCurrent Balance : ",
                                            string3,
                                            optString24,
                                            "\nDiscount : ",
                                            string4
                                    );

                                    // When the dialog is closed, RechargeBalanceUpdater kind 1
                                    // receives the whole MRRESP object.
                                    StatusDialogs.showTypedDialog(
                                            this.activity,
                                            1,
                                            "Success!",
                                            CommonUtils.appendAll(
                                                    message,
                                                    optString25,
                                                    "\nOutstanding : ",
                                                    string5,
                                                    optString26
                                            ),
                                            false,
                                            new RechargeBalanceUpdater(mrResp2, 1));
                                    return Unit.INSTANCE;
                                }
                                case 30: {
                                    ArrayList list = new ArrayList();
                                    JSONArray jSONArray4 = CommonUtils.parseJsonArray(mrResp2, "STMSG", "get(...)");
                                    int length3 = jSONArray4.length();
                                    for (int i4 = 0; i4 < length3; i4++) {
                                        JSONObject jSONObject9 = jSONArray4.getJSONObject(i4);
                                        // An empty entry stops the loop, and texts collected
                                        // before it are still shown.
                                        if (jSONObject9.length() == 0) {
                                            StatusDialogs.showStatusDialog(2, this.activity, "Success!", "App : Unknown Response");
                                            break;
                                        }
                                        list.add(jSONObject9.optString("TEXT"));
                                    }
                                    // The notifications sheet opens only when at least one text
                                    // was collected.
                                    if (!list.isEmpty()) {
                                        MenuReportBinding binding = MenuReportBinding.inflate(this.activity.getLayoutInflater());
                                        RecyclerView recyclerView = (RecyclerView) binding.recycler;
                                        BottomSheetDialog aVar3 = new BottomSheetDialog(this.activity);
                                        // Feature 1 is Window.FEATURE_NO_TITLE, which has to be
                                        // requested before setContentView.
                                        aVar3.requestWindowFeature(1);
                                        Window window = aVar3.getWindow();
                                        if (window != null) {
                                            // A ColorDrawable of 0 is fully transparent, so only
                                            // the inflated layout's own background shows.
                                            window.setBackgroundDrawable(new ColorDrawable(0));
                                        }
                                        aVar3.setContentView((LinearLayout) binding.root);
                                        ((TextView) binding.titleText).setText("Notifications");
                                        ((ImageView) binding.closeButton).setOnClickListener(new ActionClickListener(14, new DialogDismissCallback(aVar3, 1)));
                                        // The adapter gets the collected texts with layout mode 2;
                                        // setHasFixedSize(false) lets the list size follow its
                                        // contents.
                                        MultiLayoutAdapter z1Var = new MultiLayoutAdapter(this.activity, list, 2);
                                        recyclerView.setHasFixedSize(false);
                                        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
                                        recyclerView.setAdapter(z1Var);
                                        aVar3.show();
                                    }
                                    return Unit.INSTANCE;
                                }
                                case 33: {
                                    Context context = this.activity;
                                    // Unlike the redeem case, the balance here comes from the
                                    // STMSG object and not from the top of MRRESP.
                                    JSONObject jSONObject10 = mrResp2.getJSONObject("STMSG");

                                    // When the dialog is closed, RechargeBalanceUpdater kind 0
                                    // receives that STMSG object.
                                    StatusDialogs.showTypedDialog(
                                            context,
                                            1,
                                            "Success!", StringUtils.concatThree(
                                                    "Balance Successfully Refreshed\n\nCurrent Balance : ",
                                                    context.getString(R.string.app_rupees),
                                                    jSONObject10.optString("BALANCE", "")
                                            ), false, new RechargeBalanceUpdater(jSONObject10, 0));

                                    return Unit.INSTANCE;
                                }
                                default:
                                    // A success code for any common call type without a branch
                                    // above shows "Unknown Type For API".
                                    StatusDialogs.showStatusDialog(2, this.activity, "Error!", "Unknown Type For API");
                                    return Unit.INSTANCE;
                            }
                        } else if (this.activity.getCmnApiCallType() != MenuAction.UPI) {
                            if (this.activity.getCmnApiCallType() != MenuAction.REFRESH && this.activity.getCmnApiCallType() != MenuAction.NEWS && this.activity.getCmnApiCallType() != MenuAction.UPDATE) {
                                // getString throws when STMSG is absent here, whereas the UPI
                                // branch below uses optString.
                                String string = mrResp2.getString("STMSG");
                                StatusDialogs.showStatusDialog(2, this.activity, "Error!", string);
                            }
                        } else {
                            // For UPI, code "1" sends the sheet to its input step, or opens one
                            // with 3 when no sheet exists.
                            if (optString11.equals("1")) {
                                UPICollectBottomSheet upiCollectBottomSheet2 = this.activity.getBiometricSheet();
                                if (upiCollectBottomSheet2 != null) {
                                    upiCollectBottomSheet2.setStep(UPICollectBottomSheet.BottomSheetType.INPUT);
                                } else {
                                    this.activity.showBiometricSheet(3);
                                }
                            } else if (optString11.equals("4")) {
                                // Code "4" starts a state-list fetch whose result goes to
                                // DispatchFunction2 kind 3 on the activity.
                                app.response.StateListLoaderKt.fetchStateList(this.activity, new DispatchFunction2(3, this.activity));
                            } else if (optString11.equals("5")) {
                                String optString27 = mrResp2.optString("STMSG");
                                // Code "5" shows STMSG as a status notice that cannot be
                                // cancelled, handled by ParentActionCallback kind 2.
                                StatusDialogs.showTypedDialog(this.activity, 2, "Current Status!", optString27, false, new ParentActionCallback(this.activity, 2));
                            } else if (this.activity.getCmnApiCallType() != MenuAction.REFRESH && this.activity.getCmnApiCallType() != MenuAction.NEWS && this.activity.getCmnApiCallType() != MenuAction.UPDATE) {
                                String optString28 = mrResp2.optString("STMSG");
                                StatusDialogs.showStatusDialog(2, this.activity, "Error!", optString28);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    // Only a true value starts the biometric flow; false does nothing.
                    if (((Boolean) it).booleanValue()) {
                        BiometricAuthManager cVar4 = this.activity.biometricAuthManager;
                        // When the device cannot authenticate, no prompt is shown and the global
                        // loading state is cleared instead.
                        if (cVar4.canAuthenticate()) {
                            Fragment k12 = this.activity.getBiometricAuthDialog();
                            // Show a new prompt unless the current one is still visible.
                            if (k12 == null || !k12.isAdded() || k12.isHidden() || k12.getView() == null || k12.getView().getWindowToken() == null || k12.getView().getVisibility() != 0) {
                                // The new prompt reports to the activity, hides its cancel option
                                // and is stored on the activity so the next call's visibility
                                // check can find it.
                                BiometricAuthDialog lVar = new BiometricAuthDialog();
                                lVar.resultCallback = this.activity;
                                lVar.cancelVisible = false;
                                this.activity.setBiometricAuthDialog(lVar);
                                lVar.show(this.activity.getSupportFragmentManager(), "biometric_auth");
                            }
                        } else {
                            MyApp.loadingState.postValue(Boolean.FALSE);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    // Routing through the dispatcher lets any registered back callbacks, including
                    // the activity's own, run before the default back behaviour.
                    this.activity.getOnBackPressedDispatcher().onBackPressed();
                    return Unit.INSTANCE;
                }
                case 8: {
                    // With no speech helper nothing happens; every step below works on that
                    // helper's own recognizer, dialog and handler.
                    TransactionItem voiceController = this.activity.getSpeechRecognizerHelper();
                    if (voiceController != null) {
                        Handler handler = voiceController.handler;
                        ParentActivity activity7 = voiceController.activity;
                        // A result of 0 is PERMISSION_GRANTED. Without it the microphone
                        // permission is requested with code 100 and listening is not started in
                        // this call.
                        if (activity7.checkSelfPermission("android.permission.RECORD_AUDIO") != 0) {
                            activity7.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 100);
                        } else {
                            SpeechRecognizer recognizer = voiceController.recognizer;
                            if (recognizer != null) {
                                // cancel and destroy are wrapped separately, so a failure in one
                                // still lets the other run before the recognizer is replaced.
                                try {
                                    recognizer.cancel();
                                } catch (Exception ignored) {
                                }
                                try {
                                    recognizer.destroy();
                                } catch (Exception ignored) {
                                }
                            }
                            // The old reference is cleared before a new recognizer is created, so
                            // a failed creation does not leave the destroyed instance in place.
                            voiceController.recognizer = null;

                            voiceController.recognizer = SpeechRecognizer.createSpeechRecognizer(activity7);

                            // Free-form recognition asks for partial results and at most three
                            // alternatives, using the default locale with "en-IN" as the preferred
                            // language.
                            Intent intent2 = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                            intent2.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                            intent2.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());
                            intent2.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", "en-IN");
                            intent2.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
                            intent2.putExtra("android.speech.extra.MAX_RESULTS", 3);
                            // These two holders wrap the same helper with kinds 0 and 1 and are
                            // attached to Submit and Cancel below.
                            DialogHolder submitAction = new DialogHolder(voiceController, 0);
                            DialogHolder cancelAction = new DialogHolder(voiceController, 1);
                            voiceController.dialog = new Dialog(activity7);

                            View inflate = LayoutInflater.from(activity7).inflate(R.layout.voice_input_dialog, null, false);
                            Dialog dialog = voiceController.dialog;
                            dialog.setContentView(inflate);
                            Dialog dialog2 = voiceController.dialog;
                            // The dialog cannot be dismissed by back or outside touches, so it
                            // closes only through its buttons, the helper or a start failure.
                            dialog2.setCancelable(false);
                            Button button = (Button) inflate.findViewById(R.id.btnCancel);
                            // Cancel and Submit get DialogButtonListener kinds 15 and 16, each
                            // with its holder and the helper.
                            button.setOnClickListener(new DialogButtonListener(15, cancelAction, voiceController));
                            Button button2 = (Button) inflate.findViewById(R.id.btnSubmit);
                            button2.setOnClickListener(new DialogButtonListener(16, submitAction, voiceController));
                            Dialog dialog3 = voiceController.dialog;
                            dialog3.show();
                            // The start time is recorded before listening begins, so it is set
                            // whether or not startListening succeeds.
                            voiceController.startTime = System.currentTimeMillis();
                            // Clearing every pending callback first ensures that only the timeout
                            // posted next, 8000 ms from now, is pending on this handler.
                            handler.removeCallbacksAndMessages(null);
                            handler.postDelayed(new f0_2(25, voiceController), 8000L);
                            SpeechRecognizer recognizer2 = voiceController.recognizer;
                            if (recognizer2 != null) {
                                // The listener is attached before startListening, so no early
                                // recognition events are missed.
                                recognizer2.setRecognitionListener(new VoiceRecognitionListener(voiceController));
                            }
                            try {
                                SpeechRecognizer recognizer3 = voiceController.recognizer;
                                if (recognizer3 != null) {
                                    recognizer3.startListening(intent2);
                                }
                            } catch (Exception startError) {
                                Dialog dialog4 = voiceController.dialog;
                                if (dialog4 != null) {
                                    dialog4.dismiss();
                                }
                                // If listening cannot start, the dialog is closed, the helper is
                                // reset and the failure is logged; the timeout posted above stays
                                // pending.
                                voiceController.reset();
                                voiceController.logger.e("Unable to start voice recognition");
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    // Any kind not listed above shows a cancelable confirmation whose answer goes
                    // to ParentActionCallback kind 3.
                    StatusDialogs.showConfirmDialog(this.activity, "😔 Wait! Before you go...\n\nWe're sad to see you leave.\nWould you like to stay and continue using the app?", false, new ParentActionCallback(this.activity, 3));
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Runtime exceptions, errors and checked exceptions leave invoke as the same object,
            // without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is inferred as an unchecked type at the call site, the cast compiles without a
        // throws clause, while at run time the original throwable is thrown as is.
        throw (T) thrown;
    }

}
