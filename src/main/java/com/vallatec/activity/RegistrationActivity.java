/*
 * Runs the registration form: a back-press guard, a bound form of input fields and spinners, and
 * requests that fill the pattern, group, scheme and state choices. onCreate adds the back
 * callback, inflates activity_registration, looks up each required view in a fixed order and
 * builds RegistrationBinding, or throws naming the first view it could not find. It then reads the
 * NavData title, attaches observers to the three ApiRequester result streams, loads the state
 * list, prefills city and pin code from UserPrefs, and sends the pattern and group requests, plus
 * the scheme request for distributors only. Click handlers on the date field and register button
 * reach the activity through RegistrationCallback indexes 3 and 4.
 */
package com.vallatec.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;

import app.actions.LiveDataObserverWrapper;
import app.actions.ParentBackCallback;
import app.actions.RegistrationCallback;
import app.actions.RegistrationHandler;
import app.actions.RegistrationSpinnerCallback;
import app.actions.RegistrationValueProvider;
import app.callback2.ActionClickListener;
import app.model.MenuAction;
import app.model.UserPrefs;
import app.model.UserRole;
import androidx.viewbinding.ViewBindings;
import app.response.ResponseHandler;

import intents.IntentExtras;

import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;

import app.service.ServiceType;

import viewmodel.ApiRequester;

import databinding.RegistrationBinding;

import model.NavData;

public final class RegistrationActivity extends ParentActivity {
    /**
     * Zero, used as the handler index for RegistrationHandler and for the RegistrationCallback
     * that receives pattern results.
     */
    public static final int DEFAULT_CODE = 0;
    public RegistrationBinding binding;

    /**
     * Set to MenuAction.PATTERN in onCreate just before the pattern list request is sent.
     */
    public MenuAction patternType;

    /**
     * Lazily built from the ApiRequester class with RegistrationValueProvider 1 as store, 0 as
     * factory and 2 as creation extras, following ViewModelLazy's constructor order; its
     * resultData carries the pattern list response.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiRequester.class), new RegistrationValueProvider(this, 1), new RegistrationValueProvider(this, 0), new RegistrationValueProvider(this, 2));

    /**
     * Unlike viewModel, this and schemeList are created with new as plain fields, so each activity
     * instance gets fresh requesters and none goes through a ViewModel store.
     */
    public final ApiRequester groupList = new ApiRequester();

    public final ApiRequester schemeList = new ApiRequester();


    /** Opens the date picker (past dates when isPast) and hands the picked dd/MM/yyyy date to listener. */
    public final void pickDate(boolean isPast, kotlin.jvm.functions.Function1 listener) {
        showDatePicker(isPast, listener);
    }

    /** An empty state list asks the backend for the states again (ParentActivity's onEmptyList). */
    public final void handleEmptyList() {
        onEmptyList();
    }

