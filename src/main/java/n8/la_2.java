package n8;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;

/**
 * The ML Kit event logger of one library (not on the classpath). g is the library name, e the
 * lookup of its version started on the ML Kit worker, and i the time each event type was last
 * logged, which callers use to rate-limit. ML Kit's Firelog transport is not part of this build,
 * so b() writes the event to logcat.
 */
public final class la_2 {
    public final String g;
    public final Task e;
    public final HashMap i = new HashMap();

    public la_2(String libraryName) {
        this.g = libraryName;
        this.e = Tasks.call(wc.k_2.INSTANCE, () -> v7.m_2.c.a(libraryName));
    }

    public void b(Object event, String version) {
        Log.d("MLKit", g + " " + version + ": " + event);
    }
}
