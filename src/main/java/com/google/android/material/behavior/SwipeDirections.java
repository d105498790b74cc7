package com.google.android.material.behavior;

/**
 * Reads the swipe direction of a SwipeDismissBehavior (package-private in material), for the
 * dismiss accessibility action of the merged app.dispatch2.AppRepository.
 */
public final class SwipeDirections {
    private SwipeDirections() {
    }

    /** 0 start-to-end, 1 end-to-start, 2 any. */
    public static int of(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
