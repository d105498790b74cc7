package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-ins for what reaches the app from outside on a phone and not under the tests' host (Robolectric): a push
 * from Firebase Cloud Messaging, the SMS that Google Play services' SMS Retriever hands over, and the answer of an
 * Aadhaar RD service app (fingerprint or face capture device). Each helper hands the app what the real sender
 * would, then runs the main looper so the app's handlers run.
 */
public final class Host {

    private static final SecureRandom RANDOM = new SecureRandom();

    private Host() {
    }

    /**
     * Delivers a push with a notification (title, body) and data to the app's messaging service, as Firebase does
     * while the app is in front: a new instance of the service class, created, gets onMessageReceived.
     */
    public static <S extends FirebaseMessagingService> S deliverPush(Class<S> serviceClass, String title, String body,
            Map<String, String> data) {
        Bundle bundle = new Bundle();
        bundle.putString("google.message_id", "0:" + System.currentTimeMillis() + "%stand-in");
        bundle.putString("google.sent_time", String.valueOf(System.currentTimeMillis()));
        bundle.putString("from", "stand-in");
        bundle.putString("gcm.n.e", "1");
        if (title != null) bundle.putString("gcm.n.title", title);
        if (body != null) bundle.putString("gcm.n.body", body);
        if (data != null) data.forEach(bundle::putString);
        S service = Robolectric.buildService(serviceClass).create().get();
        service.onMessageReceived(new RemoteMessage(bundle));
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    /**
     * Hands an SMS to the app as the SMS Retriever does after startSmsRetriever(): the SMS_RETRIEVED broadcast to
     * the app's package with a SUCCESS status and the message text.
     */
    public static void deliverSms(Context context, String text) {
        Intent intent = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .setPackage(context.getPackageName())
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, text);
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Answers the last RD service request the activity started for a result (in.gov.uidai.rdservice.fp.INFO,
     * .fp.CAPTURE or .face.CAPTURE, also inside a chooser) with RESULT_OK, as a ready device would: INFO gets
     * RD_SERVICE_INFO (status READY) and DEVICE_INFO; CAPTURE gets PID_DATA, a well-formed PID block with random
     * payloads. Returns the request answered.
     */
    public static Intent answerRdService(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.peekNextStartedActivityForResult();
        Intent request = started != null ? started.intent : null;
        Intent rdRequest = request;
        if (request != null && Intent.ACTION_CHOOSER.equals(request.getAction())) {
            rdRequest = request.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        String action = rdRequest != null ? rdRequest.getAction() : null;
        if (action == null || !action.startsWith("in.gov.uidai.rdservice.")) {
            throw new IllegalStateException("the last activity started for a result is not an RD service request: " + request);
        }
        Intent answer = new Intent();
        if (action.endsWith(".INFO")) {
            answer.putExtra("RD_SERVICE_INFO", rdServiceInfo());
            answer.putExtra("DEVICE_INFO", deviceInfo());
        } else {
            answer.putExtra("PID_DATA", pidData(action.contains(".face.")));
            answer.putExtra("DNC", "");
            answer.putExtra("DNR", "");
        }
        shadow.getNextStartedActivityForResult();
        shadow.receiveResult(request, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
        return request;
    }

    /** A ready RD service's RD_SERVICE_INFO. */
    static String rdServiceInfo() {
        return "<RDService status=\"READY\" info=\"Stand-in RD service\">"
                + "<Interface id=\"DEVICEINFO\" path=\"in.gov.uidai.rdservice.fp.INFO\"/>"
                + "<Interface id=\"CAPTURE\" path=\"in.gov.uidai.rdservice.fp.CAPTURE\"/>"
                + "</RDService>";
    }

    /** The device's DeviceInfo element, as in DEVICE_INFO and inside the PID block. */
    static String deviceInfo() {
        return "<DeviceInfo dpId=\"STANDIN.HOST\" rdsId=\"STANDIN.HOST.001\" rdsVer=\"1.0.0\" mi=\"STANDIN\" mc=\""
                + randomBase64(64) + "\" dc=\"" + UUID.randomUUID() + "\">"
                + "<additional_info><Param name=\"srno\" value=\"STANDIN0001\"/></additional_info>"
                + "</DeviceInfo>";
    }

    /** A captured PID block: success response, device info, session key, HMAC and encrypted data, all random. */
    static String pidData(boolean face) {
        String resp = face
                ? "<Resp errCode=\"0\" errInfo=\"Success\" fCount=\"0\" fType=\"0\" iCount=\"0\" pCount=\"1\" pType=\"0\" nmPoints=\"0\" qScore=\"80\"/>"
                : "<Resp errCode=\"0\" errInfo=\"Success\" fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\" nmPoints=\"40\" qScore=\"80\"/>";
        return "<PidData>" + resp + deviceInfo()
                + "<Skey ci=\"20291231\">" + randomBase64(256) + "</Skey>"
                + "<Hmac>" + randomBase64(48) + "</Hmac>"
                + "<Data type=\"X\">" + randomBase64(1024) + "</Data>"
                + "</PidData>";
    }

    private static String randomBase64(int bytes) {
        byte[] payload = new byte[bytes];
        RANDOM.nextBytes(payload);
        return Base64.encodeToString(payload, Base64.NO_WRAP);
    }
}
