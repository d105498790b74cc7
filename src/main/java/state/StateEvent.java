package state;

/**
 * An event of a state flow. ReceiptRenderer's variant 1 is the predicate over these events: true
 * for every event except an {@link IgnoredStateEvent}.
 */
public abstract class StateEvent {
}
