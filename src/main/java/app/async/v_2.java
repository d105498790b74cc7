package app.async;

import n8.n8_2;

/**
 * State of one database's connection manager (Room's connection manager), as the driver wrapper in
 * app.scan.VariantHolder reads it: a is set once the database has been configured, b while that configuration runs,
 * c is the database configuration (androidx.room.DatabaseConfiguration) and d the open callbacks (h0).
 */
public final class v_2 {
    /** Busy timeout of every connection, in milliseconds. */
    private static final int BUSY_TIMEOUT_MS = 3000;

    public boolean a;
    public boolean b;
    public final Object c;
    public final Object d;

    public v_2(Object configuration, h0 openDelegate) {
        this.c = configuration;
        this.d = openDelegate;
    }

    /**
     * First connection: journal mode from the configuration, the matching synchronous level and the busy timeout,
     * then the open callbacks; afterwards the database counts as configured.
     */
    public static void a(v_2 manager, androidx.sqlite.SQLiteConnection connection) {
        boolean wal = ((androidx.room.DatabaseConfiguration) manager.c).journalMode
                == androidx.room.RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
        n8_2.a(connection, wal ? "PRAGMA journal_mode = WAL" : "PRAGMA journal_mode = TRUNCATE");
        n8_2.a(connection, wal ? "PRAGMA synchronous = NORMAL" : "PRAGMA synchronous = FULL");
        f(connection);
        ((h0) manager.d).s(connection);
        manager.a = true;
    }

    /** Sets the busy timeout so a connection waits for a lock held by another one instead of failing at once. */
    public static void f(androidx.sqlite.SQLiteConnection connection) {
        n8_2.a(connection, "PRAGMA busy_timeout = " + BUSY_TIMEOUT_MS);
    }
}
