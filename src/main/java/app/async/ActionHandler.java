package app.async;

public interface ActionHandler extends QueryHandler {
    Boolean check(we.c_2 request);

    Object perform(Dispatcher dispatcher, gf.p_2 block, ye.g_2 continuation);
}
