package animation;

import java.util.ArrayList;
import java.util.List;

/**
 * An animated value; the registered listeners are told, in the order they were added, whenever
 * the value changes.
 */
public class KeyframeAnimation {
    public final List<AnimationListener> listeners = new ArrayList<>();

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }
}
