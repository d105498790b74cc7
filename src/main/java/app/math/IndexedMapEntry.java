/*
 * Map entry bound to one key of a LoadTypeCoroutine that caches the array slot the key occupied
 * when the entry was made. Reads and writes prefer the map's backing map and otherwise recheck the
 * slot first.
 */
package app.math;

import java.util.Map;

public final class IndexedMapEntry extends BaseMapEntry {

    public int index;
    public final Object key;
    public final LoadTypeCoroutine map;

    public IndexedMapEntry(final LoadTypeCoroutine map, final int index) {
        super(0);
        this.map = map;
        final Object sentinel = LoadTypeCoroutine.SENTINEL;
        // The key is captured once, so index must be a valid slot in keys() when the entry is
        // built.
        this.key = map.keys()[index];
        this.index = index;
    }

    // Looks the key up again when the cached slot no longer holds it.
    public final void refreshIndex() {
        // Example: if index is 3 and size() is now 3, the slot is out of range and indexOf looks
        // the key up again.
        if (this.index != -1 && this.index < this.map.size()
                && kotlin.jvm.internal.Intrinsics.areEqual(this.key, this.map.keys()[this.index])) {
            return;
        }
        final Object sentinel = LoadTypeCoroutine.SENTINEL;
        this.index = this.map.indexOf(this.key);
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        final Object backingMap = this.map.backingMap();
        if (backingMap != null) {
            return ((Map)backingMap).get(this.key);
        }
        this.refreshIndex();
        final int index = this.index;
        // An index of -1 means the key is no longer in the map, so the entry reads as null.
        if (index == -1) {
            return null;
        }
        return this.map.valueArray()[index];
    }

    @Override
    public Object setValue(final Object o) {
        final Object backingMap = this.map.backingMap();
        final Object key = this.key;
        if (backingMap != null) {
            return ((Map)backingMap).put(key, o);
        }
        this.refreshIndex();
        final int index = this.index;
        // If the key has been removed, setting a value puts it back through put and reports no old
        // value.
        if (index == -1) {
            this.map.put(key, o);
            return null;
        }
        final Object o2 = this.map.valueArray()[index];
        this.map.valueArray()[this.index] = o;
        return o2;
    }
}
