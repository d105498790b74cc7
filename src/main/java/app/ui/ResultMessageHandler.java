/*
 * Kotlin two-argument callback that does nothing and returns Unit, for use wherever a result
 * handler has to be supplied.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ResultMessageHandler extends Lambda implements Function2 {
    /**
     * One shared instance; the arity of 2 matches the two arguments invoke takes.
     */
    public static final ResultMessageHandler INSTANCE = new ResultMessageHandler(2);

    public ResultMessageHandler(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object success, Object message) {
        // The result flag and message are ignored
        return Unit.INSTANCE;
    }
}
