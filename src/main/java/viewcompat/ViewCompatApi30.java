package viewcompat;

import android.view.View;

/**
 * Soft-keyboard control of a view on API 30 and above (the Impl30 of androidx.core
 * SoftwareKeyboardControllerCompat, newer than the androidx.core on the class path); it keeps the
 * view it acts on.
 */
public class ViewCompatApi30 {
    public final View view;

    public ViewCompatApi30(View view) {
        this.view = view;
    }
}
