package n8;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/** Runs one SQL statement on a connection without reading a result (androidx.sqlite's execSQL). */
public final class n8_2 {
    private n8_2() {
    }

    public static void a(SQLiteConnection connection, String sql) {
        SQLite.execSQL(connection, sql);
    }
}
