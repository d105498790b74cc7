/*
 * Creates worker threads, choosing how to wrap the runnable by kind. Kinds 0 and 1 wrap it in
 * another Runnable and hand that to a plain Thread, and kind 1 names the thread
 * glide-active-resources. Kind 2 and any other kind return Thread subclasses built around the
 * runnable.
 */
package app.response;

import app.calculator.CalculatorFragment;
import app.past.PastListFragment;
import app.transaction.DatePickerCallback;
import app.transaction.TransactionItem;

import java.util.concurrent.ThreadFactory;

public final class PoolThreadFactory implements ThreadFactory {

    public final int kind;

    public PoolThreadFactory(int i) {
        this.kind = i;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                CalculatorFragment calculatorFragment = new CalculatorFragment(this, runnable, 2, false);
                return new Thread(calculatorFragment);
            case 1:
                return new Thread(new PastListFragment(runnable, 2), "glide-active-resources");
            case 2:
                return new DatePickerCallback(runnable);
            default:
                return new TransactionItem(runnable, 2);
        }
    }
}
