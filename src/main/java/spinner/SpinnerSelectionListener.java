package spinner;

import com.vallatec.activity.DiscMatrixActivity;
import com.vallatec.activity.TopupReqActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Item-selected listener of a CommonSpinnerView, called with the selected item, its value and its
 * position; kind selects the screen it serves.
 * <ul>
 * <li>4: TopupReqActivity's transaction-mode spinner; the form is rebuilt for the selected mode.</li>
 * <li>6: DiscMatrixActivity's pattern spinner; the chosen pattern's matrix replaces the one shown.</li>
 * </ul>
 */
public final class SpinnerSelectionListener implements Function3 {
    public final int kind;
    public final Object target;

    public SpinnerSelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object item, Object value, Object position) {
        switch (kind) {
            case 4:
                ((TopupReqActivity) target).updateFormForMode(((Integer) position).intValue());
                return Unit.INSTANCE;
            case 6:
                ((DiscMatrixActivity) target).reportList.clear();
                ((DiscMatrixActivity) target).fetchDiscountMatrix();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("SpinnerSelectionListener kind " + kind);
        }
    }
}
