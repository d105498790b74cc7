/*
 * Runs a screen that looks up a customer by mobile number and bank, then opens a registration or
 * KYC bottom sheet depending on the reply. onCreate builds the view binding and reads the NavData
 * extra for the toolbar title. It also sends every view-model response to one observer and
 * requests the bank gateway list. Each request sets requestType before it goes out through
 * ApiRequester.sendRequest, so the field names the request most recently sent. The two sheets are
 * kept in filterDialog and resendDialog, and each is rebuilt from its own binding every time it
 * opens.
 */
package com.vallatec.nppDMR.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;

import app.callback.ActionCallback;
import app.callback.ItemSelectionCallback;
import app.callback.NppSendHandler;
import app.callback.ObserverWrapper;
import app.callback.ResultCallback;
import app.callback.SelectionCallback;
import app.callback.SpinnerListCallback;
import app.callback.ViewActionHandler;

import kotlin.collections.CollectionsKt;

import com.vallatec.R;
import com.vallatec.activity.ParentActivity;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

import common.BillViewHolder;
import app.request.CustomerLoginRequest;

import compat.IntentHelper;

import androidx.activity.result.contract.ActivityResultContracts;

import databinding.NppSendBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.binding.AboutUsBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import androidx.activity.result.ActivityResultLauncher;

import app.callback2.ActionClickListener;

import app.model.AppConstants;
import app.model.MenuAction;
import app.model.UserPrefs;

import model.NavData;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import app.service.ServiceType;

import app.text.StringUtils;

import app.dispatch2.MultiRoleTask;

import textutil.TextBuilder;

import viewmodel.ApiRequester;

import androidx.viewbinding.ViewBindings;

