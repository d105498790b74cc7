package com.nornenix;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import app.bridge.ResponseHandler;
import app.dispatch3.CallbackDispatcher;
import app.model.ReportField;
import app.ui.DropdownItem;
import app.ui.MultiTextWatcher;
import app.ui.OptionList;
import app.ui.ServiceResponseHandler;
import app.ui.UtilityClickListener;

import com.vallatec.R;

import config.ApiConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import oe.JsonCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Bill of one biller ("serid", "sernm", "sertpid", "pagenm"). The biller's fields are fetched and
 * built as inputs tagged "FIELD" + id or spinners tagged "spinner" + id (CallbackDispatcher mode
 * 20); verify and pay send the fields as DATA "id|value$id|value" (UtilityClickListener 0 and 1;
 * replies in DispatchCallback mode 21 and handleDetailsResponse).
 */
public final class NPUtilityDetails extends MainActivity {
    /** Read by the listeners; it carries no value of its own. */
    public static int DISPATCH_ECHO;

    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    public String serviceId = "", serviceName = "", serviceTypeId = "", pageName = "";
    /** The biller's fields, in the order they are shown. */
    public ArrayList<ReportField> fieldList = new ArrayList<>();
    /** Tag of the field the bill amount goes into ("FIELD" + id); empty when there is none. */
    public String autoFillTag = "";
    public EditText autoFillInput;
    /** DATA of the last verify or payment, "id|value$id|value". */
    public String billData;
    /** The confirmation text of the last payment summary. */
    public String fieldDetails;
    /** Options of the choice field whose answer ServiceResponseHandler mode 0 reads (each field has its own). */
    public OptionList optionList = new OptionList(1);
    public ArrayAdapter optionAdapter;

