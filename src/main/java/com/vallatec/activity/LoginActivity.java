/*
 * Runs the sign-in screen. onCreate discards saved state, binds the layout, hides the inherited
 * toolbar, fills the pager and starts a Play Core update check. It also restores remembered
 * credentials and wires the login, enquiry and forgot-password taps plus the view model's result
 * LiveData. attemptLogin validates the form, saves the remember flag and the entered credentials
 * through AppSession, then continues after a location request, and navigateToHome opens Home
 * unless the password has expired. onResume repeats the update check and onDestroy releases the
 * update listener and SMS receiver; every AppSession access needs init() to have run first.
 */
package com.vallatec.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.ReportAdapter;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import com.google.android.play.core.appupdate.AppUpdateManager;

import bindings.EventContext;

import app.actions.LoginActivityCallback;
import app.actions.LoginCallback;
import app.actions.LoginClickHandler;
import app.actions.ParentBackCallback;

import app.callback2.ActionClickListener;

import com.vallatec.R;
import com.vallatec.customViews.SmartInputField;

import app.lambdas.Consumer;

import app.ui2.StatusDialogs;

import app.bridge.ResponseHandler;

import helpers.PreferenceHelper;
import app.dispatch2.ShowTopupAction;

import app.update.ActivityHolder;

import java.util.concurrent.Executor;

import app.dispatch.TaskDispatcher;

import app.callback.ObserverWrapper;

import app.model.AppUpdateStateListener;
import app.model.MenuAction;
import app.model.ServiceType;
import app.model.UpdateCheckCallback;
import app.model.UserPrefs;

import viewmodel.ApiRequester;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import core.AppSession;

import app.sms.SmsReceiver;

import app.prefs.PreferenceStore;
import app.prefs.PrefsEditor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import app.text.StringUtils;

public final class LoginActivity extends ParentActivity {
    public EventContext binding;
    /**
     * Wraps the Play Core AppUpdateManager and its listener; set in onCreate and used again by
     * onResume and onDestroy, both of which throw if it is still null.
     */
    public ActivityHolder appUpdateManager;
    /**
     * Holds an SMS receiver registration that onDestroy unregisters and then clears.
     */
    public ShowTopupAction smsRetrieverHelper;

    public boolean loginFlag;
    public final ViewModelLazy viewModel;
    /**
     * Reset to OTHER on construction and again at the start of every attemptLogin.
     */
    public MenuAction userType;

    public static final int DEFAULT_FLAG = 0;

    public LoginActivity() {
        // The view model is created lazily on the first getValue() in onCreate; the three
        // callbacks supply the store, the factory and the extras, in that order.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiRequester.class), new LoginActivityCallback(this, 1), new LoginActivityCallback(this, 0), new LoginActivityCallback(this, 2));
        this.userType = MenuAction.OTHER;
    }

    /**
     * Validates the username, then the password, stopping at the first failure because ||
     * short-circuits; on success it persists the remember flag and both entered values, then asks
     * for location.
     */
    public final void attemptLogin() {
        this.userType = MenuAction.OTHER;
        if (!((SmartInputField) getBinding().etUsername).validate(true) || !((SmartInputField) getBinding().etPassword).validate(true)) {
            return;
        }
        // AppSession must have been initialised before this screen is used; each lookup repeats
        // the check and throws IllegalStateException otherwise.
        PreferenceHelper rememberHelper = AppSession.instance;
        if (rememberHelper == null) {
            throw new IllegalStateException("Call init() first");
        }
        boolean checked = ((AppCompatCheckBox) getBinding().cbRemember).isChecked();
        PrefsEditor editor = (PrefsEditor) ((PreferenceStore) rememberHelper.prefs).edit();
        editor.putBoolean("key_is_remember", checked);
        editor.apply();
        PreferenceHelper usernameHelper = AppSession.instance;
        if (usernameHelper == null) {
            throw new IllegalStateException("Call init() first");
        }
        usernameHelper.put("key_username", ((SmartInputField) getBinding().etUsername).getText());
        PreferenceHelper passwordHelper = AppSession.instance;
        if (passwordHelper == null) {
            throw new IllegalStateException("Call init() first");
        }
        passwordHelper.put("key_password", ((SmartInputField) getBinding().etPassword).getText());
        // Login continues only when requestLocation calls back into LoginCallback, so the stored
        // values are already in place by then.
        requestLocation(new LoginCallback(this, 1));
    }

