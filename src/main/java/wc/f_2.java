package wc;

import java.util.HashMap;
import java.util.Map;

/**
 * The ML Kit component container (MlKitContext, not on the classpath): c() is the shared instance
 * and a() hands out the single instance of a component class, creating it on first use.
 */
public final class f_2 {
    private static final f_2 INSTANCE = new f_2();

    private final Map<Class<?>, Object> components = new HashMap<>();

    public static f_2 c() {
        return INSTANCE;
    }

    public synchronized Object a(Class<?> type) {
        Object component = components.get(type);
        if (component == null) {
            if (type != cd.h.class) {
                throw new IllegalArgumentException("No ML Kit component for " + type.getName());
            }
            component = new cd.h();
            components.put(type, component);
        }
        return component;
    }
}
