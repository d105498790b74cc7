package events;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the transport event database and keeps its schema (creation and migrations) up to date.
 */
public abstract class SchemaHelper extends SQLiteOpenHelper {

    protected SchemaHelper(Context context, String dbName, int schemaVersion) {
        super(context, dbName, null, schemaVersion);
    }
}
