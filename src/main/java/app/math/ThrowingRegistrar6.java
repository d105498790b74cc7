package app.math;

/**
 * Singleton sb.d_2 that passes a two-level FieldTag chain to d7.c_2.u once, during class
 * initialization.
 */
public final class ThrowingRegistrar6 implements sb.d_2 {

    public static final ThrowingRegistrar6 INSTANCE = new ThrowingRegistrar6();

    // Nests FieldTag properties numbered 1 to 2.
    static {
        d7.c_2.u(d7.c_2.l(FieldTag.class,
                d7.c_2.n(d7.c_2.l(FieldTag.class, new FieldTagValue(1)), 2)));
    }

    @Override
    public final void a(Object value, Object context) {
        // Each call throws the result of u1.a.i for value; context is unused.
        throw u1.a.i(value);
    }
}
