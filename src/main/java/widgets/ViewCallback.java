package widgets;

/** Told when a scalable view changes the scale of the item at a position. */
public interface ViewCallback {
    void onScaleChanged(int position, float value);
}
