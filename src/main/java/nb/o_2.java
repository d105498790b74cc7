package nb;

import java.util.Set;

/**
 * A set of components filled lazily: a collects the providers until the set is first read, b holds the instances
 * from then on (null before).
 */
public class o_2 {
    public final Set<com.google.firebase.inject.Provider> a;
    public volatile Set<Object> b;

    public o_2(Set<com.google.firebase.inject.Provider> providers) {
        this.a = providers;
    }
}
