package eventstore;

/**
 * The event side of the transport event store: the queued events per transport. TaskDispatcher
 * kind 14 casts it to {@link EventStore} to drop the events that are too old.
 */
public interface EventDao {
}
