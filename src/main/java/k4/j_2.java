package k4;

/**
 * The object an internal library factory (the f5.a factory of app.dispatch3.CallbackDispatcher)
 * makes from its two dependencies; it holds them for the library code that uses it.
 */
public final class j_2 {
    public final s7.h first;
    public final g3.m_2 second;

    public j_2(s7.h first, g3.m_2 second) {
        this.first = first;
        this.second = second;
    }
}
