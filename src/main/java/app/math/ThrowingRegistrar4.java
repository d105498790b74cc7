package app.math;

/**
 * Singleton sb.d_2 that registers a short FieldTag chain through d7.c_2.u at class load.
 */
public final class ThrowingRegistrar4 implements sb.d_2 {

    public static final ThrowingRegistrar4 INSTANCE = new ThrowingRegistrar4();

    // Nests FieldTag properties numbered 1 to 2.
    static {
        d7.c_2.u(d7.c_2.l(FieldTag.class,
                d7.c_2.n(d7.c_2.l(FieldTag.class, new FieldTagValue(1)), 2)));
    }

    @Override
    public final void a(Object value, Object context) {
        // Each call throws the object u1.a.i builds from value, whatever context holds.
        throw u1.a.i(value);
    }
}
