/*
 * Filters lists and recomputes a bill total as the user edits text. The int type picks the
 * behaviour, and source and target hold the objects it works on, cast to the expected classes on
 * every callback. Types 0 and 4 narrow a report adapter's items in memory, and 1 and 2 run a LIKE
 * query through a database helper and pass the rows to a report's updateList. Type 3 sums two
 * amount fields, 5 narrows a spinner's items, and any other type narrows an operator picker by
 * customer name. afterTextChanged adds an empty-field reset for types 1 and 2, and
 * beforeTextChanged only null-checks.
 */
package app.callback;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.vallatec.R;
import com.vallatec.activity.UtilityBillActivity;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;
import com.nornenix.MainActivity;
import com.nornenix.NPOtherUtilitytransactionReport;
import com.nornenix.NPUtilitytransactionReport;

import app.bill.BillViewHolder;
import app.data.CustomerInfo;
import app.dmr.model.BeneItem;
import app.npp.model.NppBeneficiary;
import app.report.adapter.MultiTypeReportAdapter;
import app.report.adapter2.OperatorPicker;
import model.ServiceRecord;
import app.ui.NpDatabaseHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

// Text watcher whose filtering behaviour is chosen by type.
public final class FilterTextWatcher implements TextWatcher {
    /**
     * Chooses the branch in all three callbacks. Values other than 0 to 5, negatives included,
     * take the operator-picker default of onTextChanged and do nothing in the other two callbacks.
     */
    public final int type;

    /**
     * Cast per type: the full, unfiltered ArrayList for 0, 4 and the default; the EditText read by
     * afterTextChanged for 1 and 2; a BillViewHolder for 3; a CommonSpinnerView for 5. For 0 and 4
     * it must be a different list object from adapter.items, because that list is cleared before
     * being refilled from this one.
     */
    public final Object source;

    /**
     * Cast per type: MultiTypeReportAdapter for 0 and 4, NPOtherUtilitytransactionReport for 1,
     * NPUtilitytransactionReport for 2, UtilityBillActivity for 3, ArrayAdapter for 5 and
     * OperatorPicker otherwise. A mismatch throws ClassCastException when that branch runs, except
     * inside afterTextChanged's try blocks, where it is printed and dropped.
     */
    public final Object target;

    public FilterTextWatcher(int type, Object source, Object target) {
        this.type = type;
        this.source = source;
        this.target = target;
    }

