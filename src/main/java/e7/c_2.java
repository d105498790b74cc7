package e7;

/**
 * Provider that always supplies the one instance (r) it was created with.
 */
public final class c_2 implements b_2 {
    public final Object r;

    public c_2(Object r) {
        this.r = r;
    }

    @Override
    public Object get() {
        return r;
    }
}
