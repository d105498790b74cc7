/*
 * Shows a non-cancelable progress dialog built from progress_layout and keeps it in a static field
 * shared by every caller. Any exception inside the try is printed instead of thrown.
 */
package app.math;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.vallatec.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class ProgressDialogs {
    /**
     * Holds the dialog from the most recent call, including one that was built but not shown.
     */
    public static Dialog progressDialog;

    public static void showProgress(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // Each call builds a new dialog and overwrites the static field; an earlier dialog
            // still shown is dismissed first.
            if (ProgressDialogs.progressDialog != null && ProgressDialogs.progressDialog.isShowing()) {
                ProgressDialogs.progressDialog.dismiss();
            }
            ProgressDialogs.progressDialog = new Dialog(context);
            Window window;
            if (ProgressDialogs.progressDialog.getWindow() != null) {
                window = ProgressDialogs.progressDialog.getWindow();
                // Color 0 is fully transparent, so the window adds no background of its own behind
                // the layout.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            ProgressDialogs.progressDialog.setContentView(R.layout.progress_layout);
            // Neither back press nor outside touches close it, so it stays until dismissed through
            // progressDialog.
            ProgressDialogs.progressDialog.setCancelable(false);
            ProgressDialogs.progressDialog.setCanceledOnTouchOutside(false);
            // Showing is skipped when the activity is finishing or destroyed.
            if (context instanceof androidx.appcompat.app.AppCompatActivity && (((androidx.appcompat.app.AppCompatActivity)context).isFinishing() || ((androidx.appcompat.app.AppCompatActivity)context).isDestroyed())) {
                return;
            }
            if (ProgressDialogs.progressDialog.isShowing()) {
                return;
            }
            ProgressDialogs.progressDialog.show();
        }
        catch (Exception ex) {
            // Any exception from the steps above is printed, and the method returns normally.
            ex.printStackTrace();
        }
    }
}
