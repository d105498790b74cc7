package c1;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The preferences of a preferences DataStore (androidx.datastore-preferences, which is not on this build's class path), as
 * app.math.DataStoreUtils reads them: the stored values by key.
 */
public class b_2 {
    public final Map<Object, Object> a_2 = new LinkedHashMap<>();
}
