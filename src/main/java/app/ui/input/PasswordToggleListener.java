package app.ui.input;

import android.graphics.Typeface;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;

import com.vallatec.R;
import com.vallatec.customViews.SmartInputField;

public final class PasswordToggleListener implements View.OnClickListener {
    public final SmartInputField field;
    public final boolean numeric;

    public PasswordToggleListener(SmartInputField smartInputField, boolean numeric) {
        this.field = smartInputField;
        this.numeric = numeric;
    }

    @Override
    public final void onClick(View view) {
        // State flips first; the input type and the icon are both chosen from the new value.
        field.showPassword = !field.showPassword;
        // setInputType can swap the typeface and move the cursor, so both are captured here and
        // restored below.
        int selectionEnd = field.inputEditText.getSelectionEnd();
        Typeface typeface = field.inputEditText.getTypeface();
        if (!numeric) {
            // 129 is text password and 145 is visible password.
            field.inputEditText.setInputType(field.showPassword ? 145 : 129);
        } else {
            field.inputEditText.setInputType(field.showPassword ? 146 : 18);
        }
        field.inputEditText.setTypeface(typeface);
        EditText editText = field.inputEditText;
        // The old cursor position is clamped to the text length, so it never points past the end.
        editText.setSelection(Math.max(0, Math.min(selectionEnd, editText.getText().length())));
        field.actionIcon.setImageResource(field.showPassword ? R.drawable.ic_eye_on : R.drawable.ic_eye_off);
        field.actionIcon.animate().rotationBy(360.0f).setDuration(300L).setInterpolator(new DecelerateInterpolator()).start();
    }
}
