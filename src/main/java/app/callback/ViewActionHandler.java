/*
 * Implements one Kotlin Function1 that serves many unrelated callbacks. The int selector given at
 * construction picks a switch branch: selectors 0 to 28 each have a branch, and any other value
 * runs the default. Each branch casts the two captured objects and the invoke argument to the
 * types it expects. The branches cover matching a picked beneficiary's bank and filling the form,
 * validating enrollment forms and sending a request string built from tags, launching the RD
 * service intent, copying row text to the clipboard, inserting into the database, storing a
 * fetched location, and forwarding clicks to adapter listeners. Branch 11 writes the location into
 * AppConstants statics, and the enrollment branches 1 and 24 read those same statics into the
 * request. Every branch returns Unit.INSTANCE.
 */
package app.callback;

import app.async.ActionRunner;

import app.async.ActionHandler2;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.RadioButton;

import com.vallatec.R;
import com.vallatec.activity.LoginActivity;
import com.vallatec.activity.ParentActivity;
import com.vallatec.activity.SelfBankActivity;
import com.vallatec.commonDMR.activities.DMRCMNAddActivity;
import com.vallatec.commonDMR.activities.DMRCMNBeneListActivity;
import com.vallatec.commonDMR.activities.DMRCMNSendActivity;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;
import com.vallatec.nppDMR.activities.NPPAddActivity;
import com.vallatec.nppDMR.activities.NPPBeneListActivity;
import com.vallatec.nppDMR.activities.NPPSendActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.actions.SelfBankCallback;
import app.actions.VoucherSumHandler;
import app.actions.TopupRequestHandler;

import common.BillViewHolder;
import core.AppSession;

import app.math.ProgressDialogs;
import app.math.AsyncRunner;

import app.ui2.OtpDialogFragment;
import app.ui2.StatusDialogs;

import app.report.adapter.GridItemViewHolder;
import app.report.adapter.ItemViewHolder;
import app.report.adapter.MultiTypeReportAdapter;
import app.binding.AboutUsBinding;
import app.db.ItemHandlers;
import app.dmr.model.BankInfo;
import app.dmr.model.BeneItem;
import helpers.PreferenceHelper;
import app.databinding.BeneFormViews;
import app.lambda.OtpRunnable;
import app.listing.DmrGridItemViewHolder;
import app.listing.DmrItemViewHolder;
import app.data.CustomerInfo;
import app.data.MemberEntry;
import app.model.MemberItem;
import app.data.MenuItem2;
import app.data.SelfBankItem;
import app.data.StateItem;
import app.data.TopupRequest;
import app.data.TransactionItem;
import app.data.VoucherEntry;
import app.navigation.Navigator;
import viewmodel.ApiRequester;
import app.npp.model.NppBankDetails;
import app.npp.model.NppBeneficiary;
import app.report.adapter2.OperatorPicker;
import app.report.adapter2.ReportAdapter;
import app.picker.ReportHolder;
import app.service.ServiceType;
import app.task.ProgressCallback;
import app.model.AppConstants;
import app.model.DashboardUtils;
import app.model.MenuAction;
import app.model.UserPrefs;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.collections.MapsKt;

// Shared callback class; the selector picks which body runs for the two captured values.
public final class ViewActionHandler implements Function1 {
    /**
     * Decides which branch invoke runs; it never changes after construction.
     */
    private final int selector;
    /**
     * Runtime types depend on the selector. Pairing a selector with the wrong objects throws a
     * ClassCastException only when invoke runs, not at construction.
     */
    private final Object firstCapture;
    private final Object secondCapture;

    /**
     * Does no checks, so callers must pass the capture types that the chosen branch casts to.
     */
    public ViewActionHandler(int selector, Object firstCapture, Object secondCapture) {
        this.selector = selector;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
    }

