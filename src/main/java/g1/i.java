package g1;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Emoji text watcher of one EditText (emoji2's EmojiTextWatcher, which this build's appcompat does not carry). With no
 * EmojiCompat instance in the app, the platform draws emoji itself, so the watcher leaves the text unchanged.
 */
public final class i implements TextWatcher {
    public final EditText editText;

    public i(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
