package app.math;

/**
 * Singleton sb.d_2 that registers a FieldTag chain through d7.c_2.u when the class first loads.
 */
public final class ThrowingRegistrar2 implements sb.d_2 {

    public static final ThrowingRegistrar2 INSTANCE = new ThrowingRegistrar2();

    // Nests FieldTag properties numbered 1 to 3.
    static {
        d7.c_2.u(d7.c_2.l(FieldTag.class,
                d7.c_2.n(d7.c_2.l(FieldTag.class,
                d7.c_2.n(d7.c_2.l(FieldTag.class, new FieldTagValue(1)), 2)), 3)));
    }

    @Override
    public final void a(Object value, Object context) {
        // Any call throws u1.a.i's result built from value; context is not used.
        throw u1.a.i(value);
    }
}
