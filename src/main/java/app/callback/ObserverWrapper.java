/*
 * Adapts a Kotlin one-argument function to an androidx.lifecycle Observer, with the int type
 * naming the class the stored Function1 is expected to be. onChanged passes each observed value
 * straight to that callback's invoke. getFunctionDelegate, equals and hashCode all expose or
 * compare the callback itself, so a wrapper's identity is its callback's identity. Types 0 to 27
 * have their own cases, and every other value, including negatives, takes the default branch. Each
 * method casts the callback to its type's class first, so a mismatched pair is accepted by the
 * constructor and fails with ClassCastException on the first call.
 */
package app.callback;

import androidx.lifecycle.Observer;

import app.actions.AllMenuClickHandler;
import app.actions.ComplaintHandler;
import app.actions.ComplaintStatusCallback;
import app.actions.DthActionHandler;
import app.actions.EnquiryHandler;
import app.actions.KycHandler;
import app.actions.LoginClickHandler;
import app.actions.MyLedgerResponseHandler;
import app.actions.PostpaidHandler;
import app.actions.PrepaidCallbacks;
import app.actions.ProfileClickHandler;
import app.actions.SelfBankCallback;
import app.actions.TopupListHandler;
import app.actions.TopupReceiveHandler;
import app.actions.TopupReqCallback;
import app.actions.TopupRequestHandler;
import app.actions.TransMemDebHandler;
import app.actions.TrnReportCallback;
import app.actions.TrnStatusResponseHandler;
import app.actions.VoucherEntryHandler;
import app.actions.VoucherSumHandler;
import app.async.ActionHandler2;
import app.dmr.beneficiary.BeneListResponseHandler;
import app.dmr.beneficiary.BeneficiaryActionHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

// Observer that forwards each value to one of several callbacks, chosen by type.
public final class ObserverWrapper implements Observer, FunctionAdapter {
    /**
     * Names the class the callback is cast to in every method. Types 8 and 12 both use
     * ActionHandler2, and any value outside 0 to 27 uses BeneListResponseHandler.
     */
    public final int type;
    /**
     * The function that receives each observed value. It must be an instance of the class matching
     * type, or the first cast in any method throws ClassCastException. It alone decides equality
     * and hashing.
     */
    public final Function1 callback;

    /**
     * Returns the stored callback itself after the type's cast, so code holding this Observer can
     * reach the function behind it. equals below calls this method on the other object.
     */
    @Override
    public final Function1 getFunctionDelegate() {
        // Each case only narrows the static type; the object returned is this.callback in every
        // branch.
        switch (this.type) {
            case 0:
                return (NppAddCallback) this.callback;
            case 1:
                return (NppBeneListHandler) this.callback;
            case 2:
                return (ReportResponseHandler) this.callback;
            case 3:
                return (ActionCallback) this.callback;
            case 4:
                return (AllMenuClickHandler) this.callback;
            case 5:
                return (ComplaintHandler) this.callback;
            case 6:
                return (ComplaintStatusCallback) this.callback;
            case 7:
                return (DthActionHandler) this.callback;
            // Types 8 and 12 behave identically in every method of this class, both casting to
            // ActionHandler2.
            case 8:
                return (ActionHandler2) this.callback;
            case 9:
                return (EnquiryHandler) this.callback;
            case 10:
                return (KycHandler) this.callback;
            case 11:
                return (LoginClickHandler) this.callback;
            case 12:
                return (ActionHandler2) this.callback;
            case 13:
                return (MyLedgerResponseHandler) this.callback;
            case 14:
                return (PostpaidHandler) this.callback;
            case 15:
                return (PrepaidCallbacks) this.callback;
            case 16:
                return (ProfileClickHandler) this.callback;
            case 17:
                return (SelfBankCallback) this.callback;
            case 18:
                return (TopupRequestHandler) this.callback;
            case 19:
                return (TransMemDebHandler) this.callback;
            case 20:
                return (TopupListHandler) this.callback;
            case 21:
                return (TopupReceiveHandler) this.callback;
            case 22:
                return (TopupReqCallback) this.callback;
            case 23:
                return (TrnReportCallback) this.callback;
            case 24:
                return (TrnStatusResponseHandler) this.callback;
            case 25:
                return (VoucherEntryHandler) this.callback;
            case 26:
                return (VoucherSumHandler) this.callback;
            case 27:
                return (BeneficiaryActionHandler) this.callback;
            // Reached for 28 and for every number outside 0 to 27.
            default:
                return (BeneListResponseHandler) this.callback;
        }
    }