    /**
     * Returns the binding or throws UninitializedPropertyAccessException naming "binding" before
     * onCreate sets it; the following throw of null is unreachable and only satisfies the
     * compiler.
     */
    public final RegistrationBinding getBinding() {
        RegistrationBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The discard question and the no_data_emoji string are passed to ob.i.m, and its result
        // becomes the message given to ParentBackCallback along with RegistrationHandler 0.
        String message = ob.i.m("Are you sure, you want to discard the details? ", this.getString(R.string.no_data_emoji));
        ParentBackCallback backCallback = new ParentBackCallback(this, message, new RegistrationHandler(this, DEFAULT_CODE));

        // Registered with this activity as lifecycle owner, so the dispatcher enables the callback
        // only while the activity is at least started and removes it when the activity is
        // destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, backCallback);

        View root = this.getLayoutInflater().inflate(R.layout.activity_registration, null, false);
        // missingId tracks the id currently being looked up, so a null result skips every later
        // lookup and the final exception names that view.
        int missingId = R.id.btnRegister;
        Button registerButton = (Button) ViewBindings.findChildViewById(root, R.id.btnRegister);
        if (registerButton != null) {
            missingId = R.id.etAadhaar;
            SmartInputField aadhaarField = (SmartInputField) ViewBindings.findChildViewById(root, R.id.etAadhaar);
            if (aadhaarField != null) {
                missingId = R.id.etAddress;
                SmartInputField addressField = (SmartInputField) ViewBindings.findChildViewById(root, R.id.etAddress);
                if (addressField != null) {
                    missingId = R.id.etCity;
                    SmartInputField cityField = (SmartInputField) ViewBindings.findChildViewById(root, R.id.etCity);
                    if (cityField != null) {
                        missingId = R.id.etDate;
                        SmartInputField dateField = (SmartInputField) ViewBindings.findChildViewById(root, R.id.etDate);
                        if (dateField != null) {
                            missingId = R.id.etEmail;
                            SmartInputField emailField = (SmartInputField) ViewBindings.findChildViewById(root, R.id.etEmail);
                            if (emailField != null) {
                                missingId = R.id.etFirmName;
                                SmartInputField firmNameField = (SmartInputField) ViewBindings.findChildViewById(root, R.id.etFirmName);
                                if (firmNameField != null) {
                                    missingId = R.id.etFirstName;
                                    SmartInputField firstNameField = (SmartInputField) ViewBindings.findChildViewById(root, R.id.etFirstName);
                                    if (firstNameField != null) {
                                        missingId = R.id.etLastName;
                                        SmartInputField lastNameField = (SmartInputField) ViewBindings.findChildViewById(root, R.id.etLastName);
                                        if (lastNameField != null) {
                                            missingId = R.id.etMiddleName;
                                            SmartInputField middleNameField = (SmartInputField) ViewBindings.findChildViewById(root, R.id.etMiddleName);
                                            if (middleNameField != null) {
                                                missingId = R.id.etMobileNo;
                                                SmartInputField mobileField = (SmartInputField) ViewBindings.findChildViewById(root, R.id.etMobileNo);
                                                if (mobileField != null) {
                                                    missingId = R.id.etPan;
                                                    SmartInputField panField = (SmartInputField) ViewBindings.findChildViewById(root, R.id.etPan);
                                                    if (panField != null) {
                                                        missingId = R.id.etPinCode;
                                                        SmartInputField pinCodeField = (SmartInputField) ViewBindings.findChildViewById(root, R.id.etPinCode);
                                                        if (pinCodeField != null) {
                                                            missingId = R.id.spGroup;
                                                            CommonSpinnerView groupSpinner = (CommonSpinnerView) ViewBindings.findChildViewById(root, R.id.spGroup);
                                                            if (groupSpinner != null) {
                                                                missingId = R.id.spPattern;
                                                                CommonSpinnerView patternSpinner = (CommonSpinnerView) ViewBindings.findChildViewById(root, R.id.spPattern);
                                                                if (patternSpinner != null) {
                                                                    missingId = R.id.spScheme;
                                                                    CommonSpinnerView schemeSpinner = (CommonSpinnerView) ViewBindings.findChildViewById(root, R.id.spScheme);
                                                                    if (schemeSpinner != null) {
                                                                        missingId = R.id.spState;
                                                                        CommonSpinnerView stateSpinner = (CommonSpinnerView) ViewBindings.findChildViewById(root, R.id.spState);
                                                                        if (stateSpinner != null) {
                                                                            // Built only when all seventeen lookups succeeded;
                                                                            // the arguments must follow RegistrationBinding's
                                                                            // constructor order, since many share the
                                                                            // SmartInputField or CommonSpinnerView type and a
                                                                            // swap would still compile.
                                                                            this.binding = new RegistrationBinding((LinearLayout) root, registerButton, aadhaarField, addressField, cityField, dateField, emailField, firmNameField, firstNameField, lastNameField, middleNameField, mobileField, panField, pinCodeField, groupSpinner, patternSpinner, schemeSpinner, stateSpinner);
                                                                            this.setContentView(this.getBinding().rootView);
                                                                            Intent intent = this.getIntent();
                                                                            Serializable navExtra;
                                                                            // Android 13+ has a typed extra lookup; older versions need the instanceof check.
                                                                            if (Build.VERSION.SDK_INT >= 33) {
                                                                                navExtra = IntentExtras.getNavData(intent);
                                                                            } else {
                                                                                Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                                                                if (!(serializableExtra instanceof NavData)) {
                                                                                    serializableExtra = null;
                                                                                }

                                                                                navExtra = (NavData) serializableExtra;
                                                                            }

                                                                            NavData navData = (NavData) navExtra;
                                                                            // A missing or non-NavData NAV_DATA extra fails here
                                                                            // with a NullPointerException; a null title shows as
                                                                            // the text "null".
                                                                            Intrinsics.checkNotNull(navData);
                                                                            this.setTitleMode("" + navData.title);
                                                                            MutableLiveData patternData = ((ApiRequester) this.viewModel.getValue()).resultData;
                                                                            // The three result streams share
                                                                            // LiveDataObserverWrapper kind 3 and differ only in
                                                                            // the RegistrationCallback index: 0 for patterns, 1
                                                                            // for groups and 2 for schemes, each observed for
                                                                            // this activity's lifecycle.
                                                                            patternData.observe(this, new LiveDataObserverWrapper(new RegistrationCallback(this, DEFAULT_CODE), 3));

                                                                            this.groupList.resultData.observe(this, new LiveDataObserverWrapper(new RegistrationCallback(this, 1), 3));

                                                                            this.schemeList.resultData.observe(this, new LiveDataObserverWrapper(new RegistrationCallback(this, 2), 3));

                                                                            // The state spinner is filled through the shared
                                                                            // state list loader, with
                                                                            // RegistrationSpinnerCallback 0 receiving the list.
                                                                            app.response.StateListLoaderKt.fetchStateList(this, new RegistrationSpinnerCallback(this, 0));

                                                                            SmartInputField city = getBinding().etCity;
                                                                            UserPrefs userPrefs = UserPrefs.instance;
                                                                            // City and pin code start with the firm values
                                                                            // stored in UserPrefs, so a new registration
                                                                            // defaults to the registering member's own location.
                                                                            city.setText(userPrefs.getFirmCity2());

                                                                            getBinding().etPinCode.setText(userPrefs.getPinCode2());

                                                                            this.patternType = MenuAction.PATTERN;
                                                                            ApiRequester patternRequester = (ApiRequester) this.viewModel.getValue();
                                                                            // The pattern, group and scheme requests pass the
                                                                            // same ServiceType.SERVICE, false and 48 arguments
                                                                            // and differ only in the request body and method
                                                                            // name; the pattern request also carries SDDP 0.
                                                                            ApiRequester.request(patternRequester, this, "<REQTYPE>GPL</REQTYPE><SDDP>0</SDDP>", "GetPatternList", ServiceType.SERVICE, false, 48);
                                                                            ApiRequester.request(this.groupList, this, "<REQTYPE>GGL</REQTYPE>", "GetGroupList", ServiceType.SERVICE, false, 48);

                                                                            // The scheme list is requested only for the
                                                                            // DISTRIBUTOR role; for any other role schemeList
                                                                            // never receives data from this screen, so its
                                                                            // observer is never called.
                                                                            if (userPrefs.getUserRole2() == UserRole.DISTRIBUTOR) {
                                                                                ApiRequester.request(this.schemeList, this, "<REQTYPE>GMSL</REQTYPE><SCMFOR>3</SCMFOR>", "GetMembershipSchemeList", ServiceType.SERVICE, false, 48);
                                                                            }

                                                                            // The listener goes on the field's inner edit text
                                                                            // rather than the SmartInputField wrapper, so taps
                                                                            // on the text area itself open the date flow through
                                                                            // RegistrationCallback 3.
                                                                            View dateEditText = this.getBinding().etDate.getEditText();

                                                                            dateEditText.setOnClickListener(new ActionClickListener(14, new RegistrationCallback(this, 3)));

                                                                            View registerView = this.getBinding().btnRegister;
                                                                            // Both click listeners use ActionClickListener kind
                                                                            // 14; the register button routes to
                                                                            // RegistrationCallback 4.
                                                                            registerView.setOnClickListener(new ActionClickListener(14, new RegistrationCallback(this, 4)));


                                                                            // The menu binding here is a ResponseHandler of kind
                                                                            // 27 tied to this activity.
                                                                            this.setMenuBinding(new ResponseHandler(27, this));
                                                                            // Normal exit; only a failed view lookup reaches the
                                                                            // exception below.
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
            }
        }

        // Builds the error from the package:id/name form of missingId, so a layout without spState
        // fails with a message ending in id/spState.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
