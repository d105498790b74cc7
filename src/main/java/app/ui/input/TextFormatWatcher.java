package app.ui.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.vallatec.customViews.SmartInputField;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Mode 0 groups characters in fours; any other mode adds grouping separators to the integer part.
 */
public final class TextFormatWatcher implements TextWatcher {
    public final SmartInputField inputField;
    /**
     * Prevents re-entry, because setText inside afterTextChanged fires this watcher again.
     */
    public boolean formatting;
    public final int mode;

    public TextFormatWatcher(SmartInputField inputField, int mode) {
        this.mode = mode;
        this.inputField = inputField;
    }

    private void onTextPreview(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onTextReplaced(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onTextRemoved(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onTextInserted(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0:
                if (!formatting) {
                    formatting = true;
                    // Spaces are stripped and put back every four characters, e.g. "12345678 9"
                    // becomes "1234 5678 9".
                    String cleanNumber = editable.toString().replace(" ", "");
                    StringBuilder formattedNumber = new StringBuilder();

                    for (int i = 0; i < cleanNumber.length(); i++) {
                        if (i > 0 && i % 4 == 0) {
                            formattedNumber.append(' ');
                        }
                        formattedNumber.append(cleanNumber.charAt(i));
                    }

                    inputField.inputEditText.setText(formattedNumber.toString());
                    EditText editText = inputField.inputEditText;
                    // The cursor always moves to the end, even after an edit in the middle of the
                    // text.
                    editText.setSelection(editText.getText().length());
                    formatting = false;
                }
                break;
            default:
                if (!formatting) {
                    formatting = true;
                    // Commas are stripped before reformatting, e.g. "1,2345.6" splits into "12345"
                    // and ".6" and becomes "12,345.6"; a locale that groups with another separator
                    // is formatted as in the US, so grouping always uses commas.
                    String input = editable.toString().replace(",", "");

                    // Empty text and a lone "." are left as typed.
                    if (!input.isEmpty() && !input.equals(".")) {
                        try {
                            String integerPart;
                            String fractionalPart = "";
                            boolean hasDecimal = input.contains(".");

                            if (hasDecimal) {
                                integerPart = input.substring(0, input.indexOf('.'));
                            } else {
                                integerPart = input;
                            }

                            if (hasDecimal) {
                                // The fraction keeps everything from the first point onward and is
                                // not reformatted.
                                fractionalPart = input.substring(input.indexOf('.'));
                            }

                            // With no digits before the point, as in ".5", the text is left
                            // unchanged.
                            if (!integerPart.isEmpty()) {
                                // Non-digit characters or values beyond long range throw, and the
                                // text stays as typed.
                                long parsedInteger = Long.parseLong(integerPart);
                                String formattedInteger = (DecimalFormatSymbols.getInstance().getGroupingSeparator() == ',' ? NumberFormat.getIntegerInstance() : NumberFormat.getIntegerInstance(Locale.US)).format(parsedInteger);
                                String formattedNumber = formattedInteger + fractionalPart;

                                inputField.inputEditText.setText(formattedNumber);
                                inputField.inputEditText.setSelection(formattedNumber.length());
                            }
                        } catch (NumberFormatException ignored) {
                        }
                    }
                    // Cleared on every path, including after a parse failure, so later edits are
                    // formatted again.
                    formatting = false;
                }
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (mode) {
            default:
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            default:
        }
    }
}
