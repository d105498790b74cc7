/*
 * An empty abstract class that declares no members of its own.
 */
package app.navigation;

public abstract class NavigationTypeMap {
}
