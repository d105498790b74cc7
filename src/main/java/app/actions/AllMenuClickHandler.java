/*
 * Routes the all-menu screen's callbacks through one Function1 whose fixed mode chooses the
 * behaviour. Modes 0 to 3 take a clicked View and toggle one collapsible section of the activity's
 * binding. Mode 4 takes an ApiResponse and shows or dismisses the shared static progress dialog
 * and any error dialog. Mode 5, 6, 7 and any other value take a MenuItem2 and open its service,
 * with mode 7 first checking for a few special service types. Every path returns Unit.INSTANCE, as
 * a Kotlin lambda would.
 */
package app.actions;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.vallatec.activity.AllMenuActivity;
import com.vallatec.activity.ParentActivity;

import app.data.ApiResponse;
import app.data.MenuItem2;
import app.math.ProgressDialogs;
import app.model.DashboardUtils;
import app.model.ServiceType;
import app.ui2.StatusDialogs;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The mode is fixed per instance, so one class stands in for several separate click and observer
 * lambdas. The caller must pass an argument of the type that mode expects, or the cast in invoke
 * throws ClassCastException.
 */
public final class AllMenuClickHandler implements Function1 {
    public final int mode;
    public final AllMenuActivity activity;

    public AllMenuClickHandler(AllMenuActivity allMenuActivity, int mode) {
        this.mode = mode;
        this.activity = allMenuActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiResponse apiResponse;
        MenuItem2 menuItem;
        View view;
        int requestCode;
        AllMenuActivity allMenuActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        // The sections are not in mode order: mode 0 toggles the second section, 1 the fourth, 2
        // the third and 3 the first.
        switch (this.mode) {
            case 0:
                view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                requestCode = AllMenuActivity.REQUEST_CODE;
                DashboardUtils.toggleExpand(allMenuActivity.getBinding().secondHeader, allMenuActivity.getBinding().secondContent);
                return unit;
            case 1:
                view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                requestCode = AllMenuActivity.REQUEST_CODE;
                DashboardUtils.toggleExpand(allMenuActivity.getBinding().fourthHeader, allMenuActivity.getBinding().fourthContent);
                return unit;
            case 2:
                view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                requestCode = AllMenuActivity.REQUEST_CODE;
                DashboardUtils.toggleExpand(allMenuActivity.getBinding().thirdHeader, allMenuActivity.getBinding().thirdContent);
                return unit;
            case 3:
                view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                requestCode = AllMenuActivity.REQUEST_CODE;
                DashboardUtils.toggleExpand(allMenuActivity.getBinding().firstHeader, allMenuActivity.getBinding().firstContent);
                return unit;
            case 4:
                apiResponse = (ApiResponse) obj;
                requestCode = AllMenuActivity.REQUEST_CODE;
                // A loading response shows the shared progress dialog. Any non-loading one
                // dismisses it, but only when the dialog exists and is still showing, so a
                // response that arrives with no dialog shown does nothing here.
                if (apiResponse.loading) {
                    ProgressDialogs.showProgress(allMenuActivity);
                } else {
                    Dialog dialog = ProgressDialogs.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        Dialog activeDialog = ProgressDialogs.progressDialog;
                        Intrinsics.checkNotNull(activeDialog);
                        activeDialog.dismiss();
                    }
                }
                // The error and the JSON are checked independently, so a response carrying both
                // shows the error dialog and still has its JSON parsed.
                String error = apiResponse.error;
                if (error != null) {
                    Log.e("TAG", "Error: ".concat(error));
                    StatusDialogs.showStatusDialog(2, allMenuActivity, "Error!", error);
                }
                JSONObject jsonObject = apiResponse.json;
                if (jsonObject != null) {
                    try {
                        // A missing MRRESP object or STCODE key makes the org.json getters throw
                        // JSONException, which is rethrown unchecked rather than handled.
                        JSONObject mrResp = jsonObject.getJSONObject("MRRESP");
                        String stCode = mrResp.getString("STCODE");
                        if (stCode.equals("0")) {
                            return unit;
                        }
                        stCode.equals("1");
                        return unit;
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }
                break;
            case 5:
                menuItem = (MenuItem2) obj;
                requestCode = AllMenuActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(menuItem, "it");
                // Opens the menu item's service using its title and type; modes 5, 6 and the
                // default branch all do this same call.
                ParentActivity.openService(allMenuActivity, allMenuActivity, menuItem.title, menuItem.serviceType, null, null, 24);
                return unit;
            case 6:
                menuItem = (MenuItem2) obj;
                requestCode = AllMenuActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(menuItem, "it");
                ParentActivity.openService(allMenuActivity, allMenuActivity, menuItem.title, menuItem.serviceType, null, null, 24);
                return unit;
            case 7:
                menuItem = (MenuItem2) obj;
                requestCode = AllMenuActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(menuItem, "it");
                ServiceType serviceType = menuItem.serviceType;
                // Mode 7 routes by the enum position of the service type, so reordering
                // ServiceType constants changes which items get special handling.
                switch (serviceType.ordinal()) {
                    // Ordinals 57 to 59 record the selected type on the activity first, then
                    // request location with a ParentActionCallback in mode 4.
                    case 57:
                    case 58:
                    case 59:
                        allMenuActivity.setNavigationType(serviceType);
                        allMenuActivity.requestLocation(new ParentActionCallback(allMenuActivity, 4));
                        return unit;
                    // Ordinal 60 clears the biometric sheet reference and requests the UPI KYC
                    // status instead of opening a service.
                    case 60:
                        allMenuActivity.setBiometricSheet(null);
                        allMenuActivity.requestUpiKycStatus();
                        return unit;
                    default:
                        ParentActivity.openService(allMenuActivity, allMenuActivity, menuItem.title, menuItem.serviceType, null, null, 24);
                        return unit;
                }
            default:
                menuItem = (MenuItem2) obj;
                requestCode = AllMenuActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(menuItem, "it");
                ParentActivity.openService(allMenuActivity, allMenuActivity, menuItem.title, menuItem.serviceType, null, null, 24);
                return unit;
        }
        return unit;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception propagates unchanged while
        // the compiler treats the call as unchecked. The RuntimeException return type lets callers
        // write throw sneakyThrow(e) as a terminating statement.
        throw (T) thrown;
    }
}
