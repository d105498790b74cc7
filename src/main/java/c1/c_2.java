package c1;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The update step a preferences DataStore hands to the underlying store (kind 0): the caller's
 * transform applied to the current preferences ({@link b_2}), its result being the new preferences.
 * It is invoked like a suspend lambda, with the continuation as second argument; a suspended
 * transform passes the suspension marker straight back.
 */
public final class c_2 implements Function2 {
    public final Function2 transform;
    public final Continuation completion;
    public final int kind;

    public c_2(Function2 transform, Continuation completion, int kind) {
        this.transform = transform;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object preferences, Object continuation) {
        return this.transform.invoke(preferences, continuation);
    }
}
