package app.math;

/**
 * Singleton sb.d_2 that registers one FieldTag pairing through d7.c_2.u at class load; its a
 * method throws u1.a.i's result for every value.
 */
public final class ThrowingRegistrar16 implements sb.d_2 {

    public static final ThrowingRegistrar16 INSTANCE = new ThrowingRegistrar16();

    // Pairs FieldTag with property number 1.
    static {
        d7.c_2.u(d7.c_2.l(FieldTag.class, new FieldTagValue(1)));
    }

    @Override
    public final void a(Object value, Object context) {
        throw u1.a.i(value);
    }
}
