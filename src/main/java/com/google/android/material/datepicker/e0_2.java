package com.google.android.material.datepicker;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

/**
 * Watches the text field of a date picker's text input mode. r is the field's layout, t the format typed dates follow;
 * A is the layout whose error is shown, B the listener of the selection, z is told when the typed text is not a
 * valid date (app.async.DispatchTask kind 2 shows the format error and then calls it).
 */
public abstract class e0_2 implements TextWatcher {
    public final TextInputLayout r;
    public final DateFormat t;
    public final TextInputLayout A;
    public final f0_2 B;
    public final f0_2 z;

    protected e0_2(TextInputLayout layout, DateFormat format, f0_2 listener, f0_2 onInvalid) {
        this.r = layout;
        this.t = format;
        this.A = layout;
        this.B = listener;
        this.z = onInvalid;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
