/*
 * Handles the clicks and API responses of the beneficiary add screen, with one instance per kind.
 * Kinds 0 to 3 take the clicked View and either request the bank list, open a search dialog, or
 * confirm an add or a verify once the form fields validate. Any other kind takes an ApiResponse:
 * it toggles the shared progress dialog, shows any error, then reads the MRRESP object and, when
 * STCODE is "0", dispatches on the activity's actionType, which must be non-null by then or an
 * exception is thrown. Results flow back into the activity through its items list, bank spinner,
 * isBankListLoaded flag, OTP requests, verification call and finishing with a result. Any
 * throwable raised inside invoke, including JSON lookup failures, is rethrown unchanged to the
 * caller.
 */
package app.dmr.beneficiary;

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
import app.callback.ActivityActionTask;
import app.callback.DismissClickHandler;
import app.callback.FilterTextWatcher;
import app.callback.MultiActionHandler;
import app.callback.ViewActionHandler;
import app.callback2.ActionClickListener;
import app.dispatch2.MultiRoleTask;
import app.dmr.model.BankInfo;
import app.dmr.model.Beneficiary;
import app.model.MenuAction;
import app.math.ProgressDialogs;
import app.npp.util.CommonUtils;
import app.report.adapter.MultiTypeReportAdapter;
import viewmodel.ApiRequester;
import app.scan.VariantHolder;
import app.service.ServiceType;
import app.strings.StringConcat;
import app.ui2.StatusDialogs;
import app.text.StringUtils;

import com.vallatec.R;
import com.vallatec.commonDMR.activities.DMRCMNAddActivity;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 whose kind picks the branch in invoke; kinds 0 to 3 expect a View argument and
 * every other kind an ApiResponse, so passing the other type fails the cast at the top of the
 * branch.
 */
public final class BeneficiaryActionHandler implements Function1 {
    public final int kind;
    /**
     * Screen the branches act on; its binding, items, actionType and isBankListLoaded are read and
     * written here, so all instances built for the same activity share that state.
     */
    public final DMRCMNAddActivity activity;

