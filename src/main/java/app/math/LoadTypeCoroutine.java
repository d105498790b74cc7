package app.math;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A map for few entries: keys and values sit in two parallel arrays, in insertion order, and are
 * found by a linear scan. Once it would hold more than {@link #ARRAY_LIMIT} entries it moves them
 * into a LinkedHashMap ({@link #backingMap()}) and works through that map from then on; clear()
 * returns it to the arrays. Its entries are {@link IndexedMapEntry} objects and its values view is
 * a {@link MapView} (mode 0).
 */
public final class LoadTypeCoroutine extends AbstractMap {

    /** What a removal by key yields for an absent key, since null is a valid value. */
    public static final Object SENTINEL = new Object();

    /** The most entries kept in the arrays; a scan over more is slower than hashing. */
    public static final int ARRAY_LIMIT = 16;

    private Object[] keys = new Object[4];
    private Object[] values = new Object[4];
    private int count;
    private Map backing;

    /** The LinkedHashMap holding the entries once the arrays were outgrown, otherwise null. */
    public Object backingMap() {
        return backing;
    }

    /** The key array; only slots below size() hold entries. */
    public Object[] keys() {
        return keys;
    }

    /** The value array, parallel to keys(). */
    public Object[] valueArray() {
        return values;
    }

    /** The slot of key in the arrays, or -1. */
    public int indexOf(Object key) {
        for (int i = 0; i < count; i++) {
            if (Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int size() {
        return backing != null ? backing.size() : count;
    }

    @Override
    public boolean containsKey(Object key) {
        return backing != null ? backing.containsKey(key) : indexOf(key) != -1;
    }

    @Override
    public Object get(Object key) {
        if (backing != null) {
            return backing.get(key);
        }
        int index = indexOf(key);
        return index == -1 ? null : values[index];
    }

    @Override
    public Object put(Object key, Object value) {
        if (backing != null) {
            return backing.put(key, value);
        }
        int index = indexOf(key);
        if (index != -1) {
            Object old = values[index];
            values[index] = value;
            return old;
        }
        if (count == ARRAY_LIMIT) {
            // Outgrown: the entries move to the hash map, keeping their order.
            Map map = new LinkedHashMap();
            for (int i = 0; i < count; i++) {
                map.put(keys[i], values[i]);
            }
            backing = map;
            keys = new Object[0];
            values = new Object[0];
            count = 0;
            return map.put(key, value);
        }
        if (count == keys.length) {
            int capacity = Math.min(ARRAY_LIMIT, count * 2);
            Object[] newKeys = new Object[capacity];
            Object[] newValues = new Object[capacity];
            System.arraycopy(keys, 0, newKeys, 0, count);
            System.arraycopy(values, 0, newValues, 0, count);
            keys = newKeys;
            values = newValues;
        }
        keys[count] = key;
        values[count] = value;
        count++;
        return null;
    }

    @Override
    public Object remove(Object key) {
        Object old = removeKey(key);
        return old == SENTINEL ? null : old;
    }

    /** Removes key and returns its value, or SENTINEL when the key was absent. */
    Object removeKey(Object key) {
        if (backing != null) {
            if (!backing.containsKey(key)) {
                return SENTINEL;
            }
            return backing.remove(key);
        }
        int index = indexOf(key);
        if (index == -1) {
            return SENTINEL;
        }
        Object old = values[index];
        removeAt(index);
        return old;
    }

    /** Removes the entry in slot index of the arrays; later entries move down one slot. */
    void removeAt(int index) {
        int moved = count - index - 1;
        if (moved > 0) {
            System.arraycopy(keys, index + 1, keys, index, moved);
            System.arraycopy(values, index + 1, values, index, moved);
        }
        count--;
        keys[count] = null;
        values[count] = null;
    }

    @Override
    public void clear() {
        backing = null;
        keys = new Object[4];
        values = new Object[4];
        count = 0;
    }

    @Override
    public Collection values() {
        return new MapView(this);
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                Map map = backing;
                return map != null ? map.entrySet().iterator() : new ContextHolder(LoadTypeCoroutine.this, 1);
            }

            @Override
            public int size() {
                return LoadTypeCoroutine.this.size();
            }

            @Override
            public void clear() {
                LoadTypeCoroutine.this.clear();
            }
        };
    }
}
