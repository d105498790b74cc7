package j7;

import android.content.Context;

/**
 * What the datatransport event database is opened with (transport-runtime's SchemaManager is
 * package-private): the schema version u it is created or upgraded to, the context and the
 * database name ("com.google.android.datatransport.events").
 */
public final class j_2 {
    /** Schema version of the event database, as transport-runtime 3.1.8 sets it. */
    public static int u = 5;

    public final int version;
    public final Context context;
    public final String name;

    public j_2(int version, Context context, String name) {
        this.version = version;
        this.context = context;
        this.name = name;
    }
}
