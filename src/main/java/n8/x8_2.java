package n8;

import java.lang.reflect.Method;

/**
 * The reflective lookup of View.computeFitSystemWindows used below API 29: {@link #a} records that
 * the lookup was tried, {@link #b} holds the method once found.
 */
public final class x8_2 {
    public static boolean a;
    public static Method b;

    private x8_2() {
    }
}
