package j1;

import android.view.View;

/** A fragment as the fragment-manager code in the merged classes sees it: W is its view, q its manager. */
public class t_2 {
    public View W;
    public i0 manager;

    /** The manager this fragment is added to; throws when it is not added to any. */
    public i0 q() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }
}
