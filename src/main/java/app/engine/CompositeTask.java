/*
 * Builds start, end and offset keyframe animations from a trim-path config, registers each one
 * with the layer, and subscribes itself to all three. When any of them changes, the change is
 * passed on to every listener added through addTask, in the order they were added. setContents is
 * empty, so this item ignores the contents around it.
 */
package app.engine;

import animation.AnimationListener;
import animation.KeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

import layers.AnimationLayer;

import shapes.TrimPath;

public final class CompositeTask implements ContentItem, AnimationListener {
    /**
     * Listeners added here are notified on every change of any of the three animations.
     */
    public final ArrayList<AnimationListener> tasks = new ArrayList<>();
    public final boolean enabled;
    public final int limit;
    public final KeyframeAnimation firstSource;
    public final KeyframeAnimation secondSource;
    public final KeyframeAnimation thirdSource;

    public CompositeTask(AnimationLayer registry, TrimPath config) {
        this.enabled = config.enabled;
        this.limit = config.limit;
        this.firstSource = config.start.createAnimation();
        this.secondSource = config.end.createAnimation();
        this.thirdSource = config.offset.createAnimation();
        registry.addAnimation(firstSource);
        registry.addAnimation(secondSource);
        registry.addAnimation(thirdSource);
        firstSource.addUpdateListener(this);
        secondSource.addUpdateListener(this);
        thirdSource.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        // The size is read on each pass, so a listener added during notification is also called in
        // the same round.
        for (int i = 0; i < tasks.size(); i++) {
            ((AnimationListener) tasks.get(i)).onValueChanged();
        }
    }

    @Override
    public final void setContents(List before, List after) {

    }

    public final void addTask(AnimationListener listener) {
        tasks.add(listener);
    }
}
