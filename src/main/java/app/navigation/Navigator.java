/*
 * Routes a tapped menu entry to its screen or action. navigate logs the tap, then switches on the
 * ServiceType ordinal to do one of these: start an activity with a NavData extra under NAV_DATA,
 * open the utility bill screen through navigateUtility, show a report filter dialog, hand a
 * MenuAction back through the onAction callback, or send a logout request. navigateDefault fills
 * in an empty extras map when its mask asks for it, and it supplies a SwitchFunction in mode 0,
 * which ignores every action handed back. The logout path registers a ResultHandler; on a success
 * code it clears stored preferences and returns to LoginActivity.
 */
package app.navigation;

import android.content.Intent;
import android.widget.Toast;

import com.vallatec.R;
import com.vallatec.activity.AboutUsActivity;
import com.vallatec.activity.AllMenuActivity;
import com.vallatec.activity.ComplaintActivity;
import com.vallatec.activity.DTHActivity;
import com.vallatec.activity.DiscMatrixActivity;
import com.vallatec.activity.EnquiryActivity;
import com.vallatec.activity.HomeActivity;
import com.vallatec.activity.KYCActivity;
import com.vallatec.activity.LoginActivity;
import com.vallatec.activity.MemberListActivity;
import com.vallatec.activity.MiniStatementActivity;
import com.vallatec.activity.PostpaidActivity;
import com.vallatec.activity.Prepaid;
import com.vallatec.activity.ProfileActivity;
import com.vallatec.activity.RegistrationActivity;
import com.vallatec.activity.SelfBankActivity;
import com.vallatec.activity.TopReqListActivity;
import com.vallatec.activity.TopTransMemDebActivity;
import com.vallatec.activity.TopupReqActivity;
import com.vallatec.activity.UtilityBillActivity;
import com.vallatec.activity.VoucherEntryActivity;
import com.vallatec.commonDMR.activities.DMRCMNBeneListActivity;
import com.vallatec.commonDMR.activities.DMRCMNSendActivity;
import com.vallatec.nppDMR.activities.NPPBeneListActivity;
import com.vallatec.nppDMR.activities.NPPSendActivity;

import androidx.appcompat.app.AppCompatActivity;

import app.dispatch2.EventRequestBuilder;

import kotlin.jvm.functions.Function2;

import java.util.HashMap;

import app.session.EventLogger;

import app.model.MenuAction;
import app.model.ServiceType;
import app.model.UserPrefs;

import viewmodel.ApiRequester;

import app.text.Strings;

import app.text.StringUtils;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import app.ui2.FilterReportFragment;
import app.ui2.StatusDialogs;

import model.NavData;
import kotlin.jvm.internal.Intrinsics;

public final class Navigator {


