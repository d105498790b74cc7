package app.async;

/** The database's open callbacks (Room's open delegate); s runs each time a connection to a configured database opens. */
public abstract class h0 {
    public abstract void s(androidx.sqlite.SQLiteConnection connection);
}
