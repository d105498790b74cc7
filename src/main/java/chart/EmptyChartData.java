package chart;

import android.view.View;

/**
 * Soft-keyboard control of a view below API 30 (the Impl20 of androidx.core
 * SoftwareKeyboardControllerCompat, newer than the androidx.core on the class path); it keeps the
 * view it acts on. Used by net.torranor.ConfigValueProvider(View).
 */
public class EmptyChartData {
    public final View view;

    public EmptyChartData(View view) {
        this.view = view;
    }
}