  /**
   * activity, menuName, navigationType and extraData must be non-null, as checked below. onAction
   * is not checked, yet it is invoked directly for ordinals 32, 33 and 56 and passed into the
   * filter dialog's listener for the report ordinals, so it must be non-null for those entries.
   */
  public static void navigate(AppCompatActivity activity, String menuName, ServiceType navigationType, HashMap extraData, Function2 onAction) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(menuName, "menuName");
    Intrinsics.checkNotNullParameter(navigationType, "navigationType");
    Intrinsics.checkNotNullParameter(extraData, "extraData");
    UserPrefs userPrefs = UserPrefs.instance;
    // Every call is logged with the menu name and member code before dispatch, including entries
    // that end in a toast only.
    EventLogger.log("navigation", MapsKt.mapOf(new Pair("MenuName", menuName), new Pair("MemCode", userPrefs.getMemberCode2())));
    // This shared NavData holds only the menu name, with a null second argument. Entries that need
    // extras build their own NavData from extraData or from a fresh map.
    NavData navData = new NavData(menuName, null, 6);
    // Cases are keyed to ServiceType declaration order, so adding, removing or reordering enum
    // constants remaps every case below; for example, whichever constant sits at position 31
    // reaches the KYC check.
    switch (navigationType.ordinal()) {
      case 0:
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("NAV_DATA", navData);
        activity.startActivity(intent);
        // Finishing removes the current screen, so Back from the login screen does not return to
        // it.
        activity.finish();
        return;
      case 1:
        StringUtils.launch(activity, Prepaid.class, "NAV_DATA", navData);
        return;
      case 2:
        StringUtils.launch(activity, PostpaidActivity.class, "NAV_DATA", navData);
        return;
      case 3:
        StringUtils.launch(activity, DTHActivity.class, "NAV_DATA", navData);
        return;
      // Ordinals 4 to 25 all open UtilityBillActivity and differ only in the service-type resource
      // string passed as serType.
      case 4:
        navigateUtility(activity, menuName, activity.getString(R.string.ser_type_electricity), false);
        return;
      case 5:
        navigateUtility(activity, menuName, activity.getString(R.string.ser_type_fastag), false);
        return;
      case 6:
        navigateUtility(activity, menuName, activity.getString(R.string.ser_type_landline), false);
        return;
      case 7:
        navigateUtility(activity, menuName, activity.getString(R.string.ser_type_education), false);
        return;
      case 8:
        // This is the one utility entry that passes isGPlay as true.
        navigateUtility(activity, menuName, activity.getString(R.string.ser_type_other_utility), true);
        return;
      case 9:
        navigateUtility(activity, menuName, activity.getString(R.string.ser_type_gas), false);
        return;
      case 10:
        navigateUtility(activity, menuName, activity.getString(R.string.ser_type_insurance), false);
        return;
      case 11:
        navigateUtility(activity, menuName, activity.getString(R.string.ser_type_water), false);
        return;
      case 12:
        navigateUtility(activity, menuName, activity.getString(R.string.ser_type_internet), false);
        return;
      case 13:
        navigateUtility(activity, menuName, activity.getString(R.string.ser_type_emi), false);
        return;
      case 14:
        navigateUtility(activity, menuName, activity.getString(R.string.ser_type_cable), false);
        return;
      case 15:
        navigateUtility(activity, menuName, activity.getString(R.string.ser_type_housing), false);
        return;
      case 16:
        navigateUtility(activity, menuName, activity.getString(R.string.ser_type_municipal_tax), false);
        return;
      case 17:
        navigateUtility(activity, menuName, activity.getString(R.string.ser_type_hospital), false);
        return;
      case 18:
        navigateUtility(activity, menuName, activity.getString(R.string.ser_type_lpg_gas), false);
        return;
      case 19:
        navigateUtility(activity, menuName, activity.getString(R.string.ser_type_subscription), false);
        return;
      case 20:
        navigateUtility(activity, menuName, activity.getString(R.string.ser_type_loan_repay), false);
        return;
      case 21:
        navigateUtility(activity, menuName, activity.getString(R.string.ser_type_broadband), false);
        return;
      case 22:
        navigateUtility(activity, menuName, activity.getString(R.string.ser_type_credit_card), false);
        return;
      case 23:
        navigateUtility(activity, menuName, activity.getString(R.string.ser_type_municipal_ser), false);
        return;
      case 24:
        navigateUtility(activity, menuName, activity.getString(R.string.ser_type_entertainment), false);
        return;
      case 25:
        navigateUtility(activity, menuName, activity.getString(R.string.ser_type_loan_ins), false);
        return;
      case 26:
        StringUtils.launch(activity, EnquiryActivity.class, "NAV_DATA", navData);
        return;
      case 27:
        StringUtils.launch(activity, HomeActivity.class, "NAV_DATA", navData);
        return;
      case 28:
        StringUtils.launch(activity, RegistrationActivity.class, "NAV_DATA", navData);
        return;
      case 29:
        // A duration of 0 is Toast.LENGTH_SHORT; this entry only echoes the menu name.
        Toast.makeText(activity, menuName, 0).show();
        return;
      case 30:
        StringUtils.launch(activity, ProfileActivity.class, "NAV_DATA", navData);
        return;
      case 31:
        // kycStatus is read through its delegate with property descriptor 42. A stored value of
        // exactly "1" blocks reopening KYC and shows a status dialog instead.
        if (((String) UserPrefs.kycStatus.getValue(userPrefs, UserPrefs.properties[42])).equals("1")) {
          StatusDialogs.showStatusDialog(1, activity, "KYC!", "KYC Already Completed");
          return;
        } else {
          StringUtils.launch(activity, KYCActivity.class, "NAV_DATA", navData);
          return;
        }
      case 32:
        // Password and SMS changes are not handled here; they go back to the caller as a
        // MenuAction with an empty map. Through navigateDefault these actions reach mode 0 of
        // SwitchFunction and are dropped.
        onAction.invoke(MenuAction.CHANGE_SMS, new HashMap<>());
        return;
      case 33:
        onAction.invoke(MenuAction.CHANGE_PASS, new HashMap<>());
        return;
      case 34:
        StringUtils.launch(activity, SelfBankActivity.class, "NAV_DATA", navData);
        return;
      case 35:
        StringUtils.launch(activity, AllMenuActivity.class, "NAV_DATA", navData);
        return;
      case 36:
        // For logout, a LOGOUT request carrying the mobile number, SMS password and login log id
        // is sent under the name DoLogout. Its response LiveData drives ResultHandler kind 0.
        ApiRequester apiRequester = new ApiRequester();
        String mobileNo = userPrefs.getMobileNo();
        String smsPassword = userPrefs.getSmsPassword();
        String loginLogId = (String) UserPrefs.loginLogId.getValue(userPrefs, UserPrefs.properties[16]);
        apiRequester.request(activity,
            Strings.concat(StringUtils.concat("<MRREQ><REQTYPE>LOGOUT</REQTYPE><MOBILENO>", mobileNo, "</MOBILENO><SMSPWD>", smsPassword,
                "</SMSPWD><LOGINLOGID>"), loginLogId, "</LOGINLOGID></MRREQ>"), "DoLogout", true);
        // observeForever is not tied to the activity lifecycle, so the handler receives every
        // emission of this requester's response, including the loading state that shows the
        // progress dialog.
        apiRequester.response.observeForever(new ResultHandler(0, activity));
        return;
      case 37:
      case 38:
      case 39:
      case 40:
      case 41:
      case 42:
      case 44:
      case 45:
      case 49:
      case 55:
      case 61:
      case 62:
      case 67:
      case 68:
      case 72:
      case 73:
        // All these ordinals open the same filter dialog. Ordinals 67 and 68 pass "25" as its
        // second argument and the rest pass an empty string. The listener is built from onAction,
        // the activity and menuName.
        int ordinal = navigationType.ordinal();
        FilterReportFragment filterDialog = StatusDialogs.createPastInstance(navigationType, ordinal != 67 && ordinal != 68 ? "" : "25");
        filterDialog.listener = new EventRequestBuilder(onAction, activity, menuName, 1);
        filterDialog.show(activity.getSupportFragmentManager(), "FILTER_DIALOG");
        return;
      case 43:
        StringUtils.launch(activity, MiniStatementActivity.class, "NAV_DATA", navData);
        return;
      case 46:
        // Some list screens, such as the top-up request list and complaints, receive the caller's
        // extraData inside their own NavData instead of the shared instance.
        StringUtils.launch(activity, TopReqListActivity.class, "NAV_DATA", new NavData(menuName, extraData, 2));
        return;
      case 47:
        StringUtils.launch(activity, MemberListActivity.class, "NAV_DATA", navData);
        return;
      case 48:
        StringUtils.launch(activity, ComplaintActivity.class, "NAV_DATA", new NavData(menuName, extraData, 2));
        return;
      case 50:
        StringUtils.launch(activity, DiscMatrixActivity.class, "NAV_DATA", navData);
        return;
      case 51:
        StringUtils.launch(activity, TopupReqActivity.class, "NAV_DATA", navData);
        return;
      case 52:
      case 53:
        // Ordinals 52 and 53 share one activity and are told apart by the ServiceType itself,
        // stored under KEY_NAV_TYPE.
        StringUtils.launch(activity, TopTransMemDebActivity.class, "NAV_DATA", new NavData(menuName, MapsKt.hashMapOf(new Pair("KEY_NAV_TYPE", navigationType)), 2));
        return;
      case 54:
        StringUtils.launch(activity, VoucherEntryActivity.class, "NAV_DATA", navData);
        return;
      case 56:
        // Redeem is handed back to the caller in the same way as the password actions.
        onAction.invoke(MenuAction.REDEEM, new HashMap<>());
        return;
      case 63:
        StringUtils.launch(activity, AboutUsActivity.class, "NAV_DATA", navData);
        return;
      case 64:
        // The payout send screen gets fixed extras, SPTP set to "25" and is_payout true; the
        // caller's extraData is ignored.
        StringUtils.launch(activity, DMRCMNSendActivity.class, "NAV_DATA", new NavData(menuName, MapsKt.hashMapOf(new Pair("SPTP", "25"), new Pair("is_payout", Boolean.TRUE)), 2));
        return;
      case 65:
        StringUtils.launch(activity, DMRCMNBeneListActivity.class, "NAV_DATA", new NavData(menuName, extraData, 2));
        return;
      case 69:
        StringUtils.launch(activity, NPPSendActivity.class, "NAV_DATA", navData);
        return;
      case 70:
        StringUtils.launch(activity, NPPBeneListActivity.class, "NAV_DATA", new NavData(menuName, extraData, 2));
        return;
      // Ordinals without a case, such as 57 to 60, 66 and 71, only show the menu name.
      default:
        Toast.makeText(activity, menuName, 0).show();
        return;
    }
  }

  /**
   * mask is checked only for the value 8. Without that flag, a null extraData fails navigate's
   * null check. The callback is a SwitchFunction in mode 0, so entries that hand back a MenuAction
   * do nothing on this path.
   */
  public static void navigateDefault(AppCompatActivity activity, String menuName, ServiceType navigationType, HashMap extraData, int mask) {
    // bit 8 marks extraData as not given
    if ((mask & 8) != 0) {
      extraData = new HashMap<>();
    }
    navigate(activity, menuName, navigationType, extraData, new SwitchFunction(0));
  }

  /**
   * Every bill category opens the same UtilityBillActivity; only the serType string and the
   * isGPlay flag in a fresh map differ between them.
   */
  public static void navigateUtility(AppCompatActivity activity, String menuName, String serviceType, boolean isGPlay) {
    StringUtils.launch(activity, UtilityBillActivity.class, "NAV_DATA", new NavData(menuName, MapsKt.hashMapOf(new Pair("serType", serviceType), new Pair("isGPlay", Boolean.valueOf(isGPlay))), 2));
  }
}
