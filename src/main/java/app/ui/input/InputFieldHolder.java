package app.ui.input;

import com.vallatec.customViews.SmartInputField;

public final class InputFieldHolder {
    public final SmartInputField inputField;

    public InputFieldHolder(SmartInputField smartInputField) {
        // Stored as a TaggedHolder callback and cast back in FocusChangeHandler to refresh
        // suggestions.
        this.inputField = smartInputField;
    }
}
