package app.async;

/**
 * Room's transactor (a pooled connection that can run transactions) under another name; the real
 * interface androidx.room.Transactor serves it.
 */
public interface ActionHandler extends androidx.room.Transactor {
    /* The copied Transactor members, served by the interface above (inTransaction, withTransaction):
    Boolean check(we.c_2 request);

    Object perform(Dispatcher dispatcher, gf.p_2 block, ye.g_2 continuation);
    */
}
