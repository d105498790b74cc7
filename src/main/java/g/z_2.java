package g;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * The state of appcompat's delegate (AppCompatDelegateImpl) that the status-guard update of the
 * merged app.dispatch2.AppRepository (its window-insets listener) reads and writes. appcompat keeps
 * these fields package-private, so no public class serves them.
 */
public class z_2 {
    /** The delegate's context. */
    public Context B;
    /** The action-mode bar whose top margin follows the insets. */
    public View M;
    /** The decor content root the status guard is added to. */
    public ViewGroup R;
    /** The status-bar guard view, created the first time a top inset appears. */
    public View T;
    /** Set when the content is laid out under the status bar, so the top inset is kept. */
    public boolean Y;
    /** Scratch rects for the inset computation. */
    public Rect t0;
    public Rect u0;
}
