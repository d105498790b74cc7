package app.math;

/**
 * Maps one object to another, as used when a list of recognized-text parcels is turned into result
 * objects item by item (the Function of the text-recognition SDK's list helpers).
 */
public interface ObjectTransformer {
    Object transform(Object object);
}
