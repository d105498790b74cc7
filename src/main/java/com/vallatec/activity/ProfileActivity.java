/*
 * Shows the signed-in member's profile and account settings rows. onCreate inflates
 * activity_profile, looks up each required child view in a fixed order and builds ProfileBinding,
 * or throws naming the first view it could not find. It then reads the NavData extra for the
 * title, fills the header from the UserPrefs singleton, styles the KYC, password, SMS PIN, self
 * bank, biometric and logout rows, and wires their click and toggle handlers. The other methods
 * reach views through getBinding, so none of them may run before onCreate has set binding. Server
 * results arrive through the ApiRequester view model's resultData, and a state list stored later
 * goes to whatever edit dialog action editAction holds.
 */
package com.vallatec.activity;

import profile.rows.CallRowBinding;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;

import app.actions.CheckedChangeListener;
import app.actions.ProfileClickHandler;
import app.actions.ProfileDelegate;
import prefs.SharedPrefDelegate;
import app.callback.ObserverWrapper;
import app.callback.SpinnerListCallback;
import app.response.StateListLoaderKt;
import app.scan.VariantHolder;
import app.math.ClickBinder;
import androidx.viewbinding.ViewBindings;
import app.model.MenuAction;
import app.model.UserPrefs;

import com.vallatec.R;

import intents.IntentExtras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;

import core.AppSession;

import helpers.PreferenceHelper;

import kotlin.reflect.KProperty;

import viewmodel.ApiRequester;

import databinding.ProfileBinding;

import model.NavData;

public final class ProfileActivity extends ParentActivity {
    public static final int DEFAULT_CODE = 0;

    /**
     * Set once in onCreate, and only after every required child view was found; until then
     * getBinding throws instead of returning null.
     */
    public ProfileBinding binding;
    public MenuAction profileHelper;
    /**
     * The state-list action of the open edit-profile dialog (VariantHolder kind 11); each opening
     * of the dialog replaces it. When a state list is stored it refills that dialog's spinner.
     */
    public VariantHolder editAction;

