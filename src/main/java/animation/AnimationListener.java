package animation;

/**
 * Told whenever the value of a KeyframeAnimation it is registered with changes.
 */
public interface AnimationListener {
    void onValueChanged();
}
