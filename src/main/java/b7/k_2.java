package b7;

/**
 * The dependencies Glide's engine makes its load jobs with (Glide keeps its job factory to its
 * package): r to u are the disk cache, source, unlimited source and animation executors, v the
 * job listener, w the resource listener, x the job pool.
 */
public final class k_2 {
    public final Object r;
    public final Object s;
    public final Object t;
    public final Object u;
    public final Object v;
    public final Object w;
    public final Object x;

    public k_2(Object r, Object s, Object t, Object u, Object v, Object w, Object x) {
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
    }
}
