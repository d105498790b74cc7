package app.npp.util;

import java.util.Arrays;

/**
 * Stack-trace trimming for the null-check failures CommonUtils throws: the frames of the checking
 * class are cut off, so the trace starts at the caller.
 */
final class i {
    private i() {
    }

    /** Drops every frame up to and including the last frame of className; returns the throwable. */
    static <T extends Throwable> T h(T throwable, String className) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int lastIndex = -1;
        for (int index = 0; index < stackTrace.length; index++) {
            if (className.equals(stackTrace[index].getClassName())) {
                lastIndex = index;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex + 1, stackTrace.length));
        return throwable;
    }
}
