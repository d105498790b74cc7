package com.google.android.material.datepicker;

/** Told when the date typed into a picker's text field changes; a is called when the text is not a valid date. */
public abstract class f0_2 {
    public abstract void a();
}
