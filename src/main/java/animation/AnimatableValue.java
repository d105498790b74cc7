package animation;

/**
 * Static description of an animated property; each call builds a new animation of it.
 */
public class AnimatableValue {
    public KeyframeAnimation createAnimation() {
        return new KeyframeAnimation();
    }
}
