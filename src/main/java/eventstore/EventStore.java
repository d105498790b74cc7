package eventstore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.support.CursorCallback;

import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * The SQLite store of the transport runtime as TaskDispatcher's critical sections (kinds 13, 14
 * and 15) use it: the events table, the per log source drop counters in log_event_dropped and the
 * last metrics upload time in global_log_event_state. The library keeps these members package
 * private in SQLiteEventStore, so the dispatcher reaches them here.
 */
public class EventStore implements EventCallback, EventDao {
    /** Wall clock; event ages and metrics windows are measured with it. */
    public final Clock clock;
    public final Config config;
    /** The app namespace reported with the client metrics. */
    public final String packageName;
    private final SQLiteOpenHelper helper;

    public EventStore(SQLiteOpenHelper helper, Clock clock, Config config, String packageName) {
        this.helper = helper;
        this.clock = clock;
        this.config = config;
        this.packageName = packageName;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** Runs the callback on the cursor and closes the cursor afterwards, also when it throws. */
    public static Object withCursor(Cursor cursor, CursorCallback callback) {
        try {
            return callback.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Adds count to the drop counter of the log source and reason; the first drop of a pair
     * inserts its row.
     */
    public void recordDropped(long count, LogEventDropped.Reason reason, String logSource) {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        try {
            String[] key = {logSource, Integer.toString(reason.getNumber())};
            boolean exists;
            Cursor cursor = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key);
            try {
                exists = cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
            if (exists) {
                database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                        new Object[] {count, logSource, reason.getNumber()});
            } else {
                ContentValues values = new ContentValues();
                values.put("log_source", logSource);
                values.put("reason", reason.getNumber());
                values.put("events_dropped_count", count);
                database.insert("log_event_dropped", null, values);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** From the last metrics upload up to now. */
    public TimeWindow timeWindow() {
        long now = clock.getTime();
        Cursor cursor = getDatabase().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
        try {
            cursor.moveToNext();
            return TimeWindow.newBuilder().setStartMs(cursor.getLong(0)).setEndMs(now).build();
        } finally {
            cursor.close();
        }
    }

    /** The database size (page count times page size) against the configured maximum. */
    public GlobalMetrics globalMetrics() {
        SQLiteDatabase database = getDatabase();
        long pageCount = database.compileStatement("PRAGMA page_count").simpleQueryForLong();
        long pageSize = database.compileStatement("PRAGMA page_size").simpleQueryForLong();
        StorageMetrics storage = StorageMetrics.newBuilder()
                .setCurrentCacheSizeBytes(pageCount * pageSize)
                .setMaxCacheSizeBytes(config.maxStorageSizeBytes)
                .build();
        return GlobalMetrics.newBuilder().setStorageMetrics(storage).build();
    }

    /** Limits of the store. */
    public static final class Config {
        /** Events older than this are deleted and counted as dropped (MESSAGE_TOO_OLD). */
        public final long cleanupAgeMs;
        public final long maxStorageSizeBytes;

        public Config(long cleanupAgeMs, long maxStorageSizeBytes) {
            this.cleanupAgeMs = cleanupAgeMs;
            this.maxStorageSizeBytes = maxStorageSizeBytes;
        }
    }
}
