package d7;

import android.view.View;
import android.view.ViewGroup;

/** Applies the final state of a fragment's view. */
public final class c_2 {
    /** States, as j1.t0_2.a_2 holds them. */
    public static final int REMOVED = 1;
    public static final int VISIBLE = 2;
    public static final int GONE = 3;
    public static final int INVISIBLE = 4;

    private c_2() {
    }

    public static void a(View view, int state) {
        switch (state) {
            case REMOVED: {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                return;
            }
            case VISIBLE:
                view.setVisibility(View.VISIBLE);
                return;
            case GONE:
                view.setVisibility(View.GONE);
                return;
            case INVISIBLE:
                view.setVisibility(View.INVISIBLE);
                return;
            default:
                throw new IllegalArgumentException("Unknown view state " + state);
        }
    }
}
