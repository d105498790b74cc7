/*
 * Declares one query method taking SQL, a block and a continuation.
 */
package app.async;

import kotlin.jvm.functions.Function1;

public interface QueryHandler {
    Object query(String sql, Function1 block, ye.c_2 continuation);
}
