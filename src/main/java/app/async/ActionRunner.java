/*
 * Bundles many unrelated zero-argument actions into one Function0. The tag fixed at construction
 * picks a branch in invoke, and payload is the single object that branch casts and works on. Some
 * branches build and return a value, such as an SQLiteOpenHelper, an in-memory database, a
 * SharedPreferences file or a ViewModel scope. Others cause a side effect, such as resetting a
 * form, fetching a report or navigating, and then return Unit.INSTANCE. Any tag other than 0 to 21
 * reaches the default branch, which treats the payload as a ReceiptDialog, and any Throwable
 * raised in a branch leaves invoke unchanged through sneakyThrow.
 */
package app.async;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.vallatec.MyApp;
import com.vallatec.R;
import com.vallatec.activity.AllMenuActivity;
import com.vallatec.activity.ComplaintActivity;
import com.vallatec.activity.ParentActivity;
import com.vallatec.activity.TopReqListActivity;
import com.vallatec.activity.TopTransMemDebActivity;
import com.vallatec.activity.TopupReqActivity;
import com.vallatec.activity.UtilityBillActivity;
import com.vallatec.activity.VoucherSumActivity;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;
import com.vallatec.nppDMR.activities.NPPReportActivity;
import com.vallatec.preference.AppDatabase_Impl;

import viewmodel.ApiRequester;
import androidx.appcompat.app.AppCompatActivity;
import sections.CallRowBinding;
import app.model.MenuAction;
import app.model.ServiceType;
import model.NavData;
import app.navigation.Navigator;
import app.report.adapter.ReportAdapter;
import app.scan.VariantHolder;
import app.ui2.BiometricAuthDialog;
import app.ui2.ReceiptCallback;
import app.ui2.ReceiptDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.db.ItemHandlers;

import java.io.File;
import java.util.Calendar;
import java.util.concurrent.Callable;

/**
 * Callers must pair each tag with a payload of the type its branch casts to, because a mismatch
 * fails with a ClassCastException when invoke runs, not when the runner is built.
 */
public final class ActionRunner implements Function0 {

    /**
     * Both fields are final, so a runner always performs the same action on the same object each
     * time it is invoked.
     */
    public final int tag;
    public final Object payload;

