package app.async;

public interface QueryHandler {
    Object query(String sql, gf.l_2 block, ye.c_2 continuation);
}
