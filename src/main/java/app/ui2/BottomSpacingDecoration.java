package app.ui2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import hf.Intrinsics;
import z1.c1_2;
import z1.o0_2;

/**
 * Adds 10dp of space below each item, in pixels. For example, density 2.75 gives (int) 27.5 = 27
 * px.
 */
public final class BottomSpacingDecoration extends o0_2 {
    @Override
    public final void a(Rect outRect, View view, RecyclerView parent, c1_2 state) {
        Intrinsics.e(outRect, "outRect");
        Intrinsics.e(view, "view");
        Intrinsics.e(state, "state");
        float density = view.getResources().getDisplayMetrics().density;
        outRect.bottom = (int) (10 * density);
    }
}
