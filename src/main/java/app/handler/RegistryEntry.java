package app.handler;

/** One registered value of the set the kind 0 CallbackHandler is built from. */
public final class RegistryEntry {
    public final Object value;

    public RegistryEntry(Object value) {
        this.value = value;
    }
}
