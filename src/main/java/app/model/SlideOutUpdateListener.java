/*
 * Animator update listener that slides the drawer panel from startX to endX while fading the
 * overlay out, driven by animator progress.
 */
package app.model;

import android.animation.ValueAnimator;

public final class SlideOutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final NavigationDrawer panel;
    public final float startX;
    public final float endX;
    
    public SlideOutUpdateListener(NavigationDrawer panel, float startX, float endX) {
        this.panel = panel;
        this.startX = startX;
        this.endX = endX;
    }
    
    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float progress = (Float) animator.getAnimatedValue();
        
        // Direct translation for slide-out (from position 0 to offscreen)
        float currentX = startX + (endX - startX) * progress;
        
        // Example: startX 0 and endX -842 at progress 0.25 give -210.5. The overlay alpha then
        // becomes 0.75.
        panel.drawerPanel.setTranslationX(currentX);
        
        // Update overlay alpha
        panel.overlayView.setAlpha(1f - progress);
    }
}
