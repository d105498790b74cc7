package app.ui.input;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.vallatec.customViews.SmartInputField;

/**
 * Runnable whose action code picks one UI step on the field; any code other than 0, 1 or 2 enables
 * the password toggle.
 */
public final class DelayedFocusTask implements Runnable {

    public final int action;

    public final SmartInputField field;

    public DelayedFocusTask(SmartInputField smartInputField, int n) {
        this.action = n;
        this.field = smartInputField;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // Focus comes first because the keyboard is shown only for the focused view.
                field.inputEditText.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) field.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    // Flag 1 is SHOW_IMPLICIT; the request is skipped when the service is
                    // unavailable.
                    inputMethodManager.showSoftInput(field.inputEditText, 1);
                }
                return;
            case 1:
                field.providerText.setVisibility(View.GONE);
                return;

            case 2:
                SmartInputField.setupPlainToggleFor(field);
                return;

            default:
                SmartInputField.setupPasswordToggleFor(field);
        }
    }
}
