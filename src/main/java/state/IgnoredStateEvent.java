package state;

/** The kind of {@link StateEvent} that ReceiptRenderer's variant 1 answers false for. */
public final class IgnoredStateEvent extends StateEvent {
}
