package h3;

import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;

/**
 * Stops the work of one start token on the task thread. With stopInCaseOfCancellation the work is stopped even when
 * it runs in the foreground; the reason is the stop reason the caller gives (kept for the caller, this WorkManager
 * version does not record it).
 */
public final class o_2 implements Runnable {
    private final Processor processor;
    private final StartStopToken token;
    private final boolean stopInCaseOfCancellation;
    public final int reason;

    public o_2(Processor processor, StartStopToken token, boolean stopInCaseOfCancellation, int reason) {
        this.processor = processor;
        this.token = token;
        this.stopInCaseOfCancellation = stopInCaseOfCancellation;
        this.reason = reason;
    }

    @Override
    public void run() {
        if (stopInCaseOfCancellation) {
            processor.stopForegroundWork(token);
        } else {
            processor.stopWork(token);
        }
    }
}