    /**
     * Receives each value the observed source emits. The value, null included, goes unchanged to
     * the callback's invoke, and whatever invoke returns is discarded. For example, new
     * ObserverWrapper(handler, 13) with a MyLedgerResponseHandler forwards every emission to
     * handler.invoke; built with 14 instead, the first emission throws ClassCastException because
     * PostpaidHandler is expected.
     */
    @Override
    public final void onChanged(Object obj) {
        // The switch chooses only the cast. Every branch makes the same invoke call on the same
        // field, so branches differ only in which class they require.
        switch (this.type) {
            case 0:
                ((NppAddCallback) this.callback).invoke(obj);
                return;
            case 1:
                ((NppBeneListHandler) this.callback).invoke(obj);
                return;
            case 2:
                ((ReportResponseHandler) this.callback).invoke(obj);
                return;
            case 3:
                ((ActionCallback) this.callback).invoke(obj);
                return;
            case 4:
                ((AllMenuClickHandler) this.callback).invoke(obj);
                return;
            case 5:
                ((ComplaintHandler) this.callback).invoke(obj);
                return;
            case 6:
                ((ComplaintStatusCallback) this.callback).invoke(obj);
                return;
            case 7:
                ((DthActionHandler) this.callback).invoke(obj);
                return;
            // Same cast and call as case 12.
            case 8:
                ((ActionHandler2) this.callback).invoke(obj);
                return;
            case 9:
                ((EnquiryHandler) this.callback).invoke(obj);
                return;
            case 10:
                ((KycHandler) this.callback).invoke(obj);
                return;
            case 11:
                ((LoginClickHandler) this.callback).invoke(obj);
                return;
            case 12:
                ((ActionHandler2) this.callback).invoke(obj);
                return;
            case 13:
                ((MyLedgerResponseHandler) this.callback).invoke(obj);
                return;
            case 14:
                ((PostpaidHandler) this.callback).invoke(obj);
                return;
            case 15:
                ((PrepaidCallbacks) this.callback).invoke(obj);
                return;
            case 16:
                ((ProfileClickHandler) this.callback).invoke(obj);
                return;
            case 17:
                ((SelfBankCallback) this.callback).invoke(obj);
                return;
            case 18:
                ((TopupRequestHandler) this.callback).invoke(obj);
                return;
            case 19:
                ((TransMemDebHandler) this.callback).invoke(obj);
                return;
            case 20:
                ((TopupListHandler) this.callback).invoke(obj);
                return;
            case 21:
                ((TopupReceiveHandler) this.callback).invoke(obj);
                return;
            case 22:
                ((TopupReqCallback) this.callback).invoke(obj);
                return;
            case 23:
                ((TrnReportCallback) this.callback).invoke(obj);
                return;
            case 24:
                ((TrnStatusResponseHandler) this.callback).invoke(obj);
                return;
            case 25:
                ((VoucherEntryHandler) this.callback).invoke(obj);
                return;
            case 26:
                ((VoucherSumHandler) this.callback).invoke(obj);
                return;
            case 27:
                ((BeneficiaryActionHandler) this.callback).invoke(obj);
                return;
            // Default branch, used for 28 and any number outside 0 to 27.
            default:
                ((BeneListResponseHandler) this.callback).invoke(obj);
                return;
        }
    }

