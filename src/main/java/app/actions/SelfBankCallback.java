/*
 * Dispatches the self-bank screen's actions by kind. Kinds 0 to 5 are clicks: scan a cheque,
 * passbook or bank statement, clear the form, send the GSBL request, or submit. Kind 6 observes
 * API responses, and the remaining kind loads a chosen SelfBankItem. Kind 4 records the request
 * type on the activity before sending, and kind 6 later reads that type to choose how to parse the
 * reply, so requestType must be set before any successful response is observed. A parsed account
 * list is shown in a bottom sheet whose rows are wired, through a ViewActionHandler, to a kind-7
 * instance of this class. Kind 1 is reused as the edit-mode cancel action.
 */
package app.actions;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatec.activity.SelfBankActivity;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

import java.util.ArrayList;

import viewmodel.ApiRequester;
import app.callback.ViewActionHandler;
import app.callback2.ActionClickListener;
import app.data.ApiResponse;
import app.data.SelfBankItem;
import documents.DocType;
import app.math.ProgressDialogs;
import app.model.MenuAction;
import app.service.ServiceType;
import app.npp.util.CommonUtils;
import app.report.adapter.MultiTypeReportAdapter;
import app.scanner.DocScanner;
import app.support.MenuReportBinding;
import app.ui2.StatusDialogs;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The argument type depends on kind: a View for clicks, an ApiResponse for kind 6 and a
 * SelfBankItem for the rest. An instance must only be invoked with the matching type, or the cast
 * fails.
 */
public final class SelfBankCallback implements Function1 {
    /**
     * 0 to 5 are click actions and 6 handles API responses. Any other value (7 is used below)
     * loads a SelfBankItem into the form.
     */
    public final int kind;
    public final SelfBankActivity activity;

