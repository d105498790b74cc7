package filters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Listener that ParentActivity.showFilterDialog gives the filter sheet: the submitted filter values
 * (a HashMap) go on to the caller's onApply. ParentActivity creates it with kind 26. The report type
 * the sheet passes along is not needed here: the caller already chose it.
 */
public final class FilterApplyListener implements Function2 {
    public final int kind;
    public final Function1 onApply;

    public FilterApplyListener(int kind, Function1 onApply) {
        this.kind = kind;
        this.onApply = onApply;
    }

    @Override
    public final Object invoke(Object filters, Object reportType) {
        this.onApply.invoke(filters);
        return Unit.INSTANCE;
    }
}
