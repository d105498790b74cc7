/*
 * One object serves several listener roles: a chip-group selection for a report filter, an
 * activity result, a task success and a task failure. Each method casts target to the type it
 * needs, so an instance works only in the role its target fits; any other cast throws
 * ClassCastException. Of these methods, only onFailure reads kind, and it uses it to choose
 * between its two branches.
 */
package app.model;

import android.app.Activity;
import android.util.Log;

import com.vallatec.R;
import com.vallatec.commonDMR.activities.DMRCMNBeneListActivity;
import com.google.android.material.chip.ChipGroup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import review.ReviewFallback;

import app.picker.ImagePickerState;

import documents.DocType;

import app.picker.AttachmentListener;

import kotlin.jvm.internal.Intrinsics;

import app.text.StringUtils;

import app.ui2.FilterReportFragment;

import reports.ResultListener;

import androidx.activity.result.ActivityResult;

import androidx.activity.result.ActivityResultCallback;

import k9.h;

import com.google.android.gms.tasks.OnFailureListener;

import com.google.android.gms.tasks.OnSuccessListener;

public final class MultiCallback implements OnFailureListener, ActivityResultCallback, h, OnSuccessListener {
    public final int kind;

    public final Object target;

    public MultiCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // x8.d_2
    public final void a(ChipGroup chipGroup, ArrayList arrayList) {
        try {
            FilterReportFragment filterReportFragment = (FilterReportFragment) this.target;
            if (arrayList.isEmpty()) {
                filterReportFragment.dayOffset = 0;
                return;
            }

            Integer num = (Integer) arrayList.get(0);
            // Only the first checked chip counts, and its id becomes a day count of 1, 7, 30, 180,
            // 270 or 365; any other id gives 0. For example, the seven-day chip sets dayOffset to
            // 7.
            filterReportFragment.dayOffset = (num != null && num.intValue() == R.id.chip1Day) ? 1 : (num != null && num.intValue() == R.id.chip7Days) ? 7 : (num != null && num.intValue() == R.id.chip1Month) ? 30 : (num != null && num.intValue() == R.id.chip6Months) ? 180 : (num != null && num.intValue() == R.id.chip9Months) ? 270 : (num != null && num.intValue() == R.id.chip1Year) ? 365 : 0;
            // The date offset is applied again only when a to-date is already entered; with empty
            // text nothing else changes.
            if (filterReportFragment.toDateText.length() > 0) {
                // The text must be in day/month/year form; a parse failure raises ParseException,
                // which is caught below.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                Date parse = simpleDateFormat.parse(filterReportFragment.toDateText);
                if (parse != null) {
                    filterReportFragment.applyDateOffset(parse, false, simpleDateFormat);
                }
            }
        } catch (ParseException e) {
            // the listener cannot declare the parse failure, so it is rethrown unchecked
            throw sneakyThrow(e);
        }
    }

    @Override // d.b_2
    public final void onActivityResult(Object obj) {
        DMRCMNBeneListActivity dMRCMNBeneListActivity = (DMRCMNBeneListActivity) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        int mode = DMRCMNBeneListActivity.MAX_CHECK_MODE;
        // -1 is Activity.RESULT_OK; any other result code, cancel included, is ignored.
        if (activityResult.getResultCode() == -1) {
            dMRCMNBeneListActivity.requestCustomerLogin();
        }
    }

    @Override // k9.h
    public final void onSuccess(Object obj) {
        ((ResultListener) this.target).onResult(obj);
    }

    @Override // x8.e_2
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 0:
                ReviewFallback.launch((Activity) this.target);
                Log.e("TAG", "onFailure: " + exc.getMessage());
                break;
            default:
                // Every kind other than 0 takes this branch, so target must be an
                // ImagePickerState.
                ImagePickerState aboutUsBinding2 = (ImagePickerState) this.target;
                AttachmentListener ocrCallback = (AttachmentListener) aboutUsBinding2.listener;
                String message = StringUtils.concat("OCR failed: ", exc.getMessage());
                DocType docType = (DocType) aboutUsBinding2.docType;
                // A null docType throws NullPointerException here, before the error reaches the
                // listener.
                Intrinsics.checkNotNull(docType);
                ocrCallback.onPickError(message, docType);
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Kind 4: a plan picked in a PlansBottomSheet (target) goes to the sheet's tabCallback, which
     * fills the amount, and the sheet closes.
     */
    public final void onPlanSelected(Object plan) {
        app.ui2.PlansBottomSheet sheet = (app.ui2.PlansBottomSheet) this.target;
        // The callback runs before the sheet is dismissed.
        sheet.tabCallback.invoke(plan);
        sheet.dismiss();
    }
}
