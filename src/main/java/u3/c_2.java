package u3;

/**
 * Module of an injected object graph; s is the object the module was created with.
 */
public final class c_2 {
    public final Object s;

    public c_2(Object s) {
        this.s = s;
    }
}
