package com.nornenix.customEditTextView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import app.ui.MultiTextWatcher;

/**
 * Input field of the payments screens. It is a plain EditText (screens cast the same views to
 * EditText) that also keeps its trimmed text in x, refreshed by MultiTextWatcher mode 9 after
 * every edit.
 */
public class NPCustomEditText extends EditText {
    /** The text of the field without leading and trailing blanks, as of the last edit. */
    public String x = "";

    public NPCustomEditText(Context context) {
        super(context);
        addTextChangedListener(new MultiTextWatcher(this, 9));
    }

    public NPCustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new MultiTextWatcher(this, 9));
    }

    public NPCustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new MultiTextWatcher(this, 9));
    }
}
