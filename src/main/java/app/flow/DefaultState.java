/*
 * Shared single instance of a Connectable subclass that adds no members of its own.
 */
package app.flow;

public final class DefaultState extends Connectable {
  public static final DefaultState instance = new DefaultState();
}