    @Override
    public Object invoke(Object input) {
        // Shared by several branches: SUBMIT is stored as the request step in branches 1 and 24,
        // and "2" is the mode fallback in branch 23.
        MenuAction submitAction = MenuAction.SUBMIT;
        String defaultMode = "2";
        Unit unit = Unit.INSTANCE;
        Object firstCapture = this.firstCapture;
        Object secondCapture = this.secondCapture;
        switch (selector) {
            // Beneficiary picked from a dialog list. The NPP add form is filled and the dialog
            // closed only if the beneficiary's bank name equals a name in activity.bankList.
            // Otherwise an error dialog appears and the list dialog stays open.
            case 0: {
                NPPAddActivity activity = (NPPAddActivity) firstCapture;
                Dialog dialog = (Dialog) secondCapture;
                NppBeneficiary beneficiary = (NppBeneficiary) input;
                Intrinsics.checkNotNullParameter(beneficiary, "model");
                String rBankName = beneficiary.rBankName;
                ArrayList allBanks = activity.bankList;
                Object bankMatch = null;
                int i = 0;
                int n = allBanks.size();
                // Linear search that stops at the first exact, case-sensitive match. For example,
                // with the names [A, B, B] and rBankName B, the match is found at index 1 and the
                // loop breaks. An empty list leaves bankMatch null.
                while (i < n) {
                    Object next = allBanks.get(i);
                    i++;
                    if (((NppBankDetails) next).bankName.equals(rBankName)) {
                        bankMatch = next;
                        break;
                    }
                }
                if (((NppBankDetails) bankMatch) != null) {
                    // The spinner is selected by the same text that just matched, then the account
                    // number and name are copied from the beneficiary.
                    activity.getBinding().bankSpinner.selectItemByText(rBankName);
                    activity.getBinding().accountNumberInput.setText(beneficiary.rAcNo);
                    activity.getBinding().nameInput.setText(beneficiary.rName);
                    dialog.dismiss();
                } else {
                    StatusDialogs.showStatusDialog(2, activity, "Bank Missing!", "Bank not found in our record, please contact admin");
                }
                return unit;
            }
            // NPP customer enrollment. The && chain stops at the first failing check, so an
            // invalid last name leaves the address, city, state and PIN unchecked. The account
            // number and mobile fields are not validated here, but both are still sent.
            case 1: {
                BillViewHolder validator = (BillViewHolder) firstCapture;
                NPPSendActivity activity = (NPPSendActivity) secondCapture;
                View it = (View) input;
                Intrinsics.checkNotNullParameter(it, "it");
                SmartInputField firstNameField = (SmartInputField) validator.firstNameInput;
                SmartInputField accountNoField = (SmartInputField) validator.accountNumberInput;
                SmartInputField pincodeField = (SmartInputField) validator.pincodeInput;
                SmartInputField address1Field = (SmartInputField) validator.address1Input;
                SmartInputField lastNameField = (SmartInputField) validator.lastNameInput;
                CommonSpinnerView stateSpinner = (CommonSpinnerView) validator.stateSpinner;
                SmartInputField cityField = (SmartInputField) validator.cityInput;
                if (firstNameField.validate(true) && lastNameField.validate(true) && address1Field.validate(true) && cityField.validate(true) && stateSpinner.getValidatedValue() != null && pincodeField.validate(true)) {
                    String cano = accountNoField.getText();
                    Intrinsics.checkNotNullExpressionValue(cano, "getText(...)");
                    // The activity keeps the account number from this submission.
                    activity.accountNumber = cano;
                    String bankSelectedValue = activity.getBinding().bankSpinner.getSelectedValue();
                    String mobileNo = ((SmartInputField) validator.mobileInput).getText();
                    Intrinsics.checkNotNullExpressionValue(mobileNo, "getText(...)");
                    String cname = firstNameField.getText();
                    Intrinsics.checkNotNullExpressionValue(cname, "getText(...)");
                    String lname = lastNameField.getText();
                    Intrinsics.checkNotNullExpressionValue(lname, "getText(...)");
                    String ad1 = address1Field.getText();
                    Intrinsics.checkNotNullExpressionValue(ad1, "getText(...)");
                    // AD2 takes the stored firm city, or the typed city when that preference is
                    // empty. AD3 below falls back to the selected state value instead.
                    String firmCity2 = UserPrefs.instance.getFirmCity2();
                    if (firmCity2.length() == 0) {
                        firmCity2 = cityField.getText();
                    }
                    Intrinsics.checkNotNullExpressionValue(firmCity2, "ifEmpty(...)");
                    String firmCity22 = UserPrefs.instance.getFirmCity2();
                    if (firmCity22.length() == 0) {
                        // The state spinner already passed validation in the condition above, so
                        // this value is expected to be non-null; checkNotNull throws if it is not.
                        firmCity22 = stateSpinner.getValidatedValue();
                        Intrinsics.checkNotNull(firmCity22);
                    }
                    String pin = pincodeField.getText();
                    Intrinsics.checkNotNullExpressionValue(pin, "getText(...)");
                    String city = cityField.getText();
                    Intrinsics.checkNotNullExpressionValue(city, "getText(...)");
                    String stateCode = stateSpinner.getValidatedValue();
                    Intrinsics.checkNotNull(stateCode);
                    String cano2 = accountNoField.getText();
                    Intrinsics.checkNotNullExpressionValue(cano2, "getText(...)");
                    String bankid = bankSelectedValue;
                    Intrinsics.checkNotNullParameter(bankid, "bankID");
                    activity.requestType = submitAction;
                    // Despite their names, these fields hold the latitude, longitude and accuracy
                    // strings that branch 11 stores last; they feed the LT, LG and GAC tags.
                    String lat = AppConstants.selectedDeviceName;
                    String lng = AppConstants.selectedPackageName;
                    String gac = AppConstants.selectedDeviceCode;
                    // Values are appended as they are between fixed opening and closing tags, in
                    // the order shown.
                    StringBuilder req = new StringBuilder();
                    req.append("<REQTYPE>NCENR</REQTYPE>");
                    req.append("<BNKPP>");
                    req.append(bankid);
                    req.append("</BNKPP>");
                    req.append("<CUSTOMERNO>");
                    req.append(mobileNo);
                    req.append("</CUSTOMERNO>");
                    req.append("<FNAME>");
                    req.append(cname);
                    req.append("</FNAME>");
                    req.append("<LNAME>");
                    req.append(lname);
                    req.append("</LNAME>");
                    req.append("<AD1>");
                    req.append(ad1);
                    req.append("</AD1>");
                    req.append("<AD2>");
                    req.append(firmCity2);
                    req.append("</AD2>");
                    req.append("<AD3>");
                    req.append(firmCity22);
                    req.append("</AD3>");
                    req.append("<PC>");
                    req.append(pin);
                    req.append("</PC>");
                    req.append("<CITY>");
                    req.append(city);
                    req.append("</CITY>");
                    req.append("<STATE>");
                    req.append(stateCode);
                    req.append("</STATE>");
                    req.append("<STATE>");
                    req.append(stateCode);
                    req.append("</STATE>");
                    req.append("<LT>");
                    req.append(lat);
                    req.append("</LT>");
                    req.append("<LG>");
                    req.append(lng);
                    req.append("</LG>");
                    req.append("<GAC>");
                    req.append(gac);
                    req.append("</GAC>");
                    req.append("<CANO>");
                    req.append(cano2);
                    req.append("</CANO>");
                    // The built string is sent through the activity's view model under the
                    // NPP_CustomerEnroll label with the DMR service type.
                    ApiRequester.sendRequest(activity.getViewModel(), activity, req.toString(), "NPP_CustomerEnroll", ServiceType.DMR, false, 48);
                }
                return unit;
            }
            // NPP step that checks the ID and account fields first. If the method spinner is at
            // position 0, a device must also be chosen in the device spinner. Otherwise the
            // account number is saved and the RD service info intent is launched, limited to the
            // activity's rdServicePackage.
            case 2: {
                AboutUsBinding validator2 = (AboutUsBinding) firstCapture;
                NPPSendActivity activity = (NPPSendActivity) secondCapture;
                View it = (View) input;
                Intrinsics.checkNotNullParameter(it, "it");
                SmartInputField idField = (SmartInputField) validator2.idInput;
                SmartInputField accountNoField2 = (SmartInputField) validator2.accountNumberInput;
                if (idField.validate(true) && accountNoField2.validate(true)) {
                    if (((CommonSpinnerView) validator2.methodSpinner).getSelectedPosition() == 0 && ((CommonSpinnerView) validator2.deviceSpinner).getValidatedValue() == null) {
                        // The dialog receives SpinnerClearCallback variant 0; branch 25 shows the
                        // same message with variant 1.
                        StatusDialogs.showTypedDialog(activity, 2, "Validation!", "Please Select RD Service Device", false, new SpinnerClearCallback(validator2, 0));
                    } else {
                        String cano3 = accountNoField2.getText();
                        Intrinsics.checkNotNullExpressionValue(cano3, "getText(...)");
                        activity.accountNumber = cano3;
                        // launch can throw, for example when no activity in that package handles
                        // the action. The error message is then shown in a status dialog instead
                        // of propagating.
                        try {
                            Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                            intent.setPackage(activity.rdServicePackage);
                            activity.bankPickerLauncher.launch(intent);
                        } catch (Exception e) {
                            StatusDialogs.showStatusDialog(2, activity, "Device Error!", "Error : " + e.getMessage());
                        }
                    }
                }
                return unit;
            }
            // Copies the row's displayed value text to the clipboard. The adapter context is cast
            // to NPPBeneListActivity, so this branch only works for adapters hosted there.
            case 3: {
                MultiTypeReportAdapter adapter = (MultiTypeReportAdapter) firstCapture;
                ItemViewHolder holder = (ItemViewHolder) secondCapture;
                Intrinsics.checkNotNullParameter((View) input, "it");
                String nooftran = holder.binding.valueText.getText().toString();
                NPPBeneListActivity beneListActivity = (NPPBeneListActivity) adapter.context;
                DashboardUtils.copyToClipboard(beneListActivity, nooftran);
                return unit;
            }
            // Same clipboard copy for grid rows, accepting any AppCompatActivity as the adapter
            // context.
            case 4: {
                MultiTypeReportAdapter adapter = (MultiTypeReportAdapter) firstCapture;
                GridItemViewHolder holder = (GridItemViewHolder) secondCapture;
                Intrinsics.checkNotNullParameter((View) input, "it");
                String nooftran = holder.binding.valueText.getText().toString();
                androidx.appcompat.app.AppCompatActivity baseActivity = (androidx.appcompat.app.AppCompatActivity) adapter.context;
                DashboardUtils.copyToClipboard(baseActivity, nooftran);
                return unit;
            }
            // Row click that passes the beneficiary to the adapter's listener. That listener must
            // itself be a ViewActionHandler, such as one with selector 0, which takes an
            // NppBeneficiary.
            case 5: {
                MultiTypeReportAdapter adapter = (MultiTypeReportAdapter) firstCapture;
                NppBeneficiary beneInfo = (NppBeneficiary) secondCapture;
                Intrinsics.checkNotNullParameter((View) input, "it");
                ((ViewActionHandler) adapter.listener).invoke(beneInfo);
                return unit;
            }
            // Branches 6 to 9 are database insert callbacks. Each receives the open
            // SQLiteConnection as input and inserts its captured model through the matching
            // handler in ItemHandlers.
            case 6: {
                ItemHandlers handlers = (ItemHandlers) firstCapture;
                StateItem model = (StateItem) secondCapture;
                SQLiteConnection connection = (SQLiteConnection) input;
                // A null connection fails here, before any insert is attempted.
                Intrinsics.checkNotNullParameter(connection, "_connection");
                handlers.stateHandler.insert(connection, model);
                return unit;
            }
            case 7: {
                ItemHandlers handlers = (ItemHandlers) firstCapture;
                CustomerInfo model2 = (CustomerInfo) secondCapture;
                SQLiteConnection connection = (SQLiteConnection) input;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                handlers.customerHandler.insert(connection, model2);
                return unit;
            }
            case 8: {
                ItemHandlers handlers = (ItemHandlers) firstCapture;
                MemberEntry model3 = (MemberEntry) secondCapture;
                SQLiteConnection connection = (SQLiteConnection) input;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                handlers.memberEntryHandler.insert(connection, model3);
                return unit;
            }
            case 9: {
                ItemHandlers handlers = (ItemHandlers) firstCapture;
                MemberItem model4 = (MemberItem) secondCapture;
                SQLiteConnection connection = (SQLiteConnection) input;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                handlers.memberItemHandler.insert(connection, model4);
                return unit;
            }
            // Posts the OTP handling (OtpRunnable variant 4) to the UI thread, so the dialog and
            // activity are touched there whichever thread calls invoke.
            case 10: {
                LoginActivity activity = (LoginActivity) firstCapture;
                OtpDialogFragment dialog = (OtpDialogFragment) secondCapture;
                String otp = (String) input;
                Intrinsics.checkNotNullParameter(otp, "otp");
                activity.runOnUiThread(new OtpRunnable(activity, dialog, otp, 4));
                return unit;
            }
            // Location result. Any showing shared progress dialog is closed first, whether or not
            // a location arrived. A null location shows an error, and the continuation is not run.
            case 11: {
                Function0 onLocation = (Function0) firstCapture;
                ParentActivity activity = (ParentActivity) secondCapture;
                Location location = (Location) input;
                Dialog progressDialog = ProgressDialogs.progressDialog;
                if (progressDialog != null && progressDialog.isShowing()) {
                    Dialog shownDialog = ProgressDialogs.progressDialog;
                    Intrinsics.checkNotNull(shownDialog);
                    shownDialog.dismiss();
                }
                if (location != null) {
                    // Each value is turned into text with String.valueOf; for example, a latitude
                    // of 12.5 becomes "12.5". Latitude goes into selectedDeviceName, longitude
                    // into selectedPackageName and accuracy into selectedDeviceCode.
                    String latitude = String.valueOf(location.getLatitude());
                    AppConstants.selectedDeviceName = latitude;
                    String longitude = String.valueOf(location.getLongitude());
                    AppConstants.selectedPackageName = longitude;
                    String accuracy = String.valueOf(location.getAccuracy());
                    AppConstants.selectedDeviceCode = accuracy;
                    // Chained assignments copy the same three strings into the latitude/lt,
                    // longitude/lg and gac/gpsAccuracy pairs, so every alias holds the new fix.
                    AppConstants.latitude = AppConstants.lt = AppConstants.selectedDeviceName;
                    AppConstants.longitude = AppConstants.lg = AppConstants.selectedPackageName;
                    AppConstants.gac = AppConstants.gpsAccuracy = AppConstants.selectedDeviceCode;
                    // The continuation runs only after all statics are written, so it reads the
                    // new location.
                    onLocation.invoke();
                } else {
                    StatusDialogs.showStatusDialog(2, activity, "Location Failed!", "Location fetched failed, please try again");
                }
                return unit;
            }
            // The bottom sheet is dismissed before the chosen item is handed to the callback.
            case 12: {
                com.google.android.material.bottomsheet.BottomSheetDialog dialog2 = (com.google.android.material.bottomsheet.BottomSheetDialog) firstCapture;
                SelfBankCallback callback = (SelfBankCallback) secondCapture;
                SelfBankItem it2 = (SelfBankItem) input;
                Intrinsics.checkNotNullParameter(it2, "it");
                dialog2.dismiss();
                callback.invoke(it2);
                return unit;
            }
            // Submits the captured item's autoNo with the flag true; the clicked view is only
            // null-checked.
            case 13: {
                SelfBankActivity activity = (SelfBankActivity) firstCapture;
                SelfBankItem it3 = (SelfBankItem) secondCapture;
                View it4 = (View) input;
                Intrinsics.checkNotNullParameter(it4, "it");
                activity.submitBankAccount(it3.autoNo, true);
                return unit;
            }
            // Opens the complaint screen, titled with the complaint string resource, and passes
            // the row's transaction number in a map under KEY_TRN_NO.
            case 14: {
                ReportAdapter adapter = (ReportAdapter) firstCapture;
                TransactionItem model5 = (TransactionItem) secondCapture;
                Intrinsics.checkNotNullParameter((View) input, "it");
                androidx.appcompat.app.AppCompatActivity baseActivity2 = adapter.context;
                String string = baseActivity2.getString(R.string.complaint);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String trnNo = model5.trnNo;
                HashMap params = MapsKt.hashMapOf(new Pair[]{new Pair("KEY_TRN_NO", trnNo)});
                Navigator.navigateDefault(baseActivity2, string, app.model.ServiceType.COMPLAINT, params, 16);
                return unit;
            }
            // Menu click gate. The item opens when KYC is not mandatory, when the stored KYC
            // status equals "1", when the stored mobile number equals the fixed value shown, or
            // when the item does not need KYC. In every other case a confirmation dialog offers
            // KYC, with ActionRunner 19 on the adapter.
            case 15: {
                MenuItem2 model6 = (MenuItem2) firstCapture;
                app.report.adapter.ReportAdapter adapter3 = (app.report.adapter.ReportAdapter) secondCapture;
                Intrinsics.checkNotNullParameter((View) input, "it");
                UserPrefs userPrefs = UserPrefs.instance;
                // Both preference values are read through UserPrefs property delegates chosen by
                // index: 52 for the mandatory flag and 42 for the status.
                boolean kycMandatory = ((Boolean) UserPrefs.kycMandatoryDelegate.getValue(userPrefs, UserPrefs.propertyDelegates[52])).booleanValue();
                if (!kycMandatory || ((String) UserPrefs.kycStatusDelegate.getValue(userPrefs, UserPrefs.propertyDelegates[42])).equals("1") || UserPrefs.instance.getMobNo2().equals("5550100199") || !model6.kycRequired) {
                    // AppSession.eventBuilder must be set before this runs. If it is null, an
                    // IllegalStateException is thrown and the listener is never called.
                    PreferenceHelper lastBuilder = AppSession.eventBuilder;
                    if (lastBuilder == null) {
                        throw new IllegalStateException("Call init() first");
                    }
                    // The event is recorded before the listener runs, so it is recorded even if
                    // the listener then throws.
                    lastBuilder.record(model6.title, model6.id);
                    ((Function1) adapter3.listener).invoke(model6);
                } else {
                    ParentActivity parentActivity = (ParentActivity) adapter3.context;
                    StatusDialogs.showConfirmDialog(parentActivity, "KYC not completed.\n\nplease complete KYC for the smooth experience of all services\n\nPlease confirm to go for KYC?", false, new ActionRunner(19, adapter3));
                }
                return unit;
            }
            // Reports edited text together with the holder's position, read at call time.
            // RecyclerView returns -1 (NO_POSITION) if the holder is no longer bound.
            case 16: {
                OperatorPicker picker = (OperatorPicker) firstCapture;
                ReportHolder holder2 = (ReportHolder) secondCapture;
                String it5 = (String) input;
                Intrinsics.checkNotNullParameter(it5, "it");
                picker.textListener.invoke(it5, holder2.getBindingAdapterPosition());
                return unit;
            }
            // Passes the row's captured item to the picker's click listener.
            case 17: {
                OperatorPicker picker2 = (OperatorPicker) firstCapture;
                CustomerInfo item = (CustomerInfo) secondCapture;
                Intrinsics.checkNotNullParameter((View) input, "it");
                picker2.clickListener.invoke(item);
                return unit;
            }
            // Same record-then-forward path as branch 15, but with no KYC gate, and the listener
            // is cast to ActionHandler2.
            case 18: {
                MenuItem2 item2 = (MenuItem2) firstCapture;
                MultiTypeReportAdapter adapter4 = (MultiTypeReportAdapter) secondCapture;
                Intrinsics.checkNotNullParameter((View) input, "it");
                PreferenceHelper lastBuilder2 = AppSession.eventBuilder;
                if (lastBuilder2 == null) {
                    throw new IllegalStateException("Call init() first");
                }
                lastBuilder2.record(item2.title, item2.id);
                ((ActionHandler2) adapter4.listener).invoke(item2);
                return unit;
            }
            // Passes the captured bank item to the given callback on click.
            case 19: {
                Function1 itemCallback = (Function1) firstCapture;
                SelfBankItem item3 = (SelfBankItem) secondCapture;
                Intrinsics.checkNotNullParameter((View) input, "it");
                itemCallback.invoke(item3);
                return unit;
            }
            // Forwards the top-up request to the adapter listener, which must be a
            // TopupRequestHandler or the cast throws.
            case 20: {
                MultiTypeReportAdapter adapter5 = (MultiTypeReportAdapter) firstCapture;
                TopupRequest item4 = (TopupRequest) secondCapture;
                Intrinsics.checkNotNullParameter((View) input, "it");
                ((TopupRequestHandler) adapter5.listener).invoke(item4);
                return unit;
            }
            // Forwards the voucher entry to the adapter listener, which must be a
            // VoucherSumHandler.
            case 21: {
                MultiTypeReportAdapter adapter6 = (MultiTypeReportAdapter) firstCapture;
                VoucherEntry model7 = (VoucherEntry) secondCapture;
                Intrinsics.checkNotNullParameter((View) input, "it");
                ((VoucherSumHandler) adapter6.listener).invoke(model7);
                return unit;
            }
            // Same bank match and form fill as branch 0, for the common DMR add screen. It
            // searches the BankInfo entries in activity2.items.
            case 22: {
                DMRCMNAddActivity activity2 = (DMRCMNAddActivity) firstCapture;
                Dialog dialog3 = (Dialog) secondCapture;
                BeneItem beneItem = (BeneItem) input;
                Intrinsics.checkNotNullParameter(beneItem, "model");
                String rBankName2 = beneItem.rBankName;
                ArrayList allBanks2 = activity2.items;
                Object bankMatch2 = null;
                int i2 = 0;
                int n2 = allBanks2.size();
                while (true) {
                    if (i2 < n2) {
                        Object next2 = allBanks2.get(i2);
                        i2++;
                        if (((BankInfo) next2).bankName.equals(rBankName2)) {
                            bankMatch2 = next2;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (((BankInfo) bankMatch2) != null) {
                    activity2.getBinding().bankSpinner.selectItemByText(rBankName2);
                    activity2.getBinding().accountNumberInput.setText(beneItem.rAcNo);
                    activity2.getBinding().nameInput.setText(beneItem.rName);
                    dialog3.dismiss();
                } else {
                    StatusDialogs.showStatusDialog(2, activity2, "Bank Missing!", "Bank not found in our record, please contact admin");
                }
                return unit;
            }
            // Transfer form check: the amount must validate and one of the two mode radios must be
            // checked. The amount and mode are then stored on the activity before ProgressCallback
            // is started through AsyncRunner.
            case 23: {
                BeneFormViews forms = (BeneFormViews) firstCapture;
                DMRCMNBeneListActivity activity3 = (DMRCMNBeneListActivity) secondCapture;
                View it6 = (View) input;
                Intrinsics.checkNotNullParameter(it6, "it");
                SmartInputField amountField = forms.amountInput;
                RadioButton modeRadio1 = (RadioButton) forms.modeOneRadio;
                RadioButton modeRadio2 = (RadioButton) forms.modeTwoRadio;
                if (amountField.validate(true)) {
                    if (!modeRadio1.isChecked() && !modeRadio2.isChecked()) {
                        StatusDialogs.showStatusDialog(2, activity3, "Validation!", "Please select transaction mode");
                    } else {
                        String txnAmount = amountField.getText();
                        Intrinsics.checkNotNullExpressionValue(txnAmount, "getText(...)");
                        activity3.pendingAmount = txnAmount;
                        // With the first radio checked the mode is "1", otherwise "2". If both are
                        // checked, the first wins.
                        activity3.pendingMode = modeRadio1.isChecked() ? "1" : defaultMode;
                        AsyncRunner.start(activity3, new ProgressCallback(activity3, forms));
                    }
                }
                return unit;
            }
            // Common DMR enrollment, following branch 1 with these differences. The account number
            // is stored in lastRef. The request also carries SPTP, the state comes from
            // getSelectedItem, and it is sent as DMRCMN_CustomerEnroll with the APP service type.
            case 24: {
                DMRCMNSendActivity activity4 = (DMRCMNSendActivity) firstCapture;
                BillViewHolder validator3 = (BillViewHolder) secondCapture;
                SmartInputField firstNameField2 = (SmartInputField) validator3.firstNameInput;
                SmartInputField accountNoField3 = (SmartInputField) validator3.accountNumberInput;
                View it7 = (View) input;
                Intrinsics.checkNotNullParameter(it7, "it");
                // The account field is validated only when sptp equals "2". For other sptp values
                // its text is still sent as CANO without being checked.
                boolean mobileNoMode = Intrinsics.areEqual(activity4.sptp, "2");
                if (mobileNoMode) {
                    if (!accountNoField3.validate(true)) {
                        // A failed account check returns before any other field is validated.
                        return unit;
                    }
                }
                SmartInputField pincodeField2 = (SmartInputField) validator3.pincodeInput;
                SmartInputField address1Field2 = (SmartInputField) validator3.address1Input;
                SmartInputField lastNameField2 = (SmartInputField) validator3.lastNameInput;
                CommonSpinnerView stateSpinner2 = (CommonSpinnerView) validator3.stateSpinner;
                SmartInputField cityField2 = (SmartInputField) validator3.cityInput;
                if (firstNameField2.validate(true) && lastNameField2.validate(true) && address1Field2.validate(true) && cityField2.validate(true) && stateSpinner2.getValidatedValue() != null && pincodeField2.validate(true)) {
                    String cano4 = accountNoField3.getText();
                    Intrinsics.checkNotNullExpressionValue(cano4, "getText(...)");
                    activity4.lastRef = cano4;
                    String sptp = activity4.sptp;
                    String bankSelectedValue2 = activity4.getBinding().bankSpinner.getSelectedValue();
                    String mobileNo2 = ((SmartInputField) validator3.mobileInput).getText();
                    Intrinsics.checkNotNullExpressionValue(mobileNo2, "getText(...)");
                    String cname2 = firstNameField2.getText();
                    Intrinsics.checkNotNullExpressionValue(cname2, "getText(...)");
                    String lname2 = lastNameField2.getText();
                    Intrinsics.checkNotNullExpressionValue(lname2, "getText(...)");
                    String ad12 = address1Field2.getText();
                    Intrinsics.checkNotNullExpressionValue(ad12, "getText(...)");
                    String firmCity23 = UserPrefs.instance.getFirmCity2();
                    if (firmCity23.length() == 0) {
                        firmCity23 = cityField2.getText();
                    }
                    Intrinsics.checkNotNullExpressionValue(firmCity23, "ifEmpty(...)");
                    String firmCity24 = UserPrefs.instance.getFirmCity2();
                    if (firmCity24.length() == 0) {
                        firmCity24 = stateSpinner2.getValidatedValue();
                        Intrinsics.checkNotNull(firmCity24);
                    }
                    String pin2 = pincodeField2.getText();
                    Intrinsics.checkNotNullExpressionValue(pin2, "getText(...)");
                    String city2 = cityField2.getText();
                    Intrinsics.checkNotNullExpressionValue(city2, "getText(...)");
                    // Here the state sent is the spinner's selected item, while branch 1 sends its
                    // validated value.
                    String stateID = stateSpinner2.getSelectedItem();
                    String cano5 = accountNoField3.getText();
                    Intrinsics.checkNotNullExpressionValue(cano5, "getText(...)");
                    String sptp2 = sptp;
                    Intrinsics.checkNotNullParameter(sptp2, "sptp");
                    String bankid2 = bankSelectedValue2;
                    Intrinsics.checkNotNullParameter(bankid2, "bankID");
                    Intrinsics.checkNotNullParameter(stateID, "stateID");
                    activity4.sendStep = submitAction;
                    String lat2 = AppConstants.selectedDeviceName;
                    String lng2 = AppConstants.selectedPackageName;
                    String gac2 = AppConstants.selectedDeviceCode;
                    StringBuilder req2 = new StringBuilder();
                    req2.append("<REQTYPE>DMRCE</REQTYPE>");
                    req2.append("<SPTP>");
                    req2.append(sptp2);
                    req2.append("</SPTP>");
                    req2.append("<BNKPP>");
                    req2.append(bankid2);
                    req2.append("</BNKPP>");
                    req2.append("<CUSTOMERNO>");
                    req2.append(mobileNo2);
                    req2.append("</CUSTOMERNO>");
                    req2.append("<FNAME>");
                    req2.append(cname2);
                    req2.append("</FNAME>");
                    req2.append("<LNAME>");
                    req2.append(lname2);
                    req2.append("</LNAME>");
                    req2.append("<AD1>");
                    req2.append(ad12);
                    req2.append("</AD1>");
                    req2.append("<AD2>");
                    req2.append(firmCity23);
                    req2.append("</AD2>");
                    req2.append("<AD3>");
                    req2.append(firmCity24);
                    req2.append("</AD3>");
                    req2.append("<PC>");
                    req2.append(pin2);
                    req2.append("</PC>");
                    req2.append("<CITY>");
                    req2.append(city2);
                    req2.append("</CITY>");
                    req2.append("<STATE>");
                    req2.append(stateID);
                    req2.append("</STATE>");
                    req2.append("<LT>");
                    req2.append(lat2);
                    req2.append("</LT>");
                    req2.append("<LG>");
                    req2.append(lng2);
                    req2.append("</LG>");
                    req2.append("<GAC>");
                    req2.append(gac2);
                    req2.append("</GAC>");
                    req2.append("<CANO>");
                    req2.append(cano5);
                    req2.append("</CANO>");
                    // Same append-as-is tag layout as branch 1, without the repeated STATE tag and
                    // with SPTP added.
                    ApiRequester.sendRequest(activity4.getViewModel(), activity4, req2.toString(), "DMRCMN_CustomerEnroll", ServiceType.APP, false, 48);
                }
                return unit;
            }
            // DMR counterpart of branch 2. It stores the account number in lastRef, launches
            // through contactPickerLauncher and passes SpinnerClearCallback variant 1.
            case 25: {
                AboutUsBinding validator4 = (AboutUsBinding) firstCapture;
                DMRCMNSendActivity activity5 = (DMRCMNSendActivity) secondCapture;
                View it8 = (View) input;
                Intrinsics.checkNotNullParameter(it8, "it");
                SmartInputField idField2 = (SmartInputField) validator4.idInput;
                SmartInputField accountNoField4 = (SmartInputField) validator4.accountNumberInput;
                if (idField2.validate(true) && accountNoField4.validate(true)) {
                    if (((CommonSpinnerView) validator4.methodSpinner).getSelectedPosition() == 0 && ((CommonSpinnerView) validator4.deviceSpinner).getValidatedValue() == null) {
                        StatusDialogs.showTypedDialog(activity5, 2, "Validation!", "Please Select RD Service Device", false, new SpinnerClearCallback(validator4, 1));
                    } else {
                        String cano6 = accountNoField4.getText();
                        Intrinsics.checkNotNullExpressionValue(cano6, "getText(...)");
                        activity5.lastRef = cano6;
                        try {
                            Intent intent2 = new Intent("in.gov.uidai.rdservice.fp.INFO");
                            intent2.setPackage(activity5.rdServicePackage);
                            activity5.contactPickerLauncher.launch(intent2);
                        } catch (Exception e2) {
                            StatusDialogs.showStatusDialog(2, activity5, "Device Error!", "Error : " + e2.getMessage());
                        }
                    }
                }
                return unit;
            }
            // Copies the row's value text using the bene adapter's own context, without any cast.
            case 26: {
                s5.BeneAdapter adapter7 = (s5.BeneAdapter) firstCapture;
                DmrItemViewHolder holder3 = (DmrItemViewHolder) secondCapture;
                Intrinsics.checkNotNullParameter((View) input, "it");
                String nooftran2 = holder3.binding.valueText.getText().toString();
                DashboardUtils.copyToClipboard(adapter7.context, nooftran2);
                return unit;
            }
            // Clipboard copy for DMR grid rows, with the adapter context cast to
            // AppCompatActivity.
            case 27: {
                MultiTypeReportAdapter adapter8 = (MultiTypeReportAdapter) firstCapture;
                DmrGridItemViewHolder holder4 = (DmrGridItemViewHolder) secondCapture;
                Intrinsics.checkNotNullParameter((View) input, "it");
                String nooftran3 = holder4.binding.valueText.getText().toString();
                androidx.appcompat.app.AppCompatActivity baseActivity3 = (androidx.appcompat.app.AppCompatActivity) adapter8.context;
                DashboardUtils.copyToClipboard(baseActivity3, nooftran3);
                return unit;
            }
            // Forwards the BeneItem to the adapter listener, which must be a ViewActionHandler,
            // such as one with selector 22.
            case 28: {
                MultiTypeReportAdapter adapter9 = (MultiTypeReportAdapter) firstCapture;
                BeneItem item5 = (BeneItem) secondCapture;
                Intrinsics.checkNotNullParameter((View) input, "it");
                ((ViewActionHandler) adapter9.listener).invoke(item5);
                return unit;
            }
            // Any selector outside 0 to 28 lands here: it runs the captured action and then
            // dismisses the dialog. If the action throws, the dialog stays open.
            default: {
                Function0 action = (Function0) firstCapture;
                Dialog dialog4 = (Dialog) secondCapture;
                Intrinsics.checkNotNullParameter((View) input, "it");
                action.invoke();
                dialog4.dismiss();
                return unit;
            }
        }
    }
}
