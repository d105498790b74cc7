package m8;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance per key, created on first request (ML Kit LazyInstanceMap, not on the
 * classpath). The kind says what is built: 1 the "vision-common" ML Kit logger for logger
 * options (n8.ia), any other kind a text recognizer for recognizer options (dd.a).
 */
public final class r_2 {
    public final int kind;
    private final Map<Object, Object> instances = new HashMap<>();

    public r_2(int kind) {
        this.kind = kind;
    }

    public synchronized Object j(Object key) {
        Object instance = instances.get(key);
        if (instance == null) {
            instance = create(key);
            instances.put(key, instance);
        }
        return instance;
    }

    private Object create(Object key) {
        switch (kind) {
            case 1:
                return new n8.la_2("vision-common");
            default:
                return new cd.a((dd.a) key);
        }
    }
}
