package app.math;

import java.util.ListIterator;

/** The shared view over {@link SharedLists#empty}. */
public final class SharedListView {
    /** Iterator over the shared empty list; it has no elements, so one instance serves everyone. */
    public static final ListIterator<Object> instance = SharedLists.empty.listIterator();

    private SharedListView() {
    }
}
