package androidx.fragment.app;

/**
 * Reads the FragmentManager's own record of the IntentSenders its fragments started for a result
 * (package-private in androidx.fragment), so a result callback outside the package can hand the
 * result to the fragment that asked for it.
 */
public final class LaunchedFragments {

    /** One started IntentSender: the starting fragment's internal id and its request code. */
    public static final class Entry {
        public final String who;
        public final int requestCode;

        Entry(String who, int requestCode) {
            this.who = who;
            this.requestCode = requestCode;
        }
    }

    private LaunchedFragments() {
    }

    /** Takes the oldest started IntentSender off the manager's queue; null when none is queued. */
    public static Entry pollFirst(FragmentManager fragmentManager) {
        FragmentManager.LaunchedFragmentInfo info = fragmentManager.mLaunchedFragments.pollFirst();
        return info == null ? null : new Entry(info.mWho, info.mRequestCode);
    }

    /** The fragment with that internal id, searched among the manager's fragments and their children. */
    public static Fragment findByWho(FragmentManager fragmentManager, String who) {
        return fragmentManager.findFragmentByWho(who);
    }
}
