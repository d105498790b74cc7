package app.ui2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView.State;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;

/**
 * Adds 10dp of space below each item, in pixels. For example, density 2.75 gives (int) 27.5 = 27
 * px.
 */
public final class BottomSpacingDecoration extends ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(state, "state");
        float density = view.getResources().getDisplayMetrics().density;
        outRect.bottom = (int) (10 * density);
    }
}
