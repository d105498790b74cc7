package app.ui2;

import android.view.View;

/**
 * Action 0 picks the wallet card (option 1), 1 picks the UPI card (option 2), 2 confirms, and any
 * other value cancels.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final PaymentSelectionSheet owner;

    public ActionClickListener(PaymentSelectionSheet owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                PaymentSelectionSheet sheet = owner;
                PaymentSelectionSheet.animatePress(sheet.cardWallet);
                sheet.selectOption(1);
                break;
            case 1:
                PaymentSelectionSheet sheet2 = owner;
                PaymentSelectionSheet.animatePress(sheet2.cardUpi);
                sheet2.selectOption(2);
                break;
            case 2:
                PaymentSelectionSheet sheet3 = owner;
                int selectedOptionId = sheet3.selectedOption;
                // Option 0 means nothing is chosen, so confirm does nothing. Option 2 is reported
                // as "2" and any other choice as "1". e0 runs even when there is no listener.
                if (selectedOptionId != 0) {
                    ResultListener resultListener = sheet3.listener;
                    String result;
                    if (resultListener != null) {
                        if (selectedOptionId == 2) {
                            result = "2";
                        } else {
                            result = "1";
                        }
                        resultListener.onResult(result, false);
                    }
                    sheet3.dismiss();
                }
                break;
            default:
                PaymentSelectionSheet cardCancel = owner;
                ResultListener listener = cardCancel.listener;
                // Cancel reports "" with true, and e0 runs only when a listener exists.
                if (listener != null) {
                    listener.onResult("", true);
                    cardCancel.dismiss();
                }
                break;
        }
    }
}
