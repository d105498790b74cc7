/*
 * Animator update listener that slides the drawer panel from startX to 0 and fades the overlay in,
 * both in step with progress.
 */
package app.model;

import android.animation.ValueAnimator;

public final class SlideInUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final NavigationDrawer panel;
    public final float startX;
    
    public SlideInUpdateListener(NavigationDrawer panel, float startX) {
        this.panel = panel;
        this.startX = startX;
    }
    
    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The progress value must be a Float. It is used directly as alpha, so it should stay
        // within 0 to 1.
        float progress = (Float) animator.getAnimatedValue();
        
        // Direct translation for slide-in (from offscreen to position 0)
        float currentX = startX + (0f - startX) * progress;
        
        // Example: startX -842 at progress 0.5 gives -842 + 842 × 0.5 = -421.
        panel.drawerPanel.setTranslationX(currentX);
        
        // Update overlay alpha
        panel.overlayView.setAlpha(progress);
    }
}
