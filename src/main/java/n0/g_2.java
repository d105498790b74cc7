package n0;

import android.graphics.Typeface;

/** Outcome of a downloadable-font request: the typeface a when b is 0, else b is the failure code. */
public final class g_2 {
    public final Typeface a;
    public final int b;

    public g_2(Typeface typeface, int result) {
        this.a = typeface;
        this.b = result;
    }
}
