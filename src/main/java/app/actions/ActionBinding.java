package app.actions;

/**
 * Pairs a handler with an integer code. Both fields are fixed at construction.
 */
public final class ActionBinding {
    public final int code;
    public final gf.l_2 handler;

    public ActionBinding(gf.l_2 logic, int code) {
        this.code = code;
        this.handler = logic;
    }
}
