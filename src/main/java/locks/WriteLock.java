package locks;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The lock of one disk cache key and how many threads want it; the entry is dropped from the
 * locker's map when that count reaches 0.
 */
public class WriteLock {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