    public ActionRunner(int tag, Object payload) {
        this.tag = tag;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // The try covers the whole switch so that checked exceptions from branches such as
        // Callable.call can leave invoke, whose signature declares none.
        try {
            switch (tag) {
                case 0:
                    androidx.room.InvalidationTracker datePickerCallback = (androidx.room.InvalidationTracker) payload;
                    // This is true when the host is not restricted. A restricted host gives true
                    // only while it is open.
                    // (Room's InvalidationTracker refresh gate: the host is its database, and
                    // "restricted" is Room's compatibility mode.)
                    return !datePickerCallback.getDatabase$room_runtime_release().inCompatibilityMode$room_runtime_release() || datePickerCallback.getDatabase$room_runtime_release().isOpenInternal();
                case 1:
                    // The callable runs on whatever thread calls invoke, and its result becomes
                    // the return value.
                    return ((Callable) payload).call();
                case 2:
                    return ((CalculatorFragment) payload).create();
                case 3:
                    // Returns the coroutine scope that belongs to the given ViewModel.
                    return androidx.lifecycle.ViewModelKt.getViewModelScope((androidx.lifecycle.ViewModel) payload);
                case 4:
                    b.y_2 source = (b.y_2) payload;
                    return new b.w_2(source);
                case 5:
                    NPPReportActivity nPPReportActivity = (NPPReportActivity) payload;
                    NavData navData = nPPReportActivity.navData;
                    // checkNotNull throws if navData was never set, so fetchReport only runs with
                    // navigation parameters present.
                    Intrinsics.checkNotNull(navData);
                    nPPReportActivity.fetchReport(navData.params);
                    return Unit.INSTANCE;
                case 6:
                    // ":memory:" is SQLite's name for a transient database held only in memory.
                    return ((VariantHolder) payload).openDatabase(":memory:");
                case 7:
                    c2.t_2 holder = (c2.t_2) payload;
                    return holder.r.c(holder.s);
                case 8:
                    return new ItemHandlers((AppDatabase_Impl) payload);
                case 9:
                    androidx.savedstate.SavedStateRegistryOwner owner = (androidx.savedstate.SavedStateRegistryOwner) payload;
                    // The Recreator is attached to the owner's own lifecycle, so it observes that
                    // owner and no other.
                    owner.getLifecycle().addObserver(new androidx.savedstate.Recreator(owner));
                    return Unit.INSTANCE;
                case 10:
                    Activity activity = ((MyApp) payload).currentActivity;
                    // With no current activity the branch does nothing. Otherwise the activity is
                    // cast to AppCompatActivity before navigating to the logout service.
                    if (activity != null) {
                        Navigator.navigateDefault((AppCompatActivity) activity, "Logout", ServiceType.LOGOUT, null, 24);
                    }
                    return Unit.INSTANCE;
                case 11:
                    // Resets the complaint form: both spinners return to their reset state, and
                    // the details field is cleared and then loses focus.
                    ComplaintActivity complaintActivity = (ComplaintActivity) payload;
                    int modeDefault = ComplaintActivity.$stable;
                    ((CommonSpinnerView)complaintActivity.getBinding().complaintTypeSpinner).reset();
                    ((CommonSpinnerView)complaintActivity.getBinding().complaintSubjectSpinner).reset();
                    ((SmartInputField)complaintActivity.getBinding().complaintDetailsInput).clearText();
                    ((SmartInputField)complaintActivity.getBinding().complaintDetailsInput).clearFocus();
                    return Unit.INSTANCE;
                // Runs the wrapped Function0 and discards its result, so this branch always
                // answers Unit.
                case 12:
                    ((Function0) payload).invoke();
                    return Unit.INSTANCE;
                case 13:
                    TopReqListActivity topReqListActivity = (TopReqListActivity) payload;
                    int noSelection = TopReqListActivity.NO_SELECTION;
                    // The old list is emptied and requestAction set to OTHER before the
                    // GetTopupRequestList request is sent, so the request goes out with an empty
                    // list.
                    topReqListActivity.requests.clear();
                    topReqListActivity.requestAction = MenuAction.OTHER;
                    ApiRequester.request((ApiRequester) topReqListActivity.viewModel.getValue(), topReqListActivity, "<REQTYPE>GTRL</REQTYPE>", "GetTopupRequestList", app.service.ServiceType.SERVICE, false,48);
                    return Unit.INSTANCE;
                case 14:
                    // Resets the member debit form: clears the spinner and both text fields, turns
                    // the confirm switch off, blanks the member name, and hides the member details
                    // block with GONE so it takes no layout space.
                    TopTransMemDebActivity topTransMemDebActivity = (TopTransMemDebActivity) payload;
                    int initialValue = TopTransMemDebActivity.INITIAL_VALUE;
                    ((CommonSpinnerView)topTransMemDebActivity.getBinding().memberSpinner).reset();
                    ((SmartInputField)topTransMemDebActivity.getBinding().amountInput).clearText();
                    ((SmartInputField)topTransMemDebActivity.getBinding().remarkInput).clearText();
                    ((Switch)topTransMemDebActivity.getBinding().confirmSwitch).setChecked(false);
                    ((TextView)topTransMemDebActivity.getBinding().memberNameText).setText("");
                    ((LinearLayout)topTransMemDebActivity.getBinding().memberDetailsLayout).setVisibility(View.GONE);
                    return Unit.INSTANCE;
                case 15:
                    TopupReqActivity topupReqActivity = (TopupReqActivity) payload;
                    int initialPosition = TopupReqActivity.INITIAL_POSITION;
                    // Returns the top-up form to its defaults: the default checkbox on, payment
                    // mode at position 0, and the amount, bank, reference, account and remark
                    // fields cleared.
                    topupReqActivity.getBinding().defaultCheck.setChecked(true);
                    ((CommonSpinnerView)topupReqActivity.getBinding().paymentModeSpinner).setDefaultSelection(0);
                    topupReqActivity.getBinding().amountField.clearText();
                    topupReqActivity.getBinding().bankSpinner.reset();
                    topupReqActivity.getBinding().referenceField.clearText();
                    topupReqActivity.getBinding().accountField.clearText();
                    ((SmartInputField)topupReqActivity.getBinding().remarkField).clearText();
                    TextView textView= topupReqActivity.getBinding().dateText;
                    // The date label is reset to the current date, formatted with the activity's
                    // own dateFormat pattern.
                    Calendar calendar = Calendar.getInstance();
                    String formattedDate = topupReqActivity.dateFormat.format(calendar.getTime());
                    Intrinsics.checkNotNullExpressionValue(formattedDate, "format(...)");
                    textView.setText(formattedDate);
                    // The attachment reference is dropped and the preview shows the placeholder
                    // drawable, so field and image agree.
                    topupReqActivity.attachment = null;
                    topupReqActivity.getBinding().attachmentImage.setImageDrawable(topupReqActivity.getDrawable(R.drawable.ic_placeholder_chevron_right));
                    return Unit.INSTANCE;
                case 16:
                    // Hides both action buttons, then empties the dynamic field container.
                    UtilityBillActivity utilityBillActivity = (UtilityBillActivity) payload;
                    int initialState = UtilityBillActivity.$stable;
                    ((Button)utilityBillActivity.getBinding().primaryButton).setVisibility(View.GONE);
                    ((Button)utilityBillActivity.getBinding().secondaryButton).setVisibility(View.GONE);
                    LinearLayout llFieldDetails = (LinearLayout) utilityBillActivity.getBinding().llFieldDetails;
                    Intrinsics.checkNotNullExpressionValue(llFieldDetails, "llFieldDetails");
                    // removeAllViews is called only when the container has at least one child, so
                    // an empty container is left untouched.
                    if (llFieldDetails.getChildCount() != 0) {
                        ((LinearLayout)utilityBillActivity.getBinding().llFieldDetails).removeAllViews();
                    }
                    return Unit.INSTANCE;
                case 17:
                    VoucherSumActivity voucherSumActivity = (VoucherSumActivity) payload;
                    NavData navData1 = voucherSumActivity.navData;
                    Intrinsics.checkNotNull(navData1);
                    voucherSumActivity.fetchReport(navData1.params);
                    return Unit.INSTANCE;
                case 18:
                    l2.g_2 factory = (l2.g_2) payload;
                    String str = factory.s;
                    SQLiteOpenHelper helper;
                    // The no-backup directory is used only when s is non-null and u is true.
                    // Otherwise s is passed to the helper exactly as stored, even when it is null.
                    if (str != null && factory.u) {
                        Context context = factory.r;
                        Intrinsics.checkNotNullParameter(context, "context");
                        File noBackupFilesDir = context.getNoBackupFilesDir();
                        Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "getNoBackupFilesDir(...)");
                        // Resolves the name against the no-backup directory: a name "x" becomes
                        // "<noBackupFilesDir>/x", and its absolute path is given to the helper.
                        File file = new File(noBackupFilesDir, str);
                        helper = new l2.f_2(factory.r, file.getAbsolutePath(), new hc.c_2(28), factory.t, factory.v);
                    } else {
                        helper = new l2.f_2(factory.r, factory.s, new hc.c_2(28), factory.t, factory.v);
                    }
                    // Write-ahead logging follows the factory's x flag, and it is set before the
                    // helper is returned, so the caller receives it already configured.
                    helper.setWriteAheadLoggingEnabled(factory.x);
                    return helper;
                case 19:
                    // The adapter's context is cast to ParentActivity, so this branch needs an
                    // adapter built with such an activity.
                    ParentActivity parentActivity = (ParentActivity) ((ReportAdapter) payload).context;
                    String string = parentActivity.getString(R.string.kyc_upload);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Navigator.navigateDefault(parentActivity, string, ServiceType.KYC, null, 24);
                    return Unit.INSTANCE;
                case 20:
                    CallRowBinding callRowBinding = (CallRowBinding) payload;
                    // Opens the preferences file named by the binding's key, using mode 0
                    // (MODE_PRIVATE), from the AllMenuActivity held as target.
                    return ((AllMenuActivity) callRowBinding.target).getSharedPreferences((String) callRowBinding.key, 0);
                case 21:
                    BiometricAuthDialog biometricAuthDialog = (BiometricAuthDialog) payload;
                    TextView textView2 = biometricAuthDialog.statusText;
                    // Every read of statusText and fingerprintIcon is checked. An unset field
                    // throws UninitializedPropertyAccessException naming it, so the throw null
                    // after it is never reached.
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statusText");
                        throw null;
                    }
                    // Shows the success message in green and tints the fingerprint icon green to
                    // match.
                    textView2.setText("Authentication Successful! ✓");
                    TextView textView3 = biometricAuthDialog.statusText;
                    if (textView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statusText");
                        throw null;
                    }
                    textView3.setTextColor(biometricAuthDialog.requireContext().getColor(R.color.green));
                    ImageView imageView = biometricAuthDialog.fingerprintIcon;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
                        throw null;
                    }
                    imageView.setColorFilter(biometricAuthDialog.requireContext().getColor(R.color.green));
                    View view = biometricAuthDialog.fingerprintIcon;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
                        throw null;
                    }
                    // clearAnimation stops any animation still set on the icon before the new
                    // scale animators start.
                    view.clearAnimation();
                    ImageView imageView2 = biometricAuthDialog.fingerprintIcon;
                    if (imageView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
                        throw null;
                    }
                    // Two animators grow the icon from 1.0 to 1.3 on each axis. Both use 500 ms
                    // and start together, so the scale stays uniform.
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(imageView2, "scaleX", 1.0f, 1.3f);
                    ImageView imageView3 = biometricAuthDialog.fingerprintIcon;
                    if (imageView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
                        throw null;
                    }
                    ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(imageView3, "scaleY", 1.0f, 1.3f);
                    ofFloat.setDuration(500L);
                    ofFloat2.setDuration(500L);
                    ofFloat.start();
                    ofFloat2.start();
                    ReceiptCallback receiptCallback = biometricAuthDialog.resultCallback;
                    // resultCallback is optional, and when it is null no one is told the result is
                    // ready.
                    if (receiptCallback != null) {
                        receiptCallback.onReady();
                    }
                    View view2 = biometricAuthDialog.fingerprintIcon;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
                        throw null;
                    }
                    // Posts a runnable holding the dialog to the icon's message queue to run 1000
                    // ms later, after the 500 ms scale animation has finished.
                    view2.postDelayed(new androidx.lifecycle.f0_2(26, biometricAuthDialog), 1000L);
                    return Unit.INSTANCE;
                default:
                    ReceiptDialog receiptDialog = (ReceiptDialog) payload;
                    // viewReady is set before showReceiptIfReady so that its readiness check sees
                    // the view as ready.
                    receiptDialog.viewReady = true;
                    receiptDialog.showReceiptIfReady();
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // Rethrows the original Throwable itself, not a wrapper, so callers see the exact
            // exception type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from Callable.call) without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
