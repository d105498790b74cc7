/*
 * Scroll listener with two modes chosen by kind. Kind 0 refreshes an ActivityHolder on each scroll
 * event. Any other kind recomputes values on an r_2 state object from the RecyclerView's scroll
 * offsets and ranges.
 */
package app.model;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.ActivityHolder;

import androidx.recyclerview.widget.RecyclerView.OnScrollListener;

import z1.r_2;

public final class ScrollTrackListener extends OnScrollListener {
    public final int kind;

    public final Object state;

    public ScrollTrackListener(int i, Object obj) {
        this.kind = i;
        this.state = obj;
    }

    @Override // z1.t0_2
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 0:
                ((ActivityHolder) this.state).refresh();
                return;
            default:
                r_2 scroller = (r_2) this.state;
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                int minimumRange = scroller.a;
                int computeVerticalScrollRange = scroller.s.computeVerticalScrollRange();
                int height = scroller.r;
                // An axis counts as needed only when the content range exceeds the visible size
                // and that size is at least minimumRange; the horizontal test below uses width in
                // the same way.
                scroller.t = computeVerticalScrollRange - height > 0 && height >= minimumRange;
                int computeHorizontalScrollRange = scroller.s.computeHorizontalScrollRange();
                int width = scroller.q;
                boolean needHorizontal = computeHorizontalScrollRange - width > 0 && width >= minimumRange;
                scroller.u = needHorizontal;
                boolean needVertical = scroller.t;
                // When neither axis is needed, g(0) is called only if v is not already 0.
                if (!needVertical && !needHorizontal) {
                    if (scroller.v != 0) {
                        scroller.g(0);
                        return;
                    }

                    return;

                }
                if (needVertical) {
                    float verticalRange = computeVerticalScrollRange;
                    float heightF = height;
                    // The offset plus half the height is scaled by height over range. For example,
                    // height 1000, range 4000 and offset 1000 give l = 1500*1000/4000 = 375 and k
                    // = min(1000, 1000000/4000) = 250.
                    scroller.l = (int) ((((heightF / 2.0f) + computeVerticalScrollOffset) * heightF) / verticalRange);
                    scroller.k = Math.min(height, (height * height) / computeVerticalScrollRange);
                }
                if (scroller.u) {
                    float horizontalRange = computeHorizontalScrollRange;
                    float widthF = width;
                    scroller.o = (int) ((((widthF / 2.0f) + computeHorizontalScrollOffset) * widthF) / horizontalRange);
                    scroller.n = Math.min(width, (width * width) / computeHorizontalScrollRange);
                }
                int scrollState = scroller.v;
                // g(1) is called only when v is 0 or 1; any other value of v is left as it is.
                if (scrollState == 0 || scrollState == 1) {
                    scroller.g(1);
                    return;
                }
                return;
        }
    }
}
