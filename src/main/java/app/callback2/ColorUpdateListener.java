package app.callback2;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.vallatec.customViews.SmartInputField;

import app.ui2.PinDialogFragment;

/**
 * Applies an animated value: 6 paints a password-strength segment (target: the segment view) with the animated
 * colour, 7 draws a SmartInputField's border in it, 8 sets the PIN pad's lock glow to the animated alpha.
 */
public final class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public ColorUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        Object value = animator.getAnimatedValue();
        switch (kind) {
            case 6:
                ((View) target).setBackgroundColor((Integer) value);
                break;
            case 7: {
                SmartInputField field = (SmartInputField) target;
                Drawable background = field.inputEditText.getBackground();
                Drawable current = background == null ? null : background.getCurrent();
                if (current instanceof GradientDrawable) {
                    int width = Math.round(field.getResources().getDisplayMetrics().density);
                    ((GradientDrawable) current.mutate()).setStroke(width, (Integer) value);
                }
                break;
            }
            default: {
                View glow = ((PinDialogFragment) target).lockGlow;
                if (glow != null) {
                    glow.setAlpha((Float) value);
                }
                break;
            }
        }
    }
}
