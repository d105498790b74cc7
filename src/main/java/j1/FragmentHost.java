package j1;

/** The host of a fragment manager; s is the activity it runs in. */
public class FragmentHost {
    public androidx.fragment.app.FragmentActivity s;
}
