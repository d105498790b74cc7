/*
 * Builds the app's modal message dialogs from one shared validation layout, and provides a factory
 * for a past-report filter fragment. Each dialog method inflates the layout and fills the icon,
 * title and message from its arguments. It then wires the buttons through ActionClickListener,
 * makes the window transparent and full width, plays a scale animation and shows the dialog. The
 * status variant first dismisses the progress dialog held in ProgressDialogs, the one piece of
 * shared state touched here. An exception while building or showing a dialog is caught and shown
 * as a short toast instead. The alias methods at the end forward their arguments unchanged.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.vallatec.R;

import app.callback.DismissClickHandler;
import app.callback.ViewActionHandler;
import app.callback2.ActionClickListener;
import app.math.ProgressDialogs;
import app.model.ServiceType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class StatusDialogs {
    /**
     * Returns a new fragment whose arguments mark it as a past report. It stores the serialized
     * navigation type and the SPTP string under the keys nav_type, isPast and SPTP. A null input
     * fails its check before anything is built.
     */
    public static FilterReportFragment createPastInstance(ServiceType navType, String sptp) {
        Intrinsics.checkNotNullParameter(navType, "navType");
        Intrinsics.checkNotNullParameter(sptp, "sptp");
        FilterReportFragment fragment = new FilterReportFragment();
        Bundle args = new Bundle();
        args.putSerializable("nav_type", navType);
        args.putBoolean("isPast", true);
        args.putString("SPTP", sptp);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows a two-button confirmation. OK is bound to a handler holding onConfirm and the dialog,
     * while Cancel is bound to one holding only the dialog, so Cancel cannot reach onConfirm.
     */
    public static void showConfirmDialog(Context context, String message, boolean isConfirm, Function0 onConfirm) {
        // These checks sit outside the try, so a null context or message throws to the caller
        // rather than becoming a toast.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        try {
            Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_validation);
            // Neither back press nor an outside tap closes the dialog, so the user must use one of
            // its buttons.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            View findViewById = dialog.findViewById(R.id.imgIcon);
            // Each findViewById result is checked non-null. If the layout lacks an id, the check
            // throws and the catch below turns it into a toast.
            Intrinsics.checkNotNull(findViewById);
            ImageView imgIcon = (ImageView) findViewById;
            View findViewById2 = dialog.findViewById(R.id.txtTitle);
            Intrinsics.checkNotNull(findViewById2);
            TextView txtTitle = (TextView) findViewById2;
            View findViewById3 = dialog.findViewById(R.id.txtMessage);
            Intrinsics.checkNotNull(findViewById3);
            TextView txtMessage = (TextView) findViewById3;
            View findViewById4 = dialog.findViewById(R.id.btnOk);
            Intrinsics.checkNotNull(findViewById4);
            Button btnOk = (Button) findViewById4;
            View findViewById5 = dialog.findViewById(R.id.btnCancel);
            Intrinsics.checkNotNull(findViewById5);
            Button btnCancel = (Button) findViewById5;
            // isConfirm only controls the title. True shows it with fixed text, and false removes
            // it (GONE, 8) so it takes no space; the message, icon and buttons are the same either
            // way.
            if (isConfirm) {
                txtTitle.setVisibility(0);
                txtTitle.setText("Confirm Details 😀");
            } else {
                txtTitle.setVisibility(8);
            }
            txtMessage.setText(message);
            imgIcon.setImageResource(R.drawable.ic_info);
            btnOk.setText("Confirm");
            // Cancel is forced VISIBLE (0) here, while the other dialog methods leave it as the
            // layout defines it.
            btnCancel.setVisibility(0);
            ViewActionHandler viewActionHandler = new ViewActionHandler(29, onConfirm, dialog);
            btnOk.setOnClickListener(new ActionClickListener(14, viewActionHandler));
            DismissClickHandler dismissBtn = new DismissClickHandler(dialog, 6);
            btnCancel.setOnClickListener(new ActionClickListener(14, dismissBtn));
            Window window = dialog.getWindow();
            if (window != null) {
                // Removing the window's default background leaves only the layout's own background
                // visible. The layout call sets the width to MATCH_PARENT (-1) and the height to
                // WRAP_CONTENT (-2).
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(-1, -2);
            }
            View findViewById6 = dialog.findViewById(android.R.id.content);
            Intrinsics.checkNotNull(findViewById6);
            // The scale animation starts on the content view just before show(), so it plays as
            // the dialog first appears.
            findViewById6.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dialog_scale));
            dialog.show();
        } catch (Exception e6) {
            // String.valueOf keeps a null exception message from failing the toast, which then
            // reads null. Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, String.valueOf(e6.getMessage()), 0).show();
        }
    }

    // type: 1 success, 2 error, 3 warning, 4 info, 5 plain info
    public static void showStatusDialog(int type, Context context, String title, String message) {
        // As in showConfirmDialog, these null checks run before the try, so a failure propagates
        // to the caller.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        try {
            // If the shared progress dialog exists and is showing, it is dismissed before the
            // result dialog is built, so the two never appear together.
            Dialog dialog = ProgressDialogs.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                Dialog dialog2 = ProgressDialogs.progressDialog;
                Intrinsics.checkNotNull(dialog2);
                dialog2.dismiss();
            }
            Dialog dialog3 = new Dialog(context);
            dialog3.setContentView(R.layout.dialog_validation);
            dialog3.setCancelable(false);
            dialog3.setCanceledOnTouchOutside(false);
            View findViewById = dialog3.findViewById(R.id.imgIcon);
            Intrinsics.checkNotNull(findViewById);
            ImageView imgIcon = (ImageView) findViewById;
            View findViewById2 = dialog3.findViewById(R.id.txtTitle);
            Intrinsics.checkNotNull(findViewById2);
            TextView txtTitle = (TextView) findViewById2;
            View findViewById3 = dialog3.findViewById(R.id.txtMessage);
            Intrinsics.checkNotNull(findViewById3);
            TextView txtMessage = (TextView) findViewById3;
            View findViewById4 = dialog3.findViewById(R.id.btnOk);
            Intrinsics.checkNotNull(findViewById4);
            Button btnOk = (Button) findViewById4;
            txtMessage.setText(message);
            // Example: type 3 with title Saved gives Saved⚠️, the warning icon and the warning
            // tint. A type outside 1 to 5 matches no branch, so the title, icon and button tint
            // keep their layout defaults while the message still shows.
            if (type == 1) {
                txtTitle.setText(title.concat("😀"));
                imgIcon.setImageResource(R.drawable.ic_success);
                btnOk.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#28C76F")));
            } else {
                if (type != 2) {
                    if (type == 3) {
                        txtTitle.setText(title.concat("⚠️"));
                        imgIcon.setImageResource(R.drawable.ic_warning);
                        btnOk.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF9F43")));
                    } else if (type == 4) {
                        txtTitle.setText(title.concat("😀"));
                        imgIcon.setImageResource(R.drawable.ic_info);
                        btnOk.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00CFE8")));
                    } else if (type == 5) {
                        txtTitle.setText(title);
                        imgIcon.setImageResource(R.drawable.ic_info);
                        btnOk.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00CFE8")));
                    }
                } else {
                    txtTitle.setText(title.concat("😔"));
                    imgIcon.setImageResource(R.drawable.ic_error);
                    btnOk.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EA5455")));
                }
            }
            // Only OK is wired, and its handler is built from the dialog alone, so closing this
            // dialog runs no caller callback.
            DismissClickHandler closeDialogBtn = new DismissClickHandler(dialog3, 5);
            btnOk.setOnClickListener(new ActionClickListener(14, closeDialogBtn));
            Window window = dialog3.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(-1, -2);
            }
            View findViewById5 = dialog3.findViewById(android.R.id.content);
            Intrinsics.checkNotNull(findViewById5);
            findViewById5.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dialog_scale));
            dialog3.show();
        } catch (Exception e6) {
            Toast.makeText(context, String.valueOf(e6.getMessage()), 0).show();
        }
    }

    /**
     * Picks the icon and tint the same way as showStatusDialog, except that type 5 uses the round
     * launcher icon and its own tint. Unlike that method, it leaves any progress dialog showing.
     */
    public static void showTypedDialog(Context context, int typeInt, String title, String message, boolean finishApp, Function0 action) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The title has no null check. With types 1 to 4 a null title throws at concat, and the
        // catch shows a toast instead of the dialog.
        Intrinsics.checkNotNullParameter(message, "message");
        try {
            Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_validation);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            View findViewById = dialog.findViewById(R.id.imgIcon);
            Intrinsics.checkNotNull(findViewById);
            ImageView imgIcon = (ImageView) findViewById;
            View findViewById2 = dialog.findViewById(R.id.txtTitle);
            Intrinsics.checkNotNull(findViewById2);
            TextView txtTitle = (TextView) findViewById2;
            View findViewById3 = dialog.findViewById(R.id.txtMessage);
            Intrinsics.checkNotNull(findViewById3);
            TextView txtMessage = (TextView) findViewById3;
            View findViewById4 = dialog.findViewById(R.id.btnOk);
            Intrinsics.checkNotNull(findViewById4);
            Button btnOk = (Button) findViewById4;
            txtMessage.setText(message);
            if (typeInt == 1) {
                txtTitle.setText(title.concat("😀"));
                imgIcon.setImageResource(R.drawable.ic_success);
                btnOk.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#28C76F")));
            } else {
                if (typeInt != 2) {
                    if (typeInt == 3) {
                        txtTitle.setText(title.concat("⚠️"));
                        imgIcon.setImageResource(R.drawable.ic_warning);
                        btnOk.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF9F43")));
                    } else if (typeInt == 4) {
                        txtTitle.setText(title.concat("😀"));
                        imgIcon.setImageResource(R.drawable.ic_info);
                        btnOk.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00CFE8")));
                    } else if (typeInt == 5) {
                        txtTitle.setText(title);
                        imgIcon.setImageResource(R.mipmap.ic_launcher_round);
                        btnOk.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#001855")));
                    }
                } else {
                    txtTitle.setText(title.concat("😔"));
                    imgIcon.setImageResource(R.drawable.ic_error);
                    btnOk.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EA5455")));
                }
            }
            // The action is not checked here; it is only invoked once OK is tapped. finishApp and
            // the context travel with it, so finishing the task happens at click time, after the
            // dialog closes.
            DismissAndFinishListener dismissAndFinishListener = new DismissAndFinishListener(action, dialog, finishApp, context);
            btnOk.setOnClickListener(new ActionClickListener(14, dismissAndFinishListener));
            // The window setup, animation and error toast below follow the same steps as the other
            // two dialog methods.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(-1, -2);
            }
            View findViewById5 = dialog.findViewById(android.R.id.content);
            Intrinsics.checkNotNull(findViewById5);
            findViewById5.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dialog_scale));
            dialog.show();
        } catch (Exception e6) {
            Toast.makeText(context, String.valueOf(e6.getMessage()), 0).show();
        }
    }

    /** {@link #showConfirmDialog} under the name the NPP send screen's callbacks use. */
    public static void showConfirm(Context context, String message, boolean isConfirm, Function0 onConfirm) {
        // A change to a target method's parameters must be mirrored in each forwarding alias,
        // since these calls pass the arguments through positionally.
        showConfirmDialog(context, message, isConfirm, onConfirm);
    }

    /** {@link #showConfirmDialog} under the name the utility-bill screen uses. */
    public static void showConfirmation(Context context, String message, boolean isConfirm, Function0 onConfirm) {
        showConfirmDialog(context, message, isConfirm, onConfirm);
    }

    /** {@link #showTypedDialog} under the name the NPP send screen's callbacks use. */
    public static void showAlert(Context context, int typeInt, String title, String message, boolean finishApp, Function0 action) {
        showTypedDialog(context, typeInt, title, message, finishApp, action);
    }

    /** {@link #showTypedDialog} under the name the NPP add-beneficiary callbacks use. */
    public static void showActionDialog(Context context, int typeInt, String title, String message, boolean finishApp, Function0 action) {
        showTypedDialog(context, typeInt, title, message, finishApp, action);
    }

    /** {@link #showTypedDialog} under the name the DMR beneficiary list callbacks use. */
    public static void showMessageWithAction(Context context, int typeInt, String title, String message, boolean finishApp, Function0 action) {
        showTypedDialog(context, typeInt, title, message, finishApp, action);
    }

    /** {@link #showTypedDialog} under the name the enquiry, top-up request and voucher screens use. */
    public static void showSuccessDialog(Context context, int typeInt, String title, String message, boolean finishApp, Function0 action) {
        showTypedDialog(context, typeInt, title, message, finishApp, action);
    }

    /** {@link #showStatusDialog} under the name app.async.ActionHandler2 uses. */
    public static void show(int type, Context context, String title, String message) {
        // Note the parameter order here: type comes before context, matching showStatusDialog,
        // while the typed aliases take context first.
        showStatusDialog(type, context, title, message);
    }

    /** {@link #showStatusDialog} under the name the NPP send screen's callbacks use. */
    public static void showMessage(int type, Context context, String title, String message) {
        showStatusDialog(type, context, title, message);
    }
}