    public BeneficiaryActionHandler(DMRCMNAddActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The outer try catches every Throwable so checked JSONExceptions from getJSONObject and
        // getString can leave invoke even though its signature declares none.
        try {
            String str;
            // Each branch returns Unit.INSTANCE, the value a Kotlin function returning Unit
            // yields.
            Unit unit = Unit.INSTANCE;
            switch (kind) {
                case 0:
                    int bankListRequestCode = DMRCMNAddActivity.REQUEST_CODE;
                    // Fails fast if the clicked View is null; the view is not used after this
                    // check.
                    Intrinsics.checkNotNullParameter((View) obj, "it");
                    DMRCMNAddActivity bankListActivity = activity;
                    // Marks this load as a user-requested refresh, so the bank-list response shows
                    // "Bank Details Updated Successfully" once and then clears the flag.
                    bankListActivity.isBankListLoaded = true;
                    // Records which call is pending; the response branch dispatches on this value,
                    // so it has to be set before the request is sent.
                    bankListActivity.actionType = MenuAction.BANK;
                    ApiRequester.send(bankListActivity.getViewModel(), bankListActivity, "<REQTYPE>DMRGBL</REQTYPE>", "DMRCMN_GetBankList", ServiceType.APP, false, 48);
                    return unit;
                case 1:
                    int searchRequestCode = DMRCMNAddActivity.REQUEST_CODE;
                    Intrinsics.checkNotNullParameter((View) obj, "it");
                    DMRCMNAddActivity searchActivity = activity;
                    try {
                        // The search dialog cannot be closed by back press or outside touch, so it
                        // goes away only through the handlers wired to its two buttons.
                        Dialog dialog = new Dialog(searchActivity);
                        dialog.setContentView(R.layout.dialog_dmrcmn_search);
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        View searchView = dialog.findViewById(R.id.btnSearch);
                        // Each checkNotNull throws if the layout has no view with that id, before
                        // the cast to the expected widget type.
                        Intrinsics.checkNotNull(searchView);
                        Button searchButton = (Button) searchView;
                        View cancelView = dialog.findViewById(R.id.btnCancel);
                        Intrinsics.checkNotNull(cancelView);
                        Button cancelButton = (Button) cancelView;
                        View accountView = dialog.findViewById(R.id.etAcNo);
                        Intrinsics.checkNotNull(accountView);
                        SmartInputField smartInputField = (SmartInputField) accountView;

                        {
                            // Both buttons get ActionClickListener wrappers; the Search handler
                            // receives the dialog, the activity and the account-number field to
                            // read the entered value from.
                            DismissClickHandler dismissClickHandler = new DismissClickHandler(dialog, 4);
                            cancelButton.setOnClickListener(new ActionClickListener(14, dismissClickHandler));
                            MultiActionHandler multiActionHandler = new MultiActionHandler(dialog, searchActivity, smartInputField, 7);
                            searchButton.setOnClickListener(new ActionClickListener(14, multiActionHandler));
                            // A fully transparent background with MATCH_PARENT width and
                            // WRAP_CONTENT height (-1, -2) lets the dialog span the screen width
                            // and size its height to the content.
                            Window window = dialog.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawable(new ColorDrawable(0));
                                window.setLayout(-1, -2);
                            }
                            View contentView = dialog.findViewById(android.R.id.content);
                            Intrinsics.checkNotNull(contentView);
                            // Plays the scale animation on the dialog's content view just before
                            // it is shown.
                            contentView.startAnimation(AnimationUtils.loadAnimation(searchActivity, R.anim.dialog_scale));
                            dialog.show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(searchActivity, String.valueOf(e.getMessage()), 0).show();
                    }
                    return unit;
                case 2:
                    int addRequestCode = DMRCMNAddActivity.REQUEST_CODE;
                    Intrinsics.checkNotNullParameter((View) obj, "it");
                    DMRCMNAddActivity addActivity = activity;
                    // Add proceeds only when a bank is selected and all four text inputs validate;
                    // && stops at the first failing field, so the fields after it are not
                    // validated on that click.
                    if (addActivity.getBinding().bankSpinner.getValidatedValue() != null && addActivity.getBinding().accountNumberInput.validate(true) && addActivity.getBinding().ifscInput.validate(true) && addActivity.getBinding().nameInput.validate(true) && addActivity.getBinding().additionalInput.validate(true)) {
                        String bankName = addActivity.getBinding().bankSpinner.getSelectedItem();
                        String accountNo = addActivity.getBinding().accountNumberInput.getText();
                        String ifsc = addActivity.getBinding().ifscInput.getText();
                        String holderName = addActivity.getBinding().nameInput.getText();
                        // The confirmation text lists bank, account, IFSC and name;
                        // ReceiptWebViewClient with kind 1 is passed as the dialog's callback.
                        StatusDialogs.showConfirmDialog(addActivity, CommonUtils.appendAll(StringUtils.builderOf("Beneficiary details as below:\n\nBank Name : ", bankName, "\nAccount No. : ", accountNo, "\nIFSC : "), ifsc, "\nName : ", holderName, "\n\nAre you sure, you want to add new beneficiary?"), true, new ReceiptWebViewClient(addActivity, 1));
                    }
                    return unit;
                case 3:
                    int verifyRequestCode = DMRCMNAddActivity.REQUEST_CODE;
                    Intrinsics.checkNotNullParameter((View) obj, "it");
                    DMRCMNAddActivity verifyActivity = activity;
                    // Relies on items and the spinner entries sharing positions; the bank-list
                    // branch fills both from the same loop in the same order.
                    BankInfo bankInfo = (BankInfo) verifyActivity.items.get(verifyActivity.getBinding().bankSpinner.getSelectedPosition());

                    // Verification is refused before any field validation when the bank's
                    // ACCVERIFY value was not 1 in the last bank list.
                    if (!bankInfo.verificationEnabled) {
                        StatusDialogs.showStatusDialog(3, verifyActivity, "Bank Disable!", "Verification is disabled for this bank, please contact admin");
                    } else if (verifyActivity.getBinding().bankSpinner.getValidatedValue() != null && verifyActivity.getBinding().accountNumberInput.validate(true) && verifyActivity.getBinding().ifscInput.validate(true) && verifyActivity.getBinding().additionalInput.validate(true)) {
                        String selectedBank = verifyActivity.getBinding().bankSpinner.getSelectedItem();
                        String enteredAccountNo = verifyActivity.getBinding().accountNumberInput.getText();
                        String enteredIfsc = verifyActivity.getBinding().ifscInput.getText();
                        // ReceiptWebViewClient with kind 0 is passed as the callback for the
                        // verify confirmation.
                        StatusDialogs.showConfirmDialog(verifyActivity, StringConcat.finish(StringUtils.builderOf("Beneficiary details as below:\n\nBank Name : ", selectedBank, "\nAccount No. : ", enteredAccountNo, "\nIFSC : "), enteredIfsc, "\n\nAre you sure, you want to verify beneficiary account?"), true, new ReceiptWebViewClient(verifyActivity, 0));
                    }
                    return unit;
                default:
                    // An API response may be loading, carry an error and carry data at once; each
                    // part is handled in turn rather than one excluding the others.
                    ApiResponse response = (ApiResponse) obj;
                    int responseRequestCode = DMRCMNAddActivity.REQUEST_CODE;
                    boolean loading = response.isLoading;
                    DMRCMNAddActivity responseActivity = activity;
                    // The progress dialog is a shared static; it is shown while loading and
                    // otherwise dismissed only if it exists and is currently showing.
                    if (loading) {
                        ProgressDialogs.showProgress(responseActivity);
                    } else {
                        Dialog progress = ProgressDialogs.progressDialog;
                        if (progress != null) {
                            if (progress.isShowing()) {
                                Dialog shownProgress = ProgressDialogs.progressDialog;
                                Intrinsics.checkNotNull(shownProgress);
                                shownProgress.dismiss();
                            }
                        }
                    }
                    String error = response.error;

                    // An error is logged and shown in a dialog but does not stop the data of the
                    // same response from being processed.
                    if (error != null) {
                        Log.e("TAG", "Error: ".concat(error));
                        StatusDialogs.showStatusDialog(2, responseActivity, "Error!", error);
                    }
                    JSONObject data = response.data;
                    if (data != null) {
                        // getJSONObject throws if MRRESP is missing; the exception leaves invoke
                        // through the outer catch.
                        JSONObject mRRESP = data.getJSONObject("MRRESP");

                        // Only STCODE "0" enters the per-call handling; any other value shows
                        // STMSG in an error dialog.
                        if (mRRESP.getString("STCODE").equals("0")) {
                            MenuAction callType = responseActivity.actionType;
                            if (callType != null) {
                                // Dispatches on the enum ordinal of the pending call, so
                                // reordering the MenuAction constants would change which branch
                                // runs.
                                switch (callType.ordinal()) {
                                    case 6:
                                        // STMSG holds the array of bank objects; items is emptied
                                        // just below so no stale banks remain.
                                        JSONArray bankArray = CommonUtils.parseJsonArray(mRRESP, "STMSG", "get(...)");
                                        ArrayList bankNames = new ArrayList();
                                        ArrayList bankIds = new ArrayList();
                                        responseActivity.items.clear();
                                        // An empty object ends the loop with a message; for [A,
                                        // {}, B] only bank A reaches items and the spinner.
                                        for (int i = 0; i < bankArray.length(); i++) {
                                            JSONObject bankJson = bankArray.getJSONObject(i);
                                            Intrinsics.checkNotNullExpressionValue(bankJson, "getJSONObject(...)");
                                            if (bankJson.length() == 0) {
                                                StatusDialogs.showStatusDialog(2, responseActivity, "Success!", "App : Unknown Response");
                                                break;
                                            }
                                            // Missing fields default to empty strings and
                                            // ACCVERIFY to 0, so a bank without ACCVERIFY 1 is
                                            // stored with verification disabled.
                                            String listBankId = bankJson.optString("BANKID", "");
                                            String listBankName = bankJson.optString("BANKNAME", "");
                                            String masterIfsc = bankJson.optString("MASTERIFSC", "");
                                            int accVerify = bankJson.optInt("ACCVERIFY", 0);
                                            bankNames.add(listBankName);
                                            bankIds.add(listBankId);
                                            Intrinsics.checkNotNull(listBankId);
                                            Intrinsics.checkNotNull(listBankName);
                                            Intrinsics.checkNotNull(masterIfsc);
                                            BankInfo loadedBank = new BankInfo(listBankId, listBankName, masterIfsc, accVerify == 1);
                                            // items is cleared before the loop, so it holds only
                                            // the banks from this response.
                                            responseActivity.items.add(loadedBank);
                                        }
                                        // The success message appears only for a load requested
                                        // through the kind 0 click and only when at least one bank
                                        // was read; resetting the flag keeps later loads silent.
                                        if (responseActivity.isBankListLoaded && (!bankIds.isEmpty() || !bankNames.isEmpty())) {
                                            responseActivity.isBankListLoaded = false;
                                            StatusDialogs.showStatusDialog(1, responseActivity, "Success!", "Bank Details Updated Successfully");
                                        }
                                        // Names and ids go to the spinner as parallel lists in the
                                        // same order as items.
                                        CommonSpinnerView.setItemsDefault(responseActivity.getBinding().bankSpinner, bankNames, bankIds, 4);
                                        return unit;
                                    case 8:
                                        // When OTPREQ is 1 the activity asks for an OTP carrying
                                        // the RNO reference; when OTPREQ is absent or any other
                                        // value, the activity finishes with a result.
                                        if (mRRESP.has("OTPREQ")) {
                                            int otpRequired = mRRESP.optInt("OTPREQ", 0);
                                            String referenceNo = mRRESP.optString("RNO");
                                            if (otpRequired == 1) {
                                                MultiRoleTask multiRoleTask = new MultiRoleTask(18, responseActivity, referenceNo);
                                                responseActivity.requestOtp(multiRoleTask);
                                                return unit;
                                            }
                                            responseActivity.finishWithResult();
                                            return unit;
                                        }
                                        responseActivity.finishWithResult();
                                        return unit;
                                    case 11:
                                        // Here the OTP reference is read from OTPREF rather than
                                        // RNO.
                                        String otpReference = mRRESP.optString("OTPREF");
                                        if (mRRESP.optInt("OTPREQ", 0) == 1) {
                                            responseActivity.requestOtp(new VariantHolder(18, responseActivity, otpReference));
                                        } else {
                                            // Without an OTP requirement, the selected bank value
                                            // and the entered name, account and IFSC go straight
                                            // to verifyBeneficiary with two empty trailing
                                            // arguments.
                                            String selectedValue = responseActivity.getBinding().bankSpinner.getSelectedValue();
                                            String nameText = responseActivity.getBinding().nameInput.getText();
                                            Intrinsics.checkNotNullExpressionValue(nameText, "getText(...)");
                                            String accountText = responseActivity.getBinding().accountNumberInput.getText();
                                            Intrinsics.checkNotNullExpressionValue(accountText, "getText(...)");
                                            String ifscText = responseActivity.getBinding().ifscInput.getText();
                                            Intrinsics.checkNotNullExpressionValue(ifscText, "getText(...)");
                                            responseActivity.verifyBeneficiary(selectedValue, nameText, accountText, ifscText, "", "");
                                            return unit;
                                        }
                                        return unit;
                                    case 12:
                                        // A present STMSG replaces the default resend text.
                                        String resendMessage = mRRESP.optString("STMSG", "Resend OTP Successfully Send");
                                        Intrinsics.checkNotNullExpressionValue(resendMessage, "optString(...)");
                                        StatusDialogs.showStatusDialog(1, responseActivity, "Success!", resendMessage);
                                        return unit;
                                    case 32:
                                        String verifiedMessage = mRRESP.optString("STMSG", "Beneficiary Verified Successful");

                                        // For example, STMSG "OK" and RNM "A B" give "OK\nVerified
                                        // Name : A B"; a missing RNM shows N/A.
                                        String q = StringConcat.join(verifiedMessage, "\nVerified Name : ", mRRESP.optString("RNM", "N/A"));
                                        // The whole MRRESP object is handed to ActivityActionTask,
                                        // which is passed along with the success dialog.
                                        ActivityActionTask activityActionTask = new ActivityActionTask(14, responseActivity, mRRESP);
                                        StatusDialogs.showTypedDialog(responseActivity, 1, "Success!", q, false, activityActionTask);
                                        return unit;
                                    case 33:
                                        // Parsed like the bank list, but each entry becomes a
                                        // Beneficiary; an empty entry stops reading and the
                                        // entries after it are dropped.
                                        JSONArray beneficiaryArray = CommonUtils.parseJsonArray(mRRESP, "STMSG", "get(...)");
                                        ArrayList beneficiaries = new ArrayList();
                                        for (int i = 0; i < beneficiaryArray.length(); i++) {
                                            JSONObject beneficiaryJson = beneficiaryArray.getJSONObject(i);
                                            Intrinsics.checkNotNullExpressionValue(beneficiaryJson, "getJSONObject(...)");
                                            if (beneficiaryJson.length() == 0) {
                                                StatusDialogs.showStatusDialog(2, responseActivity, "Success!", "App : Unknown Response");
                                                break;
                                            }
                                            String beneficiaryName = beneficiaryJson.optString("BN", "");
                                            String beneficiaryBank = beneficiaryJson.optString("BKN", "");
                                            String beneficiaryIfsc = beneficiaryJson.optString("IFS", "");
                                            String accountNumber = beneficiaryJson.optString("ACN", "");
                                            beneficiaryJson.optString("LTD", "");
                                            // Only ASTATUS 1 marks a beneficiary active; a missing
                                            // or other value gives false.
                                            boolean active = beneficiaryJson.optInt("ASTATUS", 0) == 1;
                                            Intrinsics.checkNotNull(beneficiaryName);
                                            Intrinsics.checkNotNull(beneficiaryBank);
                                            Intrinsics.checkNotNull(beneficiaryIfsc);
                                            Intrinsics.checkNotNull(accountNumber);
                                            // Only name, bank, IFSC, account and the active flag
                                            // come from the response; the remaining fields are
                                            // left as empty strings.
                                            Beneficiary beneficiary = new Beneficiary("", "", beneficiaryName, "", "", beneficiaryBank, beneficiaryIfsc, accountNumber, active);
                                            beneficiaries.add(beneficiary);
                                        }
                                        // Unlike the search dialog, this one keeps the default
                                        // cancel behaviour, so back press can also close it.
                                        try {
                                            Dialog listDialog = new Dialog(responseActivity);
                                            listDialog.setContentView(R.layout.dialog_dmrcmn_search_list);
                                            Window listWindow = listDialog.getWindow();
                                            if (listWindow != null) {
                                                listWindow.setBackgroundDrawable(new ColorDrawable(0));
                                                listWindow.setLayout(-1, -2);
                                            }
                                            View listContent = listDialog.findViewById(android.R.id.content);
                                            Intrinsics.checkNotNull(listContent);
                                            listContent.startAnimation(AnimationUtils.loadAnimation(responseActivity, R.anim.dialog_scale));
                                            View listView = listDialog.findViewById(R.id.rvList);
                                            Intrinsics.checkNotNull(listView);
                                            RecyclerView recyclerView = (RecyclerView) listView;
                                            View searchInputView = listDialog.findViewById(R.id.etSearch);
                                            Intrinsics.checkNotNull(searchInputView);
                                            SmartInputField searchField = (SmartInputField) searchInputView;
                                            View closeView = listDialog.findViewById(R.id.btnClose);
                                            Intrinsics.checkNotNull(closeView);
                                            Button closeButton = (Button) closeView;
                                            {
                                                // Row actions go to ViewActionHandler, which
                                                // receives both the activity and this list dialog.
                                                ViewActionHandler viewActionHandler = new ViewActionHandler(22, responseActivity, listDialog);
                                                MultiTypeReportAdapter multiTypeReportAdapter = new MultiTypeReportAdapter(responseActivity, beneficiaries, viewActionHandler, 10);
                                                recyclerView.setHasFixedSize(false);
                                                recyclerView.setLayoutManager(new LinearLayoutManager(responseActivity));
                                                recyclerView.setAdapter(multiTypeReportAdapter);
                                                DismissClickHandler closeHandler = new DismissClickHandler(listDialog, 3);
                                                closeButton.setOnClickListener(new ActionClickListener(14, closeHandler));
                                                // The text watcher filters over the same
                                                // beneficiaries list the adapter was built from.
                                                searchField.addTextWatcher(new FilterTextWatcher(4, beneficiaries, multiTypeReportAdapter));
                                                listDialog.show();
                                            }
                                        } catch (Exception e) {
                                            Toast.makeText(responseActivity, String.valueOf(e.getMessage()), 0).show();
                                        }
                                        return unit;
                                    case 34:
                                        // After a successful add, ReceiptWebViewClient with kind 2
                                        // is passed with the non-cancellable success dialog.
                                        StatusDialogs.showTypedDialog(responseActivity, 1, "Success!", "Beneficiary Added Successfully", false, new ReceiptWebViewClient(responseActivity, 2));

                                        return unit;
                                    default:
                                        // An ordinal not handled above shows an error instead of
                                        // being ignored.
                                        StatusDialogs.showStatusDialog(2, responseActivity, "Error!", "Unknow Call Type");
                                        return unit;
                                }
                            } else {
                                // A null actionType means no call was recorded;
                                // throwUninitializedPropertyAccessException always throws, so
                                // throw null is never reached and only ends the branch for the
                                // language's flow rules.
                                Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                throw null;
                            }
                        } else {
                            // getString throws if STMSG is missing; otherwise its text becomes the
                            // error dialog body.
                            str = mRRESP.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                            StatusDialogs.showStatusDialog(2, responseActivity, "Error!", str);
                        }
                    }
                    return unit;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable as is, checked or not, rather than wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSON parsing errors) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged and
        // the declared return value is never produced.
        throw (T) thrown;
    }
}
