/*
 * Live collection of values over one of two map types, chosen by the constructor and recorded in
 * mode. Mode 0 serves a LoadTypeCoroutine: it iterates the backing map's values when one exists,
 * and otherwise uses a ContextHolder made with argument 2. Mode 1 serves a DelegatingMap through a
 * wrapped entry iterator. Calls the map can answer directly are forwarded; the rest fall back to
 * AbstractCollection, which works through iterator() and size().
 */
package app.math;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapView extends AbstractCollection {

    // 0: values of a LoadTypeCoroutine, 1: values of a DelegatingMap.
    public final int mode;
    /**
     * Typed as AbstractMap so both modes share one field; mode-specific calls cast it back.
     */
    public final AbstractMap source;

    public MapView(final LoadTypeCoroutine source) {
        this.mode = 0;
        this.source = source;
    }

    public MapView(final DelegatingMap source) {
        this.mode = 1;
        this.source = source;
    }

    @Override
    public final void clear() {
        // Both branches reach the same clear override through virtual dispatch; the cast in mode 0
        // does not change which method runs.
        switch (mode) {
            default:
                this.source.clear();
                break;

            case 0:
                ((LoadTypeCoroutine) this.source).clear();
                break;
        }
    }

    @Override
    public boolean contains(final Object o) {
        switch (this.mode) {
            default: {
                // In mode 0, contains scans iterator() and compares each value with equals, so its
                // cost grows with the number of entries.
                return super.contains(o);
            }

            case 1:
                return this.source.containsValue(o);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.mode) {
            default: {
                // Mode 0 answers from size() equal to zero, which reads the LoadTypeCoroutine's
                // count.
                return super.isEmpty();
            }

            case 1:
                return this.source.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            default: {
                // Mode 1 hands the DelegatingMap's entry iterator to SmsCallbackHandler, and the
                // inherited scans and removals go through that wrapper.
                Iterator iterator = ((DelegatingMap) this.source).entrySet().iterator();
                return (Iterator) new SmsCallbackHandler(iterator);
            }

            case 0: {
                final Object backingMap = ((LoadTypeCoroutine) this.source).backingMap();
                // With a backing map present, its values are iterated directly and the
                // ContextHolder path is skipped.
                if (backingMap != null) {
                    return ((Map) backingMap).values().iterator();
                }
                return new ContextHolder((LoadTypeCoroutine) this.source, 2);
            }
        }
    }

    public boolean remove(final Object o) {
        switch (this.mode) {
            default: {
                return super.remove(o);
            }

            case 1:
                try {
                    // The inherited remove deletes through the iterator; if the iterator refuses,
                    // the fallback below removes one entry by key.
                    return super.remove(o);
                }
                catch (UnsupportedOperationException ex) {
                    final Iterator iterator = ((DelegatingMap) this.source).entrySet().iterator();
                    Map.Entry entry;
                    // The scan stops at the first entry whose value matches o under
                    // Intrinsics.areEqual, where two nulls count as equal; only that entry's key
                    // is removed.
                    do {
                        if (!iterator.hasNext()) {
                            return false;
                        }
                        entry = (Map.Entry) iterator.next();
                    }
                    while (!kotlin.jvm.internal.Intrinsics.areEqual(o, entry.getValue()));
                    ((DelegatingMap) this.source).remove(entry.getKey());
                    return true;
                }
        }
    }

    @Override
    public boolean removeAll(final Collection collection) {
        switch (this.mode) {
            default: {
                return super.removeAll(collection);
            }

            case 1:
                try {
                    // If the iterator refuses removal, keys whose values are in collection are
                    // gathered first; for entries a=1, b=2, c=1 and collection [1], keys a and c
                    // are gathered.
                    return super.removeAll(collection);
                }
                catch (UnsupportedOperationException ex) {
                    final HashSet setProvider = new HashSet();
                    for (final Map.Entry entry : (Set<Map.Entry>) ((DelegatingMap) source).entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            setProvider.add(entry.getKey());
                        }
                    }
                    // The gathered keys go in one call to the owner's key set, and its result
                    // reports whether anything changed.
                    return ((DelegatingMap) source).owner.keys().removeAll((Collection)setProvider);
                }
        }
    }

    @Override
    public boolean retainAll(final Collection collection) {
        switch (this.mode) {
            default: {
                return super.retainAll(collection);
            }

            case 1:
                try {
                    return super.retainAll(collection);
                }
                catch (UnsupportedOperationException ex) {
                    // The fallback gathers keys whose values are in collection and keeps only
                    // those; for a=1, b=2 with collection [1], a stays and b is dropped.
                    final HashSet setProvider = new HashSet();
                    for (final Map.Entry entry : (Set<Map.Entry>) ((DelegatingMap) source).entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            setProvider.add(entry.getKey());
                        }
                    }
                    return ((DelegatingMap) source).owner.keys().retainAll((Collection)setProvider);
                }
        }
    }

    @Override
    public final int size() {
        switch (this.mode) {
            default: {
                // Mode 1 counts the DelegatingMap's delegate, not the DelegatingMap itself.
                return ((DelegatingMap) this.source).delegate.size();
            }

            case 0:
                return ((LoadTypeCoroutine) this.source).size();
        }
    }
}
