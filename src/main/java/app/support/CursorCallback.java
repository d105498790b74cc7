package app.support;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;

import eventstore.EventStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads a cursor for the transport event store ({@link EventStore#withCursor}); kind picks what is
 * read.
 * <ul>
 * <li>4: rows of (log_source, reason, events_dropped_count) from log_event_dropped become the
 * client metrics: the drops grouped per log source in map, plus the time window, the storage
 * metrics and the app namespace of the store, built with builder.</li>
 * </ul>
 */
public final class CursorCallback {
    public final Object store;
    public final Object map;
    public final Object builder;
    public final int kind;

    public CursorCallback(Object store, Object map, Object builder, int kind) {
        this.store = store;
        this.map = map;
        this.builder = builder;
        this.kind = kind;
    }

    public Object apply(Cursor cursor) {
        EventStore eventStore = (EventStore) store;
        Map<String, List<LogEventDropped>> drops = (Map<String, List<LogEventDropped>>) map;
        ClientMetrics.Builder metrics = (ClientMetrics.Builder) builder;
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            LogEventDropped dropped = LogEventDropped.newBuilder()
                    .setReason(reasonOf(cursor.getInt(1)))
                    .setEventsDroppedCount(cursor.getLong(2))
                    .build();
            List<LogEventDropped> list = drops.get(logSource);
            if (list == null) {
                list = new ArrayList<>();
                drops.put(logSource, list);
            }
            list.add(dropped);
        }
        for (Map.Entry<String, List<LogEventDropped>> entry : drops.entrySet()) {
            metrics.addLogSourceMetrics(LogSourceMetrics.newBuilder()
                    .setLogSource(entry.getKey())
                    .setLogEventDroppedList(entry.getValue())
                    .build());
        }
        metrics.setWindow(eventStore.timeWindow());
        metrics.setGlobalMetrics(eventStore.globalMetrics());
        metrics.setAppNamespace(eventStore.packageName);
        return metrics.build();
    }

    /** A stored reason number that no reason has any more is read as REASON_UNKNOWN. */
    private static LogEventDropped.Reason reasonOf(int number) {
        for (LogEventDropped.Reason reason : LogEventDropped.Reason.values()) {
            if (reason.getNumber() == number) {
                return reason;
            }
        }
        return LogEventDropped.Reason.REASON_UNKNOWN;
    }
}
