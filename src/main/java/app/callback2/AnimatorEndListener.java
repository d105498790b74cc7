package app.callback2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.model.NavigationDrawer;

/**
 * Runs the end step of an animation, chosen by kind. Kind 8 ends the drawer's slide-out: target
 * is a NavigationDrawer whose root is hidden again once the panel is off screen, so the
 * transparent overlay no longer takes touches.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorEndListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.kind == 8) {
            NavigationDrawer drawer = (NavigationDrawer) this.target;
            // An opening started during the slide-out sets isVisible again; the root then stays.
            if (!drawer.isVisible) {
                drawer.rootLayout.setVisibility(View.GONE);
            }
        }
    }
}