    /**
     * Types 0, 3, 4, 5 and the default do nothing here; all their work happens in onTextChanged.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.type) {
            case 0:
                return;
            case 1:
                // Throws at once if s is null, although the test below reads the source EditText
                // rather than s.
                Intrinsics.checkNotNullParameter(s, "s");
                // When the source field is empty, the report's retained serviceList is handed back
                // to updateList, so the full list returns. Any exception from the report cast or
                // the update is printed and dropped.
                if (Intrinsics.areEqual(((EditText) this.source).getText().toString(), "")) {
                    try {
                        NPOtherUtilitytransactionReport report = (NPOtherUtilitytransactionReport) this.target;
                        NPOtherUtilitytransactionReport.updateList(report, report.serviceList);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(s, "s");
                // Same reset as type 1, restoring cachedOperators on NPUtilitytransactionReport.
                if (Intrinsics.areEqual(((EditText) this.source).getText().toString(), "")) {
                    try {
                        NPUtilitytransactionReport report = (NPUtilitytransactionReport) this.target;
                        NPUtilitytransactionReport.updateList(report, report.cachedOperators);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No branch acts here; types 1 and 2 only reject a null s.
        switch (this.type) {
            case 0:
                return;
            case 1:
                Intrinsics.checkNotNullParameter(s, "s");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(s, "s");
                return;
            default:
                return;
        }
    }

    /**
     * Filters on every change from the whole current text; the start, before and count arguments
     * are never read.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.type) {
            case 0: {
                MultiTypeReportAdapter adapter = (MultiTypeReportAdapter) this.target;
                ArrayList items = adapter.items;
                ArrayList allItems = (ArrayList) this.source;
                // Trimming makes a whitespace-only query count as empty, so typing two spaces
                // shows every item again.
                String query = StringsKt.trim(String.valueOf(charSequence)).toString();
                if (query.length() <= 0) {
                    items.clear();
                    items.addAll(allItems);
                    adapter.notifyDataSetChanged();
                    return;
                } else {
                    ArrayList matches = new ArrayList();
                    int size = allItems.size();
                    int index = 0;
                    while (index < size) {
                        Object next = allItems.get(index);
                        index++;
                        NppBeneficiary beneficiary = (NppBeneficiary) next;
                        // A beneficiary is kept when the query appears, ignoring case, in any of
                        // bank name, account number, IFSC or name. For example, query "0042" keeps
                        // a row whose rAcNo is "1200429".
                        if (StringsKt.contains(beneficiary.rBankName, query, true) || StringsKt.contains(beneficiary.rAcNo, query, true) || StringsKt.contains(beneficiary.rIfsc, query, true) || StringsKt.contains(beneficiary.rName, query, true)) {
                            matches.add(next);
                        }
                    }
                    // Matches go into a fresh list, then items is cleared and refilled in place,
                    // so the adapter keeps the same list object and notifyDataSetChanged redraws
                    // from it.
                    ArrayList result = new ArrayList();
                    CollectionsKt.toCollection(matches, result);
                    items.clear();
                    items.addAll(result);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
            case 1: {
                // The target cast and helper lookup come before the try, so a wrong target type is
                // not caught below.
                NpDatabaseHelper dbHelper = ((NPOtherUtilitytransactionReport) this.target).dbHelper;
                Intrinsics.checkNotNullParameter(charSequence, "s");
                String text = charSequence.toString();
                Log.d("text", "" + text);
                text.getClass();
                // No search runs under three characters. Empty text restores the full serviceList,
                // while one or two characters leave the current list as it is. The text is not
                // trimmed, so three spaces still run a query.
                if (text.length() < 3) {
                    if (text.length() == 0) {
                        NPOtherUtilitytransactionReport report = (NPOtherUtilitytransactionReport) this.target;
                        NPOtherUtilitytransactionReport.updateList(report, report.serviceList);
                        return;
                    }
                    return;
                }
                Cursor cursor = null;
                try {
                    // Builds "Select * From <table> Where <name column> like '%text%'", so typing
                    // "air" matches any service name containing "air". A % or _ typed by the user
                    // keeps its LIKE wildcard meaning.
                    StringBuilder sb = new StringBuilder("Select * From ");
                    sb.append(dbHelper.otherServiceListTable);
                    sb.append(" Where ");
                    sb.append(dbHelper.serviceNameColumn);
                    sb.append(" like '%");
                    // Quotes are doubled so the search text stays inside the literal
                    sb.append(text.replace("'", "''"));
                    sb.append("%'");
                    cursor = dbHelper.runQuery(sb.toString());
                    ArrayList records = new ArrayList();
                    // No cursor or no rows shows an error dialog over the report and leaves the
                    // displayed list unchanged.
                    if (cursor == null || cursor.getCount() <= 0) {
                        NPOtherUtilitytransactionReport report = (NPOtherUtilitytransactionReport) this.target;
                        MainActivity.showAlertDialog(R.drawable.nperror, report, "Operator Not Found,Please try after sometime or Invalid Operator Character");
                    } else {
                        // Walks every row from the first, building one ServiceRecord per row from
                        // the id, name, SMS code and mode strings and the integer ubServices
                        // column.
                        cursor.moveToFirst();
                        do {
                            String serviceId = cursor.getString(cursor.getColumnIndex(dbHelper.serviceIdColumn));
                            String serviceName = cursor.getString(cursor.getColumnIndex(dbHelper.serviceNameColumn));
                            String smsCode = cursor.getString(cursor.getColumnIndex(dbHelper.smsCodeColumn));
                            ServiceRecord serviceRecord = new ServiceRecord();
                            serviceRecord.serviceId = serviceId;
                            serviceRecord.serviceName = serviceName;
                            serviceRecord.smsCode = smsCode;
                            serviceRecord.serviceMode = cursor.getString(cursor.getColumnIndex(dbHelper.serviceModeColumn));
                            serviceRecord.ubServices = cursor.getInt(cursor.getColumnIndex(dbHelper.ubServicesColumn));
                            records.add(serviceRecord);
                        } while (cursor.moveToNext());
                        if (records.size() > 0) {
                            NPOtherUtilitytransactionReport report = (NPOtherUtilitytransactionReport) this.target;
                            NPOtherUtilitytransactionReport.updateList(report, records);
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    dbHelper.close();
                }
            }
            case 2: {
                // Same flow as type 1, but on NPUtilitytransactionReport: it queries
                // operatorListTable, and empty text restores cachedOperators.
                NpDatabaseHelper dbHelper = ((NPUtilitytransactionReport) this.target).dbHelper;
                Intrinsics.checkNotNullParameter(charSequence, "s");
                String text = charSequence.toString();
                Log.d("text", "" + text);
                text.getClass();
                if (text.length() < 3) {
                    if (text.length() == 0) {
                        NPUtilitytransactionReport report = (NPUtilitytransactionReport) this.target;
                        NPUtilitytransactionReport.updateList(report, report.cachedOperators);
                        return;
                    }
                    return;
                }
                Cursor cursor = null;
                try {
                    StringBuilder sb = new StringBuilder("Select * From ");
                    sb.append(dbHelper.operatorListTable);
                    sb.append(" Where ");
                    sb.append(dbHelper.serviceNameColumn);
                    sb.append(" like '%");
                    // Quotes are doubled so the search text stays inside the literal
                    sb.append(text.replace("'", "''"));
                    sb.append("%'");
                    cursor = dbHelper.runQuery(sb.toString());
                    ArrayList records = new ArrayList();
                    if (cursor == null || cursor.getCount() <= 0) {
                        NPUtilitytransactionReport report = (NPUtilitytransactionReport) this.target;
                        MainActivity.showAlertDialog(R.drawable.nperror, report, "Operator Not Found,Please try after sometime or Invalid Operator Character");
                    } else {
                        cursor.moveToFirst();
                        do {
                            String serviceId = cursor.getString(cursor.getColumnIndex(dbHelper.serviceIdColumn));
                            String serviceName = cursor.getString(cursor.getColumnIndex(dbHelper.serviceNameColumn));
                            String smsCode = cursor.getString(cursor.getColumnIndex(dbHelper.smsCodeColumn));
                            ServiceRecord serviceRecord = new ServiceRecord();
                            serviceRecord.serviceId = serviceId;
                            serviceRecord.serviceName = serviceName;
                            serviceRecord.smsCode = smsCode;
                            serviceRecord.serviceMode = cursor.getString(cursor.getColumnIndex(dbHelper.serviceModeColumn));
                            serviceRecord.ubServices = cursor.getInt(cursor.getColumnIndex(dbHelper.ubServicesColumn));
                            records.add(serviceRecord);
                        } while (cursor.moveToNext());
                        if (records.size() > 0) {
                            NPUtilitytransactionReport report = (NPUtilitytransactionReport) this.target;
                            NPUtilitytransactionReport.updateList(report, records);
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    dbHelper.close();
                }
            }
            case 3: {
                // The typed text only decides between the two paths; the total is always built
                // from the holder's amount fields.
                BillViewHolder billViewHolder = (BillViewHolder) this.source;
                String trimmed = StringsKt.trim(String.valueOf(charSequence)).toString();
                // Blank input copies amountField's text to totalView unparsed. Otherwise
                // amountField and extraAmountField are parsed and summed: "100" and "25.5" give
                // "125.5", and "100" and "10" give "110.0" because the sum is a double.
                if (trimmed.length() == 0) {
                    ((TextView) billViewHolder.totalView).setText(((SmartInputField) billViewHolder.amountField).getText().toString());
                } else {
                    String text = ((SmartInputField) billViewHolder.amountField).getText();
                    Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                    // A non-numeric or empty field throws NumberFormatException, which is printed
                    // and leaves totalView with its previous text. A null getText() result throws
                    // a different exception that is not caught here.
                    try {
                        double amount = Double.parseDouble(text);
                        String extraText = ((SmartInputField) billViewHolder.extraAmountField).getText();
                        Intrinsics.checkNotNullExpressionValue(extraText, "getText(...)");
                        ((TextView) billViewHolder.totalView).setText(String.valueOf(Double.parseDouble(extraText) + amount));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                ((UtilityBillActivity) this.target).setAmountField(((TextView) billViewHolder.totalView).getText().toString(), true);
                return;
            }
            case 4: {
                // Same in-memory filter as type 0, but over BeneItem rows, with the same rule that
                // source and adapter.items must be separate lists.
                MultiTypeReportAdapter adapter = (MultiTypeReportAdapter) this.target;
                ArrayList items = adapter.items;
                ArrayList allItems = (ArrayList) this.source;
                String query = StringsKt.trim(String.valueOf(charSequence)).toString();
                if (query.length() <= 0) {
                    items.clear();
                    items.addAll(allItems);
                    adapter.notifyDataSetChanged();
                    return;
                } else {
                    ArrayList matches = new ArrayList();
                    int size = allItems.size();
                    int index = 0;
                    while (index < size) {
                        Object next = allItems.get(index);
                        index++;
                        BeneItem beneItem = (BeneItem) next;
                        if (StringsKt.contains(beneItem.rBankName, query, true) || StringsKt.contains(beneItem.rAcNo, query, true) || StringsKt.contains(beneItem.rIfsc, query, true) || StringsKt.contains(beneItem.rName, query, true)) {
                            matches.add(next);
                        }
                    }
                    ArrayList result = new ArrayList();
                    CollectionsKt.toCollection(matches, result);
                    items.clear();
                    items.addAll(result);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
            case 5: {
                CommonSpinnerView commonSpinnerView = (CommonSpinnerView) this.source;
                ArrayList allItems = commonSpinnerView.defaultItems;
                ArrayList filteredItems = commonSpinnerView.extraItems;
                // extraItems is cleared and rebuilt from defaultItems on every change, so
                // defaultItems is never altered and each keystroke filters from the full set.
                filteredItems.clear();
                // Unlike types 0 and 4, the text is not trimmed, so a single space keeps only
                // items containing a space instead of restoring all.
                if (String.valueOf(charSequence).length() == 0) {
                    filteredItems.addAll(allItems);
                } else {
                    int size = allItems.size();
                    int index = 0;
                    while (index < size) {
                        Object next = allItems.get(index);
                        index++;
                        String item = (String) next;
                        // Both sides are lower-cased with Locale.ROOT, giving a case-insensitive
                        // substring test that does not depend on the device locale. "AI" keeps an
                        // item such as "Mobile Airtime".
                        String lowerItem = item.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerItem, "toLowerCase(...)");
                        String lowerQuery = String.valueOf(charSequence).toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerQuery, "toLowerCase(...)");
                        if (StringsKt.contains(lowerItem, lowerQuery, false)) {
                            filteredItems.add(item);
                        }
                    }
                }
                ((ArrayAdapter) this.target).notifyDataSetChanged();
                return;
            }
            default: {
                // operatorList is the full list. Picker items are replaced by reference, not
                // mutated, so this branch never changes the source list.
                ArrayList operatorList = (ArrayList) this.source;
                OperatorPicker operatorPicker = (OperatorPicker) this.target;
                Intrinsics.checkNotNullParameter(charSequence, "s");
                String text = charSequence.toString();
                // Empty text, not trimmed, shows the full list again.
                if (text.length() == 0) {
                    Intrinsics.checkNotNullParameter(operatorList, "operatorList");
                    operatorPicker.items = operatorList;
                    operatorPicker.notifyDataSetChanged();
                    return;
                }
                ArrayList matches = new ArrayList();
                Iterator iterator = operatorList.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    CustomerInfo customerInfo = (CustomerInfo) next;
                    // A CustomerInfo with a null name fails checkNotNull and ends the loop with an
                    // exception. Names and text are upper-cased with Locale.ROOT, so "ab" matches
                    // "Abc".
                    String name = customerInfo.getName();
                    Intrinsics.checkNotNull(name);
                    String upperName = name.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperName, "toUpperCase(...)");
                    String upperText = text.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperText, "toUpperCase(...)");
                    if (StringsKt.contains(upperName, upperText, false)) {
                        matches.add(customerInfo);
                    }
                }
                // No match falls back to the full list instead of an empty one, so typing "zzz"
                // when no name contains it leaves every operator visible.
                if (matches.isEmpty()) {
                    operatorPicker.items = operatorList;
                    operatorPicker.notifyDataSetChanged();
                    return;
                } else {
                    operatorPicker.items = matches;
                    operatorPicker.notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}
