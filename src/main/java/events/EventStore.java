package events;

import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

/**
 * The SQLite store of transport events, as the store factory (MultiRoleTask kind of get())
 * builds it: event times come from the wall clock, durations from the uptime clock.
 */
public class EventStore {
    public final Clock wallClock;
    public final Clock clock;
    public final StoreConfig config;
    public final SchemaHelper schemaManager;
    /** The app's package name, stored with the client metrics. */
    public final Provider<String> packageName;

    public EventStore(Clock wallClock, Clock clock, StoreConfig config, SchemaHelper schemaManager, Provider<String> packageName) {
        this.wallClock = wallClock;
        this.clock = clock;
        this.config = config;
        this.schemaManager = schemaManager;
        this.packageName = packageName;
    }
}
