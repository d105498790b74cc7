package r3;

import java.util.List;

/**
 * An animatable value of an animation composition (the role of Lottie's AnimatableValue, which the
 * build does not include): r gives its keyframes, t tells whether it never changes, o makes the
 * keyframe animation that plays it.
 */
public interface e_2 {
    Object o();

    List r();

    boolean t();
}
