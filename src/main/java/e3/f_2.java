package e3;

/** A tracker of one device condition (battery, storage, network...); e is its current state, handed to listeners. */
public abstract class f_2 {
    public Object e;

    /** Guards d; listeners are added and removed under it. */
    public final Object c = new Object();

    /** The listeners (WorkManager's ConstraintListener) told each new state; tracking runs while it is non-empty. */
    public final java.util.LinkedHashSet d = new java.util.LinkedHashSet();

    /** Stops tracking the condition; called once the last listener is removed. */
    public abstract void d();
}
