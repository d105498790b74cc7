package xf;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

/**
 * The per-call state of kotlinx.coroutines' thread-context update (internal to the library): the context, the old
 * values and the elements updated so far, and the next free slot. app.navigation.SwitchFunction's fold fills it.
 */
public final class x_2 {
    public final CoroutineContext a;
    public final Object[] b;
    public final ThreadContextElement[] c;
    public int d;

    public x_2(CoroutineContext context, int size) {
        this.a = context;
        this.b = new Object[size];
        this.c = new ThreadContextElement[size];
    }
}
