package app.actions;

import com.vallatec.activity.ParentActivity;

import app.model.UserPrefs;

import org.json.JSONObject;

/**
 * Both ids apply the same update from a response's DISCOUNT, OS and BALANCE fields.
 */
public final class RechargeBalanceUpdater implements gf.a {
    public final int actionId;
    public final JSONObject data;

    public RechargeBalanceUpdater(JSONObject data, int actionId) {
        this.actionId = actionId;
        this.data = data;
    }

    @Override
    public final Object a() {
        switch (this.actionId) {
            case 0: {
                int mode = ParentActivity.MODE_DEFAULT;
                UserPrefs userPrefs = UserPrefs.instance;
                userPrefs.getClass();
                vf.x_2 balanceFlow = UserPrefs.balanceFlowDelegate;
                // Read before updating, so a response without BALANCE keeps the current value. A
                // null stored balance would be kept as the text "null".
                String balance = (String) balanceFlow.N();
                JSONObject data = this.data;
                // An absent DISCOUNT or OS resets commission or outstanding to "0.00". For
                // example, {"BALANCE":"150.00"} gives commission "0.00", outstanding "0.00" and
                // balance "150.00".
                String discount = data.optString("DISCOUNT", "0.00");
                hf.i.d(discount, "optString(...)");
                userPrefs.setCommission(discount);
                String outstanding = data.optString("OS", "0.00");
                hf.i.d(outstanding, "optString(...)");
                userPrefs.setOutstanding(outstanding);
                balanceFlow.O(data.optString("BALANCE", "" + balance));
                return se.m_2.a;
            }
            default: {
                int mode = ParentActivity.MODE_DEFAULT;
                UserPrefs userPrefs = UserPrefs.instance;
                userPrefs.getClass();
                vf.x_2 balanceFlow = UserPrefs.balanceFlowDelegate;
                String balance = (String) balanceFlow.N();
                JSONObject data = this.data;
                String discount = data.optString("DISCOUNT", "0.00");
                hf.i.d(discount, "optString(...)");
                userPrefs.setCommission(discount);
                String outstanding = data.optString("OS", "0.00");
                hf.i.d(outstanding, "optString(...)");
                userPrefs.setOutstanding(outstanding);
                balanceFlow.O(data.optString("BALANCE", "" + balance));
                return se.m_2.a;
            }
        }
    }
}
