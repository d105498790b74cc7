package construction;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Creates instances without running any constructor, through sun.misc.Unsafe.allocateInstance
 * where the runtime has it; elsewhere every allocation fails with UnsupportedOperationException.
 */
public abstract class InstanceAllocator {
    public static final InstanceAllocator INSTANCE = create();

    public abstract Object allocate(Class<?> cls) throws Exception;

    private static InstanceAllocator create() {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            final Object unsafe = field.get(null);
            final Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
            return new InstanceAllocator() {
                @Override
                public Object allocate(Class<?> cls) throws Exception {
                    return allocateInstance.invoke(unsafe, cls);
                }
            };
        } catch (Exception e) {
            return new InstanceAllocator() {
                @Override
                public Object allocate(Class<?> cls) {
                    throw new UnsupportedOperationException("Cannot allocate " + cls + " without a constructor on this runtime");
                }
            };
        }
    }
}
