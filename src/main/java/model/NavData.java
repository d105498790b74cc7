package model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The "NAV_DATA" intent extra every screen is opened with: the menu title shown in its toolbar
 * and the parameters the screen needs (report filters, SPTP, bankID, serType...).
 */
public final class NavData implements Serializable {
    public String title;
    public HashMap params;

    /**
     * The int is the default-argument mask the callers were compiled with: bit 2 (value 2) means
     * params was left to its default, an empty map, when null is passed.
     */
    public NavData(String title, HashMap params, int defaults) {
        this.title = title;
        this.params = params == null && (defaults & 2) != 0 ? new HashMap() : params;
    }

    @SuppressWarnings("unchecked")
    public final HashMap<String, Object> getExtraData() {
        return (HashMap<String, Object>) params;
    }
}