public final class NPPSendActivity extends ParentActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * Assigned in onCreate only after all five required views are found; getBinding throws if it
     * is read before then.
     */
    public NppSendBinding binding;
    /**
     * Created on the first getViewModel call; following ViewModelLazy's argument order,
     * NppSendHandler kind 1 supplies the store, kind 0 the factory and kind 2 the creation extras.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiRequester.class), new NppSendHandler(this, 1), new NppSendHandler(this, 0), new NppSendHandler(this, 2));

    /**
     * While this is true, onCreate always shows the bank spinner and requests the gateway list;
     * false would hide the spinner and skip the request.
     */
    public final boolean bankListEnabled = true;
    public String cipherText = "18f4CEiXeXcfGXvgWA/blxD+w2pw7hfQPY45JMytkPw=";
    public final ArrayList pendingItems = new ArrayList();
    /**
     * The KYC sheet built by showFilterDialog, replaced by a new sheet on each call.
     */
    public BottomSheetDialog filterDialog;
    /**
     * The registration sheet built by showOtpDialog, replaced by a new sheet on each call.
     */
    public BottomSheetDialog resendDialog;
    /**
     * Null when the NAV_DATA extra is absent, or on older APIs when it is not a NavData.
     */
    public NavData navData;
    public String firstName = "";
    public String lastName = "";
    /**
     * fetchCustomerLogin resets it to empty; showFilterDialog copies it into the account field and
     * locks that field when it is non-empty.
     */
    public String accountNumber = "";
    /**
     * Package of the RD service chosen in the device spinner (its item id). The INFO and CAPTURE
     * intents are limited to it.
     */
    public String rdServicePackage = "";
    /**
     * BANK is set in onCreate, FETCH in fetchCustomerLogin and RESEND in resendOtp, each just
     * before its request is sent.
     */
    public MenuAction requestType;
    /**
     * The state-list task of the open registration dialog (MultiRoleTask kind 3 over its holder):
     * a pick reloads that dialog's state spinner. Replaced each time the dialog opens.
     */
    public MultiRoleTask dialogMultiTask;
    public final ActivityResultLauncher bankPickerLauncher;
    public final ActivityResultLauncher resultLauncher;

    /**
     * Both launchers are registered while the activity is being constructed, because
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    public NPPSendActivity() {
        bankPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 0));
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 1));
    }

    /**
     * Clears the name and account fields first, so values from an earlier customer cannot prefill
     * the next KYC sheet unless the new reply sets them again.
     */
    public final void fetchCustomerLogin() {
        this.firstName = "";
        this.lastName = "";
        this.accountNumber = "";
        this.requestType = MenuAction.FETCH;
        String valueOf = getBinding().mobileField.getText();
        // Fails at once with a NullPointerException if the field yields null, rather than sending
        // a payload built from null.
        Intrinsics.checkNotNullExpressionValue(valueOf, "getText(...)");
        String xmlPayload = CustomerLoginRequest.build(valueOf, getBinding().bankSpinner.getSelectedValue());
        // The reply comes back through the response LiveData observed in onCreate, not through a
        // return value.
        ApiRequester.sendRequest(getViewModel(), this, xmlPayload, "NPP_CustomerLogin", ServiceType.DMR, false, 48);
    }

    public final NppSendBinding getBinding() {
        NppSendBinding nppSendBinding = this.binding;
        if (nppSendBinding != null) {
            return nppSendBinding;
        }
        // Reached only when binding is still null, which means before onCreate or after a failed
        // view lookup.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final ApiRequester getViewModel() {
        return (ApiRequester) this.viewModel$delegate.getValue();
    }

    /**
     * The payload joins its pieces in order. For bank "5", mobile "9000000001", device name "D",
     * package "p" and device code "c" it reads
     * <REQTYPE>NRCOTP</REQTYPE><BNKPP>5</BNKPP><CM>9000000001</CM><LT>D</LT><LG>p</LG><GAC>c</GAC>.
     */
    public final void resendOtp() {
        this.requestType = MenuAction.RESEND;
        String selectedValue = getBinding().bankSpinner.getSelectedValue();
        String valueOf = getBinding().mobileField.getText();
        Intrinsics.checkNotNullExpressionValue(valueOf, "getText(...)");
        // Stops with an error naming bankID if the bank spinner has no value.
        Intrinsics.checkNotNullParameter(selectedValue, "bankID");
        // The device values are read from the shared AppConstants fields at call time, so whatever
        // they hold at that moment is what gets sent.
        String selectedDeviceName = AppConstants.selectedDeviceName;
        String selectedPackageName = AppConstants.selectedPackageName;
        String selectedDeviceCode = AppConstants.selectedDeviceCode;
        StringBuilder q = TextBuilder.newBuilder("<REQTYPE>NRCOTP</REQTYPE><BNKPP>", selectedValue, "</BNKPP><CM>", valueOf, "</CM><LT>");
        StringUtils.appendAll(q, selectedDeviceName, "</LT><LG>", selectedPackageName, "</LG><GAC>");
        String xmlPayload = StringUtils.finish(q, selectedDeviceCode, "</GAC>");
        ApiRequester.sendRequest(getViewModel(), this, xmlPayload, "NPP_ResendCOTP", ServiceType.DMR, false, 48);
    }

    /**
     * Builds the KYC sheet. The mobile number comes from the main screen and the account number
     * from accountNumber, and the device and biometric spinners are filled from AppConstants
     * lists.
     */
    public final void showFilterDialog() {
        AboutUsBinding dialogBinding = AboutUsBinding.inflate(getLayoutInflater());
        CommonSpinnerView modeSpinner = (CommonSpinnerView) dialogBinding.modeSpinner;
        CommonSpinnerView deviceSpinner = (CommonSpinnerView) dialogBinding.deviceSpinner;
        SmartInputField accountField = (SmartInputField) dialogBinding.accountField;

        BottomSheetDialog host = new BottomSheetDialog(this);
        this.filterDialog = null;
        this.filterDialog = host;
        // Window features must be requested before content is set, so this call comes before the
        // setContentView below.
        host.requestWindowFeature(1);
        Dialog dialog = this.filterDialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            // A colour value of 0 is fully transparent, so the window paints no background of its
            // own.
            if (window != null) window.setBackgroundDrawable(new ColorDrawable(0));
        }
        BottomSheetDialog dialogA = this.filterDialog;
        if (dialogA != null) dialogA.setContentView((LinearLayout) dialogBinding.root);

        ((SmartInputField) dialogBinding.mobileField).setText(getBinding().mobileField.getText());
        accountField.setText(this.accountNumber);
        // An empty accountNumber leaves the field editable; a value such as "1234" prefills it and
        // locks it.
        accountField.setEnabled(this.accountNumber.length() == 0);

        List l1DeviceNames = AppConstants.l1DeviceNames;
        ArrayList list = new ArrayList();
        // The AppConstants lists are copied into new lists, so the spinner does not receive the
        // shared lists themselves.
        CollectionsKt.addAll(list, l1DeviceNames);
        List l1PackageNames = AppConstants.l1PackageNames;
        ArrayList list1 = new ArrayList();
        CollectionsKt.addAll(list1, l1PackageNames);
        // Device names are shown, and the package names at the same index become the item ids.
        CommonSpinnerView.setItemsDefault(deviceSpinner, list, list1, 4);

        List biometricModes = AppConstants.biometricModes;
        ArrayList biometricModeList = new ArrayList();
        CollectionsKt.addAll(biometricModeList, biometricModes);
        List biometricCodes = AppConstants.biometricCodes;
        ArrayList biometricCodesList = new ArrayList();
        CollectionsKt.addAll(biometricCodesList, biometricCodes);
        // Biometric mode names are shown, paired by index with their codes as ids.
        CommonSpinnerView.setItemsDefault(modeSpinner, biometricModeList, biometricCodesList, 4);

        // A mode pick is handled with access to this sheet's views; a device pick goes to
        // ItemSelectionCallback kind 0.
        modeSpinner.setOnItemSelectedListener(new SelectionCallback(this, dialogBinding, 0));
        deviceSpinner.setOnItemSelectedListener(new ItemSelectionCallback(this, 0));
        ((Button) dialogBinding.confirmButton).setOnClickListener(new ActionClickListener(14, new ViewActionHandler(2, dialogBinding, this)));
        ((ImageView) dialogBinding.closeImage).setOnClickListener(new ActionClickListener(14, new ActionCallback(this, 1)));
        Dialog dialog2 = this.filterDialog;
        if (dialog2 != null) {
            dialog2.show();
        }
    }

    /**
     * Builds the registration sheet. It is neither cancelable nor closable by an outside touch, so
     * only its close or confirm button can end it.
     */
    public final void showOtpDialog() {
        BillViewHolder holder = BillViewHolder.inflate(getLayoutInflater());
        SmartInputField lastNameField = (SmartInputField) holder.cityField;
        SmartInputField firstNameField = (SmartInputField) holder.addressField;

        BottomSheetDialog host = new BottomSheetDialog(this);
        this.resendDialog = null;
        this.resendDialog = host;
        host.requestWindowFeature(1);
        Dialog dialog = this.resendDialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) window.setBackgroundDrawable(new ColorDrawable(0));
        }
        BottomSheetDialog dialogA = this.resendDialog;
        if (dialogA != null) dialogA.setContentView((LinearLayout) holder.root);
        BottomSheetDialog dialogB = this.resendDialog;
        // Together with the next step, this blocks both the back key and outside taps from
        // dismissing the sheet.
        if (dialogB != null) dialogB.setCancelable(false);
        BottomSheetDialog dialogC = this.resendDialog;
        if (dialogC != null) dialogC.setCanceledOnTouchOutside(false);

        ((SmartInputField) holder.mobileField).setText(getBinding().mobileField.getText());
        ((SmartInputField) holder.optionalField).setVisibility(8);
        UserPrefs prefs = UserPrefs.instance;
        // The name fields are prefilled from the stored UserPrefs values.
        firstNameField.setText(prefs.getFirmAddress2());
        lastNameField.setText(prefs.getFirmCity2());

        dialogMultiTask = new MultiRoleTask(3, this, holder);
        setMenuBinding(dialogMultiTask);
        // The stored state list is delivered to SpinnerListCallback together with this sheet's
        // holder.
        registerCallback(new SpinnerListCallback(this, holder, 0));

        ((SmartInputField) holder.pinCodeField).setText(prefs.getPinCode2());
        lastNameField.setText(prefs.getFirmCity2());
        firstNameField.setText(prefs.getFirmAddress2());
        ((Button) holder.closeButton).setOnClickListener(new ActionClickListener(14, new ActionCallback(this, 0)));
        ((Button) holder.confirmButton).setOnClickListener(new ActionClickListener(14, new ViewActionHandler(1, holder, this)));
        Dialog dialog2 = this.resendDialog;
        if (dialog2 != null) {
            dialog2.show();
        }
    }

    /**
     * Hands the stored state list to callback as (names, ids), read in this screen's lifecycle
     * scope; see app.response.StateListLoaderKt.fetchStateList.
     */
    public final void registerCallback(kotlin.jvm.functions.Function2 callback) {
        app.response.StateListLoaderKt.fetchStateList(this, callback);
    }

    /** The submit button's action (ActionCallback, default mode): the customer lookup. */
    public final void submit() {
        fetchCustomerLogin();
    }

    /** Status "3" of the lookup: the customer is not registered yet, so the registration form opens. */
    public final void showRegistrationForm() {
        showOtpDialog();
    }

    /** Status "4" of the lookup: the customer's KYC is pending, so the KYC form opens. */
    public final void showKycForm() {
        showFilterDialog();
    }

    /**
     * Each required view is looked up in turn, and i tracks the id being looked up, so the
     * exception at the end names the first view that is missing.
     */
    @Override  // androidx.activity.ComponentActivity, android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View boundView = getLayoutInflater().inflate(R.layout.activity_npp_send, null, false);
        int i = R.id.btnRefund;
        Button refundButton = (Button) ViewBindings.findChildViewById(boundView, R.id.btnRefund);
        if (refundButton != null) {
            i = R.id.btnReport;
            Button reportButton = (Button) ViewBindings.findChildViewById(boundView, R.id.btnReport);
            if (reportButton != null) {
                i = R.id.btnSubmit;
                Button submitButton = (Button) ViewBindings.findChildViewById(boundView, R.id.btnSubmit);
                if (submitButton != null) {
                    i = R.id.etMobNo;
                    SmartInputField mobileField = (SmartInputField) ViewBindings.findChildViewById(boundView, R.id.etMobNo);
                    if (mobileField != null) {
                        i = R.id.spBankGate;
                        CommonSpinnerView bankSpinner = (CommonSpinnerView) ViewBindings.findChildViewById(boundView, R.id.spBankGate);
                        if (bankSpinner != null) {
                            this.binding = new NppSendBinding((ScrollView) boundView, refundButton, reportButton, submitButton, mobileField, bankSpinner);
                            setContentView(getBinding().root);
                            Intent intent = getIntent();
                            Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                            Serializable serializable;
                            // From API 33 the extra is read through IntentHelper; older APIs use
                            // the untyped getter and keep the result only if it is a NavData.
                            if (Build.VERSION.SDK_INT >= 33) {
                                serializable = IntentHelper.getNavDataExtra(intent);
                            } else {
                                Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                serializable = (NavData) (!(serializableExtra instanceof NavData) ? null : serializableExtra);
                            }
                            this.navData = (NavData) serializable;
                            // Without NavData, "" + null makes the title the text "null".
                            String title = "" + (this.navData != null ? this.navData.title : null);
                            setToolbarTitle(title);
                            MutableLiveData liveData = getViewModel().response;
                            ActionCallback actionCallback = new ActionCallback(this, 2);
                            // The LiveData delivers responses only while this screen is at least
                            // started, and every response goes to ActionCallback kind 2.
                            liveData.observe(this, new ObserverWrapper(actionCallback, 3));
                            if (this.bankListEnabled) {
                                getBinding().bankSpinner.setVisibility(View.VISIBLE);
                                this.requestType = MenuAction.BANK;
                                // Requests the bank gateway list with an empty BNKPP tag;
                                // requestType is set to BANK just before, so the reply can be
                                // matched to this request.
                                ApiRequester.sendRequest(getViewModel(), this, "<REQTYPE>DMRBGL</REQTYPE><BNKPP></BNKPP>", "NPP_BankGatewayList", ServiceType.DMR, false, 48);
                            } else {
                                getBinding().bankSpinner.setVisibility(View.GONE);
                            }
                            this.binding.reportButton.setOnClickListener(new ActionClickListener(14, new ActionCallback(this, 3)));
                            this.binding.refundButton.setOnClickListener(new ActionClickListener(14, new ActionCallback(this, 4)));
                            // A bank pick is handled by ItemSelectionCallback kind 1.
                            this.binding.bankSpinner.setOnItemSelectedListener(new ItemSelectionCallback(this, 1));
                            this.binding.submitButton.setOnClickListener(new ActionClickListener(14, new ActionCallback(this, 5)));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id held in i into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(boundView.getResources().getResourceName(i)));
    }
}
