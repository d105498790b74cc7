package upload;

import eventstore.EventCallback;

/**
 * The uploader's view of the store: after the client metrics were sent, TaskDispatcher kind 15
 * clears the drop counters of metricsStore and stamps the upload time.
 */
public final class EventContext {
    public final EventCallback metricsStore;

    public EventContext(EventCallback metricsStore) {
        this.metricsStore = metricsStore;
    }
}
