package app.ui.input;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.vallatec.customViews.SmartInputField;

import app.dispatch2.TaggedHolder;

import app.text.StringUtils;

import java.util.ArrayList;

/**
 * Mode 0 validates required fields when they lose focus; any other mode saves the digits typed as
 * a recent suggestion.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {

    public final int mode;
    public final SmartInputField field;

    public FocusChangeHandler(SmartInputField smartInputField, int mode) {
        this.mode = mode;
        this.field = smartInputField;
    }

    @Override
    public final void onFocusChange(View view, boolean b) {
        switch (mode) {
            case 0:
                field.setFocusStyle(b);
                field.animateBorderColor(b);
                // Validation runs only when focus leaves a field marked required.
                if (!b && field.required) {
                    field.validate(false);
                }
                return;
            default:
                field.setFocusStyle(b);
                field.animateBorderColor(b);
                if (!b) {
                    // Only digits are kept, e.g. "98 76-54" becomes "987654". Input with no digits
                    // is not saved.
                    String input = field.getText().replaceAll("\\D+", "");
                    if (!input.isEmpty()) {

                        TaggedHolder taggedHolder = field.suggestionsHelper;

                        // Each field type keeps its own suggestion list.
                        String prefsKey = StringUtils.keyFor(field.fieldType).concat("");

                        // Load existing list
                        ArrayList<String> taggedList = taggedHolder.getStringList(prefsKey);

                        // Remove duplicates
                        taggedList.remove(input);

                        // Add new input at top
                        taggedList.add(0, input);

                        // Trim to max 5 items
                        ArrayList<String> trimmed = taggedList.size() > 5
                                ? new ArrayList<>(taggedList.subList(0, 5))
                                : taggedList;

                        // Save updated list as CSV
                        SharedPreferences.Editor prefsEditor = ((SharedPreferences) taggedHolder.prefs).edit();
                        // Removing before inserting keeps each entry once and moves a repeat to
                        // the front, so the list holds at most five entries, newest first. Entries
                        // are digits only, so joining them with commas is unambiguous.
                        prefsEditor.putString(prefsKey, TextUtils.join(",", trimmed));

                        prefsEditor.apply();

                        // Notify callback
                        InputFieldHolder callback = (InputFieldHolder) taggedHolder.callback;
                        // If no callback is set, the list is still saved but the suggestions are
                        // not refreshed.
                        if (callback != null) {
                            callback.inputField.updateSuggestions();
                        }
                    }
                }
                return;
        }
    }
}
