package cache;

/** Wraps the providers of a library's internal object graph so that each gives a single instance. */
public final class Providers {
    private Providers() {
    }

    /** The provider as a {@link CachedProvider}; one that already is one is returned as it is. */
    public static CachedProvider cached(fa.c_2 provider) {
        if (provider == null) {
            throw new NullPointerException("provider");
        }
        if (provider instanceof CachedProvider) {
            return (CachedProvider) provider;
        }
        return new CachedProvider(provider);
    }
}
