package fragments;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

/** The active fragments of a {@link FragmentCoordinator}, found by their who. */
public final class FragmentStore {
    public final HashMap<String, Fragment> active = new HashMap<>();

    /** The active fragment with this who, or null when none is active under it. */
    public Fragment findFragmentByWho(String who) {
        return active.get(who);
    }
}
