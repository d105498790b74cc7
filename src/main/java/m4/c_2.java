package m4;

/** Stops a work item that ran out of time; t is the launcher (e4.a) it is stopped through. */
public class c_2 {
    public final Object t;

    public c_2(e4.a launcher) {
        this.t = launcher;
    }
}
