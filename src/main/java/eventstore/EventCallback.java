package eventstore;

/**
 * The client health metrics side of the transport event store: the drop counters and the time of
 * the last metrics upload. TaskDispatcher kinds 13 and 15 cast it to {@link EventStore} to read
 * and reset them.
 */
public interface EventCallback {
}
