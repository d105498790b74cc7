package app.async;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Creates the support open helper of a Room database for a configuration (RoomDatabase's own
 * createOpenHelper is protected). ActionHandler2 kind 1 is the factory lambda that calls it.
 */
public interface DbOpener {
    SupportSQLiteOpenHelper open(DatabaseConfiguration config);
}
