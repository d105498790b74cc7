/*
 * Adapts several unrelated four-argument callbacks to Kotlin's Function4, choosing the behaviour
 * by the kind fixed at construction and casting target to the type that behaviour needs. Kinds 0
 * and 2 handle a tap on a beneficiary row for the NPP and DMR list activities. Such a tap either
 * asks to confirm a verify or delete, or opens a bottom-sheet transfer form filled from the chosen
 * record. Kind 1 acts as an SQLite cursor factory that binds a support query's arguments before
 * building the cursor. Every other kind takes a picked bitmap, stores its data on an image picker
 * state and starts on-device text recognition.
 */
package app.callback;


import android.app.Dialog;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.callback2.ActionClickListener;
import app.databinding.BeneFormViews;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.dmr.beneficiary.BeneListAction;
import app.dmr.beneficiary.BeneListResponseHandler;
import app.dmr.model.BeneItem;
import app.math.ProgressDialogs;
import documents.DocType;
import app.picker.AttachmentListener;
import app.model.MultiCallback;
import app.npp.model.NppBeneficiary;
import app.picker.ImagePickerState;
import app.ui2.RecognizedTextAction;
import app.ui2.StatusDialogs;

import com.vallatec.R;
import com.vallatec.activity.ParentActivity;
import com.vallatec.commonDMR.activities.DMRCMNBeneListActivity;
import com.vallatec.nppDMR.activities.NPPBeneListActivity;



import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * A kind that does not match the target, or arguments of the wrong types, fail with
 * ClassCastException only when invoke runs, not at construction.
 */
public final class BeneActionHandler implements Function4 {

    /**
     * Selects the branch in invoke; 0, 1 and 2 are matched explicitly and any other value falls to
     * the image case.
     */
    public final int kind;
    /**
     * The object the chosen branch works on: NPPBeneListActivity for kind 0, a SupportSQLiteQuery
     * for kind 1, DMRCMNBeneListActivity for kind 2, ImagePickerState otherwise.
     */
    public final Object target;

