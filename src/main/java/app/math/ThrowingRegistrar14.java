package app.math;

/**
 * Singleton sb.d_2 whose static block hands the deepest FieldTag chain of its group here to
 * d7.c_2.u once, when the class loads.
 */
public final class ThrowingRegistrar14 implements sb.d_2 {

    public static final ThrowingRegistrar14 INSTANCE = new ThrowingRegistrar14();

    // Nests FieldTag properties numbered 1 to 5.
    static {
        d7.c_2.u(d7.c_2.l(FieldTag.class,
                d7.c_2.n(d7.c_2.l(FieldTag.class,
                d7.c_2.n(d7.c_2.l(FieldTag.class,
                d7.c_2.n(d7.c_2.l(FieldTag.class,
                d7.c_2.n(d7.c_2.l(FieldTag.class, new FieldTagValue(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void a(Object value, Object context) {
        // Every call throws what u1.a.i builds from value, and context plays no part.
        throw u1.a.i(value);
    }
}
