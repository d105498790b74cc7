package app.dispatch2;

import androidx.room.RoomDatabase;

/**
 * Shared statement of a DAO, bound to the database it runs on; kind selects the statement.
 */
public final class h {
    public final RoomDatabase database;
    public final int kind;

    public h(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
