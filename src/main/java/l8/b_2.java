package l8;

/** Completer of a scheduled task: r is the future (ob.h) the task's outcome goes to. */
public class b_2 {
    public final Object r;

    public b_2(Object future) {
        this.r = future;
    }
}
