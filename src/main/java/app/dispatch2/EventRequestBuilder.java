package app.dispatch2;

import le.ActionCallback;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.vallatec.activity.ComplaintStatusActivity;
import com.vallatec.activity.MNPCheckActivity;
import com.vallatec.activity.MyLedgerActivity;
import com.vallatec.activity.TopupListActivity;
import com.vallatec.activity.TopupReceiveActivity;
import com.vallatec.activity.TrnReportActivity;
import com.vallatec.activity.TrnStatusActivity;
import com.vallatec.activity.VoucherSumActivity;
import com.vallatec.commonDMR.activities.DMRCMNReportActivity;
import com.vallatec.nppDMR.activities.NPPReportActivity;
import com.vallatec.upiCollectDialog.UPIATMReportActivity;

import java.util.HashMap;

import app.model.MenuAction;
import app.model.ServiceType;
import app.text.StringUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import model.NavData;

/**
 * Several small jobs stand under this name; {@link #kind} picks one.
 * <ul>
 * <li>Kind 27: "Yes" of the confirmation dialog of the nornenix wallet transfer (first: NPWallet, second: the OTP the
 * user typed, third: REFNO of the send-OTP answer). It sends the OTP confirmation with that OTP and reference
 * (NPWA_EPPWVerifyOTP, beside NPWA_EPPWSendOTP); the reply is handled by CallbackDispatcher as NPWallet (success
 * clears the form and closes the OTP dialog).</li>
 * </ul>
 * Kind 1 (Navigator's report filter listener) and kind 18 (CallbackHandler's update-manager provider) are
 * described at their methods.
 */
public final class EventRequestBuilder implements ActionCallback, Function2, fa.c_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public EventRequestBuilder(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /**
     * Kind 18: the in-app update manager of the Play Core object graph that app.handler.CallbackHandler's
     * kind 4 constructor builds (third provides the context; first and second are the graph's update-service
     * providers, which the public AppUpdateManagerFactory sets up by itself).
     */
    @Override
    public Object a() {
        if (this.kind != 18) {
            throw new IllegalStateException("EventRequestBuilder kind " + this.kind + " provides nothing");
        }
        return com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(
                (android.content.Context) ((fa.c_2) this.third).a());
    }

    @Override
    public void onAction() {
        switch (this.kind) {
            case 27:
                com.nornenix.NPWallet wallet = (com.nornenix.NPWallet) this.first;
                wallet.sendRequest("<REQTYPE>NPWAEPPWVO</REQTYPE><OTP>" + second + "</OTP><REFNO>" + third + "</REFNO>",
                        "NPWA_EPPWVerifyOTP", wallet, new app.dispatch3.CallbackDispatcher(12, wallet));
                return;
            default:
                throw new IllegalStateException("EventRequestBuilder kind " + this.kind + " has no action");
        }
    }

    /**
     * Kind 1: what Navigator gives the filter sheet of a report (first: the caller's onAction, second: the activity,
     * third: the menu name). The sheet hands over the submitted filter values and the report type; the report screen
     * of that type is opened with them as its NAV_DATA parameters (title = menu name), except the earning report,
     * which is drawn on the calling screen: its filter goes to onAction as MenuAction.EARNING (ParentActivity then
     * sends GetEarningReport with the from/to dates).
     */
    @Override
    public Object invoke(Object filters, Object reportType) {
        if (this.kind != 1) {
            throw new IllegalStateException("EventRequestBuilder kind " + this.kind + " takes no filter values");
        }
        Function2 onAction = (Function2) this.first;
        AppCompatActivity activity = (AppCompatActivity) this.second;
        String menuName = (String) this.third;
        HashMap values = (HashMap) filters;
        Class<?> screen;
        switch ((ServiceType) reportType) {
            case LEDGER:
            case MEM_LEDGER:
            case DISC_LEDGER:
                // MyLedgerActivity tells the three ledgers apart by KEY_NAV_TYPE in the values.
                screen = MyLedgerActivity.class;
                break;
            case TRN_REPORT:
                screen = TrnReportActivity.class;
                break;
            case MNP_REPORT:
                screen = MNPCheckActivity.class;
                break;
            case TRN_STATUS:
                screen = TrnStatusActivity.class;
                break;
            case TOPUP_RECEIVE_LIST:
                screen = TopupReceiveActivity.class;
                break;
            case TOPUP_LIST:
                screen = TopupListActivity.class;
                break;
            case COMPLAINT_STATUS:
                screen = ComplaintStatusActivity.class;
                break;
            case VO_SUMMARY:
                screen = VoucherSumActivity.class;
                break;
            case UPI_ATM_REPORT:
                screen = UPIATMReportActivity.class;
                break;
            case MTRANS_REP:
            case MTRANS_REFUND:
                // KEY_IS_REFUND and SPTP in the values select the refund list and the provider.
                screen = DMRCMNReportActivity.class;
                break;
            case MTRANS_REP_2:
            case MTRANS_REFUND_2:
                screen = NPPReportActivity.class;
                break;
            case EARNING_REP:
                onAction.invoke(MenuAction.EARNING, values);
                return Unit.INSTANCE;
            default:
                // Same fallback as Navigator for a type without a screen: only the menu name is shown.
                Toast.makeText(activity, menuName, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
        }
        StringUtils.launch(activity, screen, "NAV_DATA", new NavData(menuName, values, 2));
        return Unit.INSTANCE;
    }
}
