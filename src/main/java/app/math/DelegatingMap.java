package app.math;

import com.google.common.collect.Multimap;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A multimap seen as a map from each key to the collection of its values. delegate is the
 * multimap's own map view, so reads and removals go straight through to owner; the values view is
 * a {@link MapView} (mode 1), which removes keys through owner.keys().
 */
public final class DelegatingMap extends AbstractMap {
    public final Multimap owner;
    public final Map delegate;

    public DelegatingMap(Multimap owner) {
        this.owner = owner;
        this.delegate = owner.asMap();
    }

    @Override
    public Set entrySet() {
        return delegate.entrySet();
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public boolean containsKey(Object key) {
        return delegate.containsKey(key);
    }

    @Override
    public Object get(Object key) {
        return delegate.get(key);
    }

    @Override
    public Object remove(Object key) {
        return delegate.remove(key);
    }

    @Override
    public void clear() {
        owner.clear();
    }

    @Override
    public Collection values() {
        return new MapView(this);
    }
}
