/*
 * Builds a form for requesting a top-up and sends it to either the admin or the parent. onCreate
 * looks up fifteen views, reads NavData, puts today's date in tvDate and decides from UserPrefs
 * whether the request-to choice is shown. It then creates the DocScanner, starts a coroutine in
 * the lifecycle scope, and registers the response observer and the click, selection and
 * checked-change listeners. updateFormForMode shows the sections for a mode position and, for bank
 * modes, calls loadBanks. loadBanks fills the bank spinner from one of two caches or sends a
 * GetBankList request tagged through apiCallType. showUploadStatus records the attachment for one
 * document type.
 */
package com.vallatec.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import app.actions.CheckedChangeListener;
import app.actions.SwitchMapHolder;
import app.actions.TopupReqCallback;
import app.actions.TopupReqCallback2;

import app.service.ServiceType;

import app.async.LoadCoroutine;

import app.callback.ObserverWrapper;

import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

import databinding.TopupReqBinding;

import documents.Attachment;
import documents.DocType;

import app.bridge.ResponseHandler;

import app.scanner.DocScanner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.callback2.ActionClickListener;

import model.NavData;

import navigation.IntentExtras;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

import app.model.MenuAction;
import app.model.UserPrefs;
import app.model.UserRole;

import kotlinx.coroutines.BuildersKt;

import spinner.SpinnerSelectionListener;

