/*
 * Animates a RecyclerView by rewriting its layout height on every frame. Mode 0 shrinks the height
 * from targetHeight toward zero and hides the view at the end. Any other mode grows the height
 * from zero and then releases it to WRAP_CONTENT.
 */
package app.model;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Animation to expand or collapse RecyclerView
 */
public final class ExpandCollapseAnimation extends Animation {
    public final RecyclerView recyclerView;
    public final int targetHeight;
    public final int mode; // 0=collapse, 1=expand
    
    public ExpandCollapseAnimation(RecyclerView recyclerView, int targetHeight, int mode) {
        this.recyclerView = recyclerView;
        this.targetHeight = targetHeight;
        this.mode = mode;
    }
    
    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        switch (mode) {
            case 0: // Collapse
                if (interpolatedTime == 1.0F) {
                    // On the final frame the view is made GONE rather than set to height 0. The
                    // height keeps the last intermediate value.
                    recyclerView.setVisibility(View.GONE);
                } else {
                    // Example: targetHeight 400 at interpolatedTime 0.25 gives 400 - 100 = 300 px.
                    int newHeight = targetHeight - (int) ((float) targetHeight * interpolatedTime);
                    recyclerView.getLayoutParams().height = newHeight;
                    recyclerView.requestLayout();
                }
                break;
                
            // Any mode other than 0 expands, not only 1.
            default: // Expand
                if (interpolatedTime == 1.0F) {
                    // WRAP_CONTENT lets the list settle at its real content height instead of
                    // staying fixed at targetHeight.
                    recyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    int newHeight = (int) ((float) targetHeight * interpolatedTime);
                    recyclerView.getLayoutParams().height = newHeight;
                }
                recyclerView.requestLayout();
                break;
        }
    }
    
    @Override
    public boolean willChangeBounds() {
        // Both branches return true, which tells the framework the bounds change on every frame.
        switch (mode) {
            case 0: return true;
            default: return true;
        }
    }
}
