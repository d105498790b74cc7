package app.dispatch2;

/**
 * A dependency that d7.e_2 is built with.
 */
public interface m_2 {
}
