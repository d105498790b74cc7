package ob;

import android.os.StrictMode;

/** Makes the threads of an executor: c is their priority (android.os.Process), d their strict-mode policy, if any. */
public class a {
    public final int c;
    public final StrictMode.ThreadPolicy d;

    public a(int priority, StrictMode.ThreadPolicy policy) {
        this.c = priority;
        this.d = policy;
    }
}
