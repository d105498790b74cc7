package shapes;

import animation.AnimatableValue;

/**
 * Trim settings of a shape: the start, end and offset of the visible part, how the trim applies
 * to several paths (limit), and whether it is on at all.
 */
public final class TrimPath {
    public final boolean enabled;
    public final int limit;
    public final AnimatableValue start;
    public final AnimatableValue end;
    public final AnimatableValue offset;

    public TrimPath(AnimatableValue start, AnimatableValue end, AnimatableValue offset, int limit, boolean enabled) {
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.limit = limit;
        this.enabled = enabled;
    }
}
