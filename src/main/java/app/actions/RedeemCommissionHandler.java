/*
 * Handles two commission-redeem clicks on a bottom sheet, chosen by which constructor built the
 * handler. Kind 0 confirms redeeming the whole stored commission. Kind 1 first checks the amount
 * typed into the binding's amountInput against that commission. Both open a confirm dialog
 * carrying a RedeemConfirmAction with the same sheet, activity and binding and the matching kind,
 * so the redeemCommission call is made by that action rather than here.
 */
package app.actions;

import android.view.View;

import app.binding.AmountBinding;
import app.model.UserPrefs;
import app.ui2.StatusDialogs;
import app.text.StringUtils;
import com.vallatec.R;
import com.vallatec.activity.ParentActivity;
import com.vallatec.customViews.SmartInputField;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RedeemCommissionHandler implements Function1 {
    public final int kind;
    public final ParentActivity activity;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final AmountBinding binding;

    /**
     * Only the argument order tells the two constructors apart: this one sets kind 0 and the one
     * below sets kind 1.
     */
    public RedeemCommissionHandler(ParentActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog, AmountBinding binding) {
        this.kind=0;
        this.activity = activity;
        this.dialog = dialog;
        this.binding = binding;
    }

    public RedeemCommissionHandler(AmountBinding binding, ParentActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.kind=1;
        this.binding = binding;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        int tag = kind;
        Unit unit = Unit.INSTANCE;
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.dialog;
        ParentActivity activity = this.activity;
        AmountBinding binding = this.binding;
        // Both kinds cast the argument to View, so a non-View fails here before the switch.
        View view = (View) obj;
        switch (tag) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                StatusDialogs.showConfirmDialog(activity, StringUtils.concat("Redeem Commission : ", activity.getString(R.string.app_rupees), UserPrefs.instance.getCommission2()), true, new RedeemConfirmAction(dialog, activity, binding, 0));
                return unit;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                SmartInputField smartInputField = (SmartInputField) binding.amountInput;
                if (smartInputField.validate(true)) {
                    try {
                        // Both strings are parsed as doubles, and only a strictly larger amount is
                        // refused. With a commission of "500.00", an entry of "500" passes and
                        // "500.5" shows the field error.
                        if (Double.parseDouble(smartInputField.getText()) > Double.parseDouble(UserPrefs.instance.getCommission2())) {
                            smartInputField.showError("You haven't sufficient commission amount to withdraw", true);
                            return unit;
                        }
                    } catch (Exception e) {
                        StatusDialogs.showStatusDialog(2, activity, "Exception!", String.valueOf(e.getMessage()));
                        return unit;
                    }
                    StatusDialogs.showConfirmDialog(activity, StringUtils.concat("Redeem Commission : ", activity.getString(R.string.app_rupees), smartInputField.getText()), true, new RedeemConfirmAction(dialog, activity, binding, 1));
                }
                return unit;
        }
    }
}
