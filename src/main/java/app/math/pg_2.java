package app.math;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one ML Kit library logger per library name (not on the classpath).
 */
public final class pg_2 {
    private static final Map<String, ng> LOGGERS = new HashMap<>();

    private pg_2() {
    }

    public static synchronized ng a(String libraryName) {
        ng logger = LOGGERS.get(libraryName);
        if (logger == null) {
            logger = new ng(libraryName);
            LOGGERS.put(libraryName, logger);
        }
        return logger;
    }
}
