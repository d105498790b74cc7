package interpolation;

/** Linear blending used by the chart animation. */
public final class LerpUtils {
    private LerpUtils() {
    }

    /**
     * (to - from) * fraction + base. With base equal to from this is the value a fraction of the
     * way from "from" to "to": lerp(1, 0.5f, 0.5f, 0.5f) is 0.75.
     */
    public static float lerp(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }
}
