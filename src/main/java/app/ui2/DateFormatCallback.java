package app.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns the picked date, in epoch milliseconds, into "dd/MM/yyyy" text for callback.
 */
public final class DateFormatCallback implements Function1 {
    public final Function1 callback;
    public final FilterReportFragment owner;
    public final boolean isStart;

    public DateFormatCallback(Function1 callback, FilterReportFragment owner, boolean isStart) {
        this.callback = callback;
        this.owner = owner;
        this.isStart = isStart;
    }

    @Override
    public final Object invoke(Object p0) {
        Long selectedMillis = (Long) p0;
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        Intrinsics.checkNotNull(selectedMillis);
        Date date = new Date(selectedMillis.longValue());
        String formatted = formatter.format(date);
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        callback.invoke(formatted);
        // Runs after callback has the text; owner receives the same Date and formatter.
        owner.applyDateOffset(date, isStart, formatter);
        return Unit.INSTANCE;
    }
}
