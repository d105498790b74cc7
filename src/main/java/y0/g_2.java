package y0;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/**
 * A store of one value that is read as a flow and changed in place: the role of androidx
 * DataStore, which the build does not include. getData emits the current value and every later
 * one; n runs transform on the current value inside a suspending update and stores its result.
 */
public interface g_2 {
    Flow getData();

    Object n(Function2 transform, Continuation continuation);
}
