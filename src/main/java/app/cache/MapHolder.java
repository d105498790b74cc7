/*
 * Holds one HashMap created in the constructor; mapType 1 and every other value both give an empty
 * raw map.
 */
package app.cache;

import java.util.HashMap;

public final class MapHolder {
    public final HashMap map;

    public MapHolder(int mapType) {
        switch (mapType){
            case 1 ->     map = new HashMap();
            default -> {
                map = new HashMap();
                new HashMap();
            }
        }
    }
}
