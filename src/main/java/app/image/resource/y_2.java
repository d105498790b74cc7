package app.image.resource;

/**
 * A decoded image resource; kind 2 holds an AnimatedImageDrawable (the image decoder's animated
 * result).
 */
public final class y_2 {
    public final int kind;
    public final Object value;

    public y_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
