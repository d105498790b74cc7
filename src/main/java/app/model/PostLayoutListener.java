/*
 * On each layout change, posts a DeferredCallRunnable to the stored view, so the holder's refresh
 * runs on the UI thread after the current layout pass rather than inside this callback.
 */
package app.model;

import android.view.View;

import app.cache.ActivityHolder;

public final class PostLayoutListener implements View.OnLayoutChangeListener {
    public final ActivityHolder owner;
    public final View view;

    public PostLayoutListener(View view, ActivityHolder homeActivity) {
        this.view = view;
        this.owner = homeActivity;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        this.view.post(new DeferredCallRunnable(this.owner, 1));
    }
}
