package app.dispatch2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Dependency;

/**
 * Inserts rows of WorkManager's Dependency table (a work spec and one prerequisite it waits for);
 * a pair that is already stored is left as it is.
 */
public class DependencyAdapter extends EntityInsertionAdapter<Dependency> {

    public final int kind;

    public DependencyAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Dependency dependency) {
        if (dependency.getWorkSpecId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, dependency.getWorkSpecId());
        }
        if (dependency.getPrerequisiteId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, dependency.getPrerequisiteId());
        }
    }
}
