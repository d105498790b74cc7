package app.bridge;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The private inset state of material's BottomSheetBehavior that the window-insets listener of its
 * sheet works on (app.dispatch2.TaggedHolder's onApplyWindowInsets). Each method reads, writes or
 * calls the behavior's own member of the same meaning.
 */
public final class BottomSheetInternals {

    private BottomSheetInternals() {
    }

    /** Records the top system window inset (insetTop). */
    public static void setInsetTop(BottomSheetBehavior behavior, int inset) {
        LibraryAccess.INSTANCE.set(behavior, BottomSheetBehavior.class, "insetTop", inset);
    }

    /** The bottom system window inset last recorded (insetBottom). */
    public static int insetBottom(BottomSheetBehavior behavior) {
        return (Integer) LibraryAccess.INSTANCE.get(behavior, BottomSheetBehavior.class, "insetBottom");
    }

    public static void setInsetBottom(BottomSheetBehavior behavior, int inset) {
        LibraryAccess.INSTANCE.set(behavior, BottomSheetBehavior.class, "insetBottom", inset);
    }

    /** Records the bottom mandatory system gesture inset (gestureInsetBottom). */
    public static void setGestureInsetBottom(BottomSheetBehavior behavior, int inset) {
        LibraryAccess.INSTANCE.set(behavior, BottomSheetBehavior.class, "gestureInsetBottom", inset);
    }

    /** Whether the sheet's bottom padding takes the bottom system window inset (paddingBottomSystemWindowInsets). */
    public static boolean paddingBottomSystemWindowInsets(BottomSheetBehavior behavior) {
        return flag(behavior, "paddingBottomSystemWindowInsets");
    }

    public static boolean paddingLeftSystemWindowInsets(BottomSheetBehavior behavior) {
        return flag(behavior, "paddingLeftSystemWindowInsets");
    }

    public static boolean paddingRightSystemWindowInsets(BottomSheetBehavior behavior) {
        return flag(behavior, "paddingRightSystemWindowInsets");
    }

    /**
     * Whether the sheet's left margin takes the left system bar inset (marginLeftSystemWindowInsets).
     * The material version of this build (1.4) has no such option, so there it is never set.
     */
    public static boolean marginLeftSystemWindowInsets(BottomSheetBehavior behavior) {
        return optionalFlag(behavior, "marginLeftSystemWindowInsets");
    }

    public static boolean marginRightSystemWindowInsets(BottomSheetBehavior behavior) {
        return optionalFlag(behavior, "marginRightSystemWindowInsets");
    }

    public static boolean marginTopSystemWindowInsets(BottomSheetBehavior behavior) {
        return optionalFlag(behavior, "marginTopSystemWindowInsets");
    }

    /** Recomputes the peek height for the new insets, without animating (updatePeekHeight(false)). */
    public static void updatePeekHeight(BottomSheetBehavior behavior) {
        LibraryAccess.INSTANCE.call(behavior, BottomSheetBehavior.class, "updatePeekHeight",
                new Class<?>[]{boolean.class}, false);
    }

    private static boolean flag(BottomSheetBehavior behavior, String name) {
        return (Boolean) LibraryAccess.INSTANCE.get(behavior, BottomSheetBehavior.class, name);
    }

    /** A flag of newer material versions; false when the version in use does not have it. */
    private static boolean optionalFlag(BottomSheetBehavior behavior, String name) {
        try {
            BottomSheetBehavior.class.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            return false;
        }
        return flag(behavior, name);
    }
}