    public final EventContext getBinding() {
        EventContext eventContext = this.binding;
        if (eventContext != null) {
            return eventContext;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * When the password has expired, shows the stored expiry message plus a question in a confirm
     * dialog whose LoginCallback handles the answer, and does not open Home; otherwise navigates
     * to Home with an empty parameter map.
     */
    public final void navigateToHome() {
        UserPrefs userPrefs = UserPrefs.instance;
        if (userPrefs.isPassExpired()) {
            String value = (String) UserPrefs.passExpireMsgDelegate.getValue(userPrefs, UserPrefs.propertyDelegates[54]);
            StatusDialogs.showConfirmDialog(this, value.concat("\n\nAre you sure, you want to changes password?"), true, new LoginCallback(this, 2));
            return;
        }
        navigateTo(this, "Home", ServiceType.HOME, new java.util.HashMap(), new app.navigation.SwitchFunction(1));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Clearing the bundle before super.onCreate leaves the framework nothing to restore, so
        // recreated views start blank and the credential fields are filled only from preferences
        // below.
        if (bundle != null) {
            bundle.clear();
        }
        super.onCreate(bundle);
        String concat = StringUtils.concat("Are you sure, you want to exit? ", getString(R.string.no_data_emoji));
        // Back presses go to a ParentBackCallback that asks for exit confirmation with this
        // message before LoginCallback acts; registering with this activity as owner ties the
        // callback to its lifecycle.
        ParentBackCallback parentBackCallback = new ParentBackCallback(this, concat, new LoginCallback(this, 0));
        getOnBackPressedDispatcher().addCallback(this, parentBackCallback);
        View contentView = getLayoutInflater().inflate(R.layout.activity_login, null, false);

        // Each required view is looked up in turn and targetViewId tracks the current ID, so any
        // missing view skips to the throw at the end, which names it.
        int targetViewId = R.id.cbRemember;
        AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(contentView, targetViewId);
        if (checkBox != null) {
            targetViewId = R.id.etPassword;
            SmartInputField passwordField = (SmartInputField) ViewBindings.findChildViewById(contentView, targetViewId);
            if (passwordField != null) {
                targetViewId = R.id.etUsername;
                SmartInputField usernameField = (SmartInputField) ViewBindings.findChildViewById(contentView, targetViewId);
                if (usernameField != null) {
                    targetViewId = R.id.ll_login;
                    LinearLayout loginBtn = (LinearLayout) ViewBindings.findChildViewById(contentView, targetViewId);
                    if (loginBtn != null) {
                        ScrollView rootView = (ScrollView) contentView;
                        targetViewId = R.id.rlTop;
                        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(contentView, targetViewId);
                        if (headerLayout != null) {
                            targetViewId = R.id.tvEnquiry;
                            TextView enquiryTxt = (TextView) ViewBindings.findChildViewById(contentView, targetViewId);
                            if (enquiryTxt != null) {
                                targetViewId = R.id.tvForgotPass;
                                TextView forgotPassTxt = (TextView) ViewBindings.findChildViewById(contentView, targetViewId);
                                if (forgotPassTxt != null) {
                                    targetViewId = R.id.tvVersion;
                                    TextView versionTxt = (TextView) ViewBindings.findChildViewById(contentView, targetViewId);
                                    if (versionTxt != null) {
                                        targetViewId = R.id.viewPager;
                                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(contentView, targetViewId);
                                        if (viewPager != null) {
                                            this.binding = new EventContext(rootView, checkBox, passwordField, usernameField, loginBtn, enquiryTxt, forgotPassTxt, versionTxt, viewPager);

                                            setContentView((ScrollView) getBinding().root);
                                            // The toolbar inherited from ParentActivity is hidden
                                            // (8 is View.GONE); if it was never set, onCreate
                                            // throws instead of building the rest of the screen.
                                            View view = this.llToolbar;
                                            if (view != null) {
                                                view.setVisibility(8);
                                                ReportAdapter customPagerAdapter = new ReportAdapter(this);
                                                ((ViewPager2) getBinding().viewPager).setAdapter(customPagerAdapter);
                                                ((TextView) getBinding().tvVersion).setText("v1.0 (1)");
                                                // Both helpers are created here; onDestroy needs
                                                // both to be non-null before it reaches
                                                // super.onDestroy.
                                                this.smsRetrieverHelper = new ShowTopupAction(this);
                                                ActivityHolder activityHolder = new ActivityHolder(this);
                                                this.appUpdateManager = activityHolder;
                                                AppUpdateManager appUpdateManager = (AppUpdateManager) activityHolder.updateManager;
                                                // Asks Play Core for update info; the success
                                                // listener runs on the main thread through a
                                                // TaskDispatcher wrapping UpdateCheckCallback built
                                                // with 0, and failures go to a Consumer.
                                                Task appUpdateInfo = appUpdateManager.getAppUpdateInfo();
                                                UpdateCheckCallback updateCheckCallback = new UpdateCheckCallback(activityHolder, 0);
                                                TaskDispatcher taskDispatcher = new TaskDispatcher(27, updateCheckCallback);
                                                Executor executor = TaskExecutors.MAIN_THREAD;
                                                appUpdateInfo.addOnSuccessListener(executor, taskDispatcher);
                                                appUpdateInfo.addOnFailureListener(new Consumer(14));
                                                PreferenceHelper rememberHelper = AppSession.instance;
                                                if (rememberHelper == null) {
                                                    throw new IllegalStateException("Call init() first");
                                                }
                                                // With remember on, the fields are cleared, their
                                                // own saved-state restoration is switched off, and
                                                // they are refilled from preferences, getting empty
                                                // strings when nothing was stored.
                                                if (((PreferenceStore) rememberHelper.prefs).getBoolean("key_is_remember", false)) {
                                                    ((SmartInputField) getBinding().etUsername).clearText();
                                                    ((SmartInputField) getBinding().etPassword).clearText();
                                                    ((SmartInputField) getBinding().etUsername).setSaveEnabled(false);
                                                    ((SmartInputField) getBinding().etPassword).setSaveEnabled(false);
                                                    ((AppCompatCheckBox) getBinding().cbRemember).setChecked(true);
                                                    SmartInputField savedUsernameField = (SmartInputField) getBinding().etUsername;
                                                    PreferenceHelper usernameHelper = AppSession.instance;
                                                    if (usernameHelper == null) {
                                                        throw new IllegalStateException("Call init() first");
                                                    }
                                                    savedUsernameField.setText(((PreferenceStore) usernameHelper.prefs).getString("key_username", ""));
                                                    SmartInputField savedPasswordField = (SmartInputField) getBinding().etPassword;
                                                    PreferenceHelper passwordHelper = AppSession.instance;
                                                    if (passwordHelper == null) {
                                                        throw new IllegalStateException("Call init() first");
                                                    }
                                                    savedPasswordField.setText(((PreferenceStore) passwordHelper.prefs).getString("key_password", ""));
                                                }
                                                ((LinearLayout) getBinding().llLogin).setOnClickListener(new ActionClickListener(14, new LoginClickHandler(this, 0)));
                                                ((TextView) getBinding().tvEnquiry).setOnClickListener(new ActionClickListener(14, new LoginClickHandler(this, 1)));
                                                ((TextView) getBinding().tvForgotPass).setOnClickListener(new ActionClickListener(14, new LoginClickHandler(this, 2)));

                                                // Login results arrive through the view model's
                                                // LiveData, observed with this activity as lifecycle
                                                // owner so delivery stops once it is destroyed.
                                                MutableLiveData resultData = ((ApiRequester) this.viewModel.getValue()).result;
                                                LoginClickHandler loginClickHandler = new LoginClickHandler(this, 3);
                                                resultData.observe(this, new ObserverWrapper(loginClickHandler, 11));
                                                PreferenceHelper sessionHelper = AppSession.instance;
                                                if (sessionHelper == null) {
                                                    throw new IllegalStateException("Call init() first");
                                                }
                                                // An already logged-in session is offered a
                                                // biometric prompt, but only on a plain launch; when
                                                // the intent carries NAV_DATA, the prompt is
                                                // skipped.
                                                if (sessionHelper.isLoggedIn() && !getIntent().hasExtra("NAV_DATA")) {
                                                    authenticateBiometric(false, new ResponseHandler(25, this));
                                                }
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("llToolbar");
                                            throw null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view lookup returned null; the resource name identifies
        // which one.
        String missingViewName = contentView.getResources().getResourceName(targetViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingViewName));
    }

    @Override
    public final void onDestroy() {
        // Unregisters the update listener, logging any failure rather than rethrowing it; a null
        // helper throws here before super.onDestroy can run.
        ActivityHolder activityHolder = this.appUpdateManager;
        ShowTopupAction showTopupAction = this.smsRetrieverHelper;
        if (activityHolder != null) {
            try {
                ((AppUpdateManager) activityHolder.updateManager).unregisterListener((AppUpdateStateListener) activityHolder.updateListener);
            } catch (Exception e) {
                Log.e("AppUpdateManager", "Unable to unregister update listener", e);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
        }

        if (showTopupAction != null) {
            SmsReceiver smsReceiver = (SmsReceiver) showTopupAction.smsReceiver;
            if (smsReceiver != null) {
                // Errors are ignored, such as the IllegalArgumentException thrown when the
                // receiver is no longer registered.
                try {
                    ((LoginActivity) showTopupAction.activity).unregisterReceiver(smsReceiver);
                } catch (Exception ignored) {
                }
                // Clearing the reference makes any later teardown of this helper skip the
                // unregister.
                showTopupAction.smsReceiver = null;
            }
            super.onDestroy();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("smsRetrieverHelper");
        throw null;
    }

    @Override
    public final void onResume() {
        // Runs after onCreate on first start and again on every return to the foreground,
        // refetching update info with an UpdateCheckCallback built with 1 rather than the 0 used
        // in onCreate.
        super.onResume();
        ActivityHolder activityHolder = this.appUpdateManager;
        if (activityHolder != null) {
            AppUpdateManager appUpdateManager = (AppUpdateManager) activityHolder.updateManager;
            Task appUpdateInfo = appUpdateManager.getAppUpdateInfo();
            UpdateCheckCallback updateCheckCallback = new UpdateCheckCallback(activityHolder, 1);
            TaskDispatcher taskDispatcher = new TaskDispatcher(28, updateCheckCallback);
            Executor executor = TaskExecutors.MAIN_THREAD;
            appUpdateInfo.addOnSuccessListener(executor, taskDispatcher);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
        throw null;
    }
}
