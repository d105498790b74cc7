package b2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Exclusive access to one database file: a (a lock shared by every opener of the same name in this process) and,
 * when asked for, b (a lock on a ".lck" file beside the database, which other processes respect too).
 */
public final class a {
    private static final Map<String, ReentrantLock> THREAD_LOCKS = new HashMap<>();

    public final ReentrantLock a;
    public final g3.c_2 b;

    public a(String fileName, boolean useFileLock) {
        synchronized (THREAD_LOCKS) {
            ReentrantLock lock = THREAD_LOCKS.get(fileName);
            if (lock == null) {
                lock = new ReentrantLock();
                THREAD_LOCKS.put(fileName, lock);
            }
            this.a = lock;
        }
        this.b = useFileLock ? new g3.c_2(fileName) : null;
    }
}
