package app.async;

/**
 * A lazily made value, as ActionRunner kind 2 asks for it (a library's lazy initializer merged into ActionRunner;
 * nothing in the app creates that kind).
 */
public interface CalculatorFragment {
    Object create();
}
