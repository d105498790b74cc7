package nb;

/**
 * A component that may become available later. b is the provider, d until one is set (once); a is the handler waiting
 * for it, cleared when the provider is set.
 */
public class p_2 {
    public static final com.google.firebase.inject.Provider d = () -> null;

    public com.google.firebase.inject.Deferred.DeferredHandler a;
    public com.google.firebase.inject.Provider b = d;

    public p_2(com.google.firebase.inject.Deferred.DeferredHandler handler) {
        this.a = handler;
    }
}
