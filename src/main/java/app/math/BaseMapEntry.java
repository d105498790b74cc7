package app.math;

import java.util.Map;
import java.util.Objects;

/**
 * Base of the map entries here: equality, hash code and text follow the Map.Entry contract from
 * getKey() and getValue(). Entries are read-only unless a subclass overrides setValue. kind tells
 * the subclasses apart (IndexedMapEntry passes 0).
 */
public abstract class BaseMapEntry implements Map.Entry {
    public final int kind;

    protected BaseMapEntry(int kind) {
        this.kind = kind;
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry that = (Map.Entry) o;
        return Objects.equals(getKey(), that.getKey()) && Objects.equals(getValue(), that.getValue());
    }

    @Override
    public int hashCode() {
        Object key = getKey();
        Object value = getValue();
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
