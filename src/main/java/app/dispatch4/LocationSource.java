/*
 * Holds a LocationData value that callers can read, replace or clear.
 */
package app.dispatch4;

import app.model.LocationData;

public interface LocationSource {
        LocationData getLocation();
        void setLocation(LocationData value);
        void clear();
}
