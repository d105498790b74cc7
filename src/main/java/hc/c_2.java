package hc;

/**
 * Holder of a database wrapper (androidx.sqlite's DBRefHolder, created with kind 28 by
 * app.async.ActionRunner tag 18): a is the wrapper made for the open database, or null.
 */
public final class c_2 {
    public final int kind;
    public Object a;

    public c_2(int kind) {
        this.kind = kind;
    }
}
