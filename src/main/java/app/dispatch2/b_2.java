package app.dispatch2;

import androidx.room.RoomDatabase;

/**
 * Statement adapter of a DAO, bound to the database it writes; kind selects the table and
 * statement.
 */
public final class b_2 {
    public final RoomDatabase database;
    public final int kind;

    public b_2(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
