package concurrent;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The run state of one task of an execution sequencer. The move from NOT_RUN to STARTED or
 * CANCELLED is a compare-and-set, so a task either runs once or is cancelled, never both.
 */
public class SequencedTask extends AtomicReference<RunState> {

    public SequencedTask() {
        super(RunState.NOT_RUN);
    }
}
