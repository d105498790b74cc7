package y2;

import java.util.ArrayList;
import java.util.List;

/** Runs work items: j are the listeners told when one finishes (y2.b_2), guarded by k. */
public class d_2 {
    public final Object k = new Object();
    public final List<b_2> j = new ArrayList<>();
}
