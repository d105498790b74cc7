package app.math;

/**
 * Singleton sb.d_2 whose static block hands a FieldTag chain to d7.c_2.u when the class loads.
 */
public final class ThrowingRegistrar3 implements sb.d_2 {

    public static final ThrowingRegistrar3 INSTANCE = new ThrowingRegistrar3();

    // Nests FieldTag properties numbered 1 to 3.
    static {
        d7.c_2.u(d7.c_2.l(FieldTag.class,
                d7.c_2.n(d7.c_2.l(FieldTag.class,
                d7.c_2.n(d7.c_2.l(FieldTag.class, new FieldTagValue(1)), 2)), 3)));
    }

    @Override
    public final void a(Object value, Object context) {
        // Every call ends by throwing what u1.a.i returns for value; context is ignored.
        throw u1.a.i(value);
    }
}
