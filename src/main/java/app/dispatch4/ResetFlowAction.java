package app.dispatch4;

import com.vallatec.commonDMR.activities.DMRCMNSendActivity;

import app.core.TaggedHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs on the common DMR send screen once a resent customer OTP has gone out and a fresh location
 * is known (requestLocation): the OTP dialog opens again, and the entered code is submitted as in
 * the first round (TaggedHolder kind 8, DMRCMN_SubmitCOTP).
 */
public final class ResetFlowAction implements Function0<Unit> {
    public final DMRCMNSendActivity activity;

    public ResetFlowAction(DMRCMNSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        this.activity.showOtpDialog(new TaggedHolder(8, this.activity));
        return Unit.INSTANCE;
    }
}
