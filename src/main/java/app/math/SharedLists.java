package app.math;

import java.util.Collections;
import java.util.List;

/** Lists shared by the text-recognition results. */
public final class SharedLists {
    /** The one immutable empty list, handed out wherever a result has no items. */
    public static final List<Object> empty = Collections.emptyList();

    private SharedLists() {
    }
}
