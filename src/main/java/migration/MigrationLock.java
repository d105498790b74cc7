package migration;

import android.content.Context;

import androidx.room.Room;

import com.vallatec.preference.AppDatabase;

/**
 * Builds the app's one AppDatabase (file "app_database") on first use and keeps it in
 * AppDatabase.instance. It is also the lock for that first build, so two threads never open the
 * database twice. kind is the value it was made with (AppDatabase passes 7).
 */
public final class MigrationLock {
    public final int kind;

    public MigrationLock(int kind) {
        this.kind = kind;
    }

    public final AppDatabase getInstance(Context context) {
        AppDatabase database = AppDatabase.instance;
        if (database != null) {
            return database;
        }
        synchronized (this) {
            database = AppDatabase.instance;
            if (database == null) {
                database = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database").build();
                AppDatabase.instance = database;
            }
        }
        return database;
    }
}
