package app.math;

/**
 * Singleton sb.d_2 whose class initialization hands a nested FieldTag chain to d7.c_2.u exactly
 * once.
 */
public final class ThrowingRegistrar19 implements sb.d_2 {

    public static final ThrowingRegistrar19 INSTANCE = new ThrowingRegistrar19();

    // Nests FieldTag properties numbered 1 to 4.
    static {
        d7.c_2.u(d7.c_2.l(FieldTag.class,
                d7.c_2.n(d7.c_2.l(FieldTag.class,
                d7.c_2.n(d7.c_2.l(FieldTag.class,
                d7.c_2.n(d7.c_2.l(FieldTag.class, new FieldTagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(Object value, Object context) {
        // Each call throws the result of u1.a.i for value, and context goes unused.
        throw u1.a.i(value);
    }
}
