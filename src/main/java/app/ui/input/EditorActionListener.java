package app.ui.input;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.vallatec.customViews.SmartInputField;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final SmartInputField inputField;

    public EditorActionListener(SmartInputField smartInputField) {
        this.inputField = smartInputField;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int n, KeyEvent keyEvent) {
        // Only the Next action is consumed. Returning false lets the system handle Done, Go and
        // the rest.
        if (n == EditorInfo.IME_ACTION_NEXT) {
            inputField.focusNextField();
            return true;
        }
        inputField.getClass();
        return false;
    }
}
