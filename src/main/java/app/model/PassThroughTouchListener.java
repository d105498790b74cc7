/*
 * A touch listener that always returns false, so the view's own touch and click handling still
 * runs.
 */
package app.model;

import android.view.MotionEvent;
import android.view.View;

public final class PassThroughTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
