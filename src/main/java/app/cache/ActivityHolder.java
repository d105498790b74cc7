package app.cache;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatec.activity.ParentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Scroll hint of ParentActivity: the hint view is shown while one of the screen's scrollable views
 * can still scroll down, and hidden once none can.
 */
public final class ActivityHolder {
    public final ParentActivity activity;
    public final RelativeLayout root;
    public final LinearLayout hint;
    public final List<View> scrollableViews = new ArrayList<>();

    public ActivityHolder(ParentActivity activity, RelativeLayout root, LinearLayout hint) {
        this.activity = activity;
        this.root = root;
        this.hint = hint;
    }

    /** Collects every RecyclerView, ScrollView and NestedScrollView under layout. */
    public void attach(RelativeLayout layout) {
        scrollableViews.clear();
        collect(layout);
    }

    private void collect(View view) {
        if (view instanceof RecyclerView || view instanceof ScrollView || view instanceof NestedScrollView) {
            scrollableViews.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i));
            }
        }
    }

    /** Shows the hint when a shown scrollable view can scroll further down. */
    public void updateHint() {
        boolean more = false;
        for (View view : scrollableViews) {
            if (view.isShown() && view.canScrollVertically(1)) {
                more = true;
                break;
            }
        }
        hint.setVisibility(more ? View.VISIBLE : View.GONE);
    }

    /** Re-evaluates the hint after a scroll or layout change. */
    public void refresh() {
        updateHint();
    }
}
