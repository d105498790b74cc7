package app.async;

import kotlin.jvm.functions.Function2;

public interface ActionHandler extends QueryHandler {
    Boolean check(we.c_2 request);

    Object perform(Dispatcher dispatcher, Function2 block, ye.g_2 continuation);
}