    public final View getCachedView(int viewId) {
        View view = viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) {
                viewCache.put(viewId, view);
            }
        }
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.np_utility_details);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(ApiConfig.primaryColor));
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setBackgroundDrawable(colorDrawable);

        Intent intent = getIntent();
        serviceId = String.valueOf(intent.getStringExtra("serid"));
        serviceName = String.valueOf(intent.getStringExtra("sernm"));
        serviceTypeId = String.valueOf(intent.getStringExtra("sertpid"));
        pageName = String.valueOf(intent.getStringExtra("pagenm"));
        setTitle(serviceName);

        ((Button) getCachedView(R.id.npverify_btn)).setOnClickListener(new UtilityClickListener(this, 0));
        ((Button) getCachedView(R.id.nprecharge_btn)).setOnClickListener(new UtilityClickListener(this, 1));
        getSecondAmountField().addTextChangedListener(new MultiTextWatcher(this, 2));

        sendRequest("<REQTYPE>NPWAUBGFL</REQTYPE><SID>" + serviceId + "</SID>", "NPWA_UBGetFieldList", this, new CallbackDispatcher(20, this));
    }

    /** A dropdown adapter whose rows show the option's label. */
    private ArrayAdapter newOptionAdapter() {
        return new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, new ArrayList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(((DropdownItem) getItem(position)).label);
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getDropDownView(position, convertView, parent);
                view.setText(((DropdownItem) getItem(position)).label);
                return view;
            }
        };
    }

    /** Adds a text input for a field, tagged "FIELD" + id. */
    public final void addInputField(int inputType, int maxLength, String name, String id) {
        EditText input = new EditText(this);
        input.setInputType(inputType);
        if (maxLength > 0) {
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        input.setHint(name);
        input.setTag("FIELD" + id);
        ((LinearLayout) getCachedView(R.id.detail_container)).addView(input);
    }

    /** Adds a dropdown for a master or choice field, tagged "spinner" + id, and fetches its options. */
    public final void addChoiceField(String name, String id) {
        TextView label = new TextView(this);
        label.setText(name);
        Spinner spinner = new Spinner(this);
        spinner.setTag("spinner" + id);
        OptionList options = new OptionList(1);
        ArrayAdapter adapter = newOptionAdapter();
        spinner.setAdapter(adapter);
        LinearLayout container = (LinearLayout) getCachedView(R.id.detail_container);
        container.addView(label);
        container.addView(spinner);
        ServiceResponseHandler handler = new ServiceResponseHandler(this, 0);
        // ServiceResponseHandler fills the screen's list and adapter: they are this field's own while its answer is read.
        sendRequest("<REQTYPE>NPWAUBGML</REQTYPE><FID>" + id + "</FID>", "NPWA_UBGetMasterList", this, response -> {
            optionList = options;
            optionAdapter = adapter;
            handler.l(response);
        });
    }

    public final View customerView() {
        return getCachedView(R.id.np_ll_customer);
    }

    public final View getActionLayout() {
        return getCachedView(R.id.np_ll_action);
    }

    public final EditText amountInput() {
        return (EditText) getCachedView(R.id.np_et_amount);
    }

    public final EditText getFirstAmountField() {
        return amountInput();
    }

    public final EditText getSecondAmountField() {
        return (EditText) getCachedView(R.id.np_et_amount2);
    }

    public final TextView getTotalField() {
        return (TextView) getCachedView(R.id.np_txt_total);
    }

    public final boolean validateForVerify() {
        return buildBillData(true);
    }

    public final boolean validateForPayment() {
        return buildBillData(false);
    }

    /**
     * Builds billData from the fields. A mandatory field left empty shows an alert, takes the focus
     * and gives false. In a verify the amount field is sent as "1".
     */
    private boolean buildBillData(boolean forVerify) {
        LinearLayout container = (LinearLayout) getCachedView(R.id.detail_container);
        StringBuilder data = new StringBuilder();
        for (ReportField field : fieldList) {
            String value;
            if (field.fieldType.equalsIgnoreCase("master") || field.fieldType.equalsIgnoreCase("choice")) {
                Spinner spinner = (Spinner) container.findViewWithTag("spinner" + field.fieldId);
                int position = spinner.getSelectedItemPosition();
                value = position < 0 ? "" : ((DropdownItem) spinner.getSelectedItem()).value;
                if (field.mandatory && value.length() == 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, this, "Please select " + field.fieldName);
                    spinner.requestFocus();
                    return false;
                }
            } else {
                EditText input = (EditText) container.findViewWithTag("FIELD" + field.fieldId);
                boolean isAmount = ("FIELD" + field.fieldId).equals(autoFillTag);
                value = input.getText().toString().trim();
                if (forVerify && isAmount) {
                    value = "1";
                } else if (field.mandatory && value.length() == 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, this, "Please enter " + field.fieldName);
                    input.requestFocus();
                    return false;
                }
            }
            data.append(field.fieldId).append("|").append(value).append("$");
        }
        billData = data.length() == 0 ? "" : data.substring(0, data.length() - 1);
        return true;
    }

    /**
     * Shows the verified bill (BILLRESP "key : value" lines) and lets the agent pick one of the
     * amount options (AMTOPT, one object or an array of AMTNM / AMTVAL); the amount picked goes into
     * the amount fields.
     */
    public final void showAmountOptions(JSONObject billResponse, Object amountOptions, String requestId, JSONObject message) {
        try {
            StringBuilder bill = new StringBuilder();
            Iterator<String> keys = billResponse.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                bill.append(key.replace("-", " ")).append(" : ").append(billResponse.getString(key)).append("\n");
            }
            ((TextView) getCachedView(R.id.np_txt_billinfo)).setText(bill.toString().trim());
            JSONArray options = amountOptions instanceof JSONArray ? (JSONArray) amountOptions : new JSONArray().put(amountOptions);
            String[] names = new String[options.length()];
            String[] values = new String[options.length()];
            for (int i = 0; i < options.length(); i++) {
                names[i] = options.getJSONObject(i).getString("AMTNM") + " : " + options.getJSONObject(i).getString("AMTVAL");
                values[i] = options.getJSONObject(i).getString("AMTVAL");
            }
            new AlertDialog.Builder(this)
                    .setTitle(ApiConfig.appName)
                    .setItems(names, (dialog, which) -> {
                        if (autoFillInput != null) {
                            autoFillInput.setText(values[which]);
                        }
                        amountInput().setText(values[which]);
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
            MainActivity.showAlertDialog(R.drawable.nperror, this, "Data Parsing Error");
        }
    }

    public final void submitRequest(String srequest, String methodName, Context context, JsonCallback jsonCallback) {
        sendRequest(srequest, methodName, context, jsonCallback);
    }

    @Override
    public void onBackPressed() {
        // With an open session the session is closed first (ResponseHandler mode 19). Otherwise
        // back reopens the biller list of the same category.
        if (ApiConfig.sessionActive && !ApiConfig.sessionType.equals("")) {
            sendRequest("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, new ResponseHandler(19, this));
            return;
        }
        super.onBackPressed();
        Intent intent = new Intent(this, NPUtilityService.class);
        intent.putExtra("sertype", serviceTypeId);
        intent.putExtra("pagenm", pageName);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    /** The session-close reply: RESULT_OK with the current "Sertype" goes back and the screen closes. */
    public static final void handleResponse(NPUtilityDetails details, JSONObject json) {
        Intent intent = new Intent();
        intent.putExtra("Sertype", ApiConfig.serviceType);
        details.setResult(-1, intent);
        details.finish();
    }

    /** The payment reply: STMSG is shown, and a success clears the fields. */
    public static final void handleDetailsResponse(NPUtilityDetails details, JSONObject json) {
        try {
            details.dismissProgressDialog();
            if (json.getInt("STCODE") == 0) {
                MainActivity.showAlertDialog(R.drawable.npsuccess, details, json.getString("STMSG"));
                LinearLayout container = (LinearLayout) details.getCachedView(R.id.detail_container);
                for (int i = 0; i < container.getChildCount(); i++) {
                    if (container.getChildAt(i) instanceof EditText) {
                        ((EditText) container.getChildAt(i)).setText("");
                    }
                }
                details.amountInput().setText("");
                details.getActionLayout().setVisibility(View.GONE);
            } else {
                MainActivity.showAlertDialog(R.drawable.nperror, details, json.getString("STMSG"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            MainActivity.showAlertDialog(R.drawable.nperror, details, "Data Parsing Error");
        }
    }

    /** The payment reply of the two-step payment; handled as handleDetailsResponse. */
    public static final void handleServiceResponse(NPUtilityDetails details, JSONObject json) {
        handleDetailsResponse(details, json);
    }

    // The names the Kotlin listeners use.

    public final String getAmountFieldTag() {
        return autoFillTag;
    }

    public final String getAmountTag() {
        return autoFillTag;
    }

    public final String getRequestData() {
        return billData;
    }

    public final ArrayList getFieldArray() {
        return fieldList;
    }

    public final OptionList getSpinnerAdapter() {
        return optionList;
    }
}
