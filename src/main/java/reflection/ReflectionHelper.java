package reflection;

import java.lang.reflect.Constructor;

/** Descriptions of reflective members for error messages. */
public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    /** The declaring class and the simple names of the parameter types, e.g. a.b.Item(String, int). */
    public static String describe(Constructor<?> constructor) {
        StringBuilder builder = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] parameters = constructor.getParameterTypes();
        for (int i = 0; i < parameters.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(parameters[i].getSimpleName());
        }
        return builder.append(')').toString();
    }
}
