package o3;

import java.util.List;

/** The animation of a point value that moves along a path between keyframes. */
public final class l_2 extends d_2 {
    public l_2(List keyframes) {
        super(keyframes);
    }
}
