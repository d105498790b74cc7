package t8;

/**
 * The lists AsyncListDiffer compares (androidx.recyclerview, internal): t the old list, u the new
 * list and v the differ's AsyncDifferConfig. CallbackBridge compares their items.
 */
public final class s2_2 {
    public final Object t;
    public final Object u;
    public final Object v;

    public s2_2(Object oldList, Object newList, Object config) {
        this.t = oldList;
        this.u = newList;
        this.v = config;
    }
}
