package app.handler;

/** The key the kind 0 CallbackHandler keeps the registered value under. */
public final class RegistryKey {
    private RegistryKey() {
    }
}
