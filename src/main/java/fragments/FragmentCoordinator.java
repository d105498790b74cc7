package fragments;

import java.util.ArrayDeque;

/**
 * What an activity result for a fragment is delivered against: the fragments' starts of activities
 * for a result, newest last, and the active fragments (app.handler.CallbackHandler with this as
 * target takes the newest start and hands the result to its fragment).
 */
public final class FragmentCoordinator {
    public final ArrayDeque<PendingUpdate> launchedFragments = new ArrayDeque<>();
    public final FragmentStore store = new FragmentStore();
}
