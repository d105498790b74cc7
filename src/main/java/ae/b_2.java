package ae;

/**
 * The two dependencies an internal library factory is built with (c first, d second); the
 * factory's i() hands them to the object it makes.
 */
public final class b_2 {
    public final Object c;
    public final Object d;

    public b_2(Object c, Object d) {
        this.c = c;
        this.d = d;
    }
}
