package y2;

/** Told when a work item finished running, and whether it must be rescheduled. */
public interface b_2 {
    void a(g3.j_2 id, boolean needsReschedule);
}
