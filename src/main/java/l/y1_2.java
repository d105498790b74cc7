package l;

/** A drop-down popup; t is its list, null while the popup has not been built. */
public class y1_2 {
    public n1 t;
}
