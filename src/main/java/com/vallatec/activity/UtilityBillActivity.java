/*
 * Runs a bill-payment screen. The user picks an operator from the operators list, and the screen
 * asks the server for that operator's field list. It then builds one spinner or text input per
 * field, checks the entries and asks for confirmation before paying. onCreate binds the views,
 * reads the navigation data, and wires the LiveData observers and click handlers; server replies
 * arrive through the view model's result LiveData. renderFields tags each view with fieldTagPrefix
 * plus the field id, and buildFieldData later finds the views by those tags. So renderFields must
 * run on the current fieldDefinitions before any field data is built.
 */
package com.vallatec.activity;

import app.async.HexFormatter;
import app.async.LoadCoroutine;
import app.builders.StringBuilderUtils;
import app.callback.DispatchFunction2;
import app.callback2.ActionClickListener;
import app.compat.IntentCompat;
import kotlinx.coroutines.BuildersKt;
import app.dispatch2.AppRepository;
import app.actions.FlowStep;
import app.actions.UtilityBillHandler;
import app.actions.UtilityBillHandler2;
import app.actions.UtilityBillProvider;
import androidx.core.content.res.ResourcesCompat;
import app.imaging.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.math.OperatorDialogHelper;
import androidx.viewbinding.ViewBindings;
import app.model.BillField;
import app.data.CustomerInfo;
import model.NavData;
import app.report.adapter2.OperatorPicker;
import kotlin.text.StringsKt;
import app.actions.LiveDataObserverWrapper;
import app.ui2.StatusDialogs;
import app.service.ServiceType;
import viewmodel.ApiRequester;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwnerKt;

