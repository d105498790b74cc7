/*
 * Builds and shows a bottom sheet that lists operators. It inflates the list layout, binds its
 * views, and creates a BottomSheetDialog stored in the static operatorDialog. The caller's
 * OperatorPicker becomes the RecyclerView adapter, and a FilterTextWatcher on the input field gets
 * the same adapter and the full list. A new sheet is created on each call unless the previous one
 * is still showing.
 */
package app.math;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.FilterTextWatcher;
import app.report.adapter2.OperatorPicker;
import app.ui2.DismissDialogListener;

import com.vallatec.R;
import com.vallatec.activity.ParentActivity;
import com.vallatec.customViews.SmartInputField;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class OperatorDialogHelper {

    /**
     * Shared across calls; each call reads it to decide whether a sheet is already on screen
     * before replacing it.
     */
    public static com.google.android.material.bottomsheet.BottomSheetDialog operatorDialog;


    public static void showOperatorDialog(ParentActivity activity, ArrayList lisOperator, OperatorPicker operatorPicker, boolean isCancel) {
        Intrinsics.checkNotNullParameter(lisOperator, "lisOperator");
        // The layout is inflated with no parent because the dialog takes it as content through
        // setContentView.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_oprator_list, null);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        View findViewById = view.findViewById(R.id.rv_operator);
        // checkNotNull throws if the layout lacks this id, so a missing view fails here rather
        // than at first use.
        Intrinsics.checkNotNull(findViewById);
        RecyclerView recOpratorList = (RecyclerView) findViewById;
        View findViewById2 = view.findViewById(R.id.none);
        Intrinsics.checkNotNull(findViewById2);
        TextView tvNOData = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.dialog_et_operator);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        SmartInputField etFilterData = (SmartInputField) findViewById3;
        View findViewById4 = view.findViewById(R.id.ivClose);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        ImageView ivClose = (ImageView) findViewById4;
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = operatorDialog;
        // The method returns only when an earlier sheet exists and is still showing; a null or
        // dismissed sheet lets a new one be built.
        if ((dialog == null || !dialog.isShowing()) == false) {
            return;
        }
        operatorDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
        androidx.appcompat.app.AppCompatDialog progressDialog = operatorDialog;
        Intrinsics.checkNotNull(progressDialog);
        progressDialog.setContentView(view);
        androidx.appcompat.app.AppCompatDialog progressDialog2 = operatorDialog;
        Intrinsics.checkNotNull(progressDialog2);
        // isCancel controls both back-press cancel and outside-touch cancel together.
        progressDialog2.setCancelable(isCancel);
        androidx.appcompat.app.AppCompatDialog progressDialog3 = operatorDialog;
        Intrinsics.checkNotNull(progressDialog3);
        progressDialog3.setCanceledOnTouchOutside(isCancel);
        androidx.appcompat.app.AppCompatDialog progressDialog4 = (androidx.appcompat.app.AppCompatDialog)operatorDialog;
        Intrinsics.checkNotNull(progressDialog4);
        // The sheet container is looked up after setContentView, when it exists; if found, its
        // background is cleared so it adds none behind the inflated layout.
        FrameLayout bottomSheet = progressDialog4.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackground(null);
        }

        // An empty list shows the none label instead of the list; the adapter is still attached in
        // both cases.
        if (lisOperator.isEmpty()) {
            tvNOData.setVisibility(View.VISIBLE);
            recOpratorList.setVisibility(View.GONE);

        } else {
            tvNOData.setVisibility(View.GONE);
            recOpratorList.setVisibility(View.VISIBLE);

        }
        recOpratorList.setHasFixedSize(false);
        recOpratorList.setLayoutManager(new LinearLayoutManager(activity));

        recOpratorList.setAdapter(operatorPicker);

        // The watcher gets the full lisOperator and the same operatorPicker the list displays, so
        // it works from the unfiltered data with the live adapter.
        etFilterData.addTextWatcher(new FilterTextWatcher(6, lisOperator, operatorPicker));
        // DismissDialogListener is built with no reference to this dialog.
        ivClose.setOnClickListener(new DismissDialogListener());
        Dialog dialog2 = operatorDialog;
        Intrinsics.checkNotNull(dialog2);
        // Showing comes last, after content, cancel flags, visibility and adapter are all in
        // place.
        dialog2.show();
    }
}
