/*
 * Handles the filter-report dialog's clicks and date-picker results as one Kotlin Function1, with
 * the kind code choosing the action. Kind 0 reads the fragment's navigationType, validates and
 * collects that type's filter fields into a HashMap keyed by KEY_ strings, passes the map and type
 * to viewModel.handle, then dismisses the dialog. Validation errors show a status dialog and
 * return before dismissal, so the user can correct the input. Kind 1 sends only a KEY_NOT_REM
 * flag. Kinds 2 to 4 open a date picker whose result goes to a new handler of kind 6, 7 or 5,
 * which writes the date into fragment fields and text views.
 */
package app.ui2;

import android.view.View;
import android.widget.RadioButton;

import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.model.ServiceType;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import v5.FilterReportBinding;

public final class SearchActionHandler implements Function1 {
    /**
     * 0 searches, 1 sends the KEY_NOT_REM request, 2 to 4 open date pickers, 5 sets the complaint
     * date, 6 the from date, and 7 or above the to date.
     */
    public final int kind;
    public final FilterReportFragment owner;

    public SearchActionHandler(FilterReportFragment filterReportFragment, int i) {
        this.kind = i;
        this.owner = filterReportFragment;
    }

    /**
     * Returns Unit from every branch. The argument is cast to View for kinds 0 to 4 and to String
     * for the others, so a wrong argument type fails with ClassCastException at the cast.
     */
    @Override // gf.Function1
    public final Object invoke(Object obj) {
        FilterReportFragment filterReportFragment = this.owner;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // checkNotNullParameter throws if the handler is invoked with null; the clicked
                // view is otherwise unused.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ServiceType serviceType2 = filterReportFragment.navigationType;
                if (serviceType2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                    throw null;
                }
                // Routing uses the enum's ordinal, so reordering or inserting ServiceType
                // constants changes which branch each type takes.
                switch (serviceType2.ordinal()) {
                    // These three ordinals share one request made of the date range, the type
                    // itself and KEY_WTYPE.
                    case 37:
                    case 39:
                    case 41:
                        // A null viewModel skips the request, but the dialog is still dismissed
                        // after the switch.
                        if (filterReportFragment.viewModel != null) {
                            // KEY_WTYPE is "1" when wtypeRadio is checked and "2" otherwise. The
                            // date strings are whatever the kind 6 and 7 callbacks last stored in
                            // fromDateText and toDateText.
                            HashMap<String, Object> hashMapOf = MapsKt.hashMapOf(new Pair("KEY_FROM_DT", filterReportFragment.fromDateText), new Pair("KEY_TO_DT", filterReportFragment.toDateText), new Pair("KEY_NAV_TYPE", serviceType2), new Pair("KEY_WTYPE", ((RadioButton) filterReportFragment.binding.wtypeRadio).isChecked() ? "1" : "2"));
                            ServiceType serviceType3 = filterReportFragment.navigationType;
                            if (serviceType3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                                throw null;
                            }
                            // handle receives the map together with the current navigationType,
                            // which is the same field the switch routed on.
                            filterReportFragment.viewModel.handle(hashMapOf, serviceType3);
                        }
                        break;
                    case 38:
                        FilterReportBinding filterReportBinding = filterReportFragment.binding;
                        Intrinsics.checkNotNull(filterReportBinding);
                        // A null validated mcode value returns without dismissing, which keeps the
                        // dialog open. getValidatedValue is used only for this check, and
                        // getSelectedValue supplies the value sent in the map.
                        if (((CommonSpinnerView) filterReportBinding.mcodeSpinner).getValidatedValue() == null) {
                            return unit;
                        }
                        if (filterReportFragment.viewModel != null) {
                            HashMap<String, Object> hashMapOf2 = MapsKt.hashMapOf(new Pair("KEY_FROM_DT", filterReportFragment.fromDateText), new Pair("KEY_TO_DT", filterReportFragment.toDateText), new Pair("KEY_NAV_TYPE", serviceType2), new Pair("KEY_MCODE", ((CommonSpinnerView) filterReportFragment.binding.mcodeSpinner).getSelectedValue()), new Pair("KEY_WTYPE", ((RadioButton) filterReportFragment.binding.wtypeRadio).isChecked() ? "1" : "2"));
                            ServiceType serviceType4 = filterReportFragment.navigationType;
                            if (serviceType4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                                throw null;
                            }
                            filterReportFragment.viewModel.handle(hashMapOf2, serviceType4);
                        }
                        break;
                    case 40:
                        if (filterReportFragment.viewModel != null) {
                            // KEY_OPR is an empty string when the operator spinner's first entry
                            // (position 0) is selected; for any other position it is that entry's
                            // selected value.
                            HashMap<String, Object> hashMapOf3 = MapsKt.hashMapOf(new Pair("KEY_FROM_DT", filterReportFragment.fromDateText), new Pair("KEY_TO_DT", filterReportFragment.toDateText), new Pair("KEY_STATUS", ((CommonSpinnerView) filterReportFragment.binding.statusSpinner).getSelectedValue()), new Pair("KEY_OPR", ((CommonSpinnerView) filterReportFragment.binding.operatorSpinner).getSelectedPosition() == 0 ? "" : ((CommonSpinnerView) filterReportFragment.binding.operatorSpinner).getSelectedValue()));
                            ServiceType serviceType5 = filterReportFragment.navigationType;
                            if (serviceType5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                                throw null;
                            }
                            filterReportFragment.viewModel.handle(hashMapOf3, serviceType5);
                        }
                        break;
                    case 42:
                        FilterReportBinding filterReportBinding11 = filterReportFragment.binding;
                        Intrinsics.checkNotNull(filterReportBinding11);
                        // The two checks together require exactly one of the customer number and
                        // the transaction number to validate. If neither does,
                        // validation_custid_trnno is shown; if both do,
                        // validation_single_custid_trnno is shown.
                        if (!((SmartInputField) filterReportBinding11.custNoInput).validate(true)) {
                            FilterReportBinding filterReportBinding12 = filterReportFragment.binding;
                            Intrinsics.checkNotNull(filterReportBinding12);
                            if (!((SmartInputField) filterReportBinding12.custTrnNoInput).validate(false)) {
                                String string = filterReportFragment.getString(R.string.validation_custid_trnno);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                StatusDialogs.showStatusDialog(2, filterReportFragment.requireActivity(), "Input Error!", string);
                                return unit;
                            }
                        }
                        FilterReportBinding filterReportBinding13 = filterReportFragment.binding;
                        Intrinsics.checkNotNull(filterReportBinding13);
                        if (((SmartInputField) filterReportBinding13.custNoInput).validate(true)) {
                            FilterReportBinding filterReportBinding14 = filterReportFragment.binding;
                            Intrinsics.checkNotNull(filterReportBinding14);
                            if (((SmartInputField) filterReportBinding14.custTrnNoInput).validate(false)) {
                                String string2 = filterReportFragment.getString(R.string.validation_single_custid_trnno);
                                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                StatusDialogs.showStatusDialog(2, filterReportFragment.requireActivity(), "Input Error!", string2);
                                return unit;
                            }
                        }
                        if (filterReportFragment.viewModel != null) {
                            // Both inputs' raw text is sent, including the one that did not
                            // validate.
                            HashMap<String, Object> hashMapOf12 = MapsKt.hashMapOf(new Pair("KEY_CUST_NO", ((SmartInputField) filterReportFragment.binding.custNoInput).getText()), new Pair("KEY_TRN_NO", ((SmartInputField) filterReportFragment.binding.custTrnNoInput).getText()));
                            ServiceType serviceType16 = filterReportFragment.navigationType;
                            if (serviceType16 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                                throw null;
                            }
                            filterReportFragment.viewModel.handle(hashMapOf12, serviceType16);
                        }
                        break;
                    case 44:
                        if (filterReportFragment.viewModel != null) {
                            // KEY_TRN_MODE is the spinner position boxed as Integer rather than
                            // the selected value, so it depends on the order of entries in
                            // trnModeSpinner.
                            HashMap<String, Object> hashMapOf4 = MapsKt.hashMapOf(new Pair("KEY_FROM_DT", filterReportFragment.fromDateText), new Pair("KEY_TO_DT", filterReportFragment.toDateText), new Pair("KEY_STATUS", ((CommonSpinnerView) filterReportFragment.binding.statusSpinner).getSelectedValue()), new Pair("KEY_TRN_MODE", Integer.valueOf(((CommonSpinnerView) filterReportFragment.binding.trnModeSpinner).getSelectedPosition())));
                            ServiceType serviceType6 = filterReportFragment.navigationType;
                            if (serviceType6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                                throw null;
                            }
                            filterReportFragment.viewModel.handle(hashMapOf4, serviceType6);
                        }
                        break;
                    case 45:
                        if (filterReportFragment.viewModel != null) {
                            HashMap<String, Object> hashMapOf5 = MapsKt.hashMapOf(new Pair("KEY_FROM_DT", filterReportFragment.fromDateText), new Pair("KEY_TO_DT", filterReportFragment.toDateText), new Pair("KEY_MCODE", ((CommonSpinnerView) filterReportFragment.binding.mcodeSpinner).getSelectedValue()));
                            ServiceType serviceType7 = filterReportFragment.navigationType;
                            if (serviceType7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                                throw null;
                            }
                            filterReportFragment.viewModel.handle(hashMapOf5, serviceType7);
                        }
                        break;
                    case 49:
                        FilterReportBinding filterReportBinding2 = filterReportFragment.binding;
                        Intrinsics.checkNotNull(filterReportBinding2);
                        // Complaint ID and complaint date must be given alone. A valid ID with a
                        // non-empty date, or an invalid ID with an empty date, shows an error and
                        // keeps the dialog open; only one filled value passes.
                        if (((SmartInputField) filterReportBinding2.complaintIdInput).validate(true)) {
                            FilterReportBinding filterReportBinding3 = filterReportFragment.binding;
                            Intrinsics.checkNotNull(filterReportBinding3);
                            if (filterReportBinding3.complaintDateView.getText().length() != 0) {
                                StatusDialogs.showStatusDialog(2, filterReportFragment.requireActivity(), "Input Error!", "Please fill the single value from the complaint ID or Date");
                                return unit;
                            }
                        }
                        FilterReportBinding filterReportBinding4 = filterReportFragment.binding;
                        Intrinsics.checkNotNull(filterReportBinding4);
                        if (!((SmartInputField) filterReportBinding4.complaintIdInput).validate(true)) {
                            FilterReportBinding filterReportBinding5 = filterReportFragment.binding;
                            Intrinsics.checkNotNull(filterReportBinding5);
                            if (filterReportBinding5.complaintDateView.getText().length() == 0) {
                                StatusDialogs.showStatusDialog(2, filterReportFragment.requireActivity(), "Input Error!", "Please fill at least single details from the complaint ID or date");
                                return unit;
                            }
                        }
                        if (filterReportFragment.viewModel != null) {
                            // KEY_NOT_REM is false here, whereas kind 1 sends KEY_NOT_REM true and
                            // nothing else.
                            HashMap<String, Object> hashMapOf6 = MapsKt.hashMapOf(new Pair("KEY_COMP_ID", ((SmartInputField) filterReportFragment.binding.complaintIdInput).getText()), new Pair("KEY_COMP_DT", filterReportFragment.binding.complaintDateView.getText().toString()), new Pair("KEY_NOT_REM", Boolean.FALSE));
                            ServiceType serviceType8 = filterReportFragment.navigationType;
                            if (serviceType8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                                throw null;
                            }
                            filterReportFragment.viewModel.handle(hashMapOf6, serviceType8);
                        }
                        break;
                    case 55:
                        if (filterReportFragment.viewModel != null) {
                            HashMap<String, Object> hashMapOf7 = MapsKt.hashMapOf(new Pair("KEY_FROM_DT", filterReportFragment.fromDateText), new Pair("KEY_TO_DT", filterReportFragment.toDateText), new Pair("KEY_MCODE", ((CommonSpinnerView) filterReportFragment.binding.mcodeSpinner).getSelectedValue()), new Pair("KEY_WTYPE", ((RadioButton) filterReportFragment.binding.wtypeRadio).isChecked() ? "1" : "2"));
                            ServiceType serviceType9 = filterReportFragment.navigationType;
                            if (serviceType9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                                throw null;
                            }
                            filterReportFragment.viewModel.handle(hashMapOf7, serviceType9);
                        }
                        break;
                    case 61:
                        if (filterReportFragment.viewModel != null) {
                            HashMap<String, Object> hashMapOf8 = MapsKt.hashMapOf(new Pair("KEY_FROM_DT", filterReportFragment.fromDateText), new Pair("KEY_TO_DT", filterReportFragment.toDateText), new Pair("KEY_NAV_TYPE", serviceType2), new Pair("KEY_WTYPE", ((RadioButton) filterReportFragment.binding.wtypeRadio).isChecked() ? "1" : "2"));
                            ServiceType serviceType10 = filterReportFragment.navigationType;
                            if (serviceType10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                                throw null;
                            }
                            filterReportFragment.viewModel.handle(hashMapOf8, serviceType10);
                        }
                        break;
                    case 62:
                        if (filterReportFragment.viewModel != null) {
                            // This route sends status, sender and transaction number but no
                            // KEY_MCODE or KEY_WTYPE.
                            HashMap<String, Object> hashMapOf9 = MapsKt.hashMapOf(new Pair("KEY_FROM_DT", filterReportFragment.fromDateText), new Pair("KEY_TO_DT", filterReportFragment.toDateText), new Pair("KEY_STATUS", ((CommonSpinnerView) filterReportFragment.binding.statusSpinner).getSelectedValue()), new Pair("KEY_SENDER", ((SmartInputField) filterReportFragment.binding.senderInput).getText()), new Pair("KEY_TRN_NO", ((SmartInputField) filterReportFragment.binding.trnNoInput).getText()));
                            ServiceType serviceType11 = filterReportFragment.navigationType;
                            if (serviceType11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                                throw null;
                            }
                            filterReportFragment.viewModel.handle(hashMapOf9, serviceType11);
                        }
                        break;
                    case 67:
                    case 68:
                    case 72:
                    case 73:
                        ServiceType serviceType12 = filterReportFragment.navigationType;
                        // A null navigationType takes the else branch below and throws, like the
                        // other uninitialized-field checks.
                        if (serviceType12 != null) {
                            ServiceType serviceType13 = ServiceType.MTRANS_REFUND;
                            // Only for the two refund types must at least one of transaction
                            // number and sender be filled. For example, both empty shows "Field
                            // Required!" and returns without dismissing.
                            if (serviceType12 == serviceType13 || serviceType12 == ServiceType.MTRANS_REFUND_2) {
                                FilterReportBinding filterReportBinding6 = filterReportFragment.binding;
                                Intrinsics.checkNotNull(filterReportBinding6);
                                if (((SmartInputField) filterReportBinding6.trnNoInput).getText().length() == 0) {
                                    FilterReportBinding filterReportBinding7 = filterReportFragment.binding;
                                    Intrinsics.checkNotNull(filterReportBinding7);
                                    if (((SmartInputField) filterReportBinding7.senderInput).getText().length() == 0) {
                                        StatusDialogs.showStatusDialog(2, filterReportFragment.requireActivity(), "Field Required!", "Please enter Trn ID OR Sender No.");
                                        return unit;
                                    }
                                }
                            }
                            if (filterReportFragment.viewModel != null) {
                                // KEY_IS_REFUND repeats the refund test as a Boolean; SPTP passes
                                // the fragment's spType through unchanged.
                                HashMap<String, Object> hashMapOf10 = MapsKt.hashMapOf(new Pair("KEY_FROM_DT", filterReportFragment.fromDateText), new Pair("KEY_TO_DT", filterReportFragment.toDateText), new Pair("KEY_STATUS", ((CommonSpinnerView) filterReportFragment.binding.statusSpinner).getSelectedValue()), new Pair("KEY_SENDER", ((SmartInputField) filterReportFragment.binding.senderInput).getText()), new Pair("KEY_RECIPIENT", ((SmartInputField) filterReportFragment.binding.recipientInput).getText()), new Pair("KEY_TRN_NO", ((SmartInputField) filterReportFragment.binding.trnNoInput).getText()), new Pair("SPTP", filterReportFragment.spType), new Pair("KEY_IS_REFUND", Boolean.valueOf(serviceType12 == serviceType13 || serviceType12 == ServiceType.MTRANS_REFUND_2)));
                                ServiceType serviceType14 = filterReportFragment.navigationType;
                                if (serviceType14 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                                    throw null;
                                }
                                filterReportFragment.viewModel.handle(hashMapOf10, serviceType14);
                            }
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                            throw null;
                        }
                    // Unlisted ordinals show an error dialog and still reach dismiss below, with
                    // no request sent.
                    default:
                        StatusDialogs.showStatusDialog(2, filterReportFragment.requireActivity(), "Contact Developer!", "Route Not Defined In Filter!!");
                        break;
                }
                // Reached only through a break: a request was sent, or skipped because viewModel
                // was null, or the route was undefined. Validation failures have already returned.
                filterReportFragment.dismiss();
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                if (filterReportFragment.viewModel != null) {
                    // The request holds only KEY_NOT_REM true, with no dates or field values, and
                    // the dialog is dismissed either way.
                    HashMap<String, Object> hashMapOf11 = MapsKt.hashMapOf(new Pair("KEY_NOT_REM", Boolean.TRUE));
                    ServiceType serviceType15 = filterReportFragment.navigationType;
                    if (serviceType15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                        throw null;
                    }
                    filterReportFragment.viewModel.handle(hashMapOf11, serviceType15);
                }
                filterReportFragment.dismiss();
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Only the from-date picker is opened with true; the chosen string comes back
                // through a kind 6 handler.
                filterReportFragment.showDatePicker(true, new SearchActionHandler(filterReportFragment, 6));
                return unit;
            case 3:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // The to-date result comes back through kind 7, which the default branch handles.
                filterReportFragment.showDatePicker(false, new SearchActionHandler(filterReportFragment, 7));
                return unit;
            case 4:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // The complaint-date result goes to kind 5, which only writes the text view; case
                // 49 later reads the date back from that view.
                filterReportFragment.showDatePicker(false, new SearchActionHandler(filterReportFragment, 5));
                return unit;
            case 5:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "date");
                filterReportFragment.getClass();
                FilterReportBinding filterReportBinding8 = filterReportFragment.binding;
                Intrinsics.checkNotNull(filterReportBinding8);
                filterReportBinding8.complaintDateView.setText(str);
                return unit;
            case 6:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "date");
                // The from date is kept both in the field that the search maps read and in the
                // visible view; the maps read fromDateText, not the view.
                filterReportFragment.fromDateText = str2;
                FilterReportBinding filterReportBinding9 = filterReportFragment.binding;
                Intrinsics.checkNotNull(filterReportBinding9);
                filterReportBinding9.fromDateView.setText(str2);
                return unit;
            // Kind 7 and every higher kind land here and set the to date in the same two places.
            default:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "date");
                filterReportFragment.toDateText = str3;
                FilterReportBinding filterReportBinding10 = filterReportFragment.binding;
                Intrinsics.checkNotNull(filterReportBinding10);
                filterReportBinding10.toDateView.setText(str3);
                return unit;
        }
    }
}
