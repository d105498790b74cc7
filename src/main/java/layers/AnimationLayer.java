package layers;

import animation.KeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer that owns the animations of its contents, kept in the order they were added.
 */
public class AnimationLayer {
    public final List<KeyframeAnimation> animations = new ArrayList<>();

    public void addAnimation(KeyframeAnimation animation) {
        if (animation == null) {
            return;
        }
        animations.add(animation);
    }
}
