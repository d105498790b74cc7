package app.model;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Animation listener to handle visibility changes
 */
public final class VisibilityAnimationListener implements Animation.AnimationListener {
    public final View view;
    /**
     * Here mode 0 means expand, the opposite of ExpandCollapseAnimation's numbering.
     */
    public final int mode; // 0=expand, 1=collapse
    
    public VisibilityAnimationListener(View view, int mode) {
        this.view = view;
        this.mode = mode;
    }
    
    @Override
    public void onAnimationStart(Animation animation) {
    }
    
    @Override
    public void onAnimationEnd(Animation animation) {
        // Mode 0 casts view to RecyclerView, so other view types throw there; other modes accept
        // any view.
        switch (mode) {
            case 0:
                // Expand finished - set to wrap content
                ViewGroup.LayoutParams params = ((RecyclerView) view).getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                break;
                
            default:
                // Collapse finished - hide view
                view.setVisibility(View.GONE);
                break;
        }
    }
    
    @Override
    public void onAnimationRepeat(Animation animation) {
        // Not applicable for this animation
    }
}
