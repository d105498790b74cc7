package o3;

import java.util.List;

/** Kind 1: the animation of a point value whose first keyframe is static. */
public final class i extends d_2 {
    public final int kind;

    public i(int kind, List keyframes) {
        super(keyframes);
        this.kind = kind;
    }
}