    public SelfBankCallback(SelfBankActivity selfBankActivity, int i2) {
        this.kind = i2;
        this.activity = selfBankActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.kind;
            SelfBankActivity selfBankActivity = this.activity;
            Unit unit = Unit.INSTANCE;
            switch (i) {
                case 0:
                    View it = (View) obj;
                    int i2 = SelfBankActivity.NO_SELECTION;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // docScanner is a late-initialised activity property. Reading it before it is
                    // set throws UninitializedPropertyAccessException instead of scanning; the
                    // passbook and statement cases behave the same way.
                    DocScanner docScanner = selfBankActivity.docScanner;
                    if (docScanner != null) {
                        docScanner.scan(DocType.CHEQUE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("docScanner");
                        throw null;
                    }
                    return unit;
                case 1:
                    View it2 = (View) obj;
                    int i3 = SelfBankActivity.NO_SELECTION;
                    Intrinsics.checkNotNullParameter(it2, "it");
                    // The same clear action is later bound to the Cancel button in edit mode.
                    selfBankActivity.clearForm();
                    return unit;
                case 2:
                    View it3 = (View) obj;
                    int i4 = SelfBankActivity.NO_SELECTION;
                    Intrinsics.checkNotNullParameter(it3, "it");
                    DocScanner docScanner2 = selfBankActivity.docScanner;
                    if (docScanner2 != null) {
                        docScanner2.scan(DocType.PASSBOOK);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("docScanner");
                        throw null;
                    }
                    return unit;
                case 3:
                    View it4 = (View) obj;
                    int i5 = SelfBankActivity.NO_SELECTION;
                    Intrinsics.checkNotNullParameter(it4, "it");
                    DocScanner docScanner3 = selfBankActivity.docScanner;
                    if (docScanner3 != null) {
                        docScanner3.scan(DocType.BANK_STATEMENT);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("docScanner");
                        throw null;
                    }
                    return unit;
                case 4:
                    View it5 = (View) obj;
                    int i6 = SelfBankActivity.NO_SELECTION;
                    Intrinsics.checkNotNullParameter(it5, "it");
                    MenuAction menuAction = MenuAction.SELF_BANK_LIST;
                    // requestType is stored before the request goes out because the kind-6
                    // observer reads it when the reply arrives.
                    selfBankActivity.requestType = menuAction;
                    ApiRequester.request((ApiRequester) selfBankActivity.viewModel.getValue(), selfBankActivity, "<REQTYPE>GSBL</REQTYPE>", "GetMemberSelfBank", ServiceType.OTHER, false, 48);
                    return unit;
                case 5:
                    View it6 = (View) obj;
                    int i7 = SelfBankActivity.NO_SELECTION;
                    Intrinsics.checkNotNullParameter(it6, "it");
                    selfBankActivity.submitBankAccount("", false);
                    return unit;
                case 6:
                    ApiResponse apiResponse = (ApiResponse) obj;
                    int i8 = SelfBankActivity.NO_SELECTION;
                    // Loading state is handled first. Loading shows the shared progress dialog,
                    // and any other state dismisses it if it is showing.
                    if (apiResponse.isLoading) {
                        ProgressDialogs.showProgress(selfBankActivity);
                    } else {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog dialog2 = ProgressDialogs.progressDialog;
                            Intrinsics.checkNotNull(dialog2);
                            dialog2.dismiss();
                        }
                    }
                    // error and data are checked independently, so a response that carries both
                    // shows the error dialog and is still parsed.
                    String str = apiResponse.error;
                    if (str != null) {
                        Log.e("TAG", "Error: ".concat(str));
                        StatusDialogs.showStatusDialog(2, selfBankActivity, "Error!", str);
                    }
                    JSONObject jSONObject = apiResponse.data;
                    if (jSONObject != null) {
                        // MRRESP and STCODE are read with getJSONObject and getString, so a reply
                        // missing either throws JSONException. That exception leaves invoke
                        // through the rethrow at the end.
                        JSONObject jSONObjectJSONObject = jSONObject.getJSONObject("MRRESP");
                        String string = jSONObjectJSONObject.getString("STCODE");
                        // Only STCODE "0" goes on to type-specific parsing. Any other code shows
                        // the STMSG text as an error, read with getString, so it must be present.
                        if (string.equals("0")) {
                            MenuAction menuAction2 = selfBankActivity.requestType;
                            // A successful reply that arrives before any request type was recorded
                            // fails here. The reported property name is apiCallType, not
                            // requestType.
                            if (menuAction2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                throw null;
                            }
                            // The ordinal of the recorded MenuAction selects the parser, so
                            // reordering the MenuAction constants changes which branch runs.
                            int iOrdinal = menuAction2.ordinal();
                            if (iOrdinal == 6) {
                                // Builds two parallel lists from the STMSG array, one of BANKID
                                // values and one of BANKNAME values. Index i of each belongs to
                                // the same entry, and both are handed together to the bank
                                // spinner.
                                ArrayList arrayList = new ArrayList();
                                ArrayList arrayList2 = new ArrayList();
                                JSONArray jSONArrayParseJsonArray = CommonUtils.parseJsonArray(jSONObjectJSONObject, "STMSG", "get(...)");
                                int length = jSONArrayParseJsonArray.length();
                                for (int i9 = 0; i9 < length; i9++) {
                                    JSONObject jSON_OBJECT_EXT = jSONArrayParseJsonArray.getJSONObject(i9);
                                    Intrinsics.checkNotNullExpressionValue(jSON_OBJECT_EXT, "getJSONObject(...)");
                                    // An empty object ends the loop with an unknown-response
                                    // dialog, but entries read before it still reach the spinner.
                                    // For example, the sequence valid, empty, valid yields one
                                    // spinner item.
                                    if (jSON_OBJECT_EXT.length() == 0) {
                                        StatusDialogs.showStatusDialog(2, selfBankActivity, "Success!", "App : Unknown Response");
                                        break;
                                    }
                                    arrayList.add(jSON_OBJECT_EXT.optString("BANKID"));
                                    arrayList2.add(jSON_OBJECT_EXT.optString("BANKNAME"));
                                }
                                CommonSpinnerView.setItemsDefault((CommonSpinnerView) selfBankActivity.getBinding().spinnerBank, arrayList2, arrayList, 4);
                            } else {
                                switch (iOrdinal) {
                                    case 13:
                                        String string2 = jSONObjectJSONObject.optString("STMSG");
                                        Intrinsics.checkNotNullExpressionValue(string2, "optString(...)");
                                        // Add and edit successes both show STMSG in a typed dialog
                                        // whose SelfBankReloadCallback clears the form.
                                        StatusDialogs.showTypedDialog(selfBankActivity, 1, "Self Bank Added!", string2, false, new SelfBankReloadCallback(selfBankActivity, 0));
                                        break;
                                    case 14:
                                        String string3 = jSONObjectJSONObject.optString("STMSG");
                                        Intrinsics.checkNotNullExpressionValue(string3, "optString(...)");
                                        StatusDialogs.showTypedDialog(selfBankActivity, 1, "Self Bank Edited!", string3, false, new SelfBankReloadCallback(selfBankActivity, 1));
                                        break;
                                    case 15:
                                        // Each non-empty STMSG entry becomes a SelfBankItem. Empty
                                        // entries are skipped, each one showing its own
                                        // unknown-response dialog, and the loop carries on.
                                        JSONArray jSONArrayParseJsonArray2 = CommonUtils.parseJsonArray(jSONObjectJSONObject, "STMSG", "get(...)");
                                        ArrayList arrayList3 = new ArrayList();
                                        int length2 = jSONArrayParseJsonArray2.length();
                                        for (int i10 = 0; i10 < length2; i10++) {
                                            JSONObject jSON_OBJECT_EXT2 = jSONArrayParseJsonArray2.getJSONObject(i10);
                                            Intrinsics.checkNotNullExpressionValue(jSON_OBJECT_EXT2, "getJSONObject(...)");
                                            if (jSON_OBJECT_EXT2.length() == 0) {
                                                StatusDialogs.showStatusDialog(2, selfBankActivity, "Success!", "App : Unknown Response");
                                            } else {
                                                String autoNo = jSON_OBJECT_EXT2.optString("AUTONO");
                                                // Values come from the keys AUTONO, BNM, BRNM, ACNO,
                                                // ACNM, IFSC and ACTY through optString, so a
                                                // missing key gives an empty string rather than an
                                                // exception.
                                                String bankName = CommonUtils.optStringChecked(autoNo, "optString(...)", jSON_OBJECT_EXT2, "BNM", "optString(...)");
                                                String branchName = jSON_OBJECT_EXT2.optString("BRNM");
                                                String accountNo = CommonUtils.optStringChecked(branchName, "optString(...)", jSON_OBJECT_EXT2, "ACNO", "optString(...)");
                                                String accountName = jSON_OBJECT_EXT2.optString("ACNM");
                                                String ifsc = CommonUtils.optStringChecked(accountName, "optString(...)", jSON_OBJECT_EXT2, "IFSC", "optString(...)");
                                                String string4 = jSON_OBJECT_EXT2.optString("ACTY");
                                                Intrinsics.checkNotNullExpressionValue(string4, "optString(...)");
                                                // ISD makes the account default only when it is
                                                // exactly 1. A missing ISD reads as 0, so the
                                                // account is not default.
                                                boolean z = jSON_OBJECT_EXT2.optInt("ISD", 0) == 1;
                                                SelfBankItem selfBankItem = new SelfBankItem();
                                                selfBankItem.autoNo = autoNo;
                                                selfBankItem.bankName = bankName;
                                                selfBankItem.branchName = branchName;
                                                selfBankItem.accountNo = accountNo;
                                                selfBankItem.accountName = accountName;
                                                selfBankItem.ifsc = ifsc;
                                                selfBankItem.accountType = string4;
                                                selfBankItem.isDefault = z;
                                                arrayList3.add(selfBankItem);
                                            }
                                        }
                                        // No usable rows, including an array made only of empty
                                        // objects, gives a Not Found dialog instead of an empty
                                        // sheet.
                                        if (arrayList3.isEmpty()) {
                                            StatusDialogs.showStatusDialog(2, selfBankActivity, "Not Found!", "Self Bank Not Found");
                                        } else {
                                            // The kind-7 instance is handed, with the sheet, to
                                            // the adapter's ViewActionHandler, so a row action can
                                            // reach the form-loading branch of this class.
                                            SelfBankCallback selfBankCallback = new SelfBankCallback(selfBankActivity, 7);
                                            MenuReportBinding binding = MenuReportBinding.inflate(selfBankActivity.getLayoutInflater());
                                            RecyclerView reportRecycler = (RecyclerView) binding.recyclerReport;
                                            com.google.android.material.bottomsheet.BottomSheetDialog dialog3 = new com.google.android.material.bottomsheet.BottomSheetDialog(selfBankActivity);
                                            // The sheet drops its title feature and gets a
                                            // transparent window background, so only the inflated
                                            // layout is visible.
                                            dialog3.requestWindowFeature(1);
                                            Window window = dialog3.getWindow();
                                            if (window != null) {
                                                window.setBackgroundDrawable(new ColorDrawable(0));
                                            }
                                            dialog3.setContentView((LinearLayout) binding.root);
                                            View imageClose = (ImageView) binding.imageClose;
                                            // The close icon dismisses this sheet through
                                            // DialogDismissCallback kind 3.
                                            imageClose.setOnClickListener(new ActionClickListener(14, new DialogDismissCallback(dialog3, 3)));
                                            MultiTypeReportAdapter multiTypeReportAdapter = new MultiTypeReportAdapter(selfBankActivity, arrayList3, new ViewActionHandler(12, dialog3, selfBankCallback), 7);
                                            reportRecycler.setHasFixedSize(false);
                                            reportRecycler.setLayoutManager(new LinearLayoutManager(selfBankActivity));
                                            reportRecycler.setAdapter(multiTypeReportAdapter);
                                            dialog3.show();
                                        }
                                        break;
                                    default:
                                        // Any other recorded request type that gets a success
                                        // reply is reported as unknown rather than parsed.
                                        StatusDialogs.showStatusDialog(2, selfBankActivity, "Error!", "Unknown Type For API");
                                        break;
                                }
                            }
                        } else {
                            String string5 = jSONObjectJSONObject.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                            StatusDialogs.showStatusDialog(2, selfBankActivity, "Error!", string5);
                        }
                    }
                    break;
                default:
                    // Fills the form from the selected item. It sets the bank by spinner text, the
                    // four text fields, the account type only when non-empty, and the default
                    // switch. An empty type leaves the current account-type selection unchanged.
                    final SelfBankItem selfBankModel = (SelfBankItem) obj;
                    int i11 = SelfBankActivity.NO_SELECTION;
                    Intrinsics.checkNotNullParameter(selfBankModel, "selfBankModel");
                    CommonSpinnerView commonSpinnerView = (CommonSpinnerView) selfBankActivity.getBinding().spinnerBank;
                    String str2 = selfBankModel.bankName;
                    int i12 = CommonSpinnerView.DEFAULT_INDEX;
                    commonSpinnerView.selectItemByText(str2);
                    ((SmartInputField) selfBankActivity.getBinding().inputBranchName).setText(selfBankModel.branchName);
                    ((SmartInputField) selfBankActivity.getBinding().inputAccountNo).setText(selfBankModel.accountNo);
                    ((SmartInputField) selfBankActivity.getBinding().inputAccountName).setText(selfBankModel.accountName);
                    ((SmartInputField) selfBankActivity.getBinding().inputIfsc).setText(selfBankModel.ifsc);
                    String str3 = selfBankModel.accountType;
                    if (str3.length() > 0) {
                        ((CommonSpinnerView) selfBankActivity.getBinding().spinnerAccountType).selectItemByText(str3);
                    }
                    ((Switch) selfBankActivity.getBinding().switchDefault).setChecked(selfBankModel.isDefault);
                    ((LinearLayout) selfBankActivity.getBinding().layoutEditActions).setVisibility(0);
                    ((Button) selfBankActivity.getBinding().btnAdd).setVisibility(8);
                    View btnUpdate = (Button) selfBankActivity.getBinding().btnUpdate;
                    // Update is bound to the selected item through ViewActionHandler kind 13, and
                    // cancel reuses kind 1, which clears the form. setOnClickListener replaces the
                    // previous listeners, so only the latest selected item is updated.
                    btnUpdate.setOnClickListener(new ActionClickListener(14, new ViewActionHandler(13, selfBankActivity, selfBankModel)));
                    View btnCancel = (Button) selfBankActivity.getBinding().btnCancel;
                    btnCancel.setOnClickListener(new ActionClickListener(14, new SelfBankCallback(selfBankActivity, 1)));
                    return unit;
            }
            return unit;
        } catch (Throwable thrown) {
            // Every Throwable, including the checked JSONException from kind-6 parsing, is
            // rethrown unchanged. The RuntimeException return type only satisfies the throw
            // statement and is never actually produced.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
