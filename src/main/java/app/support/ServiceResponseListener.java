package app.support;

import android.content.Context;
import android.util.Log;

import com.nornenix.MainActivity;
import com.vallatec.R;

import org.json.JSONObject;

import oe.JsonCallback;

/**
 * Answer of one MainActivity.callService request. The SOAP answer carries the JSON of the method
 * (STCODE, STMSG at its root) as the text of its {methodName}Result element; that object goes to
 * callback. The progress dialog callService opened is closed first, whatever the outcome.
 */
public final class ServiceResponseListener implements d4.a {
    public MainActivity activity;
    public String methodName;
    public JsonCallback callback;
    public Context context;

    @Override
    public void h(c4.a error) {
        activity.dismissProgressDialog();
        Log.e(methodName, "onError: " + error.s + " : " + error.t + " : " + error.r);
        MainActivity.showAlertDialog(R.drawable.nperror, context, "Connection Error! " + (error.t != null ? error.t : ""));
    }

    @Override
    public void s(String response) {
        activity.dismissProgressDialog();
        try {
            String result = response;
            // The JSON is the text of <{methodName}Result>; without that element the whole
            // answer is searched.
            String open = "<" + methodName + "Result>";
            int start = result.indexOf(open);
            if (start != -1) {
                int end = result.indexOf("</" + methodName + "Result>", start);
                result = result.substring(start + open.length(), end != -1 ? end : result.length());
            }
            result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
            callback.l(new JSONObject(result));
        } catch (Exception e) {
            // No JSON object in the answer, or the callback failed on it.
            e.printStackTrace();
            MainActivity.showAlertDialog(R.drawable.nperror, context, context.getResources().getString(R.string.nperror_occured));
        }
    }
}