    public BeneActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
        switch (kind) {
            case 0: {
                // The first two booleans are unboxed here, so a null in either throws
                // NullPointerException; the third stays boxed and is null-checked inside the
                // overload.
                return invoke(((Boolean) arg0).booleanValue(), ((Boolean) arg1).booleanValue(), (Boolean) arg2, (NppBeneficiary) arg3);
            }
            case 1: {
                // Here the target must be a SupportSQLiteQuery and the arguments must come in cursor-factory
                // order: database, driver, edit table, query.
                androidx.sqlite.db.SupportSQLiteQuery supportQuery = (androidx.sqlite.db.SupportSQLiteQuery) this.target;
                SQLiteDatabase db = (SQLiteDatabase) arg0;
                SQLiteCursorDriver driver = (SQLiteCursorDriver) arg1;
                String editTable = (String) arg2;
                SQLiteQuery query = (SQLiteQuery) arg3;
                Intrinsics.checkNotNull(query);
                // Binding happens before the cursor is built, so the SQLiteCursor runs the query
                // with the support query's arguments already in place.
                supportQuery.bindTo(new androidx.sqlite.db.framework.FrameworkSQLiteProgram(query));
                return new SQLiteCursor(driver, editTable, query);
            }
            case 2: {
                return invoke(((Boolean) arg0).booleanValue(), ((Boolean) arg1).booleanValue(), (Boolean) arg2, (BeneItem) arg3);
            }
            default: {
                return invoke((Bitmap) arg0, (String) arg1, (String) arg2, (String) arg3);
            }
        }
    }

    /**
     * Handles an NPP beneficiary row action. Verify is tested before delete, so if both flags are
     * true only the verify confirmation appears; with neither flag the transfer form opens, but
     * only when IMPS or NEFT is enabled.
     */
    private Unit invoke(boolean isVerify, boolean isDelete, Boolean __unused, final NppBeneficiary model) {
        final NPPBeneListActivity self = (NPPBeneListActivity) target;
        // getClass() serves as a null check: a null third argument throws NullPointerException
        // before the activity is touched.
        __unused.getClass();
        final int DEFAULT_CODE = NPPBeneListActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(model, "model");
        final String acNo = model.accountNo;
        final String bankName = model.bankName;
        final String mobileNo = model.mobileNo;
        final String name = model.name;
        // Stored before any branch, so the selected record is set on the activity whichever of the
        // confirmation, the service-disabled message or the form follows.
        self.selectedBeneficiary = model;

        if (isVerify) {
            // String concatenation writes any null model field as the text null, so the message is
            // built even when the record is incomplete.
            String message = "Are you sure, you want to verify this record and current details is as below: \n\nRecipient Name : "
                    + name + "\nMobile No : " + mobileNo + "\nBank : " + bankName + "\nA/C No. : " + acNo;
            // The verify confirmation receives only the activity, while the delete confirmation
            // below also receives the model.
            StatusDialogs.showConfirmDialog(self, message, true, new NppBeneListAction(self, 0));
            return Unit.INSTANCE;
        }

        if (isDelete) {
            String message = "Are you sure, you want to delete this record and details as below: \n\nRecipient Name : "
                    + name + "\nMobile No : " + mobileNo + "\nBank : " + bankName + "\nA/C No. : " + acNo;
            StatusDialogs.showConfirmDialog(self, message, true, new ActivityActionTask(0, self, model));
            return Unit.INSTANCE;
        }

        // With both services off no form is built, and amountText, modeText and the dialog keep
        // their earlier values.
        if (!self.neftEnabled && !self.impsEnabled) {
            StatusDialogs.showStatusDialog(2, self, "Service Not Available", "IMPS & NEFT Service Disabled By ADMIN");
            return Unit.INSTANCE;
        }

        // Cleared each time the form opens, so amount and mode from a previous form are not
        // carried into this one.
        self.amountText = "";
        self.modeText = "";
        final BeneFormViews binding = BeneFormViews.inflate(self.getLayoutInflater());
        ImageView imgVerified = (ImageView) binding.verifiedImage;
        RadioButton radioImps = (RadioButton) binding.impsRadio;
        RadioButton radioNeft = (RadioButton) binding.neftRadio;
        self.dialog = null;
        // The new sheet replaces self.dialog; requestWindowFeature(1) is Window.FEATURE_NO_TITLE
        // and has to come before setContentView.
        self.dialog = new BottomSheetDialog(self);
        self.dialog.requestWindowFeature(1);
        Dialog dlg = self.dialog;
        if (dlg != null) {
            Window window = dlg.getWindow();
            if (window != null) {
                // ColorDrawable(0) is fully transparent, so the window draws no background of its
                // own behind the layout.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        Dialog layoutDlg = self.dialog;
        if (layoutDlg != null) {
            layoutDlg.setContentView(binding.root);
        }
        Dialog firstDlg = self.dialog;
        if (firstDlg != null) {
            // With cancelable and outside-touch dismissal both off, back presses and taps outside
            // leave the sheet open.
            firstDlg.setCancelable(false);
        }
        Dialog secondDlg = self.dialog;
        if (secondDlg != null) {
            secondDlg.setCanceledOnTouchOutside(false);
        }
        // Both flags cannot be false here, so at most one of these blocks runs: the enabled mode
        // is checked and the other radio is hidden with View.GONE (8). When both are enabled,
        // neither radio is checked here.
        if (!self.neftEnabled) {
            radioNeft.setVisibility(8);
            radioImps.setChecked(true);
        }
        if (!self.impsEnabled) {
            radioImps.setVisibility(8);
            radioNeft.setChecked(true);
        }

        ((TextView) binding.senderNameText).setText(self.getBinding().senderNameView.getText());
        ((TextView) binding.senderMobileText).setText(self.getBinding().senderMobileView.getText());
        // selectedBeneficiary was assigned from the non-null model above, so these checkNotNull
        // calls pass.
        TextView initialView = binding.nameText;
        NppBeneficiary cVM1 = self.selectedBeneficiary;
        Intrinsics.checkNotNull(cVM1);
        initialView.setText(cVM1.name);

        TextView currentView = binding.bankText;
        NppBeneficiary cVM2 = self.selectedBeneficiary;
        Intrinsics.checkNotNull(cVM2);
        currentView.setText(cVM2.bankName);

        TextView acColor = binding.accountText;
        NppBeneficiary cVM3 = self.selectedBeneficiary;
        Intrinsics.checkNotNull(cVM3);
        acColor.setText(cVM3.accountNo);

        NppBeneficiary cVM = self.selectedBeneficiary;
        Intrinsics.checkNotNull(cVM);
        if (cVM.verified) {
            imgVerified.setImageDrawable(self.getDrawable(R.drawable.ic_success));
        } else {
            imgVerified.setImageDrawable(self.getDrawable(R.drawable.ic_error));
        }

        // The email, delete and ok buttons each get a handler wrapped in ActionClickListener with
        // the same first argument 14; the two NppAddClickHandler instances differ only in the
        // order of their arguments.
        View btnEmail = binding.emailButton;
        NppBeneListHandler onClick = new NppBeneListHandler(self, 1);
        btnEmail.setOnClickListener(new ActionClickListener(14, onClick));

        View btnDelete = (ImageView) binding.deleteButton;
        NppAddClickHandler onClick2 = new NppAddClickHandler(self, binding);
        btnDelete.setOnClickListener(new ActionClickListener(14, onClick2));

        View btnOk = binding.okButton;
        NppAddClickHandler onClick3 = new NppAddClickHandler(binding, self);
        btnOk.setOnClickListener(new ActionClickListener(14, onClick3));

        // Shown last, once content, radio state and listeners are in place.
        Dialog fired = self.dialog;
        if (fired != null) {
            fired.show();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same flow as the NPP overload, for a DMR BeneItem and with different holders: the record
     * goes to selectedBene, pendingAmount and pendingMode are reset, and the sheet is kept in
     * loadingDialog. Only the email and ok buttons get listeners here.
     */
    private Unit invoke(boolean isVerify, boolean isDelete, Boolean __unused, final BeneItem model) {
        final DMRCMNBeneListActivity self = (DMRCMNBeneListActivity) target;
        // Null check on the boxed third argument, as in the NPP overload.
        __unused.getClass();
        final int MAX_CHECK_MODE = DMRCMNBeneListActivity.MAX_CHECK_MODE;
        Intrinsics.checkNotNullParameter(model, "model");
        final String acNo = model.accountNo;
        final String bankName = model.bankName;
        final String mobileNo = model.mobileNo;
        final String name = model.name;
        self.selectedBene = model;

        if (isVerify) {
            String message = "Are you sure, you want to verify this record and current details is as below: \n\nRecipient Name : "
                    + name + "\nMobile No : " + mobileNo + "\nBank : " + bankName + "\nA/C No. : " + acNo;
            StatusDialogs.showConfirmDialog(self, message, true, new BeneListAction(self, 4));
            return Unit.INSTANCE;
        }

        if (isDelete) {
            String message = "Are you sure, you want to delete this record and details as below: \n\nRecipient Name : "
                    + name + "\nMobile No : " + mobileNo + "\nBank : " + bankName + "\nA/C No. : " + acNo;
            StatusDialogs.showConfirmDialog(self, message, true, new ActivityActionTask(15, self, model));
            return Unit.INSTANCE;
        }

        if (!self.neftEnabled && !self.impsEnabled) {
            StatusDialogs.showStatusDialog(2, self, "Service Not Available", "IMPS & NEFT Service Disabled By ADMIN");
            return Unit.INSTANCE;
        }

        self.pendingAmount = "";
        self.pendingMode = "";
        final BeneFormViews binding = BeneFormViews.inflate(self.getLayoutInflater());
        ImageView imgVerified = (ImageView) binding.verifiedImage;
        RadioButton radioImps = (RadioButton) binding.impsRadio;
        RadioButton radioNeft = (RadioButton) binding.neftRadio;
        self.loadingDialog = null;
        self.loadingDialog = new BottomSheetDialog(self);
        self.loadingDialog.requestWindowFeature(1);
        Dialog dlg = self.loadingDialog;
        if (dlg != null) {
            Window window = dlg.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        Dialog layoutDlg = self.loadingDialog;
        if (layoutDlg != null) {
            layoutDlg.setContentView(binding.root);
        }
        Dialog firstDlg = self.loadingDialog;
        if (firstDlg != null) {
            firstDlg.setCancelable(false);
        }
        Dialog secondDlg = self.loadingDialog;
        if (secondDlg != null) {
            secondDlg.setCanceledOnTouchOutside(false);
        }
        if (!self.neftEnabled) {
            radioNeft.setVisibility(8);
            radioImps.setChecked(true);
        }
        if (!self.impsEnabled) {
            radioImps.setVisibility(8);
            radioNeft.setChecked(true);
        }

        ((TextView) binding.senderNameText).setText(self.getBinding().senderNameView.getText());
        ((TextView) binding.senderMobileText).setText(self.getBinding().senderMobileView.getText());
        TextView initialView = binding.nameText;
        BeneItem cVM1 = self.selectedBene;
        Intrinsics.checkNotNull(cVM1);
        initialView.setText(cVM1.name);

        TextView currentView = binding.bankText;
        BeneItem cVM2 = self.selectedBene;
        Intrinsics.checkNotNull(cVM2);
        currentView.setText(cVM2.bankName);

        TextView acColor = binding.accountText;
        BeneItem cVM3 = self.selectedBene;
        Intrinsics.checkNotNull(cVM3);
        acColor.setText(cVM3.accountNo);

        BeneItem cVM = self.selectedBene;
        Intrinsics.checkNotNull(cVM);
        if (cVM.verified) {
            imgVerified.setImageDrawable(self.getDrawable(R.drawable.ic_success));
        } else {
            imgVerified.setImageDrawable(self.getDrawable(R.drawable.ic_error));
        }

        View btnEmail = binding.emailButton;
        BeneListResponseHandler onClick = new BeneListResponseHandler(self, 0);
        btnEmail.setOnClickListener(new ActionClickListener(14, onClick));

        View btnOk = binding.okButton;
        ViewActionHandler onClick2 = new ViewActionHandler(23, binding, self);
        btnOk.setOnClickListener(new ActionClickListener(14, onClick2));

        Dialog fired = self.loadingDialog;
        if (fired != null) {
            fired.show();
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles a picked image. fileName is stored on both paths, while extType and base64 are
     * stored only when a bitmap arrived; a null bitmap reports an error to the listener and starts
     * no recognition.
     */
    private Unit invoke(Bitmap image, String extType, String base64, final String fileName) {
        final ImagePickerState self = (ImagePickerState) target;
        Intrinsics.checkNotNullParameter(extType, "extType");
        Intrinsics.checkNotNullParameter(base64, "base64");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        self.fileName = fileName;

        if (image != null) {
            self.extType = extType;
            self.base64 = base64;
            // The progress dialog is shown before recognition starts and is not dismissed anywhere
            // in this method.
            ProgressDialogs.showProgress((ParentActivity) self.activity);
            // The input image logs its construction; the recognizer refuses a closed detector or an image
            // under 32 pixels a side with a failed task.
            InputImage inputImage = InputImage.fromBitmap(image, 0);
            Task task = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(inputImage);

            RecognizedTextAction onText = new RecognizedTextAction(1, self, image);
            MultiCallback successListener = new MultiCallback(5, onText);
            // getClass() null-checks the task before listeners are attached.
            task.getClass();
            // The success callback runs on the main thread through TaskExecutors.MAIN_THREAD; the
            // failure listener is added without an executor, which the Tasks API also runs on the
            // main thread.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
            task.addOnFailureListener(new MultiCallback(6, self));
        } else {
            AttachmentListener logger = (AttachmentListener) self.listener;
            DocType docType = (DocType) self.docType;
            // docType has to be set by the time a null bitmap arrives; a null value throws here
            // before the error reaches the listener.
            Intrinsics.checkNotNull(docType);
            logger.onPickError("Failed to load selected image", docType);
        }
        return Unit.INSTANCE;
    }
}
