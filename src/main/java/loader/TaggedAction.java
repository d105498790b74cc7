package loader;

import async.CompletableTask;

/**
 * Action whose kind selects what it does with its target. Kind 6 completes a
 * {@link CompletableTask}.
 */
public final class TaggedAction implements Runnable {
    public final int kind;
    public final Object target;

    public TaggedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 6) {
            ((CompletableTask) target).complete();
        }
    }
}
