package j2;

/**
 * Opens database connections by file name (a SQLite driver). c opens the named file, or an in-memory database for
 * ":memory:"; o tells whether the driver pools connections itself.
 */
public interface b_2 {
    androidx.sqlite.SQLiteConnection c(String fileName);

    boolean o();
}
