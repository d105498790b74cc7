package filters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Listener that ParentActivity.showFilterDialog gives the filter sheet: the submitted filter values
 * (a HashMap) go on to the caller's onApply. ParentActivity creates it with kind 26.
 */
public final class FilterApplyListener implements Function1 {
    public final int kind;
    public final Function1 onApply;

    public FilterApplyListener(int kind, Function1 onApply) {
        this.kind = kind;
        this.onApply = onApply;
    }

    @Override
    public final Object invoke(Object filters) {
        this.onApply.invoke(filters);
        return Unit.INSTANCE;
    }
}
