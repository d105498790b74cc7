package y2;

import java.util.ArrayList;
import java.util.List;

/** Runs work items: j are the listeners told when one finishes (androidx.work.impl.ExecutionListener), guarded by k. */
public class d_2 {
    public final Object k = new Object();
    public final List<androidx.work.impl.ExecutionListener> j = new ArrayList<>();
}
