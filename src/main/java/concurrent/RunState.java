package concurrent;

/**
 * Where a task submitted to a sequencer stands: not run yet, cancelled before it ran, or started.
 */
public enum RunState {
    NOT_RUN,
    CANCELLED,
    STARTED
}
