/*
 * Pairs an integer code with a Function1 handler; both are fixed once constructed, and the
 * constructor takes the handler first.
 */
package app.actions;

import kotlin.jvm.functions.Function1;

public final class ActionBinding {
    public final int code;
    public final Function1 handler;

    public ActionBinding(Function1 logic, int code) {
        this.code = code;
        this.handler = logic;
    }
}
