package n8;

import m8.r_2;

/**
 * Holder of the shared ML Kit loggers, one per option set (not on the classpath). a is created
 * on first use under this class's lock.
 */
public final class oa_2 {
    public static r_2 a;

    private oa_2() {
    }
}
