/*
 * Regroups the credit card field's text into four-character blocks after each edit, re-inserting
 * spaces and restoring the cursor. beforeTextChanged records the caret position and whether the
 * edit removed characters. afterTextChanged uses both after it has rewritten the text.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.nornenix.NPIPCreditCardActivity;

import kotlin.text.StringsKt;

/**
 * Formats card number with spaces every 4 digits as user types.
 * Example: "4111111111111111" → "4111 1111 1111 1111"
 */
public final class CardNumberFormatter implements TextWatcher {
    public final NPIPCreditCardActivity activity;
    public boolean deleting;
    /**
     * Set while afterTextChanged is rewriting the field, so a nested call returns at once.
     */
    public boolean formatting;
    public int cursorPosition;

    public CardNumberFormatter(NPIPCreditCardActivity npipCreditCardActivity) {
        this.activity = npipCreditCardActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (this.formatting) {
            return;
        }
        this.formatting = true;
        if (editable != null) {
            // Only spaces are stripped; any other character stays and counts toward the groups of
            // four.
            String digits = StringsKt.replace(editable.toString(), " ", "", false);
            StringBuilder sb = new StringBuilder();
            int length = digits.length();
            for (int i = 0; i < length; i++) {
                if (i > 0 && i % 4 == 0) {
                    sb.append(" ");
                }
                sb.append(digits.charAt(i));
            }
            NPIPCreditCardActivity npipCreditCardActivity = this.activity;
            // The watcher is detached around setText so its own rewrite does not start another
            // formatting pass, then reattached afterwards.
            npipCreditCardActivity.getNp_etcreditcardno().removeTextChangedListener(this);
            npipCreditCardActivity.getNp_etcreditcardno().setText(sb.toString());
            int selection;
            // After a deletion the caret goes one place left of where it was before the edit;
            // otherwise it moves to the end. For example, deleting with the caret at 6 puts it at
            // 5, and the min() keeps it within the new length.
            if (this.deleting && this.cursorPosition > 0) {
                selection = this.cursorPosition - 1;
            } else {
                selection = sb.length();
            }
            npipCreditCardActivity.getNp_etcreditcardno().setSelection(Math.min(selection, sb.length()));
            npipCreditCardActivity.getNp_etcreditcardno().addTextChangedListener(this);
        }
        this.formatting = false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        this.cursorPosition = this.activity.getNp_etcreditcardno().getSelectionStart();
        // The edit counts as a deletion when more characters are replaced (count) than inserted
        // (after).
        this.deleting = count > after;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
