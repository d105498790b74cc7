package app.calculator;

import android.os.StrictMode;

import java.util.concurrent.ThreadFactory;

/**
 * Thread body built by a thread factory around a submitted runnable. When network operations are
 * to be prevented, the thread's StrictMode policy is set to fail on network access before the
 * runnable runs.
 */
public final class CalculatorFragment implements Runnable {
    public final ThreadFactory factory;
    public final Runnable task;
    public final int kind;
    public final boolean preventNetworkOperations;

    public CalculatorFragment(ThreadFactory factory, Runnable task, int kind, boolean preventNetworkOperations) {
        this.factory = factory;
        this.task = task;
        this.kind = kind;
        this.preventNetworkOperations = preventNetworkOperations;
    }

    @Override
    public void run() {
        if (preventNetworkOperations) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
        }
        task.run();
    }
}
