package d7;

import android.content.Context;

import app.dispatch2.m_2;

/**
 * Object built from the application context and its {@link m_2} dependency.
 */
public final class e_2 {
    public final Context context;
    public final m_2 dependency;

    public e_2(Context context, m_2 dependency) {
        this.context = context;
        this.dependency = dependency;
    }
}
