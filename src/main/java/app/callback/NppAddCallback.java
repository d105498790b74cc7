/*
 * Handles either a server response or a view click for the beneficiary-add screen, with the branch
 * fixed by the mode passed at construction. Mode 0 takes an ApiResponse and shows or hides the
 * shared progress dialog. It then reads the MRRESP object and routes a successful reply by the
 * ordinal of the activity's requestType, so that field must be set before the matching request
 * goes out. Modes 1 to 3 and the default mode are click handlers: one starts a bank-list request,
 * one opens an account search dialog, and the other two validate the form and ask for
 * confirmation. The response and click branches share the activity's bankList, spinnerBank and
 * isVerified flag.
 */
package app.callback;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ApiResponse;
import app.callback2.ActionClickListener;
import app.dispatch2.TaggedHolder;
import app.math.ProgressDialogs;
import app.model.MenuAction;
import app.npp.model.NppBankDetails;
import app.npp.model.NppBeneficiary;
import app.npp.util.CommonUtils;
import app.report.adapter.MultiTypeReportAdapter;
import viewmodel.ApiRequester;
import app.service.ServiceType;
import app.util.StringBuilders;
import app.text.StringUtils;
import app.ui2.StatusDialogs;

import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;
import com.vallatec.nppDMR.activities.NPPAddActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NppAddCallback implements Function1 {

    /**
     * Selects the branch invoke runs; it is set once in the constructor and never changes.
     */
    public final int mode;
    /**
     * Screen whose views, requestType, bankList and isVerified flag the branches read and write.
     */
    public final NPPAddActivity activity;

    public NppAddCallback(NPPAddActivity nPPAddActivity, int i) {
        this.mode = i;
        this.activity = nPPAddActivity;
    }

    /**
     * In mode 0 the argument must be an ApiResponse, and in every other mode a non-null View; each
     * branch returns Unit.INSTANCE. A JSONException from any strict get call during parsing
     * propagates out of invoke unwrapped, through sneakyThrow.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            switch (this.mode) {
                case 0:
                    ApiResponse apiResponse = (ApiResponse) obj;
                    int i = NPPAddActivity.DEFAULT_CODE;
                    NPPAddActivity nPPAddActivity = this.activity;
                    // The progress dialog lives in a static field of ProgressDialogs, so dismissal
                    // first checks both that it exists and that it is showing.
                    if (apiResponse.success) {
                        ProgressDialogs.showProgress(nPPAddActivity);
                    } else {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog dialog2 = ProgressDialogs.progressDialog;
                            Intrinsics.checkNotNull(dialog2);
                            dialog2.dismiss();
                        }
                    }
                    // Error text and JSON body are handled independently: a response carrying both
                    // shows the error dialog and still goes on to parse the body.
                    String str = apiResponse.error;
                    if (str != null) {
                        Log.e("TAG", "Error: ".concat(str));
                        StatusDialogs.showStatusDialog(2, nPPAddActivity, "Error!", str);
                    }
                    JSONObject jSONObject = apiResponse.json;
                    if (jSONObject != null) {
                        // getJSONObject and getString throw when MRRESP or STCODE is absent, and
                        // that exception escapes invoke; only the optString reads below have
                        // fallbacks.
                        JSONObject jSONObject2 = jSONObject.getJSONObject("MRRESP");
                        // An STCODE of "0" takes the success routes; any other code shows STMSG in
                        // an error dialog.
                        if (jSONObject2.getString("STCODE").equals("0")) {
                            MenuAction menuAction = nPPAddActivity.requestType;
                            // An unset requestType ends here with an uninitialized-property
                            // exception naming apiCallType, before any routing happens.
                            if (menuAction == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                throw null;
                            }
                            // Routing depends on enum declaration order. Ordinal 6 rebuilds the
                            // bank list and 8 handles an add that may need an OTP. Ordinals 11 and
                            // 12 show STMSG, and 32 to 34 handle the verify, beneficiary-list and
                            // add results. Any other ordinal shows an unknown-call-type error.
                            // Reordering the MenuAction constants changes which branch a request
                            // reaches.
                            int iOrdinal = menuAction.ordinal();
                            if (iOrdinal != 6) {
                                if (iOrdinal != 8) {
                                    if (iOrdinal != 11) {
                                        if (iOrdinal != 12) {
                                            switch (iOrdinal) {
                                                case 32:
                                                    // Both keys have fallbacks: with no STMSG and RNM
                                                    // set to X, the dialog text is "Beneficiary Verified
                                                    // Successful\nVerified Name : X", and a missing RNM
                                                    // shows N/A.
                                                    String strOptString = jSONObject2.optString("STMSG", "Beneficiary Verified Successful");
                                                    String strH = StringUtils.concat(strOptString, "\nVerified Name : ", jSONObject2.optString("RNM", "N/A"));
                                                    StatusDialogs.showActionDialog(nPPAddActivity, 1, "Success!", strH, false, new JsonResponseTask(nPPAddActivity, jSONObject2));
                                                    break;
                                                case 33:
                                                    // Here STMSG holds an array of beneficiary objects
                                                    // rather than a message.
                                                    JSONArray jSONArrayParseJsonArray = CommonUtils.parseJsonArray(jSONObject2, "STMSG", "get(...)");
                                                    ArrayList arrayList = new ArrayList();
                                                    int length = jSONArrayParseJsonArray.length();
                                                    for (int i4 = 0; i4 < length; i4++) {
                                                        JSONObject jSONObject3 = jSONArrayParseJsonArray.getJSONObject(i4);
                                                        Intrinsics.checkNotNullExpressionValue(jSONObject3, "getJSONObject(...)");
                                                        // An empty entry stops the loop with a status
                                                        // dialog, but entries already read stay in the list
                                                        // and the list dialog below still opens. For an
                                                        // array of one full entry followed by {}, the user
                                                        // sees the status dialog and a one-item list.
                                                        if (jSONObject3.length() == 0) {
                                                            StatusDialogs.showStatusDialog(2, nPPAddActivity, "Success!", "App : Unknown Response");
                                                            break;
                                                        }
                                                        String strOptString2 = jSONObject3.optString("BN", "");
                                                        String strOptString3 = jSONObject3.optString("BKN", "");
                                                        String strOptString4 = jSONObject3.optString("IFS", "");
                                                        String strOptString5 = jSONObject3.optString("ACN", "");
                                                        jSONObject3.optString("LTD", "");
                                                        // Only an ASTATUS of exactly 1 marks the beneficiary
                                                        // active; a missing key or any other number gives
                                                        // false.
                                                        boolean z = jSONObject3.optInt("ASTATUS", 0) == 1;
                                                        Intrinsics.checkNotNull(strOptString2);
                                                        Intrinsics.checkNotNull(strOptString3);
                                                        Intrinsics.checkNotNull(strOptString4);
                                                        Intrinsics.checkNotNull(strOptString5);
                                                        // Only the BN, BKN, IFS and ACN values and the
                                                        // active flag are filled in; the other constructor
                                                        // slots get empty strings.
                                                        arrayList.add(new NppBeneficiary("", "", strOptString2, "", "", strOptString3, strOptString4, strOptString5, z));
                                                    }
                                                    // Any exception while building the dialog becomes a
                                                    // toast showing its message, or the text null when
                                                    // the exception has none, instead of leaving invoke.
                                                    try {
                                                        Dialog dialog3 = new Dialog(nPPAddActivity);
                                                        dialog3.setContentView(R.layout.dialog_dmrcmn_search_list);
                                                        Window window = dialog3.getWindow();
                                                        if (window != null) {
                                                            window.setBackgroundDrawable(new ColorDrawable(0));
                                                            // Gives a transparent window background and a
                                                            // full-width, content-height window; -1 and -2 are
                                                            // the Android layout values MATCH_PARENT and
                                                            // WRAP_CONTENT.
                                                            window.setLayout(-1, -2);
                                                        }
                                                        View viewFindViewById = dialog3.findViewById(android.R.id.content);
                                                        Intrinsics.checkNotNull(viewFindViewById);
                                                        viewFindViewById.startAnimation(AnimationUtils.loadAnimation(nPPAddActivity, R.anim.dialog_scale));
                                                        View viewFindViewById2 = dialog3.findViewById(R.id.rvList);
                                                        Intrinsics.checkNotNull(viewFindViewById2);
                                                        RecyclerView recyclerView = (RecyclerView) viewFindViewById2;
                                                        View viewFindViewById3 = dialog3.findViewById(R.id.etSearch);
                                                        Intrinsics.checkNotNull(viewFindViewById3);
                                                        SmartInputField smartInputField = (SmartInputField) viewFindViewById3;
                                                        View viewFindViewById4 = dialog3.findViewById(R.id.btnClose);
                                                        Intrinsics.checkNotNull(viewFindViewById4);
                                                        Button button = (Button) viewFindViewById4;
                                                        ViewActionHandler viewActionHandler = new ViewActionHandler(0, nPPAddActivity, dialog3);
                                                        // The same list object goes to the adapter and to
                                                        // the FilterTextWatcher below, and ViewActionHandler
                                                        // receives this dialog along with the activity.
                                                        MultiTypeReportAdapter multiTypeReportAdapter = new MultiTypeReportAdapter(nPPAddActivity, arrayList, viewActionHandler, 1);
                                                        recyclerView.setHasFixedSize(false);
                                                        recyclerView.setLayoutManager(new LinearLayoutManager(nPPAddActivity));
                                                        recyclerView.setAdapter(multiTypeReportAdapter);
                                                        DismissClickHandler dismissClickHandler = new DismissClickHandler(dialog3, 1);
                                                        button.setOnClickListener(new ActionClickListener(14, dismissClickHandler));
                                                        smartInputField.addTextWatcher(new FilterTextWatcher(0, arrayList, multiTypeReportAdapter));
                                                        dialog3.show();
                                                    } catch (Exception e) {
                                                        Toast.makeText(nPPAddActivity, String.valueOf(e.getMessage()), 0).show();
                                                    }
                                                    break;
                                                case 34:
                                                    StatusDialogs.showActionDialog(nPPAddActivity, 1, "Success!", "Beneficiary Added Successfully", false, new NppAddHandler(nPPAddActivity, 1));
                                                    break;
                                                default:
                                                    StatusDialogs.showStatusDialog(2, nPPAddActivity, "Error!", "Unknow Call Type");
                                                    break;
                                            }
                                        } else {
                                            // STMSG falls back to a fixed resend message when the
                                            // key is missing.
                                            String strOptString6 = jSONObject2.optString("STMSG", "Resend OTP Successfully Send");
                                            Intrinsics.checkNotNullExpressionValue(strOptString6, "optString(...)");
                                            StatusDialogs.showStatusDialog(1, nPPAddActivity, "Success!", strOptString6);
                                        }
                                    } else {
                                        String strOptString7 = jSONObject2.optString("STMSG");
                                        Intrinsics.checkNotNullExpressionValue(strOptString7, "optString(...)");
                                        StatusDialogs.showActionDialog(nPPAddActivity, 1, "Success!", strOptString7, false, new JsonResponseTask(jSONObject2, nPPAddActivity));
                                    }
                                } else if (jSONObject2.has("OTPREQ")) {
                                    int iOptInt = jSONObject2.optInt("OTPREQ", 0);
                                    String strOptString8 = jSONObject2.optString("RNO");
                                    if (iOptInt == 1) {
                                        nPPAddActivity.showOtpDialog(new TaggedHolder(2, nPPAddActivity, strOptString8));
                                    } else {
                                        StatusDialogs.showActionDialog(nPPAddActivity, 1, "Success!", "Beneficiary Added Successfully", false, new NppAddHandler(nPPAddActivity, 4));
                                    }
                                } else {
                                    StatusDialogs.showActionDialog(nPPAddActivity, 1, "Success!", "Beneficiary Added Successfully", false, new NppAddHandler(nPPAddActivity, 0));
                                }
                            } else {
                                // For a bank-list response, names go to one list, ids to another
                                // and full details to bankList. All three are appended in the same
                                // order, so index i describes the same bank in each.
                                JSONArray jSONArrayParseJsonArray2 = CommonUtils.parseJsonArray(jSONObject2, "STMSG", "get(...)");
                                ArrayList arrayList2 = new ArrayList();
                                ArrayList arrayList3 = new ArrayList();
                                nPPAddActivity.bankList.clear();
                                int length2 = jSONArrayParseJsonArray2.length();
                                for (int i5 = 0; i5 < length2; i5++) {
                                    JSONObject jSONObject4 = jSONArrayParseJsonArray2.getJSONObject(i5);
                                    Intrinsics.checkNotNullExpressionValue(jSONObject4, "getJSONObject(...)");
                                    // An empty entry stops parsing; banks read before it are still
                                    // placed in the spinner below.
                                    if (jSONObject4.length() == 0) {
                                        StatusDialogs.showStatusDialog(2, nPPAddActivity, "Success!", "App : Unknown Response");
                                        break;
                                    }
                                    String strOptString9 = jSONObject4.optString("BANKID", "");
                                    String strOptString10 = jSONObject4.optString("BANKNAME", "");
                                    String strOptString11 = jSONObject4.optString("MASTERIFSC", "");
                                    // Only an ACCVERIFY of exactly 1 allows account verification
                                    // for the bank; the default click branch refuses verification
                                    // when this flag is false.
                                    boolean z2 = jSONObject4.optInt("ACCVERIFY", 0) == 1;
                                    arrayList2.add(strOptString10);
                                    arrayList3.add(strOptString9);
                                    Intrinsics.checkNotNull(strOptString9);
                                    Intrinsics.checkNotNull(strOptString10);
                                    Intrinsics.checkNotNull(strOptString11);
                                    NppBankDetails nppBankDetails = new NppBankDetails(strOptString9, strOptString10, strOptString11, z2);
                                    // The default mode indexes items by spinner position, so items
                                    // must line up with the spinner's entries. The list is
                                    // cleared before parsing, so it is replaced on each response.
                                    nPPAddActivity.bankList.add(nppBankDetails);
                                }
                                // Mode 1 sets isVerified before asking for the list. A non-empty
                                // reply then shows one confirmation and clears the flag, while an
                                // empty reply leaves the flag set.
                                if (nPPAddActivity.isVerified && (!arrayList3.isEmpty() || !arrayList2.isEmpty())) {
                                    nPPAddActivity.isVerified = false;
                                    StatusDialogs.showStatusDialog(1, nPPAddActivity, "Success!", "Bank Details Updated Successfully");
                                }
                                // Spinner labels are bank names and its values are ids, filled
                                // only after the loop from the lists built alongside bankList.
                                CommonSpinnerView.setItemsDefault(nPPAddActivity.getBinding().spinnerBank, arrayList2, arrayList3, 4);
                            }
                        } else {
                            String string = jSONObject2.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            StatusDialogs.showStatusDialog(2, nPPAddActivity, "Error!", string);
                        }
                    }
                    return Unit.INSTANCE;
                case 1:
                    View view = (View) obj;
                    int i6 = NPPAddActivity.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Both fields are set before sending, because the response branch routes on
                    // requestType and uses isVerified to decide whether to announce the update.
                    this.activity.isVerified = true;
                    this.activity.requestType = MenuAction.BANK;
                    ApiRequester.sendRequest(this.activity.getViewModel(), this.activity, "<REQTYPE>NGBL</REQTYPE>", "NPP_GetBankList", ServiceType.DMR, false, 48);
                    return Unit.INSTANCE;
                case 2:
                    View view2 = (View) obj;
                    int i7 = NPPAddActivity.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(view2, "it");
                    NPPAddActivity nPPAddActivity2 = this.activity;
                    try {
                        Dialog dialog4 = new Dialog(nPPAddActivity2);
                        dialog4.setContentView(R.layout.dialog_npp_search);
                        // Back presses and outside touches cannot close the search dialog. Cancel
                        // closes it through DismissClickHandler, and Search goes to
                        // MultiActionHandler with the dialog, the activity and the account-number
                        // field.
                        dialog4.setCancelable(false);
                        dialog4.setCanceledOnTouchOutside(false);
                        View viewFindViewById5 = dialog4.findViewById(R.id.btnSearch);
                        Intrinsics.checkNotNull(viewFindViewById5);
                        Button button2 = (Button) viewFindViewById5;
                        View viewFindViewById6 = dialog4.findViewById(R.id.btnCancel);
                        Intrinsics.checkNotNull(viewFindViewById6);
                        Button button3 = (Button) viewFindViewById6;
                        View viewFindViewById7 = dialog4.findViewById(R.id.etAcNo);
                        Intrinsics.checkNotNull(viewFindViewById7);
                        SmartInputField smartInputField2 = (SmartInputField) viewFindViewById7;
                        DismissClickHandler dismissClickHandler2 = new DismissClickHandler(dialog4, 0);
                        button3.setOnClickListener(new ActionClickListener(14, dismissClickHandler2));
                        MultiActionHandler multiActionHandler = new MultiActionHandler(dialog4, nPPAddActivity2, smartInputField2, 0);
                        button2.setOnClickListener(new ActionClickListener(14, multiActionHandler));
                        Window window2 = dialog4.getWindow();
                        if (window2 != null) {
                            window2.setBackgroundDrawable(new ColorDrawable(0));
                            window2.setLayout(-1, -2);
                        }
                        View viewFindViewById8 = dialog4.findViewById(android.R.id.content);
                        Intrinsics.checkNotNull(viewFindViewById8);
                        viewFindViewById8.startAnimation(AnimationUtils.loadAnimation(nPPAddActivity2, R.anim.dialog_scale));
                        dialog4.show();
                    } catch (Exception e2) {
                        Toast.makeText(nPPAddActivity2, String.valueOf(e2.getMessage()), 0).show();
                    }
                    return Unit.INSTANCE;
                case 3:
                    View view3 = (View) obj;
                    int i8 = NPPAddActivity.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(view3, "it");
                    // The && chain stops at the first failing check, so fields after it are not
                    // validated on that click. The mobile number is validated but left out of the
                    // confirmation text.
                    if (this.activity.getBinding().spinnerBank.getValidatedValue() != null && this.activity.getBinding().etAccountNo.validate(true) && this.activity.getBinding().etIfsc.validate(true) && this.activity.getBinding().etName.validate(true) && this.activity.getBinding().etMobileNo.validate(true)) {
                        NPPAddActivity nPPAddActivity3 = this.activity;
                        String selectedItem = nPPAddActivity3.getBinding().spinnerBank.getSelectedItem();
                        String text = this.activity.getBinding().etAccountNo.getText();
                        String text2 = this.activity.getBinding().etIfsc.getText();
                        String text3 = this.activity.getBinding().etName.getText();
                        StringBuilder sbQ = StringBuilders.of("Beneficiary details as below:\n\nBank Name : ", selectedItem, "\nAccount No. : ", text, "\nIFSC : ");
                        sbQ.append(text2);
                        sbQ.append("\nName : ");
                        sbQ.append(text3);
                        sbQ.append("\n\nAre you sure, you want to add new beneficiary?");
                        // Accepting the confirmation runs NppAddHandler mode 2.
                        StatusDialogs.showConfirmDialog(nPPAddActivity3, sbQ.toString(), true, new NppAddHandler(nPPAddActivity3, 2));
                    }
                    return Unit.INSTANCE;
                default:
                    View view4 = (View) obj;
                    int i9 = NPPAddActivity.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(view4, "it");
                    // The selected bank's verified flag is checked before any field validation, so
                    // a bank whose ACCVERIFY was not 1 gets this warning even when the form is
                    // incomplete.
                    if (!((NppBankDetails) this.activity.bankList.get(this.activity.getBinding().spinnerBank.getSelectedPosition())).verified) {
                        StatusDialogs.showStatusDialog(3, this.activity, "Bank Disable!", "Verification is disabled for this bank, please contact admin");
                    } else if (this.activity.getBinding().spinnerBank.getValidatedValue() != null && this.activity.getBinding().etAccountNo.validate(true) && this.activity.getBinding().etIfsc.validate(true) && this.activity.getBinding().etMobileNo.validate(true)) {
                        NPPAddActivity nPPAddActivity4 = this.activity;
                        String selectedItem2 = nPPAddActivity4.getBinding().spinnerBank.getSelectedItem();
                        String text4 = this.activity.getBinding().etAccountNo.getText();
                        String text5 = this.activity.getBinding().etIfsc.getText();
                        StatusDialogs.showConfirmDialog(nPPAddActivity4, StringUtils.appendAndBuild(StringBuilders.of("Beneficiary details as below:\n\nBank Name : ", selectedItem2, "\nAccount No. : ", text4, "\nIFSC : "), text5, "\n\nAre you sure, you want to verify beneficiary account?"), true, new NppAddHandler(nPPAddActivity4, 3));
                    }
                    return Unit.INSTANCE;
            }
        } catch (JSONException exception) {
            // sneakyThrow never returns; the throw keyword only lets this catch block end the
            // method without a return value.
            throw sneakyThrow(exception);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. T is
        // inferred as RuntimeException at the call, so no throws clause is needed.
        throw (T) throwable;
    }
}
