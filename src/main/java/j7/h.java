package j7;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;

import java.util.ArrayList;

/**
 * The datatransport event store as the batch loader in app.support.TaskDispatcher reaches into it
 * (transport-runtime's SQLiteEventStore keeps its config and loadEvents private): u is the store's
 * config, and w reads the stored events of one transport context.
 */
public abstract class h {
    public final a u;

    protected h(a config) {
        this.u = config;
    }

    /**
     * At most {@code limit} persisted events (com.google.android.datatransport.runtime.scheduling.
     * persistence.PersistedEvent) of {@code context}, read from {@code database}, without their
     * metadata.
     */
    public abstract ArrayList w(SQLiteDatabase database, TransportContext context, int limit);
}
