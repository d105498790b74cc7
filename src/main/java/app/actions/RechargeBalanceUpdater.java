/*
 * Copies account figures from a server JSON object into the shared UserPrefs state when invoked as
 * a Kotlin Function0. DISCOUNT becomes the commission and OS becomes the outstanding, each
 * defaulting to 0.00 when absent. BALANCE replaces the value in the balance state flow. Both
 * switch branches perform the same updates.
 */
package app.actions;

import com.vallatec.activity.ParentActivity;

import app.model.UserPrefs;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RechargeBalanceUpdater implements Function0 {
    public final int actionId;
    public final JSONObject data;

    public RechargeBalanceUpdater(JSONObject data, int actionId) {
        this.actionId = actionId;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0: {
                int mode = ParentActivity.MODE_DEFAULT;
                UserPrefs userPrefs = UserPrefs.instance;
                // getClass() is called only for its effect of throwing NullPointerException if
                // UserPrefs.instance is null.
                userPrefs.getClass();
                MutableStateFlow balanceFlow = UserPrefs.balanceFlowDelegate;
                // The current balance is read first so it can serve as the fallback. If data lacks
                // BALANCE, the flow receives its own previous value, so "500.00" stays "500.00". A
                // null previous balance becomes the string "null" through the concatenation.
                String balance = (String) balanceFlow.getValue();
                JSONObject data = this.data;
                // optString with a non-null default never returns null, so the not-null checks
                // that follow pass.
                String discount = data.optString("DISCOUNT", "0.00");
                Intrinsics.checkNotNullExpressionValue(discount, "optString(...)");
                userPrefs.setCommission(discount);
                String outstanding = data.optString("OS", "0.00");
                Intrinsics.checkNotNullExpressionValue(outstanding, "optString(...)");
                userPrefs.setOutstanding(outstanding);
                balanceFlow.setValue(data.optString("BALANCE", "" + balance));
                return Unit.INSTANCE;
            }
            default: {
                int mode = ParentActivity.MODE_DEFAULT;
                UserPrefs userPrefs = UserPrefs.instance;
                userPrefs.getClass();
                MutableStateFlow balanceFlow = UserPrefs.balanceFlowDelegate;
                String balance = (String) balanceFlow.getValue();
                JSONObject data = this.data;
                String discount = data.optString("DISCOUNT", "0.00");
                Intrinsics.checkNotNullExpressionValue(discount, "optString(...)");
                userPrefs.setCommission(discount);
                String outstanding = data.optString("OS", "0.00");
                Intrinsics.checkNotNullExpressionValue(outstanding, "optString(...)");
                userPrefs.setOutstanding(outstanding);
                balanceFlow.setValue(data.optString("BALANCE", "" + balance));
                return Unit.INSTANCE;
            }
        }
    }
}
