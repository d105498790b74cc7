package app.actions;

import app.binding.AmountBinding;
import app.model.UserPrefs;
import com.vallatec.activity.ParentActivity;
import com.vallatec.customViews.SmartInputField;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the user confirms a commission redeem. Kind 1 reads the amount from the field at
 * confirm time, not when the dialog was built; kind 0 ("Withdraw all") redeems the stored balance.
 */
public final class RedeemConfirmAction implements Function0 {
    public final int kind;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final ParentActivity activity;
    public final AmountBinding binding;

    public RedeemConfirmAction(com.google.android.material.bottomsheet.BottomSheetDialog dialog, ParentActivity activity, AmountBinding binding, int tag) {
        this.kind=tag;
        this.dialog = dialog;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        int tag = kind;
        Unit unit = Unit.INSTANCE;
        AmountBinding binding = this.binding;
        ParentActivity activity = this.activity;
        androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
        switch (tag) {
            case 0:
                // The dialog is closed before the redeem call, so it is gone even if that call
                // opens its own dialogs.
                dialog.dismiss();
                String text = UserPrefs.instance.getCommission2(); // "Withdraw all": the balance the dialog confirmed
                Intrinsics.checkNotNullExpressionValue(text, "getCommission2(...)");
                activity.redeemCommission(text);
                return unit;
            default:
                dialog.dismiss();
                String text2 = ((SmartInputField) binding.amountInput).getText();
                Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
                activity.redeemCommission(text2);
                return unit;
        }
    }
}
