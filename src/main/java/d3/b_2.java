package d3;

/** Told the new state of a tracked device condition. */
public interface b_2 {
    void a(Object state);
}
