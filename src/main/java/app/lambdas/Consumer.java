package app.lambdas;

import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Small stateless listeners, picked by kind.
 * <ul>
 * <li>14: the Play update check failed (LoginActivity); the app goes on without it.</li>
 * <li>15: completing a downloaded update failed (AppUpdateStateListener).</li>
 * <li>16: the drawer panel keeps clear of the status and navigation bars (NavigationDrawer).</li>
 * </ul>
 */
public final class Consumer implements OnFailureListener, OnApplyWindowInsetsListener {
    public final int kind;

    public Consumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("AppUpdateManager", kind == 14 ? "Update check failed" : "Completing the update failed", e);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(view.getPaddingLeft(), bars.top, view.getPaddingRight(), bars.bottom);
        return insets;
    }
}
