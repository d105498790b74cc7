package g;

import androidx.fragment.app.FragmentActivity;

/** The activity that hosts a fragment manager. */
public class i extends FragmentActivity {
}
