package app.math;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the arrays of a {@link LoadTypeCoroutine} in slot order. kind picks what each step yields:
 * 0 the key, 1 an {@link IndexedMapEntry}, 2 the value. remove() drops the last entry returned.
 * Only for a map that has no backing map.
 */
public final class ContextHolder implements Iterator {
    public final LoadTypeCoroutine map;
    public final int kind;
    private int next;
    private int last = -1;
    private int expectedSize;

    public ContextHolder(LoadTypeCoroutine map, int kind) {
        this.map = map;
        this.kind = kind;
        this.expectedSize = map.size();
    }

    @Override
    public boolean hasNext() {
        return next < map.size();
    }

    @Override
    public Object next() {
        if (map.size() != expectedSize) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        last = next++;
        switch (kind) {
            case 0:
                return map.keys()[last];
            case 1:
                return new IndexedMapEntry(map, last);
            default:
                return map.valueArray()[last];
        }
    }

    @Override
    public void remove() {
        if (last == -1) {
            throw new IllegalStateException();
        }
        if (map.size() != expectedSize) {
            throw new ConcurrentModificationException();
        }
        map.removeAt(last);
        expectedSize--;
        next = last;
        last = -1;
    }
}
