package z1;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll-bar state of a RecyclerView fast scroller (recyclerview's own FastScroller is
 * package-private): the list, its size, which bars are needed, the thumb geometry and the state
 * (0 hidden, 1 visible, 2 dragging). app.model.ScrollTrackListener recomputes it on each scroll.
 */
public class r_2 {
    /** Smallest list size (px) that gets a scroll bar. */
    public final int a;
    /** The list. */
    public final RecyclerView s;
    /** List width and height (px). */
    public int q;
    public int r;
    /** Whether the vertical and the horizontal bar are needed. */
    public boolean t;
    public boolean u;
    /** State: 0 hidden, 1 visible, 2 dragging. */
    public int v;
    /** Vertical thumb length and centre y (px). */
    public int k;
    public int l;
    /** Horizontal thumb length and centre x (px). */
    public int n;
    public int o;

    public r_2(RecyclerView recyclerView, int scrollbarMinimumRange) {
        this.s = recyclerView;
        this.a = scrollbarMinimumRange;
        this.q = recyclerView.getWidth();
        this.r = recyclerView.getHeight();
    }

    /** Moves to the given state and redraws the list so the bars follow it. */
    public void g(int state) {
        this.v = state;
        s.invalidate();
    }
}
