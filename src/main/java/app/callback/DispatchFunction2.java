/*
 * Dispatches a two-argument callback to one of many handlers, chosen by kind, acting on target,
 * whose type each case assumes through a cast. Screen cases fill spinners, send service-logo or
 * circle-list requests through ApiRequester, ask to confirm a refund, route a menu action, or show
 * a biometric failure, and they return Unit.INSTANCE. Cases 10 and 11 find the next delimiter in a
 * character sequence and return its index and length as a Pair, or null if there is none. The
 * default case checks one element of a flow emission's context against the collector's context and
 * updates a running count.
 */
package app.callback;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallatec.R;
import com.vallatec.activity.DTHActivity;
import com.vallatec.activity.HomeActivity;
import com.vallatec.activity.ParentActivity;
import com.vallatec.activity.PostpaidActivity;
import com.vallatec.activity.Prepaid;
import com.vallatec.activity.TopTransMemDebActivity;
import com.vallatec.activity.UtilityBillActivity;
import com.vallatec.activity.VoucherEntryActivity;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.nppDMR.activities.NPPReportActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import app.actions.LoadAction;
import app.actions.ServiceModeSwitchMap;
import viewmodel.ApiRequester;
import app.merchant.UPICollectBottomSheet;
import app.model.MenuAction;
import app.model.UserPrefs;
import app.npp.model.NppReport;
import app.npp.util.CommonUtils;
import app.service.ServiceType;
import app.ui2.BiometricAuthDialog;
import app.ui2.ReceiptCallback;
import app.ui2.StatusDialogs;
import app.text.StringUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

// Two-argument callbacks for several screens; kind selects which one runs.
public final class DispatchFunction2 implements Function2 {

    /**
     * Picks the case in invoke. For that case, target and both arguments must have the types it
     * casts them to, or invoke throws ClassCastException.
     */
    public final int kind;

    /**
     * The object the chosen case works on: an activity, a dialog, a spinner holder, a delimiter
     * array or list, or a flow collector.
     */
    public final Object target;

