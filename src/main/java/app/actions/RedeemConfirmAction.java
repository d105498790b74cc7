package app.actions;

import app.binding.AmountBinding;
import com.vallatec.activity.ParentActivity;
import com.vallatec.customViews.SmartInputField;

/**
 * Runs when the user confirms a commission redeem. The amount is read from the field at confirm
 * time, not when the dialog was built.
 */
public final class RedeemConfirmAction implements gf.a {
    public final int kind;
    public final f9.h dialog;
    public final ParentActivity activity;
    public final AmountBinding binding;

    public RedeemConfirmAction(f9.h dialog, ParentActivity activity, AmountBinding binding, int tag) {
        this.kind=tag;
        this.dialog = dialog;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final Object a() {
        int tag = kind;
        se.m_2 unit = se.m_2.a;
        AmountBinding binding = this.binding;
        ParentActivity activity = this.activity;
        g.b0_2 dialog = this.dialog;
        switch (tag) {
            case 0:
                // The dialog is closed before the redeem call, so it is gone even if that call
                // opens its own dialogs.
                dialog.dismiss();
                String text = ((SmartInputField) binding.amountInput).getText();
                hf.i.d(text, "getText(...)");
                activity.redeemCommission(text);
                return unit;
            default:
                dialog.dismiss();
                String text2 = ((SmartInputField) binding.amountInput).getText();
                hf.i.d(text2, "getText(...)");
                activity.redeemCommission(text2);
                return unit;
        }
    }
}
