package app.past;

import android.os.Process;

/**
 * Runs the wrapped runnable after lowering the calling thread to background priority.
 */
public final class PastListFragment implements Runnable {
    public final Runnable task;
    public final int kind;

    public PastListFragment(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        task.run();
    }
}
