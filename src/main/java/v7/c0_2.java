package v7;

import com.google.android.gms.common.internal.Preconditions;

/** Argument checks of the Google services code. */
public final class c0_2 {
    private c0_2() {
    }

    /** Throws NullPointerException for a null reference and returns it otherwise. */
    public static <T> T g(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
