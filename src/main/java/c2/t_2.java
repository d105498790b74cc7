package c2;

import j2.b_2;

/**
 * A connection pool of Room's SQLite driver mode (androidx.room's ConnectionPoolImpl, internal in
 * the library), as far as app.async.ActionRunner tag 7 reads it: r is the driver and s the database
 * file name each new pooled connection is opened with.
 */
public final class t_2 {
    public final b_2 r;
    public final String s;

    public t_2(b_2 driver, String fileName) {
        this.r = driver;
        this.s = fileName;
    }
}
