package e3;

/** A tracker of one device condition (battery, storage, network...); e is its current state, handed to listeners. */
public abstract class f_2 {
    public Object e;
}
