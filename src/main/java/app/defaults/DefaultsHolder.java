/*
 * Exposes one shared Defaults instance, built once when the holder class initializes.
 */
package app.defaults;

public final class DefaultsHolder {
  public static final Defaults DEFAULT = new Defaults();
}
