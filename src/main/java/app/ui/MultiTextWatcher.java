/*
 * Routes the three TextWatcher callbacks to per-screen handling chosen by an integer mode fixed at
 * construction, casting the stored target to the type that mode expects. Modes 0 and 1 set a
 * boolean LiveData from an amount checked against 5000, mode 2 keeps a total field equal to two
 * amount fields, modes 3 to 6 filter report, pattern, member and menu lists, mode 7 drives the
 * mobile-number operator lookup, mode 8 refreshes SearchView button state and notifies its query
 * listener, and mode 9 stores the trimmed text. Any other mode treats the target as a
 * SmartInputField: the field's own registered watchers receive every callback, and this class adds
 * carrier, clear-icon, counter, password-strength and auto-advance behaviour around that
 * forwarding. Most screen work happens in onTextChanged, while afterTextChanged acts only for mode
 * 9 and the default.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;

import app.actions.LoadAction;
import viewmodel.ApiRequester;
import app.callback2.ColorUpdateListener;
import app.model.MemberItem;
import app.data.MenuItem2;
import app.data.ReportItem;
import app.model.DashboardUtils;
import app.model.UserPrefs;
import app.report.adapter.MultiTypeReportAdapter;
import app.report.adapter.ReportAdapter;
import app.report.adapter2.FilterableList;
import app.service.ServiceType;
import app.strings.StringConcat;
import app.text.TextBuilders;
import app.ui.input.CarrierPrefixes;
import app.ui.input.DelayedFocusTask;
import app.bridge.SearchViewInternals;

import com.vallatec.activity.AllReportActivity;
import com.vallatec.activity.DiscMatrixActivity;
import com.vallatec.activity.MemberListActivity;
import com.vallatec.activity.ParentActivity;
import com.vallatec.activity.Prepaid;
import com.vallatec.customViews.SmartInputField;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.NPUtilityDetails;
import com.nornenix.customEditTextView.NPCustomEditText;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import kotlin.collections.CollectionsKt;

/**
 * Text watcher shared by several screens; {@link #mode} selects which screen's handling runs.
 */
public final class MultiTextWatcher implements TextWatcher {

    /**
     * Selects the branch in each callback; values 0 to 9 have their own cases and every other
     * value takes the SmartInputField path.
     */
    public final int mode;
    /**
     * Object the active mode acts on; each case casts it to the type that mode needs, so pairing a
     * mode with a target of another type throws ClassCastException at the first callback that
     * casts it.
     */
    public final KeyEvent.Callback target;