    public DispatchFunction2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** A tap on an NPP report row: the report and its position, as invoke takes them. */
    public final void onItemClick(NppReport report, int position) {
        // Boxes the position to an Integer. Only kind 0 accepts an NppReport as its first
        // argument; any other kind fails its cast on these arguments.
        invoke(report, position);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                NPPReportActivity nppReportActivity = (NPPReportActivity) target;
                NppReport nppReport = (NppReport) first;
                ((Integer) second).intValue();
                int reportConst = NPPReportActivity.CONST_ZERO;
                Intrinsics.checkNotNullParameter(nppReport, "model");
                String tid = nppReport.tid;
                String trnDate = nppReport.trnDate;
                String amount = nppReport.amount;
                String utrNo = nppReport.utrNo;
                // Builds the confirmation text from the report's transaction ID, date, amount and
                // UTR number, followed by the refund question. ActivityActionTask kind 1, holding
                // this activity and report, is passed as the dialog's action.
                StatusDialogs.showConfirmDialog(nppReportActivity, CommonUtils.appendAll(StringUtils.builderOf("Transaction Details :\n\nTrn ID : ", tid, "\nTrn Date : ", trnDate, "\nAmount : "), amount, "\nUTR No. : ", utrNo, "Are you sure want to request a refund transaction?"), true, new ActivityActionTask(1, nppReportActivity, nppReport));
                return Unit.INSTANCE;
            case 1:
                DTHActivity dthActivity = (DTHActivity) target;
                String dthServiceId = (String) first;
                ((Integer) second).intValue();
                int dthDefault = DTHActivity.defaultValue;
                Intrinsics.checkNotNullParameter(dthServiceId, "serId");
                // Marks the pending request as MenuAction.OTHER, then asks for the logo of the
                // given service. The service id is placed between SID tags in the request body.
                dthActivity.requestType = MenuAction.OTHER;
                ApiRequester.sendRequest((ApiRequester) dthActivity.viewModel.getValue(), dthActivity, StringUtils.concat("<REQTYPE>GSLOGO</REQTYPE><SID>", dthServiceId, "</SID>"), "GetServiceLogo", ServiceType.SERVICE, false, 32);
                return Unit.INSTANCE;
            case 2:
                HomeActivity homeActivity = (HomeActivity) target;
                MenuAction menuAction = (MenuAction) first;
                HashMap extraData = (HashMap) second;
                int homeDefault = HomeActivity.defaultValue;
                Intrinsics.checkNotNullParameter(menuAction, "type");
                Intrinsics.checkNotNullParameter(extraData, "extraData");
                // Maps the action's ordinal through the generated switch table. Only table entry 1
                // is handled; any action the table does not list, or lists under another number,
                // shows an "Unknown Type" error dialog.
                switch (ServiceModeSwitchMap.$SwitchMap$app$model$MenuAction[menuAction.ordinal()]) {
                    case 1:
                        homeActivity.handleMenuAction();
                        break;
                    default:
                        StatusDialogs.showStatusDialog(2, homeActivity, "Error!", "Unknown Type");
                        break;
                }
                return Unit.INSTANCE;
            case 3:
                ParentActivity parentActivity = (ParentActivity) target;
                ArrayList nameList = (ArrayList) first;
                ArrayList idList = (ArrayList) second;
                int parentDefault = ParentActivity.defaultCode;
                Intrinsics.checkNotNullParameter(nameList, "nameList");
                Intrinsics.checkNotNullParameter(idList, "idList");
                // An empty name list calls onEmptyList. Otherwise the existing biometric sheet is
                // moved to step 1, or, if there is none yet, a sheet is shown at step 1.
                if (nameList.isEmpty()) {
                    parentActivity.onEmptyList();
                } else {
                    UPICollectBottomSheet uPICollectBottomSheet = parentActivity.getBiometricSheet();
                    if (uPICollectBottomSheet != null) {
                        uPICollectBottomSheet.setStep(1);
                    } else {
                        parentActivity.showBiometricSheet(1);
                    }
                }
                return Unit.INSTANCE;
            case 4:
                PostpaidActivity postpaidActivity = (PostpaidActivity) target;
                String postpaidServiceId = (String) first;
                ((Integer) second).intValue();
                int postpaidDefault = PostpaidActivity.defaultValue;
                Intrinsics.checkNotNullParameter(postpaidServiceId, "serId");
                // Sends the same logo request as the DTH case, but records the marker in
                // operatorType.
                postpaidActivity.operatorType = MenuAction.OTHER;
                ApiRequester.sendRequest((ApiRequester) postpaidActivity.viewModel.getValue(), postpaidActivity, StringUtils.concat("<REQTYPE>GSLOGO</REQTYPE><SID>", postpaidServiceId, "</SID>"), "GetServiceLogo", ServiceType.SERVICE, false, 32);
                return Unit.INSTANCE;
            case 5:
                Prepaid prepaid = (Prepaid) target;
                String prepaidServiceId = (String) first;
                int position = ((Integer) second).intValue();
                int prepaidDefault = Prepaid.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(prepaidServiceId, "serId");
                // Stores the tapped position and service id, then asks for the service logo in
                // LoadAction.IMAGE_DOWNLOAD mode.
                prepaid.selectedIndex = position;
                prepaid.circleName = prepaidServiceId;
                prepaid.requestMode = LoadAction.IMAGE_DOWNLOAD;
                ApiRequester.sendRequest(prepaid.getViewModel(), prepaid, StringUtils.concat("<REQTYPE>GSLOGO</REQTYPE><SID>", prepaidServiceId, "</SID>"), "GetServiceLogo", ServiceType.SERVICE, false, 32);
                UserPrefs userPrefs = UserPrefs.instance;
                // The circle list is requested only while operatorList is empty and only for the
                // plans flagged in UserPrefs. requestMode is switched to CIRCLE just before that
                // second request.
                if ((userPrefs.isMPlan2() || userPrefs.isEztmPlan() || userPrefs.isMobikwik2()) && prepaid.operatorList.isEmpty()) {
                    prepaid.requestMode = LoadAction.CIRCLE;
                    ApiRequester.sendRequest(prepaid.getViewModel(), prepaid, "<REQTYPE>GCRL</REQTYPE>", "GetMplanCircleList", ServiceType.OTHER, false, 48);
                }
                return Unit.INSTANCE;
            case 6:
                com.google.android.material.datepicker.e_2 spinnerHolder = (com.google.android.material.datepicker.e_2) target;
                ArrayList stateNames = (ArrayList) first;
                ArrayList stateIds = (ArrayList) second;
                Intrinsics.checkNotNullParameter(stateNames, "nameList");
                Intrinsics.checkNotNullParameter(stateIds, "idList");
                // Fills the CommonSpinnerView cast from spinnerHolder.h with the state names and
                // ids. It then preselects the state id stored in UserPrefs, converted to text so
                // it can match the ids.
                CommonSpinnerView.setItemsDefault((CommonSpinnerView) spinnerHolder.h, stateNames, stateIds, 4);
                ((CommonSpinnerView) spinnerHolder.h).selectItemById(String.valueOf(UserPrefs.instance.getStateId()));
                return Unit.INSTANCE;
            case 7:
                TopTransMemDebActivity topTransMemDebActivity = (TopTransMemDebActivity) target;
                ArrayList topNames = (ArrayList) first;
                ArrayList topIds = (ArrayList) second;
                Intrinsics.checkNotNullParameter(topNames, "nameList");
                Intrinsics.checkNotNullParameter(topIds, "idList");
                // Replaces the spinner's items with the given names and ids. Unlike case 6, it
                // preselects no item.
                CommonSpinnerView.setItemsDefault((CommonSpinnerView) topTransMemDebActivity.getBinding().spinner, topNames, topIds, 4);
                return Unit.INSTANCE;
            case 8:
                UtilityBillActivity utilityBillActivity = (UtilityBillActivity) target;
                String utilityServiceId = (String) first;
                ((Integer) second).intValue();
                int utilityInitial = UtilityBillActivity.initialState;
                Intrinsics.checkNotNullParameter(utilityServiceId, "serId");
                utilityBillActivity.getClass();
                return Unit.INSTANCE;
            case 9:
                VoucherEntryActivity voucherEntryActivity = (VoucherEntryActivity) target;
                ArrayList voucherNames = (ArrayList) first;
                ArrayList voucherIds = (ArrayList) second;
                Intrinsics.checkNotNullParameter(voucherNames, "nameList");
                Intrinsics.checkNotNullParameter(voucherIds, "idList");
                CommonSpinnerView.setItemsDefault((CommonSpinnerView) voucherEntryActivity.getBinding().spinner, voucherNames, voucherIds, 4);
                return Unit.INSTANCE;
            case 10:
                char[] delimiterChars = (char[]) target;
                CharSequence charInput = (CharSequence) first;
                int charStart = ((Integer) second).intValue();
                // checkNotNullParameter throws a NullPointerException naming the parameter if the
                // input is null.
                Intrinsics.checkNotNullParameter(charInput, "$this$DelimitedRangesSequence");
                Object charRange = null;
                // indexOfAny, with ignoreCase false, finds the first of the delimiter chars at or
                // after charStart. A hit always has length 1: for example, ',' in "a,b" from 0
                // gives Pair(1, 1). No hit gives null.
                int charIndex = StringsKt.indexOfAny(charInput, delimiterChars, charStart, false);
                if (charIndex >= 0) {
                    charRange = new Pair(Integer.valueOf(charIndex), 1);
                }
                return charRange;
            case 11:
                List delimiters = (List) target;
                CharSequence input = (CharSequence) first;
                int startIndex = ((Integer) second).intValue();
                Intrinsics.checkNotNullParameter(input, "$this$DelimitedRangesSequence");
                Pair found = null;
                // A single delimiter uses a plain case-sensitive indexOf and keeps the matched
                // string, so its length can be reported.
                if (delimiters.size() == 1) {
                    int size = delimiters.size();
                    if (size == 0) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    if (size == 1) {
                        String single = (String) delimiters.get(0);
                        int singleIndex = StringsKt.indexOf(input, single, startIndex, false);
                        if (singleIndex >= 0) {
                            found = new Pair(Integer.valueOf(singleIndex), single);
                        } else {
                            found = null;
                        }
                    } else {
                        throw new IllegalArgumentException("List has more than one element.");
                    }
                } else {
                    // A negative start is clamped to 0. The scan then runs from that index up to
                    // input.length() inclusive and tries each delimiter in list order at every
                    // index, so at one position an earlier delimiter wins over a longer later one.
                    int index = startIndex >= 0 ? startIndex : 0;
                    IntProgression progression = new IntRange(index, input.length());
                    boolean isString = input instanceof String;
                    int step = progression.getStep();
                    int last = progression.getLast();
                    // String input uses String regionMatches, and other CharSequences use
                    // regionMatchesImpl. Both compare case-sensitively and return false when a
                    // candidate would run past the end.
                    if (isString) {
                        // A start beyond the length gives an empty range, so nothing is scanned
                        // and found stays null. An empty delimiter list also leaves found null.
                        if ((step > 0 && index <= last) || (step < 0 && last <= index)) {
                            while (true) {
                                Object match = null;
                                Iterator it = delimiters.iterator();
                                while (it.hasNext()) {
                                    Object next = it.next();
                                    String candidate = (String) next;
                                    if (StringsKt.regionMatches(candidate, 0, (String) input, index, candidate.length(), false)) {
                                        match = next;
                                        break;
                                    }
                                }
                                String matched = (String) match;
                                if (matched != null) {
                                    found = new Pair(Integer.valueOf(index), matched);
                                    break;
                                }
                                // The scan stops after testing the last index, so index never
                                // moves past the range.
                                if (index == last) {
                                    break;
                                }
                                index += step;
                            }
                        }
                    } else {
                        if ((step > 0 && index <= last) || (step < 0 && last <= index)) {
                            while (true) {
                                Object match = null;
                                Iterator it = delimiters.iterator();
                                while (it.hasNext()) {
                                    Object next = it.next();
                                    String candidate = (String) next;
                                    if (StringsKt.regionMatchesImpl(candidate, 0, input, index, candidate.length(), false)) {
                                        match = next;
                                        break;
                                    }
                                }
                                String matched = (String) match;
                                if (matched != null) {
                                    found = new Pair(Integer.valueOf(index), matched);
                                    break;
                                }
                                if (index == last) {
                                    break;
                                }
                                index += step;
                            }
                        }
                    }
                }
                // Returns the match index with the delimiter's length. For example, delimiters
                // ["--", ";"] on "a--b" from 0: index 0 matches neither, index 1 matches "--",
                // giving Pair(1, 2).
                if (found != null) {
                    return new Pair(found.getFirst(), Integer.valueOf(((String) found.getSecond()).length()));
                }
                return null;
            case 12:
                BiometricAuthDialog biometricAuthDialog = (BiometricAuthDialog) target;
                ((Integer) first).intValue();
                String errorMessage = (String) second;
                Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
                // Clears the authenticating flag and re-enables the button so another attempt can
                // start. Any of these views that is still unset makes the branch throw
                // UninitializedPropertyAccessException naming that property.
                biometricAuthDialog.authenticating = false;
                View view = biometricAuthDialog.authenticateButton;
                if (view != null) {
                    view.setEnabled(true);
                    TextView textView = biometricAuthDialog.statusText;
                    if (textView != null) {
                        textView.setText(errorMessage);
                        TextView textView2 = biometricAuthDialog.statusText;
                        if (textView2 != null) {
                            // Tints the status text and the fingerprint icon red. requireContext
                            // throws IllegalStateException if the dialog is no longer attached to
                            // a context.
                            textView2.setTextColor(biometricAuthDialog.requireContext().getColor(R.color.red));
                            ImageView imageView = biometricAuthDialog.fingerprintIcon;
                            if (imageView != null) {
                                imageView.setColorFilter(biometricAuthDialog.requireContext().getColor(R.color.red));
                                ImageView imageView2 = biometricAuthDialog.fingerprintIcon;
                                if (imageView2 != null) {
                                    imageView2.clearAnimation();
                                    ImageView imageView3 = biometricAuthDialog.fingerprintIcon;
                                    if (imageView3 != null) {
                                        // Shake the icon to signal the failure
                                        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView3, "translationX", 0.0f, 25.0f, -25.0f, 25.0f, -25.0f, 0.0f);
                                        // The translationX values are in pixels: the icon swings
                                        // 25 pixels each way and returns to 0 over 500 ms.
                                        animator.setDuration(500L);
                                        animator.start();
                                        ReceiptCallback receiptCallback = biometricAuthDialog.resultCallback;
                                        if (receiptCallback != null) {
                                            // The result callback, when set, gets the same message
                                            // only after the UI has been updated.
                                            receiptCallback.onError(errorMessage);
                                        }
                                        return Unit.INSTANCE;
                                    }
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("statusText");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("statusText");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("authenticateButton");
                throw null;
            default:
                // Counts context elements and checks that emissions come from the collecting coroutine
                SafeCollector collector = (SafeCollector) target;
                int count = ((Integer) first).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                // Finds the collector's element with the same key as this emission-context
                // element. count is the running total carried from one element to the next.
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collectElement = collector.collectContext.get(key);
                // For the Job key, climbs from the emitting job through ScopeCoroutine parent
                // handles. The climb stops at the collector's job, at a job that is not a scope,
                // or at null when a parent handle is missing.
                if (key == Job.Key) {
                    Job collectJob = (Job) collectElement;
                    Job emissionParent = (Job) element;
                    while (true) {
                        if (emissionParent != null) {
                            if (emissionParent != collectJob && (emissionParent instanceof ScopeCoroutine)) {
                                ChildHandle childHandle = ((ScopeCoroutine) emissionParent).getParentHandle$kotlinx_coroutines_core();
                                emissionParent = childHandle != null ? childHandle.getParent() : null;
                            } else {
                                break;
                            }
                        } else {
                            emissionParent = null;
                            break;
                        }
                    }
                    if (emissionParent != collectJob) {
                        // Any end point other than the collector's job means the emission came
                        // from a different coroutine, so an IllegalStateException with the
                        // flow-invariant message is thrown.
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParent + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // The Job adds one matching element only when the collector's context has a
                    // job; a job-less collector leaves count unchanged.
                    if (collectJob != null) {
                        count++;
                    }
                    return Integer.valueOf(count);
                }
                // Any other element must be the very same instance the collector holds. A mismatch
                // returns Integer.MIN_VALUE, which keeps the total far below any real element
                // count: even after 3 further matches it stays negative.
                if (element != collectElement) {
                    return Integer.MIN_VALUE;
                }
                return Integer.valueOf(count + 1);
        }
    }
}
