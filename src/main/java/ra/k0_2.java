package ra;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

import app.async.SerialExecutor;

/**
 * Small queued tasks, by kind. 9: one task of a serial executor (first the executor, then the task): the task runs and
 * the executor then starts its next one, also when the task throws. 11: hands a retrieved typeface (second) to a
 * font request's callback (first).
 */
public final class k0_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public k0_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9: {
                SerialExecutor executor = (SerialExecutor) first;
                try {
                    ((Runnable) second).run();
                } finally {
                    executor.scheduleNext();
                }
                return;
            }
            case 11:
                ((FontsContractCompat.FontRequestCallback) first).onTypefaceRetrieved((Typeface) second);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
