/*
 * Wraps one we.e_2 value as a we.f_2 whose key is a single static ContextKey. Folding passes the
 * initial value and this object to the operation, and the other three lookups delegate to o8.sc_2.
 */
package app.async;

public final class ContextElement implements we.f_2 {
    /**
     * Static, so every instance returns this same key from getKey.
     */
    public static final ContextKey key = new ContextKey();
    public final we.e_2 element;

    public ContextElement(we.e_2 element) {
        this.element = element;
    }

    @Override
    public final Object G(Object initial, gf.p_2 operation) {
        return operation.h(initial, this);
    }

    @Override
    public final we.h f0(we.g_2 contextKey) {
        return o8.sc_2.b(this, contextKey);
    }

    @Override
    public final we.g_2 getKey() {
        return key;
    }

    @Override
    public final we.h w(we.h context) {
        return o8.sc_2.c(this, context);
    }

    @Override
    public final we.f_2 y(we.g_2 contextKey) {
        return o8.sc_2.a(this, contextKey);
    }
}
