package d3;

/**
 * A constraint controller (work constraints): it watches one device condition through its tracker
 * a, whose listeners (WorkManager's ConstraintListener) it registers and, when done, removes (LazyProvider kind 2).
 */
public abstract class c_2 {
    public final e3.f_2 a;

    protected c_2(e3.f_2 tracker) {
        this.a = tracker;
    }
}
