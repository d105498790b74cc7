package app.math;

import java.util.Iterator;
import java.util.Map;

/** Yields the values of an iterator over map entries; remove() removes the current entry. */
public final class SmsCallbackHandler implements Iterator {
    public final Iterator entries;

    public SmsCallbackHandler(Iterator entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return ((Map.Entry) entries.next()).getValue();
    }

    @Override
    public void remove() {
        entries.remove();
    }
}
