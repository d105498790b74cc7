package app.transaction;

import android.os.Process;

/**
 * Worker thread that runs at background priority.
 */
public final class DatePickerCallback extends Thread {
    public DatePickerCallback(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        super.run();
    }
}
