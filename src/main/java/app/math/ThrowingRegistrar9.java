package app.math;

/**
 * Singleton sb.d_2 that registers one FieldTag pairing with d7.c_2.u at class load; its a method
 * throws u1.a.i's result for any value.
 */
public final class ThrowingRegistrar9 implements sb.d_2 {

    public static final app.math.ThrowingRegistrar9 INSTANCE = new app.math.ThrowingRegistrar9();

    // Pairs FieldTag with property number 1.
    static {
        d7.c_2.u(d7.c_2.l(FieldTag.class, new FieldTagValue(1)));
    }

    @Override
    public final void a(Object value, Object context) {
        throw u1.a.i(value);
    }

}
