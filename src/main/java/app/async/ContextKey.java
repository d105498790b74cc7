/*
 * Empty we.g_2 implementation; ContextElement shares one instance as its key.
 */
package app.async;

public final class ContextKey implements we.g_2 {
}
