/*
 * Provides a singleton coroutine context element that is also its own key, so INSTANCE can be
 * added to a context and then looked up with itself. Combining, lookup and removal are passed to
 * ContextElementHelper, and fold applies the operation once with this element.
 */
package app.async;

import app.math.ContextElementHelper;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class EmptyContext implements CoroutineContext.Element, CoroutineContext.Key {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ContextElementHelper.plus(this, context);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return ContextElementHelper.get(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return INSTANCE;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return ContextElementHelper.minusKey(this, key);
    }
}
