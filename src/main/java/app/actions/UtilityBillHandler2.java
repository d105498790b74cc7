/*
 * Runs one of three UtilityBillActivity steps as a no-argument Kotlin function, chosen by the
 * action number and carrying one data string. Action 0 hands AsyncRunner a TaggedHolder built from
 * the activity and the data. Action 1 switches the screen to the FETCH step and sends a UBVB
 * verify-bill request. Any other value passes runAfterCheck a new instance with action 0 and the
 * same data. Each returns Kotlin Unit.
 */
package app.actions;

import com.vallatec.activity.UtilityBillActivity;

import app.data.CustomerInfo;
import app.dispatch2.TaggedHolder;
import app.math.AsyncRunner;
import app.model.AppConstants;
import app.service.ServiceType;
import viewmodel.ApiRequester;
import app.text.StringUtils;
import app.util.StringBuilders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Actions of UtilityBillActivity: 0 = confirm step, 1 = verify bill request, other = checked run of step 0
public final class UtilityBillHandler2 implements Function0 {
    public final int action;
    public final UtilityBillActivity activity;
    /**
     * Goes into the request's DATA element, or on to the TaggedHolder or the next instance.
     */
    public final String data;

    public UtilityBillHandler2(UtilityBillActivity utilityBillActivity, String str, int action) {
        this.action = action;
        this.activity = utilityBillActivity;
        this.data = str;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        UtilityBillActivity utilityBillActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        String str = this.data;
        switch (action) {
            case 0:
                AsyncRunner.run(utilityBillActivity, new TaggedHolder(11, utilityBillActivity, str));
                return unit;
            case 1:
                utilityBillActivity.displayMode = FlowStep.FETCH;
                // selectedOperator must be set before this step; if it is null, reading serviceId
                // throws NullPointerException.
                CustomerInfo customerInfo = utilityBillActivity.selectedOperator;
                String subId = customerInfo.serviceId;
                String str2 = AppConstants.selectedPackageName;
                String str3 = AppConstants.selectedDeviceName;
                String str4 = AppConstants.selectedDeviceCode;
                // The body reads
                // <REQTYPE>UBVB</REQTYPE><SID>…</SID><DATA>…</DATA><LO>…</LO><LA>…</LA><GA>…</GA>,
                // with the package name, device name and device code from AppConstants in LO, LA
                // and GA.
                StringBuilder builder = StringBuilders.start("<REQTYPE>UBVB</REQTYPE><SID>", subId, "</SID><DATA>", str, "</DATA><LO>");
                StringUtils.appendAll(builder, str2, "</LO><LA>", str3, "</LA><GA>");
                String body = StringUtils.build(builder, str4, "</GA>");
                ApiRequester.sendRequest(utilityBillActivity.getViewModel(), utilityBillActivity, body, "UB_VerifyBill", ServiceType.SERVICE, true, 32);
                return unit;
            default:
                // The wrapped instance has action 0, so whatever runAfterCheck invokes leads to
                // case 0 with the same data.
                utilityBillActivity.runAfterCheck(new UtilityBillHandler2(utilityBillActivity, str, 0));
                return unit;
        }
    }
}