    /**
     * Both values are final, so one instance serves one screen or field for its whole lifetime.
     */
    public MultiTextWatcher(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Before the change, only mode 2 and the default do anything: mode 2 only asserts that the
        // text is non-null, and the default forwards the call to the field's watchers.
        switch (this.mode) {
            case 0:
            case 1:
                return;
            case 2:
                Intrinsics.checkNotNullParameter(s, "s");
                return;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return;
            default:
                // Watchers are called in list order, so each registered watcher sees the same
                // callback sequence it would get if attached to the edit text directly.
                SmartInputField field = (SmartInputField) this.target;
                Iterator it = field.textWatchers.iterator();
                while (it.hasNext()) {
                    ((TextWatcher) it.next()).beforeTextChanged(s, start, count, after);
                }
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int currentMode = this.mode;
        Object target = this.target;
        switch (currentMode) {
            case 0:
                // Mode 0 treats the amount inclusively: any non-empty text whose value is 5000 or
                // more sets networkLiveData true, so "5000" gives true and "4999.99" gives false.
                // Empty text always sets false.
                NPAdharpay adharpay = (NPAdharpay) target;
                if (String.valueOf(s).length() > 0) {
                    if (Double.parseDouble(String.valueOf(s)) >= 5000.0d) {
                        adharpay.networkLiveData.setValue(Boolean.TRUE);
                        return;
                    } else {
                        adharpay.networkLiveData.setValue(Boolean.FALSE);
                        return;
                    }
                }
                adharpay.networkLiveData.setValue(Boolean.FALSE);
                return;
            case 1:
                // Unlike mode 0, mode 1 uses a strict comparison: "5000" sets consentLiveData
                // false and "5000.01" sets it true. Empty text sets false.
                NPAeps aeps = (NPAeps) target;
                if (String.valueOf(s).length() > 0) {
                    if (Double.parseDouble(String.valueOf(s)) > 5000.0d) {
                        aeps.consentLiveData.setValue(Boolean.TRUE);
                        return;
                    } else {
                        aeps.consentLiveData.setValue(Boolean.FALSE);
                        return;
                    }
                }
                aeps.consentLiveData.setValue(Boolean.FALSE);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(s, "s");
                // A partial number such as "." in either field leaves the total as it was.
                try {
                    // Both fields are read on every change to either one, so the total stays right
                    // whichever field fired. An empty field counts as 0: first "10" and second
                    // empty gives "10.0", since String.valueOf on a double always keeps a decimal
                    // part.
                    NPUtilityDetails utilityDetails = (NPUtilityDetails) target;
                    String secondText = utilityDetails.getSecondAmountField().getText().toString();
                    double secondAmount = secondText.length() == 0 ? 0 : Double.parseDouble(secondText);
                    // When the first field is empty, only the second amount is shown; this also
                    // avoids parsing an empty string, which parseDouble rejects.
                    if (utilityDetails.getFirstAmountField().getText().toString().length() == 0) {
                        double total = 0 + secondAmount;
                        utilityDetails.getTotalField().setText(String.valueOf(total));
                    } else {
                        double firstAmount = Double.parseDouble(utilityDetails.getFirstAmountField().getText().toString());
                        double total = secondAmount + firstAmount;
                        utilityDetails.getTotalField().setText(String.valueOf(total));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                return;
            case 3:
                AllReportActivity allReportActivity = (AllReportActivity) target;
                // Mode 3 filters on the trimmed query, so "  " behaves like an empty query and
                // restores the full list.
                String filterTxt = StringsKt.trim(String.valueOf(s)).toString();
                if (filterTxt.length() == 0) {
                    MultiTypeReportAdapter multiTypeReportAdapter = allReportActivity.menuAdapter;
                    if (multiTypeReportAdapter == null) {
                        // menuAdapter must be assigned before any text is typed; otherwise the
                        // Kotlin runtime throws UninitializedPropertyAccessException naming the
                        // property.
                        Intrinsics.throwUninitializedPropertyAccessException("menuAdapter");
                        throw null;
                    }
                    ArrayList menuList = allReportActivity.reportMenus;
                    Intrinsics.checkNotNullParameter(menuList, "menuList");
                    // On an empty query the adapter gets the activity's own reportMenus list
                    // itself, not a copy.
                    multiTypeReportAdapter.items = menuList;
                    multiTypeReportAdapter.notifyDataSetChanged();
                    return;
                }
                ArrayList menuList2 = allReportActivity.reportMenus;
                ArrayList filteredList = new ArrayList();
                Iterator it = menuList2.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    MenuItem2 menuItem2 = (MenuItem2) next;
                    // A title is kept when it contains the query ignoring case, so "rech" keeps
                    // "Recharge Report". Kept items stay in their original order.
                    if (!StringsKt.contains(menuItem2.title, filterTxt, true)) {
                        String lowerCase = menuItem2.title.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        String lowerCase2 = filterTxt.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                        if (!lowerCase.equals(lowerCase2)) {
                            continue;
                        }
                    }
                    filteredList.add(next);
                }
                // The adapter receives a newly built list on this path, so replacing its items
                // never touches reportMenus.
                ArrayList copiedMenuList = new ArrayList();
                CollectionsKt.toCollection(filteredList, copiedMenuList);
                MultiTypeReportAdapter multiTypeReportAdapter2 = allReportActivity.menuAdapter;
                if (multiTypeReportAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("menuAdapter");
                    throw null;
                }
                multiTypeReportAdapter2.items = copiedMenuList;
                multiTypeReportAdapter2.notifyDataSetChanged();
                return;
            case 4:
                DiscMatrixActivity discMatrixActivity = (DiscMatrixActivity) target;
                // Mode 4 keeps an item when its sn or dp contains the trimmed query, with both
                // sides lowercased using Locale.ROOT so the match does not depend on the device
                // locale. When patternAdapter is null the change is ignored.
                String filterTxt2 = StringsKt.trim(String.valueOf(s)).toString();
                FilterableList filterableList = discMatrixActivity.patternAdapter;
                if (filterableList != null) {
                    ArrayList allItems = filterableList.allItems;
                    ArrayList filteredItems = filterableList.filteredItems;
                    Intrinsics.checkNotNullParameter(filterTxt2, "filterTxt");
                    if (filterTxt2.length() > 0) {
                        ArrayList filtered = new ArrayList();
                        Iterator it2 = allItems.iterator();
                        while (it2.hasNext()) {
                            Object next2 = it2.next();
                            ReportItem reportItem = (ReportItem) next2;
                            String lowerCase3 = reportItem.sn.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase3, "toLowerCase(...)");
                            String lowerCase4 = filterTxt2.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase4, "toLowerCase(...)");
                            if (!StringsKt.contains(lowerCase3, lowerCase4, false)) {
                                String lowerCase5 = reportItem.dp.toLowerCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(lowerCase5, "toLowerCase(...)");
                                String lowerCase6 = filterTxt2.toLowerCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(lowerCase6, "toLowerCase(...)");
                                if (!StringsKt.contains(lowerCase5, lowerCase6, false)) {
                                    continue;
                                }
                            }
                            filtered.add(next2);
                        }
                        ArrayList copiedMenuList2 = new ArrayList();
                        CollectionsKt.toCollection(filtered, copiedMenuList2);
                        // filteredItems is cleared and refilled in place, so the adapter keeps the
                        // same list object, while allItems is only read and never changed.
                        filteredItems.clear();
                        filteredItems.addAll(copiedMenuList2);
                    } else {
                        // An empty query copies every item from allItems back into filteredItems.
                        filteredItems.clear();
                        filteredItems.addAll(allItems);
                    }
                    filterableList.notifyDataSetChanged();
                    return;
                }
                return;
            case 5:
                // Mode 5 uses the untrimmed text, so a leading space is part of the query. An item
                // is kept when its member name, mobile number or member ID contains the query
                // ignoring case.
                FilterableList filterableList2 = ((MemberListActivity) target).memberAdapter;
                if (filterableList2 != null) {
                    String query = String.valueOf(s);
                    ArrayList allItems2 = filterableList2.allItems;
                    ArrayList filteredItems2 = filterableList2.filteredItems;
                    if (query.length() > 0) {
                        ArrayList filtered2 = new ArrayList();
                        Iterator it3 = allItems2.iterator();
                        while (it3.hasNext()) {
                            Object next3 = it3.next();
                            MemberItem memberItem = (MemberItem) next3;
                            if (!StringsKt.contains(memberItem.memberName, query, true) && !StringsKt.contains(memberItem.mobileNo, query, true) && !StringsKt.contains(memberItem.memberId, query, true)) {
                                continue;
                            }
                            filtered2.add(next3);
                        }
                        filteredItems2.clear();
                        filteredItems2.addAll(filtered2);
                    } else {
                        filteredItems2.clear();
                        filteredItems2.addAll(allItems2);
                    }
                    filterableList2.notifyDataSetChanged();
                    return;
                }
                return;
            case 6:
                ParentActivity parentActivity = (ParentActivity) target;
                String query2 = StringsKt.trim(String.valueOf(s)).toString();
                // Queries shorter than three characters after trimming hide the results and clear
                // them, so "ab" hides the menu and "abc" starts a search.
                if (query2.length() == 0 || query2.length() < 3) {
                    parentActivity.getRvSearchMenu().setVisibility(View.GONE);
                    parentActivity.clearSearchResults();
                    return;
                }
                DashboardUtils dashboardUtils = DashboardUtils.INSTANCE;
                app.model.UserRole userRole2 = UserPrefs.instance.getUserRole2();
                // Results are filtered for the role stored in UserPrefs. An empty result hides the
                // list but, unlike the short-query path, leaves the adapter's previous items in
                // place.
                ArrayList filteredOptions = dashboardUtils.filterItems(query2, userRole2, false);
                if (filteredOptions.isEmpty()) {
                    parentActivity.getRvSearchMenu().setVisibility(View.GONE);
                    return;
                }
                parentActivity.getRvSearchMenu().setVisibility(View.VISIBLE);
                ReportAdapter reportAdapter = parentActivity.searchMenuAdapter;
                if (reportAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchMenuAdapter");
                    throw null;
                }
                reportAdapter.items = filteredOptions;
                reportAdapter.notifyDataSetChanged();
                return;
            case 7:
                Prepaid prepaid = (Prepaid) target;
                String mobileNumber = StringsKt.trim(String.valueOf(s)).toString();
                // The lookup runs only when the trimmed text is exactly 10 characters long. With
                // operator checking enabled, requestMode is set to OPERATOR_CHECK before the
                // request is sent; without it the sections are shown directly.
                if (mobileNumber.length() == 10) {
                    if (UserPrefs.instance.isOperatorCheck2()) {
                        prepaid.requestMode = LoadAction.OPERATOR_CHECK;
                        String request = StringConcat.concat("<REQTYPE>MOPRCH</REQTYPE><MOBNO>", mobileNumber, "</MOBNO>");
                        ApiRequester.send(prepaid.getViewModel(), prepaid, request, "MobileOperatorCheck", ServiceType.OTHER, false, 48);
                        return;
                    }
                    prepaid.showSectionsAndSelect();
                    return;
                }
                ((RadioGroup) prepaid.getPrepaidBinding().typeRadioGroup).setVisibility(8);
                // Together with the radio group above, any other length, such as 9 or 11, hides
                // every form section and resets the operator selection. The plan button is hidden
                // only when one of the two plan preferences is on.
                prepaid.getPrepaidBinding().operatorView.setVisibility(8);
                prepaid.getPrepaidBinding().circleView.setVisibility(8);
                prepaid.getPrepaidBinding().amountView.setVisibility(8);
                ((Button) prepaid.getPrepaidBinding().submitButton).setVisibility(8);
                prepaid.getPrepaidBinding().planView.setVisibility(8);
                prepaid.getPrepaidBinding().detailView.setVisibility(8);
                UserPrefs userPrefs = UserPrefs.instance;
                if (userPrefs.isMPlan2() || userPrefs.isMobikwik2()) {
                    ((Button) prepaid.getPrepaidBinding().planButton).setVisibility(8);
                }
                prepaid.resetOperatorSelection(false);
                return;
            case 8:
                // Mode 8 reads the query back from the SearchView instead of using s, then
                // recomputes submit, voice, close and submit-area state through
                // SearchViewInternals.
                SearchView searchView = (SearchView) target;
                int voiceVisibility = 8;
                CharSequence userQuery = searchView.getQuery();
                SearchViewInternals.setUserQuery(searchView, userQuery);
                boolean empty = TextUtils.isEmpty(userQuery);
                SearchViewInternals.updateSubmitButton(searchView, !empty);
                // The voice button shows only when voice is enabled, the view is expanded and the
                // query is empty, and in that case the go button is hidden. In every other case
                // the voice button stays GONE.
                if (SearchViewInternals.isVoiceButtonEnabled(searchView) && !searchView.isIconified() && empty) {
                    searchView.findViewById(androidx.appcompat.R.id.search_go_btn).setVisibility(View.GONE);
                    voiceVisibility = 0;
                }
                searchView.findViewById(androidx.appcompat.R.id.search_voice_btn).setVisibility(voiceVisibility);
                SearchViewInternals.updateCloseButton(searchView);
                SearchViewInternals.updateSubmitArea(searchView);
                // e0.f fires only when the text differs from the one recorded in q0_3 on the
                // previous call. q0_3 is updated after this comparison, so swapping the two steps
                // would suppress every call.
                // e0 is the query text listener, q0_3 the query text recorded on the previous call.
                SearchView.OnQueryTextListener queryListener = SearchViewInternals.queryTextListener(searchView);
                // With no listener set, nothing is notified, but the current text is still
                // recorded below, so the next comparison uses it.
                if (queryListener != null && !TextUtils.equals(s, SearchViewInternals.oldQueryText(searchView))) {
                    queryListener.onQueryTextChange(s.toString());
                }
                SearchViewInternals.setOldQueryText(searchView, s.toString());
                return;
            case 9:
                return;
            default:
                // The field's own watchers get the event first, before the carrier label and
                // action icon are updated here.
                SmartInputField field2 = (SmartInputField) target;
                Iterator it4 = field2.textWatchers.iterator();
                while (it4.hasNext()) {
                    ((TextWatcher) it4.next()).onTextChanged(s, start, before, count);
                }
                // The carrier label is managed only for field type 7 when readOnly is true.
                if (field2.fieldType == 7 && field2.readOnly) {
                    String cleanNumber = "";
                    if (s != null) {
                        // Non-digit characters are removed before the prefix lookup, so "98-76
                        // 543" becomes "9876543" and is looked up by "987".
                        cleanNumber = s.toString().replaceAll("\\D+", "");
                    }
                    HashMap hashMap = CarrierPrefixes.carrierByPrefix;
                    String carrier = null;
                    // The first three digits identify the carrier
                    if (cleanNumber != null && cleanNumber.length() >= 3) {
                        int min = Math.min(3, cleanNumber.length());
                        String substring = cleanNumber.substring(0, min);
                        carrier = (String) CarrierPrefixes.carrierByPrefix.get(substring);
                    }
                    // With an unknown prefix or fewer than three digits, the label fades out over
                    // 150 ms only if it is currently visible, and DelayedFocusTask runs when the
                    // fade ends.
                    if (carrier == null || cleanNumber.length() < 3) {
                        if (field2.providerText.getVisibility() == 0) {
                            field2.providerText.animate().alpha(0.0f).setDuration(150L).withEndAction(new DelayedFocusTask(field2, 1)).start();
                        }
                    } else {
                        // A known carrier rewrites the text on every change, but the 200 ms
                        // fade-in plays only when the label was hidden, so typing more digits does
                        // not replay it.
                        field2.providerText.setText("📶 " + carrier);
                        if (field2.providerText.getVisibility() != 0) {
                            field2.providerText.setAlpha(0.0f);
                            field2.providerText.setVisibility(0);
                            field2.providerText.animate().alpha(1.0f).setDuration(200L).start();
                        }
                    }
                }
                int fieldType = field2.fieldType;
                // Types 13 and 14 skip this step. For every other type, the action icon is hidden
                // for empty text and shown for non-empty text only while the input is enabled.
                if (fieldType != 13 && fieldType != 14) {
                    if (s.toString().isEmpty()) {
                        field2.actionIcon.setVisibility(8);
                        return;
                    } else {
                        if (field2.inputEditText.isEnabled()) {
                            field2.actionIcon.setVisibility(0);
                            return;
                        }
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.mode) {
            case 0:
            case 1:
                return;
            case 2:
                Intrinsics.checkNotNullParameter(s, "s");
                return;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return;
            case 9:
                ((NPCustomEditText) this.target).x = s.toString().trim();
                return;
            default:
                SmartInputField field = (SmartInputField) this.target;
                // Each edit shows the label and hides any error that is showing, so an error stays
                // visible only until the user types again.
                field.labelText.setVisibility(0);
                if (field.errorText.getVisibility() != 8) {
                    field.errorText.setVisibility(8);
                }
                boolean isFocused = field.inputEditText.isFocused();
                if (field.counterEnabled) {
                    // The counter receives the untrimmed length, so spaces count toward it.
                    field.updateCounter(s.length());
                }
                // Rates the password against four rules and animates the strength bar
                if (field.fieldType == 13 && field.showStrength) {
                    String password = s.toString();
                    if (password.isEmpty()) {
                        field.strengthContainer.setVisibility(8);
                        field.strengthHint.setVisibility(8);
                    } else {
                        field.strengthContainer.setVisibility(0);
                        field.strengthHint.setVisibility(0);
                        StringBuilder missing = new StringBuilder();
                        int score;
                        // Each of four rules adds one point, giving a score from 0 to 4: at least
                        // 8 characters, an uppercase A to Z, a digit, and a character from the
                        // listed special set. For example, "abc1" scores 1 for the digit and lists
                        // the other three rules as missing.
                        if (password.length() >= 8) {
                            score = 1;
                        } else {
                            missing.append("• At least 8 characters\n");
                            score = 0;
                        }
                        if (!password.matches(".*[A-Z].*")) {
                            missing.append("• Add an uppercase letter\n");
                        } else {
                            score++;
                        }
                        if (!password.matches(".*[0-9].*")) {
                            missing.append("• Add a number\n");
                        } else {
                            score++;
                        }
                        if (!password.matches(".*[!@#$%^&*()_+\\-=\\[\\]{};':\"|,.<>/?].*")) {
                            missing.append("• Add a special character\n");
                        } else {
                            score++;
                        }
                        int[] colors = {Color.parseColor("#F44336"), Color.parseColor("#FF9800"), Color.parseColor("#FFC107"), Color.parseColor("#FE7804")};
                        String[] labels = {"Weak", "Fair", "Good", "Strong"};
                        // Colour and label are chosen by score minus one, so score 2 picks
                        // colors[1] and "Fair password". Score 0 uses the fixed fallback colour
                        // and an empty label.
                        int strengthColor = score > 0 ? colors[score - 1] : -3355444;
                        String hints = missing.toString().trim();
                        String label = score > 0 ? TextBuilders.appendAll(new StringBuilder(), labels[score - 1], " password") : "";
                        // The success message appears only when all four rules pass. Otherwise the
                        // label and the remaining hints are joined with a newline; trim removes
                        // the final newline from the hints.
                        String message = hints.isEmpty() ? "✓ Strong password!" : TextBuilders.joinWith(label, "\n", hints);
                        View[] segments = {field.strengthSeg1, field.strengthSeg2, field.strengthSeg3, field.strengthSeg4};
                        // The first score segments animate from blackColor to the strength colour,
                        // and the rest animate to grey. Each run lasts 300 ms, and every edit
                        // starts four new animators.
                        for (int index = 0; index < 4; index++) {
                            View view = segments[index];
                            int segmentColor = index < score ? strengthColor : Color.parseColor("#949494");
                            ValueAnimator animator = ValueAnimator.ofArgb(field.blackColor, segmentColor);
                            animator.addUpdateListener(new ColorUpdateListener(6, view));
                            animator.setDuration(300L);
                            animator.start();
                        }
                        field.strengthHint.setText(message);
                        field.strengthHint.setTextColor(strengthColor);
                    }
                }
                // When the trimmed length equals maxLength, focus moves to the next field. For
                // example, maxLength 6 and "123456" advances, and this happens before the field's
                // own watchers run.
                if (field.maxLength == s.toString().trim().length()) {
                    field.focusNextField();
                }
                // Registered watchers are called last, so they see the label, error, counter and
                // strength views already updated for this edit.
                Iterator it = field.textWatchers.iterator();
                while (it.hasNext()) {
                    ((TextWatcher) it.next()).afterTextChanged(s);
                }
        }
    }
}
