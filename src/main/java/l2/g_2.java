package l2;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The settings of androidx.sqlite's FrameworkSQLiteOpenHelper (its fields are private in the
 * library), which app.async.ActionRunner tag 18 reads to build the framework helper lazily: r the
 * context, s the database name (null for an in-memory database), t the callback, u whether the file
 * goes to the no-backup directory, v whether data loss is allowed on recovery and x whether
 * write-ahead logging is on.
 */
public final class g_2 {
    public final Context r;
    public final String s;
    public final SupportSQLiteOpenHelper.Callback t;
    public final boolean u;
    public final boolean v;
    public boolean x;

    public g_2(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory,
               boolean allowDataLossOnRecovery) {
        this.r = context;
        this.s = name;
        this.t = callback;
        this.u = useNoBackupDirectory;
        this.v = allowDataLossOnRecovery;
    }
}
