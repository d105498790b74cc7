/*
 * Dispatches the home screen's taps, menu picks and network results by kind, and each branch casts
 * its argument to what its source supplies. Taps toggle hidden amounts, open services or reports,
 * show the news text, or start WhatsApp or the dialer with the stored support number. Response
 * branches walk the STMSG array of a successful MRRESP and launch a SuspendTask for each non-empty
 * entry on the activity's lifecycle scope. Any throwable, including JSON ones, leaves invoke
 * unchanged through rethrow.
 */
package app.actions;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.vallatec.R;
import com.vallatec.activity.AllReportActivity;
import com.vallatec.activity.HomeActivity;
import com.vallatec.activity.ParentActivity;

import app.async.SuspendTask;
import app.callback.DispatchFunction2;
import app.data.ApiResponse;
import app.data.CustomerInfo;
import app.data.MemberEntry;
import app.data.MenuItem2;
import app.math.ProgressDialogs;
import app.model.ServiceType;
import app.model.UserPrefs;
import app.npp.util.CommonUtils;
import app.ui2.StatusDialogs;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class HomeClickHandler implements Function1 {
    public final int kind;
    public final HomeActivity activity;

    public HomeClickHandler(HomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        // JSON parsing throws checked exceptions that the interface does not declare
        try {
            // kind is fixed per instance, so each instance serves a single source. Any kind above
            // 10, or a negative one, falls to the dial branch.
            switch (kind) {
                case 0: {
                    HomeActivity this$0 = activity;
                    View it = (View) p1;
                    int i = HomeActivity.DEFAULT_STATE;
                    // The boolean returned by toggleAmountVisibility picks the eye icon, ic_eye_on
                    // for true and ic_eye_off for false, which keeps the icon in step with the
                    // amount.
                    if (ParentActivity.toggleAmountVisibility(this$0.getActivityHomeBinding().balanceText)) {
                        this$0.getActivityHomeBinding().balanceEyeIcon.setImageDrawable(this$0.getDrawable(R.drawable.ic_eye_on));
                    } else {
                        this$0.getActivityHomeBinding().balanceEyeIcon.setImageDrawable(this$0.getDrawable(R.drawable.ic_eye_off));
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    HomeActivity this$0 = activity;
                    MenuItem2 it = (MenuItem2) p1;
                    int i = HomeActivity.DEFAULT_STATE;
                    String serviceName = it.title;
                    ServiceType mode = it.serviceType;
                    // A menu pick forwards the item's title and service type to openService.
                    ParentActivity.openService(this$0, this$0, serviceName, mode, null, null, 24);
                    return Unit.INSTANCE;
                }
                case 2: {
                    HomeActivity this$0 = activity;
                    MenuItem2 it = (MenuItem2) p1;
                    int i = HomeActivity.DEFAULT_STATE;
                    String serviceName = it.title;
                    ServiceType mode = it.serviceType;
                    // Differs from case 1 only in passing a DispatchFunction2 of kind 2 bound to
                    // the activity, and 8 instead of 24 as the last argument.
                    ParentActivity.openService(this$0, this$0, serviceName, mode, null, new DispatchFunction2(2, this$0), 8);
                    return Unit.INSTANCE;
                }
                case 3: {
                    HomeActivity this$0 = activity;
                    ApiResponse msg = (ApiResponse) p1;
                    int i = HomeActivity.DEFAULT_STATE;
                    // The progress dialog follows the loading flag. It is shown while loading and
                    // otherwise dismissed, but only when one exists and is showing, so a response
                    // with no earlier loading state never touches a null dialog.
                    if (msg.loading) {
                        ProgressDialogs.showProgress(this$0);
                    } else {
                        Dialog dialog1 = ProgressDialogs.progressDialog;
                        if (dialog1 != null && dialog1.isShowing()) {
                            Dialog dialog2 = ProgressDialogs.progressDialog;
                            dialog2.dismiss();
                        }
                    }
                    // A response with null json, such as a pure loading state, ends here. Inside,
                    // getJSONObject and getString throw JSONException if MRRESP or STCODE is
                    // missing, and that exception reaches the caller through rethrow.
                    JSONObject apiResponse = msg.json;
                    if (apiResponse != null) {
                        JSONObject jsonObject = apiResponse.getJSONObject("MRRESP");
                        // Only status code "0" is processed; any other code ends the branch with
                        // nothing shown.
                        if (jsonObject.getString("STCODE").equals("0")) {
                            JSONArray stmsg = CommonUtils.parseJsonArray(jsonObject, "STMSG", "get(...)");
                            int i1 = 0;
                            int length = stmsg.length();
                            while (i1 < length) {
                                JSONObject serviceObject = stmsg.getJSONObject(i1);
                                // Empty objects are skipped. For the rest, optString gives "" for
                                // a missing key, so a partial entry still produces a CustomerInfo.
                                if (serviceObject.length() != 0) {
                                    CustomerInfo info = new CustomerInfo();
                                    info.serviceId = serviceObject.optString("SERVICEID");
                                    info.serviceName = serviceObject.optString("SERVICENAME");
                                    info.smsCode = serviceObject.optString("SMSCODE");
                                    info.serviceType = serviceObject.optString("SERVICETYPE");
                                    info.serviceMode = serviceObject.optString("SERVICEMODE");
                                    info.operatorId = serviceObject.optString("OPERATORID");
                                    info.link = serviceObject.optString("LINK");
                                    info.ub = serviceObject.optString("UB");
                                    info.extra = "";
                                    // Each entry gets its own coroutine on the activity's
                                    // lifecycle scope, so these tasks are cancelled when that
                                    // lifecycle is destroyed.
                                    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(this$0, info, null, 10));

                                }
                                i1++;
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Uses the same walk as case 3 but without progress-dialog handling. It builds a
                // MemberEntry from ID and NAME and launches SuspendTask with 11 instead of 10.
                case 4: {
                    HomeActivity this$0 = activity;
                    ApiResponse msg = (ApiResponse) p1;
                    int i = HomeActivity.DEFAULT_STATE;
                    JSONObject apiResponse = msg.json;
                    if (apiResponse != null) {
                        JSONObject jsonObject = apiResponse.getJSONObject("MRRESP");
                        if (jsonObject.getString("STCODE").equals("0")) {
                            JSONArray stmsg = CommonUtils.parseJsonArray(jsonObject, "STMSG", "get(...)");
                            int j = 0;
                            int size = stmsg.length();
                            while (j < size) {
                                JSONObject getdata = stmsg.getJSONObject(j);
                                if (getdata.length() != 0) {
                                    MemberEntry memberEntry = new MemberEntry();
                                    String optString = getdata.optString("ID");
                                    memberEntry.id = optString;
                                    String optString2 = getdata.optString("NAME");
                                    memberEntry.name = optString2;
                                    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(this$0, memberEntry, null, 11));
                                }
                                j++;
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    HomeActivity this$0 = activity;
                    View it = (View) p1;
                    int i = HomeActivity.DEFAULT_STATE;
                    boolean newsVisible;
                    // The dialog opens only while the ticker is visible, and it shows whatever
                    // text the ticker currently holds.
                    if (this$0.getActivityHomeBinding().newsTicker.getVisibility() == View.VISIBLE) {
                        newsVisible = true;
                    } else {
                        newsVisible = false;
                    }
                    if (newsVisible) {
                        StatusDialogs.showStatusDialog(5, this$0, "News!", this$0.getActivityHomeBinding().newsTicker.getText().toString());
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    HomeActivity this$0 = activity;
                    View it = (View) p1;
                    int i = HomeActivity.DEFAULT_STATE;
                    // Same toggle as case 0, applied to the commission amount and its own eye
                    // icon.
                    if (ParentActivity.toggleAmountVisibility(this$0.getActivityHomeBinding().commissionText)) {
                        this$0.getActivityHomeBinding().commissionEyeIcon.setImageDrawable(this$0.getDrawable(R.drawable.ic_eye_on));
                    } else {
                        this$0.getActivityHomeBinding().commissionEyeIcon.setImageDrawable(this$0.getDrawable(R.drawable.ic_eye_off));
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    HomeActivity this$0 = activity;
                    View it = (View) p1;
                    int i = HomeActivity.DEFAULT_STATE;
                    // Cases 7 and 8 open the Earning Report service with identical arguments.
                    ParentActivity.openService(this$0, this$0, "Earning Report", ServiceType.EARNING_REP, null, null, 24);
                    return Unit.INSTANCE;
                }
                case 8: {
                    HomeActivity this$0 = activity;
                    View it = (View) p1;
                    int i = HomeActivity.DEFAULT_STATE;
                    ParentActivity.openService(this$0, this$0, "Earning Report", ServiceType.EARNING_REP, null, null, 24);
                    return Unit.INSTANCE;
                }
                case 9: {
                    HomeActivity this$0 = activity;
                    View it = (View) p1;
                    int i = HomeActivity.DEFAULT_STATE;
                    // Opens AllReportActivity directly with an explicit intent instead of going
                    // through openService.
                    this$0.startActivity(new Intent(this$0, AllReportActivity.class));
                    return Unit.INSTANCE;
                }
                case 10: {
                    HomeActivity this$0 = activity;
                    final View it = (View) p1;
                    int i = HomeActivity.DEFAULT_STATE;
                    // The stored support number from cuNoDelegate is used by both this branch and
                    // the dial branch. The member code and mobile number are put into the preset
                    // message text.
                    String toNumber = (String) UserPrefs.cuNoDelegate.p(UserPrefs.INSTANCE, UserPrefs.delegatedProperties[19]);
                    UserPrefs userPrefs2 = UserPrefs.INSTANCE;
                    final String message = "Hello Admin,\n\nI need support regarding my account/service.\n" + "\nMember Code: " + userPrefs2.getMemberCode2() + "\n" + "Mobile Number: " + userPrefs2.getMobNo2() + "\n\n" + "Please assist me. Thank you.";
                    // Strip spaces, dashes and parentheses
                    toNumber = toNumber.replace(" ", "").replace("-", "").replace("(", "").replace(")", "");

                    // Ensure number starts with country code (e.g., 91)
                    if (toNumber.startsWith("+91")) toNumber = toNumber.substring(3);
                    // Example: "+91 98765-43210" becomes "+919876543210", then "9876543210" once
                    // "+91" is stripped, then "919876543210". wa.me takes the number as digits
                    // only, without a plus. A number already starting with 91 is not prefixed
                    // again unless it is only ten digits long.
                    if (!toNumber.startsWith("91") || toNumber.length() == 10) toNumber = "91" + toNumber;

                    try {
                        // Uri.encode percent-encodes the message so its newlines and spaces
                        // survive in the query string.
                        String url = "https://wa.me/" + toNumber + "?text=" + Uri.encode(message);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        // The catch turns an ActivityNotFoundException from startActivity into a
                        // short toast instead of a crash.
                        this$0.startActivity(Intent.createChooser(intent, "Open with"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this$0, "No application found to open WhatsApp.", Toast.LENGTH_SHORT).show();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    HomeActivity this$0 = activity;
                    View it = (View) p1;
                    int i = HomeActivity.DEFAULT_STATE;
                    UserPrefs userPrefs2 = UserPrefs.INSTANCE;
                    // Cleans the number the same way as the WhatsApp branch but adds no country
                    // code. ACTION_DIAL only fills in the dialer and does not place the call.
                    String number = (String) UserPrefs.cuNoDelegate.p(userPrefs2, UserPrefs.delegatedProperties[19]);
                    number = number.replace(" ", "").replace("-", "").replace("(", "").replace(")", "");
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + number));
                    this$0.startActivity(intent);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // The original throwable is thrown as is, not wrapped, so callers see the real
            // JSONException or runtime error.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked at runtime, which lets a checked exception
        // leave a method that does not declare it.
        throw (T) thrown;
    }
}