    /**
     * Built lazily by androidx ViewModelLazy from the ApiRequester class plus three producers,
     * which that constructor takes in the order store, factory, extras; so ProfileDelegate 1 gives
     * the store, 0 the factory and 2 the creation extras. The view model is first created when
     * onCreate calls getValue to observe resultData.
     */
    public final ViewModelLazy viewModel =
            new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiRequester.class),
                    new ProfileDelegate(this, 1),
                    new ProfileDelegate(this, 0),
                    new ProfileDelegate(this, 2));

    public String firstName = "";
    public String lastName = "";

    public String firmName = "";

    public String mobile = "";

    public String email = "";

    public String aadhaar = "";
    public String pan = "";

    public String address = "";

    /**
     * Returns the binding, or throws UninitializedPropertyAccessException naming "binding" when
     * onCreate has not assigned it yet. The throw of null after that call is never reached,
     * because the Intrinsics call always throws; it only gives the compiler a path that ends the
     * method.
     */
    public final ProfileBinding getBinding() {
        ProfileBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Copies the stored profile values from the UserPrefs singleton into the header views; it does
     * no network work, so it shows only what the preferences already hold. Each delegate read is
     * passed the KProperty at a fixed index of propertyDelegates, and that index must stay paired
     * with its delegate. The name is first and last name joined by one space, so "Asha" and "Rao"
     * show as "Asha Rao", and the location is address, comma, space, city.
     */
    public final void bindProfileData() {
        TextView firmNameView = (TextView) this.getBinding().tvFirmName;
        UserPrefs prefs = UserPrefs.instance;
        firmNameView.setText(prefs.getFirmName2());
        ((TextView) this.getBinding().tvMemCode).setText(prefs.getMemberCode2());
        TextView nameView = (TextView) this.getBinding().tvName;
        SharedPrefDelegate firstNameDelegate = UserPrefs.fNameDelegate;
        KProperty[] properties = UserPrefs.propertyDelegates;
        nameView.setText(
                (String) firstNameDelegate.getPreference(prefs, properties[3]) + " " + (String) UserPrefs.lNameDelegate.getPreference(prefs, properties[4]));
        ((TextView) this.getBinding().tvMemberID).setText((String) UserPrefs.memIdDelegate.getPreference(prefs, properties[15]));
        ((TextView) this.getBinding().tvUserEmail).setText((String) UserPrefs.firmEmailDelegate.getPreference(prefs, properties[7]));
        ((TextView) this.getBinding().tvUserPhone).setText(prefs.getMobNo2());
        ((TextView) this.getBinding().tvUserLocation).setText(prefs.getFirmAddress2() + ", " + prefs.getFirmCity2());
        ((TextView) this.getBinding().tvBalance).setText(this.getString(R.string.app_rupees) + UserPrefs.balanceFlowDelegate.getValue());
    }

    /** {@link #bindProfileData} under the name the profile-update handler uses. */
    public final void showProfileData() {
        bindProfileData();
    }

    /**
     * Hands the stored state list to the callback (the edit dialog's state spinner); see
     * StateListLoaderKt.fetchStateList.
     */
    public final void fetchSpinnerList(SpinnerListCallback callback) {
        StateListLoaderKt.fetchStateList(this, callback);
    }

    /** Opens the change-password or change-SMS-PIN sheet for the given type. */
    public final void startChange(MenuAction type) {
        showSettingsDialog(type);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and no attach, so root is the bare layout root that is later
        // cast to RelativeLayout and handed to setContentView.
        View root = this.getLayoutInflater().inflate(R.layout.activity_profile, null, false);
        // missingId always holds the id of the view being looked up, so if a lookup returns null
        // the error at the end names that first missing view, and no later lookup runs.
        int missingId = R.id.cvEdit;
        CardView editCard = (CardView) ViewBindings.findChildViewById(root, R.id.cvEdit);
        if (editCard != null) {
            missingId = R.id.rowBiometricLock;
            View biometricRowView = ViewBindings.findChildViewById(root, R.id.rowBiometricLock);
            if (biometricRowView != null) {
                // Each settings row is an included layout, so its child view is wrapped in a
                // CallRowBinding that gives the row, title, subtitle, icon, statusIcon and toggle
                // views used below.
                CallRowBinding biometricRow = CallRowBinding.bind(biometricRowView);
                missingId = R.id.rowChangePass;
                View changePassRowView = ViewBindings.findChildViewById(root, R.id.rowChangePass);
                if (changePassRowView != null) {
                    CallRowBinding changePassRow = CallRowBinding.bind(changePassRowView);
                    missingId = R.id.rowChangeSMSPass;
                    View smsPassRowView = ViewBindings.findChildViewById(root, R.id.rowChangeSMSPass);
                    if (smsPassRowView != null) {
                        CallRowBinding smsPassRow = CallRowBinding.bind(smsPassRowView);
                        missingId = R.id.rowKYC;
                        View kycRowView = ViewBindings.findChildViewById(root, R.id.rowKYC);
                        if (kycRowView != null) {
                            CallRowBinding kycRow = CallRowBinding.bind(kycRowView);
                            missingId = R.id.rowLogout;
                            View logoutRowView = ViewBindings.findChildViewById(root, R.id.rowLogout);
                            if (logoutRowView != null) {
                                CallRowBinding logoutRow = CallRowBinding.bind(logoutRowView);
                                missingId = R.id.rowSelfBank;
                                View selfBankRowView = ViewBindings.findChildViewById(root, R.id.rowSelfBank);
                                if (selfBankRowView != null) {
                                    CallRowBinding selfBankRow = CallRowBinding.bind(selfBankRowView);
                                    missingId = R.id.tvBalance;
                                    TextView balanceView = (TextView) ViewBindings.findChildViewById(root, R.id.tvBalance);
                                    if (balanceView != null) {
                                        missingId = R.id.tvFirmName;
                                        TextView firmNameView = (TextView) ViewBindings.findChildViewById(root, R.id.tvFirmName);
                                        if (firmNameView != null) {
                                            missingId = R.id.tvMemCode;
                                            TextView memCodeView = (TextView) ViewBindings.findChildViewById(root, R.id.tvMemCode);
                                            if (memCodeView != null) {
                                                missingId = R.id.tvMemberID;
                                                TextView memberIdView = (TextView) ViewBindings.findChildViewById(root, R.id.tvMemberID);
                                                if (memberIdView != null) {
                                                    missingId = R.id.tvName;
                                                    TextView nameView = (TextView) ViewBindings.findChildViewById(root, R.id.tvName);
                                                    if (nameView != null) {
                                                        missingId = R.id.tvUserEmail;
                                                        TextView emailView = (TextView) ViewBindings.findChildViewById(root, R.id.tvUserEmail);
                                                        if (emailView != null) {
                                                            missingId = R.id.tvUserLocation;
                                                            TextView locationView = (TextView) ViewBindings.findChildViewById(root, R.id.tvUserLocation);
                                                            if (locationView != null) {
                                                                missingId = R.id.tvUserPhone;
                                                                TextView phoneView = (TextView) ViewBindings.findChildViewById(root, R.id.tvUserPhone);
                                                                if (phoneView != null) {
                                                                    // Reached only when all fifteen lookups succeeded;
                                                                    // the arguments follow ProfileBinding's constructor
                                                                    // order, so reordering them would swap views of the
                                                                    // same type without a compile error.
                                                                    this.binding = new ProfileBinding((RelativeLayout) root, editCard, biometricRow, changePassRow,
                                                                            smsPassRow, kycRow,
                                                                            logoutRow, selfBankRow, balanceView, firmNameView, memCodeView, memberIdView,
                                                                            nameView, emailView, locationView, phoneView);
                                                                    this.setContentView((RelativeLayout) this.getBinding().rootView);
                                                                    Intent intent = this.getIntent();
                                                                    Serializable navExtra;
                                                                    // Android 13+ has a typed extra lookup; older versions need the instanceof check.
                                                                    if (Build.VERSION.SDK_INT >= 33) {
                                                                        navExtra = IntentExtras.getNavData(intent);
                                                                    } else {
                                                                        // Older platforms return the extra untyped; anything
                                                                        // stored under NAV_DATA that is not a NavData is
                                                                        // treated as absent.
                                                                        Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                                                        if (!(serializableExtra instanceof NavData)) {
                                                                            serializableExtra = null;
                                                                        }

                                                                        navExtra = (NavData) serializableExtra;
                                                                    }

                                                                    NavData navData = (NavData) navExtra;
                                                                    // A missing or wrongly typed NAV_DATA extra fails
                                                                    // here with a NullPointerException, so whoever
                                                                    // starts this activity must put a NavData in the
                                                                    // intent.
                                                                    Intrinsics.checkNotNull(navData);
                                                                    // Concatenating with an empty string turns a null
                                                                    // title into the text "null" rather than throwing.
                                                                    this.setTitleMode("" + navData.title);
                                                                    // Runs only now, after binding was assigned, because
                                                                    // bindProfileData reads every header view through
                                                                    // getBinding.
                                                                    this.bindProfileData();
                                                                    ((TextView) ((CallRowBinding) this.getBinding().rowKYC).title).setText(
                                                                            this.getString(R.string.kyc_upload)
                                                                    );
                                                                    ((TextView) ((CallRowBinding) this.getBinding().rowKYC).subtitle).setText(this.getString(R.string.kyc_sub_desc));
                                                                    ((ImageView) ((CallRowBinding) this.getBinding().rowKYC).icon).setImageDrawable(
                                                                            this.getDrawable(R.drawable.ic_kyc));
                                                                    ((ImageView) ((CallRowBinding) this.getBinding().rowKYC).statusIcon).setImageDrawable(
                                                                            this.getDrawable(R.drawable.ic_error));
                                                                    // The KYC status icon starts as ic_error and is
                                                                    // switched to ic_success only when the stored status
                                                                    // is exactly "1"; any other value, including an
                                                                    // empty string, keeps the error icon.
                                                                    UserPrefs prefs = UserPrefs.instance;
                                                                    KProperty[] properties = UserPrefs.propertyDelegates;
                                                                    String kycStatus = (String) UserPrefs.kycStatusDelegate.getPreference(prefs,
                                                                            properties[42]);
                                                                    if (kycStatus.equals("1")) {
                                                                        ((ImageView) ((CallRowBinding) this.getBinding().rowKYC).statusIcon).setImageDrawable(
                                                                                this.getDrawable(R.drawable.ic_success));
                                                                    }

                                                                    ((TextView) ((CallRowBinding) this.getBinding().rowChangePass).title).setText(this.getString(R.string.change_pass_upload));
                                                                    ((TextView) ((CallRowBinding) this.getBinding().rowChangePass).subtitle).setText(this.getString(R.string.change_pass_sub_desc));
                                                                    ((ImageView) ((CallRowBinding) this.getBinding().rowChangePass).icon).setImageDrawable(this.getDrawable(R.drawable.ic_change_pass));
                                                                    ((TextView) ((CallRowBinding) this.getBinding().rowChangeSMSPass).title).setText(this.getString(R.string.change_sms_pass_upload));
                                                                    ((TextView) ((CallRowBinding) this.getBinding().rowChangeSMSPass).subtitle).setText(this.getString(R.string.change_sms_pass_sub_desc));
                                                                    ((ImageView) ((CallRowBinding) this.getBinding().rowChangeSMSPass).icon).setImageDrawable(this.getDrawable(R.drawable.ic_change_sms_pin));
                                                                    ((TextView) ((CallRowBinding) this.getBinding().rowSelfBank).title).setText(this.getString(R.string.self_bank));
                                                                    ((TextView) ((CallRowBinding) this.getBinding().rowSelfBank).subtitle).setText(this.getString(R.string.self_bank_desc));
                                                                    ((ImageView) ((CallRowBinding) this.getBinding().rowSelfBank).icon).setImageDrawable(this.getDrawable(R.drawable.ic_bank));
                                                                    ((TextView) ((CallRowBinding) this.getBinding().rowBiometricLock).title).setText(this.getString(R.string.bio_lock_upload));
                                                                    ((TextView) ((CallRowBinding) this.getBinding().rowBiometricLock).subtitle).setText(this.getString(R.string.bio_lock_sub_desc));
                                                                    ((ImageView) ((CallRowBinding) this.getBinding().rowBiometricLock).icon).setImageDrawable(this.getDrawable(R.drawable.ic_fingerprint));
                                                                    ((ImageView) ((CallRowBinding) this.getBinding().rowBiometricLock).statusIcon).setVisibility(8);
                                                                    ((Switch) ((CallRowBinding) this.getBinding().rowBiometricLock).toggle).setVisibility(0);
                                                                    // On the biometric row the status icon is hidden
                                                                    // (GONE) and the switch shown (VISIBLE); the whole
                                                                    // row stays visible only when the loginBio
                                                                    // preference is true, otherwise it is set to GONE.
                                                                    Switch biometricSwitch = (Switch) ((CallRowBinding) this.getBinding().rowBiometricLock).toggle;
                                                                    PreferenceHelper lockSettings = AppSession.settings;
                                                                    // AppSession must have been initialised before this
                                                                    // screen opens; with no settings object, onCreate
                                                                    // stops with "Call init() first".
                                                                    if (lockSettings == null) {
                                                                        throw new IllegalStateException("Call init() first");
                                                                    }
                                                                    // The switch gets its initial state here, before
                                                                    // CheckedChangeListener is attached further down, so
                                                                    // loading the saved value does not fire that
                                                                    // listener.
                                                                    biometricSwitch.setChecked(lockSettings.isBiometricLockEnabled());
                                                                    ((TextView) ((CallRowBinding) this.getBinding().rowLogout).title).setText(this.getString(R.string.logout));
                                                                    ((TextView) ((CallRowBinding) this.getBinding().rowLogout).subtitle).setText(this.getString(R.string.logout_desc));
                                                                    ((ImageView) ((CallRowBinding) this.getBinding().rowLogout).icon).setImageDrawable(this.getDrawable(R.drawable.ic_logout));

                                                                    ((LinearLayout) ((CallRowBinding) this.getBinding().rowBiometricLock).row).setVisibility(((Boolean) UserPrefs.loginBioDelegate.getValue(prefs,
                                                                            properties[59])).booleanValue() ? 0 : 8);

                                                                    // Observed with this activity as lifecycle owner, so
                                                                    // results reach ProfileClickHandler 6 (wrapped as
                                                                    // ObserverWrapper kind 16) only while the activity
                                                                    // is active, and the observer is dropped when it is
                                                                    // destroyed.
                                                                    MutableLiveData resultData = ((ApiRequester) viewModel.getValue()).resultData;
                                                                    resultData.observe(this,
                                                                            new ObserverWrapper(new ProfileClickHandler(this, 6), 16));

                                                                    // Each clickable area gets its own
                                                                    // ProfileClickHandler index: edit card 0, change
                                                                    // password 1, change SMS PIN 2, self bank 3, logout
                                                                    // 4 and KYC 5; the biometric switch uses
                                                                    // CheckedChangeListener 1 instead.
                                                                    ClickBinder.bind((CardView) this.getBinding().cvEdit, new ProfileClickHandler(this, 0));
                                                                    ClickBinder.bind((LinearLayout) ((CallRowBinding) this.getBinding().rowChangePass).row, new ProfileClickHandler(this, 1));
                                                                    ClickBinder.bind((LinearLayout) ((CallRowBinding) this.getBinding().rowChangeSMSPass).row, new ProfileClickHandler(this, 2));
                                                                    ClickBinder.bind((LinearLayout) ((CallRowBinding) this.getBinding().rowSelfBank).row, new ProfileClickHandler(this, 3));
                                                                    ClickBinder.bind((LinearLayout) ((CallRowBinding) this.getBinding().rowLogout).row, new ProfileClickHandler(this, 4));
                                                                    ((Switch) ((CallRowBinding) this.getBinding().rowBiometricLock).toggle).setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
                                                                    ClickBinder.bind((LinearLayout) ((CallRowBinding) this.getBinding().rowKYC).row, new ProfileClickHandler(this, 5));
                                                                    // A state list stored from the server (asked for by
                                                                    // onEmptyList) refills the open edit dialog's spinner.
                                                                    setMenuBinding(action -> {
                                                                        VariantHolder pending = this.editAction;
                                                                        // When no edit dialog has been opened, editAction is
                                                                        // null and a stored state list is dropped here
                                                                        // without error.
                                                                        if (pending != null) {
                                                                            pending.onPicked(action);
                                                                        }
                                                                    });

                                                                    // Leaves onCreate normally; only a failed lookup
                                                                    // falls through to the exception below.
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the package:id/name form of the missing id, so a layout without
        // tvBalance fails with a message ending in id/tvBalance.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
