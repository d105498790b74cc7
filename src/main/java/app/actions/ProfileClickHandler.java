/*
 * Routes the profile screen's callbacks through one Function1 whose mode fixes the behaviour. Mode
 * 0 builds and shows an edit-profile bottom sheet prefilled from UserPrefs. Modes 1 to 5 start a
 * password or SMS setting change, open the self-bank or KYC service, or show a leave confirmation.
 * The default mode handles an ApiResponse. The edit sheet's view binding goes to a VariantHolder
 * stored as the activity's editAction, to the state-list callback and to the save handler, so all
 * three share the same input fields. A successful response picks its message from the activity's
 * profileHelper, which must be set by then.
 */
package app.actions;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.vallatec.R;
import com.vallatec.activity.ParentActivity;
import com.vallatec.activity.ProfileActivity;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

import app.data.ApiResponse;
import app.callback.MultiActionHandler;
import app.callback.SpinnerListCallback;
import app.callback2.ActionClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.math.ProgressDialogs;
import androidx.viewbinding.ViewBindings;
import app.model.MenuAction;
import app.model.ServiceType;
import app.model.UserPrefs;
import app.scan.VariantHolder;
import app.ui2.StatusDialogs;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The mode is fixed per instance. The argument passed to invoke must be a View for modes 0 to 5
 * and an ApiResponse for any other mode, or the cast throws ClassCastException.
 */
public final class ProfileClickHandler implements Function1 {
    public final int mode;
    public final ProfileActivity activity;

