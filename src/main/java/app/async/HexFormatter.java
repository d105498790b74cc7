package app.async;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Small stateless callbacks, picked by kind (LoginClickHandler knows this class as StatelessLambda).
 * <ul>
 * <li>9: renders one byte of a digest as two lower-case hex digits (the PIN hash).</li>
 * <li>10: the login OTP's SMS retriever could not start, or its SMS held no code: the user types the OTP.</li>
 * <li>13: the Play update was completed ({@link #accept}, through TaskDispatcher's success listener).</li>
 * <li>5: reads every member of the Room table MemberModel on the given connection (AppRepository.queryAllMembers).</li>
 * <li>11, 12, 15: no saved operator logo for the given service id (ImageLoader; postpaid, prepaid, and the other screens).</li>
 * <li>8: reads every payment mode of the Room table PaymentMode on the given connection (TopupReqActivity).</li>
 * </ul>
 */
public final class HexFormatter implements Function1 {
    public final int kind;

    public HexFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 5) {
            return new app.db.DaoQuery(4, null).invoke(value);
        }
        if (kind == 8) {
            return new app.db.DaoQuery(3, null).invoke(value);
        }
        if (kind == 9) {
            return String.format("%02x", (Byte) value);
        }
        if (kind == 11 || kind == 12 || kind == 15) {
            Log.d("ImageLoader", "No saved logo yet for service " + value);
            return Unit.INSTANCE;
        }
        Log.w("SmsRetriever", "SMS retriever failed, the OTP is typed by hand", (Throwable) value);
        return Unit.INSTANCE;
    }

    /** Kind 13: the downloaded update was installed; the app restarts into it. */
    public void accept(Object result) {
        Log.d("AppUpdateManager", "Update completed");
    }

    /** Kind 10: an SMS arrived but held no six-digit code. */
    public void onResult(String otp) {
        Log.w("SmsRetriever", "The SMS held no OTP, the OTP is typed by hand");
    }
}
