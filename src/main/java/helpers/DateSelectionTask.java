package helpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Turns the date picked in ParentActivity.showDatePicker (epoch milliseconds) into "dd/MM/yyyy"
 * text for the caller's listener. ParentActivity creates it with kind 9.
 */
public final class DateSelectionTask implements Function1 {
    public final int kind;
    public final Function1 listener;

    public DateSelectionTask(int kind, Function1 listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object selection) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        this.listener.invoke(formatter.format(new Date((Long) selection)));
        return Unit.INSTANCE;
    }
}
