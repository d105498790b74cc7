package state;

/**
 * Process-wide state object created once in MyApp's static initialiser and held in
 * MyApp.appState. Its callers only create it and check it is set.
 */
public final class AppState {
}