import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;
import com.vallatec.preference.AppDatabase;
import databinding.ActivityUtilityBillBinding;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class UtilityBillActivity extends ParentActivity {
    public static final int $stable = 0;
    // The same stability constant under the name DispatchFunction2 reads it by.
    public static final int initialState = $stable;

    /**
     * Created in onCreate only after every required child view is found; getUtilityBillBinding
     * throws before that, so no view may be touched earlier.
     */
    public ActivityUtilityBillBinding utilityBillBinding;

    /**
     * Repository over the app database's DAO, built in onCreate before the observers and the
     * initial load start; null until then.
     */
    public AppRepository serviceDao;

    /**
     * Created on first access through androidx ViewModelLazy, whose arguments are the class, the
     * store producer (provider 1), the factory producer (provider 0) and the extras producer
     * (provider 2).
     */
    public final ViewModelLazy viewModel;
    /**
     * Prepended to each field id to form its view tag, so field id 7 gets the tag FIELD_7.
     * buildFieldData looks views up with this prefix and updateSelectedFieldTag strips the literal
     * FIELD_, so both depend on this exact value.
     */
    public final String fieldTagPrefix;

    /**
     * Operators offered by the picker dialog in loadOperators; the dialog shows whatever the list
     * holds when it opens.
     */
    public final ArrayList<CustomerInfo> operators;

    /**
     * Fields of the selected operator. renderFields creates one view per entry, and buildFieldData
     * walks the same list in the same order, so the list must not change between rendering and
     * building data.
     */
    public final ArrayList<BillField> fieldDefinitions;

    /**
     * Observed in onCreate; each new value is handed to UtilityBillHandler(this, 4).
     */
    public final MutableLiveData<Integer> operatorData;

    /**
     * Holds the id of the spinner field at selectedIndex; written by updateSelectedFieldTag and
     * observed in onCreate.
     */
    public final MutableLiveData selectedFieldTag;

    /**
     * Counts spinner fields only, not input fields or spacers; starts at 0.
     */
    public int selectedIndex;

    /**
     * Null until an operator is chosen. fetchFieldList and confirmBillPayment stop with a message
     * without it, and showOperatorInfo throws without it.
     */
    public CustomerInfo selectedOperator;

    public String pendingValue;

    /**
     * Taken from the serType navigation parameter in onCreate; stays empty when that parameter is
     * absent.
     */
    public String serviceType;

    /**
     * True only when the isGPlay parameter's string form is exactly true; a missing parameter
     * becomes the string null and gives false.
     */
    public boolean isGooglePlay;

    /**
     * Step of the flow the screen is in; starts at IMAGE, and fetchFieldList moves it to FIELD
     * before sending its request.
     */
    public FlowStep displayMode;

    public UtilityBillActivity() {
        super();
        this.fieldTagPrefix =  "FIELD_" ;
        UtilityBillProvider provider = new UtilityBillProvider(this, 0);
        // The three providers are separate instances told apart by their second argument.
        this.viewModel =  new ViewModelLazy (Reflection.getOrCreateKotlinClass(ApiRequester.class), new UtilityBillProvider(this, 1), provider, new UtilityBillProvider(this, 2));
        this.operators =  new ArrayList ();
        this.fieldDefinitions =  new ArrayList ();
        this.pendingValue =  "" ;
        this.serviceType =  "" ;
        this.displayMode =  FlowStep.IMAGE ;
        this.operatorData =  new MutableLiveData ();
        this.selectedFieldTag =  new MutableLiveData ();
    }

    /**
     * ViewModelLazy creates the view model on the first call and returns the cached instance
     * afterwards.
     */
    public final ApiRequester getViewModel() {
        return (ApiRequester) viewModel.getValue();
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has built the binding.
     */
    public final ActivityUtilityBillBinding getUtilityBillBinding() {
        ActivityUtilityBillBinding current = utilityBillBinding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("utilityBillBinding");
            throw null;
        }
        return current;
    }

    /** The same binding, for the callers that read it as binding. */
    public final ActivityUtilityBillBinding getBinding() {
        return getUtilityBillBinding();
    }

    /**
     * Opens the operator picker over the current operators list, with an empty starting text and
     * two callbacks built on this activity; the dialog is created with its last flag false.
     */
    public final void loadOperators() {
        UtilityBillHandler onResult = new UtilityBillHandler(this, 6);
        DispatchFunction2 onError = new DispatchFunction2(8, this);
        OperatorPicker adapter = new OperatorPicker(this, "", operators, onResult, onError);
        OperatorDialogHelper.showOperatorDialog(this, operators, adapter, false);
    }

    /**
     * Asks the server for the selected operator's field list. Without an operator it only shows a
     * message and sends nothing. For an operator with service id 105 the request body is
     * <REQTYPE>UBGFL</REQTYPE><SID>105</SID>, and the reply comes back through the result LiveData
     * observed in onCreate.
     */
    public final void fetchFieldList() {
        CustomerInfo customerInfo = this.selectedOperator;
        if (customerInfo == null) {
            StatusDialogs.showMessage(2, this, "Field Missing!", "Please select operator first");
            return;
        }

        this.displayMode = FlowStep.FIELD;

        String sid = customerInfo.serviceId;
        // An operator without a service id fails here with a NullPointerException instead of
        // sending a request with a null SID.
        Intrinsics.checkNotNull(sid);

        String xmlMessage =
                "<REQTYPE>UBGFL</REQTYPE>" +
                        "<SID>" + sid + "</SID>";

        ApiRequester.sendRequest(
                this.getViewModel(),
                this,
                xmlMessage,
                "UB_GetFieldList",
                ServiceType.SERVICE,
                true,
                32
        );
    }

    /**
     * Publishes the field id of the spinner at selectedIndex, taken from its view tag with FIELD_
     * removed, so the tag FIELD_12 gives 12. Only spinner children are counted: index 0 means the
     * first spinner even when input fields and spacers come before it.
     */
    public final void updateSelectedFieldTag() {
        final ArrayList<View> fields =  new ArrayList<>() ;
        int i =  0 ;
        while ( i < ((LinearLayout) getUtilityBillBinding().llFieldDetails).getChildCount() ) {
            final View child =  ((LinearLayout) getUtilityBillBinding().llFieldDetails).getChildAt(i);
            Intrinsics.checkNotNullExpressionValue(child,  "getChildAt(...)" ) ;
            if (child instanceof CommonSpinnerView) {
                fields.add(child);
            }
            i++;
        }
        // Nothing is published when there are no spinners or when selectedIndex equals the spinner
        // count.
        if ( (!fields.isEmpty()) &&  fields.size() != selectedIndex ) {
            final View selectedView =  fields.get(selectedIndex) ;
            // A spinner without a tag leaves the current value unchanged.
            if (selectedView.getTag() != null) {
                String fieldTag  = StringsKt.replace(fields.get(selectedIndex).getTag().toString() , "FIELD_" , "", false);
                // setValue needs the main thread; the observer registered in onCreate then
                // receives the new id.
                selectedFieldTag.setValue(fieldTag);
            }
        }
    }

    /**
     * Finds the first input field of type 11, the type renderFields gives amount fields. It hides
     * that field, or shows it with the given text. With no such field nothing changes, and the
     * early return means only the first match is touched.
     */
    public final void setAmountField(final String amount, final boolean visible) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        int i = 0;
        while (i < ((LinearLayout) getUtilityBillBinding().llFieldDetails).getChildCount()) {
            View child = ((LinearLayout) getUtilityBillBinding().llFieldDetails).getChildAt(i);
            Intrinsics.checkNotNullExpressionValue(child, "getChildAt(...)");

            if (child instanceof SmartInputField &&
                    ((SmartInputField) child).fieldType == 11) {

                if (!visible) {
                    ((SmartInputField) child).setVisibility(View.GONE);
                } else {
                    ((SmartInputField) child).setVisibility(View.VISIBLE);
                    ((SmartInputField) child).setText(amount);
                }
                return;
            }
            i++;
        }
    }

    /**
     * Shown when no operator of this service type is stored: the operator row is hidden and the
     * message takes the place of the fields and buttons.
     */
    public final void showEmptyView() {
        ((LinearLayout) getUtilityBillBinding().selectionLayout).setVisibility(View.GONE);
        renderFields(getString(R.string.no_data_emoji) + " No Service Found", false);
    }

    /**
     * Clears the field container first, so any values typed earlier are lost. With show false, msg
     * takes the container's place and the pay and verify buttons are hidden. With show true, one
     * view is rebuilt per entry of fieldDefinitions, and the method ends by publishing the
     * selected spinner's field id.
     */
    public final void renderFields(String msg, boolean show)
    {
        Intrinsics.checkNotNullParameter(msg, "msg");

        if (((LinearLayout) getUtilityBillBinding().llFieldDetails).getChildCount() != 0) {
            ((LinearLayout) getUtilityBillBinding().llFieldDetails).removeAllViews();
        }

        // The message path returns before the field loop, so msg is unused when show is true.
        if (!show)
        {
            // Hide buttons
            ((Button) getUtilityBillBinding().btnPay).setVisibility(View.GONE);
            ((Button) getUtilityBillBinding().btnVerify).setVisibility(View.GONE);

            // Show message text
            ((TextView) getUtilityBillBinding().txtMessage).setVisibility(View.VISIBLE);
            ((LinearLayout) getUtilityBillBinding().llFieldDetails).setVisibility(View.GONE);
            ((TextView) getUtilityBillBinding().txtMessage).setText(msg);
            return;
        }

        // Show fields
        ((TextView) getUtilityBillBinding().txtMessage).setVisibility(View.GONE);
        ((LinearLayout) getUtilityBillBinding().llFieldDetails).setVisibility(View.VISIBLE);

        Iterator<BillField> iterator = fieldDefinitions.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

        while (iterator.hasNext())
        {
            BillField field = iterator.next();
            Intrinsics.checkNotNullExpressionValue(field, "next(...)");

            boolean isRequired = field.required;
            String label = field.label;
            String dataType = field.dataType;
            String fieldId = field.fieldId;

            // ---------------- SPINNER FIELD ----------------
            if (dataType.equalsIgnoreCase("master")
                    || dataType.equalsIgnoreCase("choice"))
            {
                CommonSpinnerView commonSpinnerView = new CommonSpinnerView(this, null, 6);
                commonSpinnerView.setTag(fieldTagPrefix + fieldId);
                commonSpinnerView.setLabel(label);
                commonSpinnerView.setRequired(isRequired);

                ((LinearLayout) getUtilityBillBinding().llFieldDetails).addView(commonSpinnerView);
            }
            else
            {
                // ---------------- INPUT FIELD ----------------
                SmartInputField inputField = new SmartInputField(this);
                inputField.setTag(fieldTagPrefix + fieldId);

                StringBuilder sb = new StringBuilder();

                // Colons are stripped from the label and one is appended, so both Due Date: and
                // Due Date give Due Date:, and an empty label gives Label:.
                String labelText = StringBuilderUtils.appendAll(sb,
                        !TextUtils.isEmpty(label) ? label.replace(":", "") : "Label",
                        ":");

                // For a required field the colon becomes a red asterisk followed by the colon,
                // rendered from HTML as Due Date*:.
                if (isRequired)
                {
                    // Add red * for required field
                    inputField.labelText.setText(
                            Html.fromHtml(
                                    labelText.replace(":", "<font color='#FF0000'>*</font>:")
                            )
                    );
                }
                else
                {
                    inputField.labelText.setText(labelText);
                }

                // Set hint
                inputField.inputEditText.setHint(
                        TextUtils.isEmpty(label)
                                ? ""
                                : "Enter " + label.replace(":", "")
                );

                // Set required mode
                inputField.setRequired(isRequired);

                // Set input type
                if (field.isAmount)
                {
                    // Amount field
                    inputField.setFieldType(11);
                }
                else if (dataType.equalsIgnoreCase("numeric"))
                {
                    // Numeric field
                    inputField.setFieldType(12);
                }

                // Max length
                inputField.setMaxLength(field.maxLength);

                // Set fonts
                Typeface semiBold = ResourcesCompat.getFont(this, R.font.semi_bold);

                // getFont returns null when the font cannot be loaded, and the default typeface
                // then stays.
                if (semiBold != null)
                {
                    inputField.inputEditText.setTypeface(semiBold);
                }

                // The label loads the same font resource again; its primary text colour is applied
                // only when this font loads.
                Typeface labelFont = ResourcesCompat.getFont(this, R.font.semi_bold);

                if (labelFont != null)
                {
                    inputField.labelText.setTypeface(labelFont);
                    inputField.labelText.setTextColor(getColor(R.color.colorPrimaryApp));
                }

                // ---------------- SPACER ----------------
                LinearLayout.LayoutParams spaceParams =
                        new LinearLayout.LayoutParams(10, 15);

                // LayoutParams take pixels, so this is a 10 by 15 pixel gap placed above each
                // input field; spinners get none.
                View spaceView = new View(this);
                spaceView.setLayoutParams(spaceParams);

                ((LinearLayout) getUtilityBillBinding().llFieldDetails).addView(spaceView);

                // Add field to layout
                ((LinearLayout) getUtilityBillBinding().llFieldDetails).addView(inputField);
            }
        }

        // After adding all fields → update selected field tag
        updateSelectedFieldTag();
    }

    /**
     * Shows the selected operator's name and makes the operator card visible. It then loads the
     * operator image, keyed by service id, into that card. Throws NullPointerException when no
     * operator or no service id is set.
     */
    public final void showOperatorInfo() {

        TextView operatorName = (TextView) getUtilityBillBinding().tvOprName;

        CustomerInfo current = selectedOperator;

        Intrinsics.checkNotNull(current);

        operatorName.setText(current.serviceName);

        ((CardView) getUtilityBillBinding().cvOprImg).setVisibility(View.VISIBLE);

        CustomerInfo operator = selectedOperator;

        Intrinsics.checkNotNull(operator);

        String sid = operator.serviceId;

        Intrinsics.checkNotNull(sid);

        ImageLoader.loadImage(

                this,

                "",

                "",

                sid,

                (ImageView) getUtilityBillBinding().ivOprImg,

                new HexFormatter(15)
        );
    }

    /**
     * Returns null when a field fails validation; otherwise returns the request data, or the
     * summary text when forSummary is true. The first loop checks every field and stops at the
     * first failure before anything is built. Views are found by tag, so each field must have a
     * rendered view of the matching kind.
     */
    public final String buildFieldData(final boolean isVerify, final boolean forSummary) {
        final ArrayList<BillField> fields = this.fieldDefinitions;
        final String prefix = this.fieldTagPrefix;

        // Validate all fields first
        int i = 0;
        while (i < fields.size()) {
            final BillField field = fields.get(i);
            final boolean required = field.required;
            final String fieldId = field.fieldId;
            final String dataType = field.dataType;
            if (!dataType.equalsIgnoreCase("master") && !dataType.equalsIgnoreCase("choice")) {
                final SmartInputField inputField = (SmartInputField) ((LinearLayout) getUtilityBillBinding().llFieldDetails).findViewWithTag(prefix + fieldId);
                // In verify mode a required input field is checked only if it is not the amount
                // field and is marked verifyRequired. In pay mode every required input field is
                // checked.
                if (required && (isVerify
                        ? !field.isAmount && field.verifyRequired && !inputField.validate(false)
                        : !inputField.validate(false))) {
                    return null;
                }
            } else {
                final CommonSpinnerView spinner = (CommonSpinnerView) ((LinearLayout) getUtilityBillBinding().llFieldDetails).findViewWithTag(prefix + fieldId);
                // A spinner is checked only when both the definition and the view mark it
                // required. No selection (-1) or the hint row counts as empty and shows Please
                // select followed by the label.
                if (required && spinner.required) {
                    final int selected = spinner.selectedPosition;
                    if (selected == -1 || selected == spinner.hintIndex) {
                        final TextView labelText = spinner.labelText;
                        if (labelText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("labelText");
                            throw null;
                        }
                        spinner.showError("Please select " + labelText.getText());
                        return null;
                    }
                    // Clears an earlier error once the spinner passes.
                    spinner.hideError();
                }
            }
            i++;
        }

        // Summary text is "label : value" per line, request data is "id|value$" per field
        final StringBuilder builder = new StringBuilder();
        final int count = fields.size();
        // Example: 9876 typed in field 2 and spinner value A in field 5 build 2|9876$5|A$. In
        // summary mode with labels Account and Area this builds Account : 9876, a newline, Area :
        // A and a newline.
        for (int j = 0; j < count; j++) {
            final BillField field = fields.get(j);
            final String label = field.label;
            final String dataType = field.dataType;
            final String fieldId = field.fieldId;
            if (!dataType.equalsIgnoreCase("master") && !dataType.equalsIgnoreCase("choice")) {
                final SmartInputField inputField = (SmartInputField) ((LinearLayout) getUtilityBillBinding().llFieldDetails).findViewWithTag(prefix + fieldId);
                if (!forSummary) {
                    // In verify mode the amount field sends 1 instead of its text, so field id 4
                    // contributes 4|1$ whatever was typed.
                    if (isVerify && field.isAmount) {
                        builder.append(fieldId);
                        builder.append("|1$");
                    } else {
                        builder.append(fieldId);
                        builder.append("|");
                        builder.append(inputField.getText());
                        builder.append("$");
                    }
                } else {
                    builder.append(label);
                    builder.append(" : ");
                    builder.append(inputField.getText());
                    builder.append("\n");
                }
            } else {
                final CommonSpinnerView spinner = (CommonSpinnerView) ((LinearLayout) getUtilityBillBinding().llFieldDetails).findViewWithTag(prefix + fieldId);
                if (!forSummary) {
                    builder.append(fieldId);
                    builder.append("|");
                    builder.append(spinner.getSelectedValue());
                    builder.append("$");
                } else {
                    builder.append(label);
                    builder.append(" : ");
                    builder.append(spinner.getSelectedValue());
                    builder.append("\n");
                }
            }
        }

        // Drop the trailing separator
        final String data = builder.toString();
        // Cuts the last character, the final $ or newline, so 2|9876$5|A$ becomes 2|9876$5|A.
        return data.substring(0, builder.length() - 1);
    }

    /**
     * Runs action once a location fix is available, because the bill requests carry the position
     * (see app.actions.UtilityBillActionsKt.runAction); without permission or a fix it does not run.
     */
    public final void runAfterCheck(kotlin.jvm.functions.Function0 action) {
        app.actions.UtilityBillActionsKt.runAction(this, action);
    }

    /**
     * Builds and validates the request data, then builds the summary text for a confirmation
     * dialog that carries the request data to UtilityBillHandler2. An invalid field stops here,
     * with its error already shown by validation.
     */
    public final void confirmBillPayment() {
        if (this.selectedOperator != null) {
            final String fieldData = this.buildFieldData(false, false);
            if (fieldData == null) {
                return;
            }
            // Validation runs again here but already passed in the call above; only the output
            // format differs.
            final String details = this.buildFieldData(false, true);
            final CustomerInfo operator = this.selectedOperator;
            Intrinsics.checkNotNull(operator);
            StatusDialogs.showConfirmation(this,
                    "Bill Pay Summary!!\n\nService : " + operator.serviceName + "\n" + details
                    + " \nAre you sure, you want to do bill payment?", true, new UtilityBillHandler2(this, fieldData, 2));
            return;
        }
        StatusDialogs.showMessage(2, this, "Field Missing!", "Please select operator first");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The binding is assembled by hand. Each lookup first stores its id in missingId, so a
        // failed lookup throws naming the first view the layout lacks.
        View view = getLayoutInflater().inflate(R.layout.activity_utility_bill, null, false);
        int missingId = R.id.btnPay;
        Button btnPay = (Button) ViewBindings.findChildViewById(view, R.id.btnPay);
        if (btnPay != null) {
            missingId = R.id.btnVerify;
            Button btnVerify = (Button) ViewBindings.findChildViewById(view, R.id.btnVerify);
            if (btnVerify != null) {
                missingId = R.id.cvOprImg;
                CardView cvOprImg = (CardView) ViewBindings.findChildViewById(view, R.id.cvOprImg);
                if (cvOprImg != null) {
                    missingId = R.id.ivOprImg;
                    ImageView ivOprImg = (ImageView) ViewBindings.findChildViewById(view, R.id.ivOprImg);
                    if (ivOprImg != null) {
                        missingId = R.id.llFieldDetails;
                        LinearLayout llFieldDetails = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llFieldDetails);
                        if (llFieldDetails != null) {
                            missingId = R.id.llOperator;
                            LinearLayout llOperator = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llOperator);
                            if (llOperator != null) {
                                LinearLayout root = (LinearLayout) view;
                                missingId = R.id.tvCircle;
                                // tvCircle must exist in the layout but is not kept in the
                                // binding.
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvCircle) != null) {
                                    missingId = R.id.tvOprName;
                                    TextView tvOprName = (TextView) ViewBindings.findChildViewById(view, R.id.tvOprName);
                                    if (tvOprName != null) {
                                        missingId = R.id.tvVerifiedDetails;
                                        TextView tvVerifiedDetails = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.tvVerifiedDetails);
                                        if (tvVerifiedDetails != null) {
                                            missingId = R.id.txtMessage;
                                            TextView txtMessage = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.txtMessage);
                                            if (txtMessage != null) {
                                                utilityBillBinding = new ActivityUtilityBillBinding(root, btnPay, btnVerify, cvOprImg, ivOprImg,
                                                        llFieldDetails, llOperator, tvOprName, tvVerifiedDetails, txtMessage);

                                                setContentView((LinearLayout) getUtilityBillBinding().root);

                                                // Database init
                                                AppDatabase db = AppDatabase.migrationsLock.getInstance(this);
                                                // Set before the observers and the coroutine are
                                                // registered below.
                                                serviceDao = new AppRepository(db.getDao());

                                                // Intent data
                                                NavData navData;

                                                Intent intent = getIntent();
                                                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");

                                                // From API 33 the typed extra is read through
                                                // IntentCompat. Before that, the untyped
                                                // getSerializableExtra result is kept only if it is
                                                // a NavData, otherwise navData is null.
                                                if (Build.VERSION.SDK_INT >= 33) {
                                                    navData = (NavData) IntentCompat.getNavData(intent);

                                                } else {
                                                    Object data =
                                                            intent.getSerializableExtra("NAV_DATA");

                                                    navData = (NavData) (data instanceof NavData ? data : null);
                                                }

                                                // The screen cannot run without navigation data: a
                                                // missing or wrongly typed NAV_DATA extra throws
                                                // NullPointerException here.
                                                Intrinsics.checkNotNull(navData);

                                                // A missing serType leaves serviceType empty rather
                                                // than turning it into the string null.
                                                if (navData.params.get("serType") != null) {
                                                    serviceType = String.valueOf(navData.params.get("serType"));
                                                }

                                                isGooglePlay = String.valueOf(navData.params.get("isGPlay")).equals("true");

                                                // Appending an empty string turns a null title into
                                                // the text null instead of failing.
                                                setToolbarTitle(navData.title + "");

                                                // ViewModel observers
                                                ApiRequester vm = getViewModel();

                                                // Replies to requests sent through the view model,
                                                // including the field list from fetchFieldList, are
                                                // delivered here while the activity is at least
                                                // started.
                                                vm.result.observe(this,
                                                        new LiveDataObserverWrapper(
                                                                new UtilityBillHandler(this, 3),
                                                                4
                                                        )
                                                );

                                                operatorData.observe(this,
                                                        new LiveDataObserverWrapper(
                                                                new UtilityBillHandler(this, 4),
                                                                4
                                                        )
                                                );

                                                selectedFieldTag.observe(this,
                                                        new LiveDataObserverWrapper(
                                                                new UtilityBillHandler(this, 5),
                                                                4
                                                        )
                                                );

                                                // Click listeners

                                                ((LinearLayout) getUtilityBillBinding().llOperator).setOnClickListener(
                                                        new ActionClickListener( 14,
                                                                new UtilityBillHandler(this, 0)
                                                        )
                                                );

                                                ((Button) getUtilityBillBinding().btnPay).setOnClickListener(
                                                        new ActionClickListener( 14,
                                                                new UtilityBillHandler(this, 2)
                                                        )
                                                );

                                                // Runs in the lifecycle scope, so it is cancelled
                                                // when the activity is destroyed; it starts last,
                                                // after the views, repository, observers and
                                                // listeners are in place.
                                                BuildersKt.launch(
                                                        LifecycleOwnerKt.getLifecycleScope(this),
                                                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                        new LoadCoroutine(this, null, 9));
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
        // Reached only when a required view is missing; the exception message names that view's
        // resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