    /**
     * The comparison reaches only the two callbacks, so two wrappers around one callback are equal
     * even when their type numbers differ. For example, (h, 8) and (h, 12) around one
     * ActionHandler2 h compare equal. The result follows the callback's own equals, which means
     * identity for a class that does not override it. When the other object is an ObserverWrapper,
     * its getFunctionDelegate cast also runs, so a mismatch on that side throws here as well.
     */
    @Override
    public final boolean equals(Object obj) {
        // The other object must implement both Observer and hf.f_2, or the result is false; null fails
        // both checks. Its a() result is then passed to this callback's equals.
        switch (this.type) {
            // Each case differs only in the cast applied to this wrapper's callback before its
            // equals is called.
            case 0:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((NppAddCallback) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            case 1:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((NppBeneListHandler) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            case 2:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((ReportResponseHandler) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            case 3:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((ActionCallback) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            case 4:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((AllMenuClickHandler) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            case 5:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((ComplaintHandler) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            case 6:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((ComplaintStatusCallback) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            case 7:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((DthActionHandler) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            case 8:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((ActionHandler2) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            case 9:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((EnquiryHandler) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            case 10:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((KycHandler) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            case 11:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((LoginClickHandler) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            case 12:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((ActionHandler2) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            case 13:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((MyLedgerResponseHandler) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            case 14:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((PostpaidHandler) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            case 15:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((PrepaidCallbacks) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            case 16:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((ProfileClickHandler) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            case 17:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((SelfBankCallback) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            case 18:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((TopupRequestHandler) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            case 19:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((TransMemDebHandler) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            case 20:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((TopupListHandler) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            case 21:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((TopupReceiveHandler) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            case 22:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((TopupReqCallback) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            case 23:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((TrnReportCallback) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            case 24:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((TrnStatusResponseHandler) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            case 25:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((VoucherEntryHandler) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            case 26:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((VoucherSumHandler) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            case 27:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((BeneficiaryActionHandler) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
            // Default branch, used for 28 and any number outside 0 to 27.
            default:
                return obj instanceof Observer ? (obj instanceof FunctionAdapter ? ((BeneListResponseHandler) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false) : false;
        }
    }

    /**
     * Returns the callback's own hash code, matching equals: wrappers that are equal by callback
     * also hash alike, so hash-based collections treat a re-wrapped callback as the same element.
     */
    @Override
    public final int hashCode() {
        // As in the other methods, only the cast varies by type; the hash always comes from
        // this.callback.
        switch (this.type) {
            case 0:
                return ((NppAddCallback) this.callback).hashCode();
            case 1:
                return ((NppBeneListHandler) this.callback).hashCode();
            case 2:
                return ((ReportResponseHandler) this.callback).hashCode();
            case 3:
                return ((ActionCallback) this.callback).hashCode();
            case 4:
                return ((AllMenuClickHandler) this.callback).hashCode();
            case 5:
                return ((ComplaintHandler) this.callback).hashCode();
            case 6:
                return ((ComplaintStatusCallback) this.callback).hashCode();
            case 7:
                return ((DthActionHandler) this.callback).hashCode();
            case 8:
                return ((ActionHandler2) this.callback).hashCode();
            case 9:
                return ((EnquiryHandler) this.callback).hashCode();
            case 10:
                return ((KycHandler) this.callback).hashCode();
            case 11:
                return ((LoginClickHandler) this.callback).hashCode();
            case 12:
                return ((ActionHandler2) this.callback).hashCode();
            case 13:
                return ((MyLedgerResponseHandler) this.callback).hashCode();
            case 14:
                return ((PostpaidHandler) this.callback).hashCode();
            case 15:
                return ((PrepaidCallbacks) this.callback).hashCode();
            case 16:
                return ((ProfileClickHandler) this.callback).hashCode();
            case 17:
                return ((SelfBankCallback) this.callback).hashCode();
            case 18:
                return ((TopupRequestHandler) this.callback).hashCode();
            case 19:
                return ((TransMemDebHandler) this.callback).hashCode();
            case 20:
                return ((TopupListHandler) this.callback).hashCode();
            case 21:
                return ((TopupReceiveHandler) this.callback).hashCode();
            case 22:
                return ((TopupReqCallback) this.callback).hashCode();
            case 23:
                return ((TrnReportCallback) this.callback).hashCode();
            case 24:
                return ((TrnStatusResponseHandler) this.callback).hashCode();
            case 25:
                return ((VoucherEntryHandler) this.callback).hashCode();
            case 26:
                return ((VoucherSumHandler) this.callback).hashCode();
            case 27:
                return ((BeneficiaryActionHandler) this.callback).hashCode();
            // Default branch, used for 28 and any number outside 0 to 27.
            default:
                return ((BeneListResponseHandler) this.callback).hashCode();
        }
    }

    /**
     * Takes the callback first and the type second, the reverse of FilterTextWatcher's int-first
     * order. Nothing here checks that the pair matches, so a mismatch shows up only on the first
     * onChanged, equals, hashCode or getFunctionDelegate call.
     */
    public ObserverWrapper(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }
}
