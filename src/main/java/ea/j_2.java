package ea;

import android.content.Context;

/**
 * Object built from the application context and its {@link k_2} dependency.
 */
public final class j_2 {
    public final Context context;
    public final k_2 dependency;

    public j_2(Context context, k_2 dependency) {
        this.context = context;
        this.dependency = dependency;
    }
}
