package cache;

/**
 * A provider that asks the provider it wraps once, on the first {@link #a()}, and then keeps giving
 * that object (a singleton of a library's internal object graph).
 */
public final class CachedProvider implements fa.c_2 {
    private static final Object UNSET = new Object();

    private volatile fa.c_2 provider;
    private volatile Object instance = UNSET;

    CachedProvider(fa.c_2 provider) {
        this.provider = provider;
    }

    @Override
    public Object a() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.a();
                    instance = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}
