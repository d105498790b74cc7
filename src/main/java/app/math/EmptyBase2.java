package app.math;

/**
 * Declares an abstract class that has no fields or methods at all.
 */
public abstract class EmptyBase2 {
}