import viewmodel.ApiRequester;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class TopupReqActivity extends ParentActivity {
    /**
     * Set only when a bank list is requested. Records which target that GetBankList request was
     * for.
     */
    // The top-up submit (ShowTopupAction kind 11) sets it to SUBMIT.
    public MenuAction apiCallType;
    /**
     * Set only by showUploadStatus, for the one document type it handles and only when a non-null
     * attachment arrives.
     */
    public Attachment attachment;
    public final ArrayList attachments = new ArrayList<>();
    /**
     * Created in onCreate with a ResponseHandler tied to this activity; null before that.
     */
    public DocScanner docScanner;
    public TopupReqBinding binding;
    /**
     * Created lazily on the first getValue() call, which is in onCreate, and reused by every later
     * request.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * Admin-side cache used when rbAdmin is checked; loadBanks reuses it only if names, codes and
     * items are all non-empty.
     */
    public final ArrayList adminBankNames = new ArrayList<>();
    public final ArrayList adminBankCodes = new ArrayList<>();
    public final ArrayList adminBankItems = new ArrayList<>();
    /**
     * Cache for the non-admin choice, under the same all-three-non-empty rule as the admin lists.
     */
    public final ArrayList bankCodes = new ArrayList<>();
    public final ArrayList bankNames = new ArrayList<>();
    public final ArrayList bankItems = new ArrayList<>();

    public static final int INITIAL_POSITION = 0;

    public TopupReqActivity() {
        Function0 factoryProducer = new TopupReqCallback2(this, 0);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ApiRequester.class);
        Function0 storeProducer = new TopupReqCallback2(this, 1);
        // ViewModelLazy takes the store producer before the factory producer, then the extras
        // producer.
        this.viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, new TopupReqCallback2(this, 2));
    }

    /**
     * spBank is always reset first, then either refilled from the cache matching the radio choice
     * or left empty while that list is requested; the items list is not passed to the spinner but
     * must still be non-empty for a cache hit.
     */
    public final void loadBanks() {
        getBinding().spBank.reset();
        String type;
        // Reuse the cached bank lists when all of them are filled, else request them
        if (getBinding().rbAdmin.isChecked()) {
            if (!this.adminBankNames.isEmpty() && !this.adminBankCodes.isEmpty() && !this.adminBankItems.isEmpty()) {
                CommonSpinnerView.setItemsDefault(getBinding().spBank, this.adminBankNames, this.adminBankCodes, 4);
                return;
            }
            this.apiCallType = MenuAction.ADMIN_BANK;
            type = "3";
        } else {
            if (!this.bankNames.isEmpty() && !this.bankCodes.isEmpty() && !this.bankItems.isEmpty()) {
                CommonSpinnerView.setItemsDefault(getBinding().spBank, this.bankNames, this.bankCodes, 4);
                return;
            }
            this.apiCallType = MenuAction.BANK;
            type = "2";
        }
        // For the parent choice with an empty bankNames, apiCallType becomes BANK and the request
        // is "<REQTYPE>GBL</REQTYPE><TYPE>2</TYPE>"; the admin choice sends TYPE 3 with
        // ADMIN_BANK.
        String xml = "<REQTYPE>GBL</REQTYPE><TYPE>" + type + "</TYPE>";
        // The reply arrives through the response LiveData observed in onCreate, where apiCallType
        // is still set for it.
        ApiRequester.request((ApiRequester) this.viewModel$delegate.getValue(), this, xml, "GetBankList", ServiceType.SERVICE, false, 48);
    }

    /**
     * Opens the date picker for the payment date (past dates when past is true); the picked date
     * goes to listener.
     */
    public final void showRemarkInput(boolean past, Function1 listener) {
        showDatePicker(past, listener);
    }

    /** Shows the attached document; listener gets the type when the user picks a new one. */
    public final void showAttachment(DocType type, Attachment attachment, Function1 listener) {
        showDocumentViewer(type, attachment, listener);
    }

    /**
     * Before onCreate sets binding, Kotlin's throwUninitializedPropertyAccessException throws, so
     * return null is never reached.
     */
    public final TopupReqBinding getBinding() {
        TopupReqBinding topupReqBinding = this.binding;
        if (topupReqBinding != null) {
            return topupReqBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Looks the type's ordinal up in SwitchMapHolder.DOC_TYPE_SWITCH_MAP and acts only on entry 1.
     * There, a null attachment leaves the stored attachment and the row icon unchanged; any other
     * type is ignored.
     */
    public final void showUploadStatus(DocType type, Attachment attachment) {
        Intrinsics.checkNotNullParameter(type, "type");
        switch (SwitchMapHolder.DOC_TYPE_SWITCH_MAP[type.ordinal()]) {
            case 1:
                if (attachment != null) {
                    this.attachment = attachment;
                    // Once an attachment is stored, the row's chevron icon is replaced by
                    // ic_success.
                    getBinding().ivRowChevron.setImageDrawable(getDrawable(R.drawable.ic_success));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows or hides the form sections for a mode position; positions 1 to 5 call loadBanks first,
     * which reads the current rbAdmin state before any view changes.
     */
    public final void updateFormForMode(int position) {
        switch (position) {
            // Position 0 keeps only detailView among the toggled sections, hides the request-to
            // row and checks rbParent.
            case 0:
                getBinding().detailView.setVisibility(View.VISIBLE);
                getBinding().spBank.setVisibility(View.GONE);
                getBinding().bankModeView.setVisibility(View.GONE);
                ((LinearLayout) getBinding().llDocumentUpload).setVisibility(View.GONE);
                getBinding().modeOneView.setVisibility(View.GONE);
                ((LinearLayout) getBinding().llRequestTo).setVisibility(View.GONE);
                ((RadioButton) getBinding().rbParent).setChecked(true);
                break;
            // Position 1 shows the bank spinner, document upload and modeOneView, and hides
            // detailView and bankModeView.
            case 1:
                loadBanks();
                ((LinearLayout) getBinding().llRequestTo).setVisibility(View.VISIBLE);
                getBinding().detailView.setVisibility(View.GONE);
                getBinding().spBank.setVisibility(View.VISIBLE);
                ((LinearLayout) getBinding().llDocumentUpload).setVisibility(View.VISIBLE);
                getBinding().modeOneView.setVisibility(View.VISIBLE);
                getBinding().bankModeView.setVisibility(View.GONE);
                break;
            // Positions 2 to 5 share one layout: bank spinner, bank mode, details and document
            // upload shown, modeOneView hidden.
            case 2:
            case 3:
            case 4:
            case 5:
                loadBanks();
                ((LinearLayout) getBinding().llRequestTo).setVisibility(View.VISIBLE);
                getBinding().spBank.setVisibility(View.VISIBLE);
                getBinding().bankModeView.setVisibility(View.VISIBLE);
                getBinding().detailView.setVisibility(View.VISIBLE);
                ((LinearLayout) getBinding().llDocumentUpload).setVisibility(View.VISIBLE);
                getBinding().modeOneView.setVisibility(View.GONE);
                break;
            // Position 6 shows the request-to row and details only; it hides the bank and upload
            // sections and sends no bank request.
            case 6:
                ((LinearLayout) getBinding().llRequestTo).setVisibility(View.VISIBLE);
                getBinding().detailView.setVisibility(View.VISIBLE);
                getBinding().spBank.setVisibility(View.GONE);
                getBinding().bankModeView.setVisibility(View.GONE);
                ((LinearLayout) getBinding().llDocumentUpload).setVisibility(View.GONE);
                getBinding().modeOneView.setVisibility(View.GONE);
                break;
            // Any other position hides the same sections as 0 but leaves llRequestTo and the radio
            // choice as they are; -1, for example, keeps the request-to visibility chosen in
            // onCreate.
            default:
                getBinding().detailView.setVisibility(View.VISIBLE);
                getBinding().spBank.setVisibility(View.GONE);
                getBinding().bankModeView.setVisibility(View.GONE);
                ((LinearLayout) getBinding().llDocumentUpload).setVisibility(View.GONE);
                getBinding().modeOneView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so setContentView can attach it; missingId always holds the id
        // being looked up.
        View view = getLayoutInflater().inflate(R.layout.activity_topup_req, null, false);
        // Id of the view currently looked up, reported when it is missing
        int missingId = R.id.btnSubmit;
        Button submitButton = (Button) ViewBindings.findChildViewById(view, R.id.btnSubmit);
        if (submitButton != null) {
            missingId = R.id.etAmount;
            SmartInputField amountField = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etAmount);
            if (amountField != null) {
                missingId = R.id.etBranchName;
                SmartInputField branchNameField = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etBranchName);
                if (branchNameField != null) {
                    missingId = R.id.etRefNo;
                    SmartInputField refNoField = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etRefNo);
                    if (refNoField != null) {
                        missingId = R.id.etRemarks;
                        SmartInputField remarksField = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etRemarks);
                        if (remarksField != null) {
                            missingId = R.id.ivRowChevron;
                            ImageView chevronIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivRowChevron);
                            if (chevronIcon != null) {
                                missingId = R.id.llDateSelection;
                                LinearLayout dateSelectionLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                        R.id.llDateSelection);
                                if (dateSelectionLayout != null) {
                                    missingId = R.id.llDocumentUpload;
                                    LinearLayout documentUploadLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                            R.id.llDocumentUpload);
                                    if (documentUploadLayout != null) {
                                        missingId = R.id.llRequestTo;
                                        LinearLayout requestToLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                R.id.llRequestTo);
                                        if (requestToLayout != null) {
                                            // The layout root itself is the ScrollView kept as
                                            // rootView.
                                            ScrollView rootScroll = (ScrollView) view;
                                            missingId = R.id.rbAdmin;
                                            RadioButton adminRadio = (RadioButton) ViewBindings.findChildViewById(view,
                                                    R.id.rbAdmin);
                                            if (adminRadio != null) {
                                                missingId = R.id.rbParent;
                                                RadioButton parentRadio = (RadioButton) ViewBindings.findChildViewById(view,
                                                        R.id.rbParent);
                                                if (parentRadio != null) {
                                                    missingId = R.id.rgRequestTo;
                                                    // rgRequestTo is only checked for presence; it is
                                                    // not kept in the binding.
                                                    if ((RadioGroup) ViewBindings.findChildViewById(view, R.id.rgRequestTo)
                                                            != null) {
                                                        missingId = R.id.spBank;
                                                        CommonSpinnerView bankSpinner = (CommonSpinnerView) ViewBindings.findChildViewById(view,
                                                                R.id.spBank);
                                                        if (bankSpinner != null) {
                                                            missingId = R.id.spTrnMode;
                                                            CommonSpinnerView trnModeSpinner = (CommonSpinnerView) ViewBindings.findChildViewById(view,
                                                                    R.id.spTrnMode);
                                                            if (trnModeSpinner != null) {
                                                                missingId = R.id.tvDate;
                                                                TextView dateText = (TextView) ViewBindings.findChildViewById(view,
                                                                        R.id.tvDate);
                                                                if (dateText != null) {
                                                                    this.binding = new TopupReqBinding(rootScroll, submitButton, amountField,
                                                                            branchNameField, refNoField, remarksField, chevronIcon,
                                                                            dateSelectionLayout, documentUploadLayout, requestToLayout,
                                                                            adminRadio, parentRadio, bankSpinner, trnModeSpinner, dateText);
                                                                    setContentView((ScrollView) getBinding().rootView);
                                                                    Intent intent = getIntent();
                                                                    Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                                                                    Serializable data;
                                                                    // From API 33 the extra comes from
                                                                    // IntentExtras.getNavData; on older versions
                                                                    // "NAV_DATA" is read as a serializable and anything
                                                                    // not a NavData becomes null.
                                                                    if (Build.VERSION.SDK_INT >= 33) {
                                                                        data = IntentExtras.getNavData(intent);
                                                                    } else {
                                                                        data = intent.getSerializableExtra("NAV_DATA");
                                                                        if (!(data instanceof NavData)) {
                                                                            data = null;
                                                                        }
                                                                    }
                                                                    NavData navData = (NavData) data;
                                                                    // A missing or wrong-typed extra stops here with a
                                                                    // NullPointerException.
                                                                    Intrinsics.checkNotNull(navData);
                                                                    // Appending "" makes a null title show as "null".
                                                                    setPageTitle(navData.title + "");
                                                                    TextView textView = getBinding().tvDate;
                                                                    Calendar calendar = Calendar.getInstance();
                                                                    // tvDate starts with today's date, formatted through
                                                                    // dateFormat.
                                                                    String currentDate = dateFormat.format(calendar.getTime());
                                                                    Intrinsics.checkNotNullExpressionValue(currentDate, "format(...)");
                                                                    textView.setText(currentDate);

                                                                    UserPrefs userPrefs = UserPrefs.instance;
                                                                    // The channel id from UserPrefs decides the
                                                                    // request-to row. Above 1, e.g. 2, the row is hidden
                                                                    // and rbParent checked. At 1 or less, the
                                                                    // SUPER_DISTRIBUTOR role hides the row without
                                                                    // touching the radio buttons, and any other role
                                                                    // shows it.
                                                                    if (((Number) UserPrefs.channelIdDelegate.getValue(userPrefs,
                                                                            UserPrefs.$$delegatedProperties[49])).intValue() > 1) {
                                                                        ((LinearLayout) getBinding().llRequestTo).setVisibility(View.GONE);
                                                                        ((RadioButton) getBinding().rbParent).setChecked(true);
                                                                    } else if (userPrefs.getUserRole2() == UserRole.SUPER_DISTRIBUTOR) {
                                                                        ((LinearLayout) getBinding().llRequestTo).setVisibility(View.GONE);
                                                                    } else {
                                                                        ((LinearLayout) getBinding().llRequestTo).setVisibility(View.VISIBLE);
                                                                    }

                                                                    // Built with a ResponseHandler tied to this
                                                                    // activity; docScanner stays null until this line
                                                                    // runs.
                                                                    this.docScanner = new DocScanner(this, new ResponseHandler(27, this));
                                                                    // Launched in lifecycleScope, so the coroutine is
                                                                    // cancelled when the activity is destroyed; it
                                                                    // starts at once in the default mode with no extra
                                                                    // context.
                                                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCoroutine(this, null, 8));
                                                                    LiveData res = ((ApiRequester) this.viewModel$delegate.getValue()).response;
                                                                    TopupReqCallback topupReqCallback = new TopupReqCallback(this, 0);
                                                                    ObserverWrapper observerWrapper = new ObserverWrapper(topupReqCallback, 22);
                                                                    // Tied to the activity lifecycle: replies reach it
                                                                    // only while the activity is started, and it is
                                                                    // removed on destroy.
                                                                    res.observe(this, observerWrapper);
                                                                    View tvDate = getBinding().tvDate;
                                                                    TopupReqCallback topupReqCallback2 = new TopupReqCallback(this, 1);
                                                                    // Clicks on tvDate, llDocumentUpload and btnSubmit
                                                                    // each go through an ActionClickListener wrapping a
                                                                    // TopupReqCallback with its own index, 1, 2 and 3;
                                                                    // index 0 is the response observer.
                                                                    tvDate.setOnClickListener(new ActionClickListener(14, topupReqCallback2));
                                                                    View llDocumentUpload = (LinearLayout) getBinding().llDocumentUpload;
                                                                    TopupReqCallback topupReqCallback3 = new TopupReqCallback(this, 2);
                                                                    llDocumentUpload.setOnClickListener(new ActionClickListener(14, topupReqCallback3));
                                                                    ((CommonSpinnerView) getBinding().spTrnMode).setOnItemSelectedListener(new SpinnerSelectionListener(4, this));
                                                                    // loadBanks reads this radio to pick a cache, so its
                                                                    // checked changes go to a CheckedChangeListener
                                                                    // holding this activity.
                                                                    getBinding().rbAdmin.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
                                                                    View btnSubmit = getBinding().btnSubmit;
                                                                    TopupReqCallback topupReqCallback4 = new TopupReqCallback(this, 3);
                                                                    btnSubmit.setOnClickListener(new ActionClickListener(14, topupReqCallback4));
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
        // Reached only when a lookup failed; a layout without etRefNo reports etRefNo, since
        // missingId was set to it just before that lookup.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
