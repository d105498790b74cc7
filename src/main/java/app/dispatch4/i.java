package app.dispatch4;

/**
 * Holder of one s7.h value whose owner is told when it is done: a reads the value, b marks the holder done, e would
 * replace the value.
 */
public interface i {
    s7.h a();

    void b();

    void e(s7.h value);
}
