/*
 * Runs a one-shot Kotlin Function0 callback that applies a server JSON reply to an NPPAddActivity.
 * The constructor that is called fixes the mode, and the two constructors differ only in the order
 * of their arguments. When invoked, the callback either fills the name field or passes the OTP
 * reference on to a location request.
 */
package app.callback;

import app.dispatch2.ShowTopupAction;

import com.vallatec.nppDMR.activities.NPPAddActivity;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Mode 0 fills the receiver name, mode 1 continues with the OTP reference.
public final class JsonResponseTask implements Function0 {
    /**
     * Set once in a constructor and read by invoke; 0 runs the first branch, and any other value
     * runs the default branch.
     */
    private final int mode;
    private final NPPAddActivity activity;
    private final JSONObject json;

    /**
     * Activity-first argument order selects mode 0.
     */
    public JsonResponseTask(NPPAddActivity activity, JSONObject json) {
        this.mode = 0;
        this.activity = activity;
        this.json = json;
    }

    @Override
    public Object invoke() {
        switch (this.mode) {
            case 0: {
                // With the empty fallback, a missing RNM key does not throw.
                this.activity.getBinding().nameInput.setText(this.json.optString("RNM", ""));
                return Unit.INSTANCE;
            }
            default: {
                NPPAddActivity activity = this.activity;
                JSONObject json = this.json;
                String otpRef = json.optString("OTPREF");
                // optString throws no exception when OTPREF is absent.
                activity.requestLocation(new ShowTopupAction(2, activity, otpRef));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * JSON-first argument order selects mode 1, so swapping the arguments changes the behaviour.
     */
    public JsonResponseTask(JSONObject json, NPPAddActivity activity) {
        this.mode = 1;
        this.json = json;
        this.activity = activity;
    }
}
