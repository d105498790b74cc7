package app.actions;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

/**
 * Positive-button listener of a MaterialDatePicker that hands the picked selection (the date in
 * UTC milliseconds) to a function; ParentActivity.showDatePicker uses it with kind 0.
 */
public final class PositiveClickListener implements MaterialPickerOnPositiveButtonClickListener {
    public final Function1 function;
    public final int kind;

    public PositiveClickListener(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        this.function.invoke(selection);
    }
}
