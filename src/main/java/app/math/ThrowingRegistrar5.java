package app.math;

/**
 * Singleton sb.d_2 that registers a seven-level FieldTag chain with d7.c_2.u when the class loads.
 */
public final class ThrowingRegistrar5 implements sb.d_2 {

    public static final ThrowingRegistrar5 INSTANCE = new ThrowingRegistrar5();

    // Nests FieldTag properties numbered 1 to 7.
    static {
        // Arguments are evaluated innermost first, so FieldTagValue(1) is built first and the n
        // call with 7 runs last, just before d7.c_2.u.
        d7.c_2.u(d7.c_2.l(FieldTag.class,
                d7.c_2.n(d7.c_2.l(FieldTag.class,
                d7.c_2.n(d7.c_2.l(FieldTag.class,
                d7.c_2.n(d7.c_2.l(FieldTag.class,
                d7.c_2.n(d7.c_2.l(FieldTag.class,
                d7.c_2.n(d7.c_2.l(FieldTag.class,
                d7.c_2.n(d7.c_2.l(FieldTag.class, new FieldTagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void a(Object value, Object context) {
        // Every call throws u1.a.i's result; context is unused.
        throw u1.a.i(value);
    }
}