    public ProfileClickHandler(ProfileActivity profileActivity, int mode) {
        this.mode = mode;
        this.activity = profileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiResponse apiResponse;
        View view;
        int defaultCode;
        ProfileActivity profileActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                defaultCode = ProfileActivity.DEFAULT_CODE;
                // Inflates with no parent and without attaching, so the returned root is the
                // LinearLayout that later becomes the sheet's content view.
                View inflate = profileActivity.getLayoutInflater().inflate(R.layout.dialog_edit_profile, (ViewGroup) null, false);
                // viewId is updated before each lookup, so when any required child is missing the
                // nested checks fall through and the exception at the end names that ID. For
                // example, if btnSave is absent, viewId already holds R.id.btnSave when its lookup
                // returns null.
                int viewId = R.id.btnCancel;
                Button btnCancel = (Button) ViewBindings.findChildViewById(inflate, R.id.btnCancel);
                if (btnCancel != null) {
                    viewId = R.id.btnSave;
                    Button btnSave = (Button) ViewBindings.findChildViewById(inflate, R.id.btnSave);
                    if (btnSave != null) {
                        viewId = R.id.etAadhaar;
                        SmartInputField etAadhaar = (SmartInputField) ViewBindings.findChildViewById(inflate, R.id.etAadhaar);
                        if (etAadhaar != null) {
                            viewId = R.id.etAddress;
                            SmartInputField etAddress = (SmartInputField) ViewBindings.findChildViewById(inflate, R.id.etAddress);
                            if (etAddress != null) {
                                viewId = R.id.etCity;
                                SmartInputField etCity = (SmartInputField) ViewBindings.findChildViewById(inflate, R.id.etCity);
                                if (etCity != null) {
                                    viewId = R.id.etFirstName;
                                    SmartInputField etFirstName = (SmartInputField) ViewBindings.findChildViewById(inflate, R.id.etFirstName);
                                    if (etFirstName != null) {
                                        viewId = R.id.etLastName;
                                        SmartInputField etLastName = (SmartInputField) ViewBindings.findChildViewById(inflate, R.id.etLastName);
                                        if (etLastName != null) {
                                            viewId = R.id.etPan;
                                            SmartInputField etPan = (SmartInputField) ViewBindings.findChildViewById(inflate, R.id.etPan);
                                            if (etPan != null) {
                                                viewId = R.id.etPinCode;
                                                SmartInputField etPinCode = (SmartInputField) ViewBindings.findChildViewById(inflate, R.id.etPinCode);
                                                if (etPinCode != null) {
                                                    viewId = R.id.llEdit;
                                                    LinearLayout llEdit = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llEdit);
                                                    if (llEdit != null) {
                                                        viewId = R.id.spState;
                                                        CommonSpinnerView spState = (CommonSpinnerView) ViewBindings.findChildViewById(inflate, R.id.spState);
                                                        if (spState != null) {
                                                            // The binding bundles the root and the found fields
                                                            // in the order its constructor expects. This same
                                                            // object is then shared with the edit action, the
                                                            // spinner callback and the save handler below.
                                                            com.google.android.material.datepicker.e_2 binding = new com.google.android.material.datepicker.e_2((LinearLayout) inflate, btnCancel, btnSave, etAadhaar, etAddress, etCity, etFirstName, etLastName, etPan, etPinCode, spState);
                                                            BottomSheetDialog customDialog = new BottomSheetDialog(profileActivity);
                                                            // Window features have to be requested before
                                                            // setContentView, so this call comes first. The
                                                            // window background is then set to a colour-zero
                                                            // drawable, which is fully transparent, so only the
                                                            // layout's own background shows.
                                                            customDialog.requestWindowFeature(1);
                                                            Window window = customDialog.getWindow();
                                                            if (window != null) {
                                                                window.setBackgroundDrawable(new ColorDrawable(0));
                                                            }
                                                            customDialog.setContentView((LinearLayout) inflate);
                                                            UserPrefs userPrefs = UserPrefs.INSTANCE;
                                                            // Names are prefilled from stored preferences, each
                                                            // delegate read with its own property descriptor
                                                            // from propertyDelegates.
                                                            etFirstName.setText((String) UserPrefs.fNameDelegate.getPreference(userPrefs, UserPrefs.propertyDelegates[3]));
                                                            etLastName.setText((String) UserPrefs.lNameDelegate.getPreference(userPrefs, UserPrefs.propertyDelegates[4]));
                                                            String aadhaarNo = (String) UserPrefs.aadhaarNoDelegate.getPreference(userPrefs, UserPrefs.propertyDelegates[38]);
                                                            // An empty stored Aadhaar number leaves the field
                                                            // visible for entry. A stored one hides the field
                                                            // but still loads the value into it, so the hidden
                                                            // field holds the saved number. The PAN field below
                                                            // follows the same rule.
                                                            if (aadhaarNo.length() == 0) {
                                                                etAadhaar.setVisibility(View.VISIBLE);
                                                            } else {
                                                                etAadhaar.setVisibility(View.GONE);
                                                                etAadhaar.setText((String) UserPrefs.aadhaarNoDelegate.getPreference(userPrefs, UserPrefs.propertyDelegates[38]));
                                                            }
                                                            String panNo = (String) UserPrefs.panCarNoDelegate.getPreference(userPrefs, UserPrefs.propertyDelegates[39]);
                                                            if (panNo.length() == 0) {
                                                                etPan.setVisibility(View.VISIBLE);
                                                            } else {
                                                                etPan.setVisibility(View.GONE);
                                                                etPan.setText((String) UserPrefs.panCarNoDelegate.getPreference(userPrefs, UserPrefs.propertyDelegates[39]));
                                                            }
                                                            etAddress.setText(userPrefs.getFirmAddress2());
                                                            etCity.setText(userPrefs.getFirmCity2());
                                                            // Stores a VariantHolder built with this binding as
                                                            // the activity's editAction before the state list is
                                                            // requested.
                                                            profileActivity.editAction = new VariantHolder(11, profileActivity, binding);
                                                            SpinnerListCallback spinnerListCallback = new SpinnerListCallback(profileActivity, binding, 2);
                                                            // The state spinner's options are requested through
                                                            // fetchSpinnerList, with a callback that holds the
                                                            // binding.
                                                            profileActivity.fetchSpinnerList(spinnerListCallback);
                                                            etPinCode.setText(userPrefs.getPinCode2());
                                                            // Cancel is wired to a DialogDismissCallback around
                                                            // this sheet, and Save to a MultiActionHandler given
                                                            // the binding, the sheet and the activity. Both go
                                                            // through ActionClickListener with the same first
                                                            // argument.
                                                            DialogDismissCallback dismissCallback = new DialogDismissCallback(customDialog, 2);
                                                            btnCancel.setOnClickListener(new ActionClickListener(14, dismissCallback));
                                                            MultiActionHandler saveHandler = new MultiActionHandler(binding, customDialog, profileActivity, 3);
                                                            btnSave.setOnClickListener(new ActionClickListener(14, saveHandler));
                                                            customDialog.show();
                                                            return unit;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the nested lookups returned null; getResourceName turns
                // the recorded viewId into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
            case 1:
                view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                defaultCode = ProfileActivity.DEFAULT_CODE;
                // Modes 1 and 2 differ only in the MenuAction passed to startChange.
                profileActivity.startChange(MenuAction.CHANGE_PASS);
                return unit;
            case 2:
                view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                defaultCode = ProfileActivity.DEFAULT_CODE;
                profileActivity.startChange(MenuAction.CHANGE_SMS);
                return unit;
            case 3:
                view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                defaultCode = ProfileActivity.DEFAULT_CODE;
                // The localized title is checked non-null and then used as the title when opening
                // the self-bank service; mode 5 does the same for KYC.
                String selfBankTitle = profileActivity.getString(R.string.self_bank);
                Intrinsics.checkNotNullExpressionValue(selfBankTitle, "getString(...)");
                ParentActivity.openService(profileActivity, profileActivity, selfBankTitle, ServiceType.SELF_BANK, null, null, 24);
                return unit;
            case 4:
                view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                defaultCode = ProfileActivity.DEFAULT_CODE;
                // The confirmation text is fixed here; whatever follows the user's answer is left
                // to a ParentActionCallback in mode 3.
                StatusDialogs.showConfirmDialog(profileActivity, "😔 Wait! Before you go...\n\nWe're sad to see you leave.\nWould you like to stay and continue using the app?", false, new ParentActionCallback(profileActivity, 3));
                return unit;
            case 5:
                view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                defaultCode = ProfileActivity.DEFAULT_CODE;
                String kycTitle = profileActivity.getString(R.string.kyc_upload);
                Intrinsics.checkNotNullExpressionValue(kycTitle, "getString(...)");
                ParentActivity.openService(profileActivity, profileActivity, kycTitle, ServiceType.KYC, null, null, 24);
                return unit;
            default:
                apiResponse = (ApiResponse) obj;
                defaultCode = ProfileActivity.DEFAULT_CODE;
                // A loading response shows the shared progress dialog. Otherwise the dialog is
                // dismissed, but only if the static dialog exists and is showing, because a
                // response may arrive when no dialog was shown.
                if (apiResponse.loading) {
                    ProgressDialogs.showProgress(profileActivity);
                } else {
                    Dialog dialog = ProgressDialogs.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        Dialog activeDialog = ProgressDialogs.progressDialog;
                        Intrinsics.checkNotNull(activeDialog);
                        activeDialog.dismiss();
                    }
                }
                // The error and the JSON are checked independently, so one response can raise the
                // error dialog and still have its JSON handled.
                String error = apiResponse.error;
                if (error != null) {
                    Log.e("TAG", "Error: ".concat(error));
                    StatusDialogs.showStatusDialog(2, profileActivity, "Error!", error);
                }
                JSONObject jsonObject = apiResponse.json;
                if (jsonObject != null) {
                    try {
                        // Missing MRRESP, STCODE or STMSG keys make the org.json getters throw
                        // JSONException, which is rethrown unchecked through sneakyThrow instead
                        // of being handled here.
                        JSONObject mrResp = jsonObject.getJSONObject("MRRESP");
                        // STCODE "0" leads to a confirmation message chosen by the pending request
                        // type; any other code shows STMSG as an error.
                        if (mrResp.getString("STCODE").equals("0")) {
                            // profileHelper is treated like an uninitialized Kotlin lateinit
                            // property: when it is null, the code below throws
                            // UninitializedPropertyAccessException naming apiCallType.
                            MenuAction apiCallType = profileActivity.profileHelper;
                            if (apiCallType != null) {
                                // The branch is chosen by MenuAction ordinal. Positions 2 and 5
                                // give the settings message and 34 gives the profile message, so
                                // reordering MenuAction constants would change these branches. Any
                                // other type shows the unknown-type error.
                                switch (apiCallType.ordinal()) {
                                    case 2:
                                    case 5:
                                        String settingMessage = mrResp.getString("STMSG");
                                        Intrinsics.checkNotNullExpressionValue(settingMessage, "getString(...)");
                                        // The server's STMSG text becomes the dialog body, and a
                                        // ProfileActionHandler in mode 0, or mode 1 for the
                                        // profile case, receives the follow-up action.
                                        StatusDialogs.showTypedDialog(profileActivity, 1, "Setting Changed!", settingMessage, false, new ProfileActionHandler(profileActivity, 0));
                                        return unit;
                                    case 34:
                                        String profileMessage = mrResp.getString("STMSG");
                                        Intrinsics.checkNotNullExpressionValue(profileMessage, "getString(...)");
                                        StatusDialogs.showTypedDialog(profileActivity, 1, "Profile Change!", profileMessage, false, new ProfileActionHandler(profileActivity, 1));
                                        return unit;
                                    default:
                                        StatusDialogs.showStatusDialog(2, profileActivity, "Error!", "Unknown Type For API");
                                        return unit;
                                }
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                            // Never reached, since the call above always throws; the throw lets
                            // the compiler see that the branch ends.
                            throw null;
                        }
                        // Non-zero status codes land here and show the server message as an error,
                        // after which the method returns Unit.
                        String errorMessage = mrResp.getString("STMSG");
                        Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
                        StatusDialogs.showStatusDialog(2, profileActivity, "Error!", errorMessage);
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }
                // Also reached when the response has no JSON, such as a loading-only update.
                return unit;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the exception leaves exactly as it was caught while no
        // throws clause is needed. Returning RuntimeException lets a caller write throw
        // sneakyThrow(e) so the compiler treats the catch block as ending there.
        throw (T) thrown;
    }
}
