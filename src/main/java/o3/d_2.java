package o3;

import java.util.List;

/** A keyframe animation over the keyframes of an animatable value. */
public abstract class d_2 {
    public final List keyframes;

    protected d_2(List keyframes) {
        this.keyframes = keyframes;
    }
}
