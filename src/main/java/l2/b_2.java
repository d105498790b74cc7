package l2;

import app.async.CachedValueSupplier;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * androidx.sqlite's FrameworkSQLiteDatabase companion (internal in the library): the lazily looked
 * up SQLiteDatabase.getThreadSession method that CachedValueSupplier kind 5 reads.
 */
public final class b_2 {
    public static final Lazy u = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CachedValueSupplier(4));

    private b_2() {
    }
}
