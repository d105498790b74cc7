/*
 * Drives a KYC document-upload screen. onCreate binds the layout, reads the required NavData extra
 * and labels each document row. It then creates the document scanner and wires the row clicks, the
 * submit click and the view model's result LiveData to KycHandler instances. When a scan finishes,
 * setDocument stores the Attachment in the field for its DocType and marks that row with a success
 * icon, and previewDocument reopens a held picture with a rescan hook. The binding and docScanner
 * fields are set only in onCreate, so their getters throw if used earlier. Users whose role is not
 * RETAILER also get the upload-for choice and a load started in the lifecycle scope.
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
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwnerKt;

import app.actions.CheckedChangeListener;
import app.actions.KycHandler;
import app.actions.KycProvider;

import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;
import com.vallatec.preference.AppDatabase;

import compat.IntentCompat;

import kotlinx.coroutines.BuildersKt;

import app.dispatch3.CallbackDispatcher;

import documents.Attachment;
import documents.DocType;

import app.dispatch2.AppRepository;
import helpers.KycBinding;

import java.io.Serializable;
import java.util.ArrayList;

import app.async.LoadCoroutine;

import model.NavData;

import app.callback.ObserverWrapper;

import app.model.UserPrefs;
import app.model.UserRole;

import viewmodel.ApiRequester;

import rows.CallRowBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import scanner.AboutUsBinding;

import app.math.ClickBinder;
import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class KYCActivity extends ParentActivity {
    /**
     * Assigned once in onCreate, after every required child view has been found; read it through
     * getBinding, which fails loudly while it is still null.
     */
    public KycBinding binding;
    /**
     * Built in onCreate from the shared database instance's DAO; it stays null before that.
     */
    public AppRepository repository;

    public final ArrayList items = new ArrayList();
    /**
     * Created lazily on the first getValue(), which onCreate makes when it subscribes to result;
     * the three KycProvider instances supply, in order, the ViewModelStore, the factory and the
     * creation extras that ViewModelLazy asks for.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiRequester.class), new KycProvider(this, 1), new KycProvider(this, 0), new KycProvider(this, 2));
    /**
     * Created in onCreate with a CallbackDispatcher bound to this activity; read it through
     * getDocScanner.
     */
    public AboutUsBinding docScanner;
    /**
     * Each attachment field stays null until setDocument receives a non-null attachment for the
     * matching document type; a later scan of the same type replaces it.
     */
    public Attachment panDoc;
    public Attachment aadhaarFrontDoc;
    public Attachment aadhaarBackDoc;
    public Attachment gstDoc;
    public Attachment shopDoc;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Lateinit-style access: returns the binding, or throws UninitializedPropertyAccessException
     * naming "binding", for example when a callback fires before onCreate has assigned it.
     */
    public final KycBinding getBinding() {
        KycBinding kycBinding = this.binding;
        if (kycBinding != null) {
            return kycBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Same guard as getBinding, for the scanner created near the end of onCreate.
     */
    public final AboutUsBinding getDocScanner() {
        AboutUsBinding aboutUsBinding = this.docScanner;
        if (aboutUsBinding != null) {
            return aboutUsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("docScanner");
        throw null;
    }

    /**
     * Shows a held document picture; its edit button hands the type to onRescan, which opens the
     * scanner again for that document.
     */
    public final void previewDocument(DocType type, Attachment attachment, KycHandler onRescan) {
        showDocumentViewer(type, attachment, onRescan);
    }

    /**
     * Branches on the enum's ordinal, so reordering DocType constants changes which branch a type
     * reaches; ordinals 3, 4, 6, 7, 8 and any value above 9 fall to the default branch and change
     * nothing.
     */
    public final void setDocument(DocType doc, Attachment attachment) {
        // Keeps the scanned attachment for its document type and marks the matching row as done
        switch (doc.ordinal()) {
            case 1:
                // A null attachment leaves the stored document and the status icon untouched.
                if (attachment != null) {
                    this.aadhaarBackDoc = attachment;
                    ((ImageView) ((CallRowBinding) getBinding().rowAadhaarBack).ivStatus).setImageDrawable(getDrawable(R.drawable.ic_success));
                    return;
                }
                return;
            case 2:
                if (attachment != null) {
                    this.panDoc = attachment;
                    ((SmartInputField) getBinding().etPan).setText(attachment.path);
                    ((ImageView) ((CallRowBinding) getBinding().rowPanCard).ivStatus).setImageDrawable(getDrawable(R.drawable.ic_success));
                    String panPath = attachment.path;
                    if (panPath == null || panPath.length() == 0) {
                        ((SmartInputField) getBinding().etPan).requestFocus();
                    }
                }
                ((SmartInputField) getBinding().etPan).setVisibility(0);
                return;
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            default:
                return;
            case 5:
                if (attachment != null) {
                    this.shopDoc = attachment;
                    ((ImageView) ((CallRowBinding) getBinding().rowShop).ivStatus).setImageDrawable(getDrawable(R.drawable.ic_success));
                    return;
                }
                return;
            case 0:
                if (attachment != null) {
                    this.aadhaarFrontDoc = attachment;
                    ((SmartInputField) getBinding().etAadhaar).setText(attachment.path);
                    ((ImageView) ((CallRowBinding) getBinding().rowAadhaarFront).ivStatus).setImageDrawable(getDrawable(R.drawable.ic_success));
                    String aadhaarPath = attachment.path;
                    if (aadhaarPath == null || aadhaarPath.length() == 0) {
                        ((SmartInputField) getBinding().etAadhaar).requestFocus();
                    }
                }
                ((SmartInputField) getBinding().etAadhaar).setVisibility(0);
                return;
            case 9:
                if (attachment != null) {
                    this.gstDoc = attachment;
                    ((SmartInputField) getBinding().etGST).setText(attachment.path);
                    ((ImageView) ((CallRowBinding) getBinding().rowGST).ivStatus).setImageDrawable(getDrawable(R.drawable.ic_success));
                    String gstPath = attachment.path;
                    if (gstPath == null || gstPath.length() == 0) {
                        ((SmartInputField) getBinding().etGST).requestFocus();
                    }
                }
                ((SmartInputField) getBinding().etGST).setVisibility(0);
                return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getLayoutInflater().inflate(R.layout.activity_kyc, null, false);
        int i = R.id.btnSubmit;
        Button button = (Button) ViewBindings.findChildViewById(contentView, i);
        if (button != null) {
            i = R.id.etAadhaar;
            SmartInputField aadhaarField = (SmartInputField) ViewBindings.findChildViewById(contentView, i);
            if (aadhaarField != null) {
                i = R.id.etGST;
                SmartInputField gstField = (SmartInputField) ViewBindings.findChildViewById(contentView, i);
                if (gstField != null) {
                    i = R.id.etPan;
                    SmartInputField panField = (SmartInputField) ViewBindings.findChildViewById(contentView, i);
                    if (panField != null) {
                        i = R.id.llUploadFor;
                        LinearLayout uploadForLayout = (LinearLayout) ViewBindings.findChildViewById(contentView, i);
                        if (uploadForLayout != null) {
                            LinearLayout rootLayout = (LinearLayout) contentView;
                            i = R.id.rbRT;
                            RadioButton rtButton = (RadioButton) ViewBindings.findChildViewById(contentView, i);
                            if (rtButton != null) {
                                i = R.id.rbSelf;
                                RadioButton selfButton = (RadioButton) ViewBindings.findChildViewById(contentView, i);
                                if (selfButton != null) {
                                    i = R.id.rgUploadType;
                                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(contentView, i);
                                    if (radioGroup != null) {
                                        i = R.id.rowAadhaarBack;
                                        View aadhaarBackView = ViewBindings.findChildViewById(contentView, i);
                                        if (aadhaarBackView != null) {
                                            // Each document row is an included layout bound with
                                            // CallRowBinding, giving access to its title,
                                            // subtitle, status icon and clickable container.
                                            CallRowBinding aadhaarBackRow = CallRowBinding.bind(aadhaarBackView);
                                            i = R.id.rowAadhaarFront;
                                            View aadhaarFrontView = ViewBindings.findChildViewById(contentView, i);
                                            if (aadhaarFrontView != null) {
                                                CallRowBinding aadhaarFrontRow = CallRowBinding.bind(aadhaarFrontView);
                                                i = R.id.rowGST;
                                                View gstView = ViewBindings.findChildViewById(contentView, i);
                                                if (gstView != null) {
                                                    CallRowBinding gstRow = CallRowBinding.bind(gstView);
                                                    i = R.id.rowPanCard;
                                                    View panCardView = ViewBindings.findChildViewById(contentView, i);
                                                    if (panCardView != null) {
                                                        CallRowBinding panCardRow = CallRowBinding.bind(panCardView);
                                                        i = R.id.rowShop;
                                                        View shopView = ViewBindings.findChildViewById(contentView, i);
                                                        if (shopView != null) {
                                                            CallRowBinding shopRow = CallRowBinding.bind(shopView);
                                                            i = R.id.spMember;
                                                            CommonSpinnerView memberSpinner = (CommonSpinnerView) ViewBindings.findChildViewById(contentView, i);
                                                            if (memberSpinner != null) {
                                                                // Every view was found, so the binding is complete
                                                                // before anything below calls getBinding.
                                                                this.binding = new KycBinding(rootLayout, button, aadhaarField, gstField, panField, uploadForLayout, rtButton, selfButton, aadhaarBackRow, aadhaarFrontRow, gstRow, panCardRow, shopRow, memberSpinner);
                                                                setContentView((LinearLayout) getBinding().root);
                                                                Intent intent = getIntent();
                                                                Serializable serializable;
                                                                // From API 33 the typed IntentCompat lookup is used;
                                                                // older releases read the raw NAV_DATA extra and
                                                                // discard it unless it is a NavData, so a wrong type
                                                                // becomes null.
                                                                if (Build.VERSION.SDK_INT >= 33) {
                                                                    serializable = IntentCompat.getSerializable(intent);
                                                                } else {
                                                                    Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                                                    if (!(serializableExtra instanceof NavData)) {
                                                                        serializableExtra = null;
                                                                    }
                                                                    serializable = serializableExtra;
                                                                }
                                                                NavData navData = (NavData) serializable;
                                                                AppDatabase database = AppDatabase.migrationsLock.getInstance(this);
                                                                this.repository = new AppRepository(database.getDao());
                                                                // NavData is required: a missing or mistyped extra
                                                                // makes this throw before any of the UI set-up below
                                                                // runs.
                                                                Intrinsics.checkNotNull(navData);
                                                                // Sets the screen title from NavData, then gives
                                                                // each reused row layout its own title and subtitle
                                                                // strings.
                                                                setTitleMode("" + navData.title);
                                                                ((TextView) ((CallRowBinding) getBinding().rowPanCard).tvTitle).setText(getString(R.string.lbl_pan_card));
                                                                ((TextView) ((CallRowBinding) getBinding().rowPanCard).tvSubtitle).setText(getString(R.string.lbl_pan_card_sub));
                                                                ((TextView) ((CallRowBinding) getBinding().rowAadhaarFront).tvTitle).setText(getString(R.string.lbl_aadhaar_front));
                                                                ((TextView) ((CallRowBinding) getBinding().rowAadhaarFront).tvSubtitle).setText(getString(R.string.lbl_aadhaar_front_sub));
                                                                ((TextView) ((CallRowBinding) getBinding().rowAadhaarBack).tvTitle).setText(getString(R.string.lbl_aadhaar_back));
                                                                ((TextView) ((CallRowBinding) getBinding().rowAadhaarBack).tvSubtitle).setText(getString(R.string.lbl_aadhaar_back_sub));
                                                                ((TextView) ((CallRowBinding) getBinding().rowGST).tvTitle).setText(getString(R.string.lbl_gst));
                                                                ((TextView) ((CallRowBinding) getBinding().rowGST).tvSubtitle).setText(getString(R.string.lbl_gst_sub));
                                                                ((TextView) ((CallRowBinding) getBinding().rowShop).tvTitle).setText(getString(R.string.lbl_shop));
                                                                ((TextView) ((CallRowBinding) getBinding().rowShop).tvSubtitle).setText(getString(R.string.lbl_shop_sub));
                                                                // Scanner results come back through a
                                                                // CallbackDispatcher bound to this activity; the
                                                                // scanner is created before the row click handlers
                                                                // below are attached.
                                                                this.docScanner = new AboutUsBinding(this, new CallbackDispatcher(25, this));
                                                                // Only non-retailer roles see the upload-for
                                                                // section; the self radio button gets a change
                                                                // listener, and a LoadCoroutine is launched in the
                                                                // lifecycle scope, so it is cancelled when the
                                                                // activity is destroyed.
                                                                if (UserPrefs.instance.getUserRole() != UserRole.RETAILER) {
                                                                    ((LinearLayout) getBinding().llUploadFor).setVisibility(0);
                                                                    ((RadioButton) getBinding().rbSelf).setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
                                                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCoroutine(this, null, 4));
                                                                }
                                                                // Subscribing with this activity as owner delivers
                                                                // results only while it is at least started, and the
                                                                // observer is removed on destroy.
                                                                MutableLiveData resultData = ((ApiRequester) this.viewModel.getValue()).result;
                                                                KycHandler kycHandler = new KycHandler(this, 9);
                                                                resultData.observe(this, new ObserverWrapper(kycHandler, 10));
                                                                // Click handling is attached last, after the
                                                                // binding, the scanner and the view model exist,
                                                                // with one KycHandler per document row and another
                                                                // for the submit button.
                                                                ClickBinder.bind((LinearLayout) ((CallRowBinding) getBinding().rowPanCard).llRow, new KycHandler(this, 3));
                                                                ClickBinder.bind((LinearLayout) ((CallRowBinding) getBinding().rowAadhaarFront).llRow, new KycHandler(this, 4));
                                                                ClickBinder.bind((LinearLayout) ((CallRowBinding) getBinding().rowAadhaarBack).llRow, new KycHandler(this, 5));
                                                                ClickBinder.bind((LinearLayout) ((CallRowBinding) getBinding().rowGST).llRow, new KycHandler(this, 6));
                                                                ClickBinder.bind((LinearLayout) ((CallRowBinding) getBinding().rowShop).llRow, new KycHandler(this, 7));
                                                                ClickBinder.bind((Button) getBinding().btnSubmit, new KycHandler(this, 8));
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
        // Reached only when a required view is missing; the message carries the resource name of
        // the ID held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(i)));
    }
}
