package holder;

/**
 * A holder built for one view type.
 */
public interface Holder {
}
