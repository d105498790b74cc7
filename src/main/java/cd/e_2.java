package cd;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The window-insets listener a BottomSheetBehavior sets on its sheet (material keeps it an
 * anonymous class): b is the behavior the insets are applied for, a whether the sheet also follows
 * the mandatory system gesture insets (the gesture inset is not ignored and the peek height is not
 * automatic). app.dispatch2.TaggedHolder's onApplyWindowInsets does its work.
 */
public final class e_2 {
    public final boolean a;
    public final BottomSheetBehavior b;

    public e_2(BottomSheetBehavior behavior, boolean handleGestureInsets) {
        this.b = behavior;
        this.a = handleGestureInsets;
    }
}
