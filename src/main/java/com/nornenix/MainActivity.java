/*
 * A base activity, extended by NPAEPSReport, that sends SOAP requests to the configured service,
 * manages one progress dialog, and offers static helpers to show an alert and to save a Base64
 * image as a JPEG. callService shows the progress dialog for most methods and wraps the caller's
 * request in WAREQ tags. buildSoapEnvelope adds ApiConfig's session and location header, and the
 * request is posted with a ServiceResponseListener that carries this activity, the method name,
 * the callback and the context. The progressDialog field holds only the latest dialog, so
 * dismissProgressDialog can close only that one.
 */
package com.nornenix;

import netrequest.RequestBuilder;
import netrequest.Request;

import app.dispatch.TaskDispatcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.Window;

import okhttp3.OkHttpClient;

import com.vallatec.R;

import app.support.ServiceResponseListener;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.DialogButtonListener;

import app.novity.model.ItemIconRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import config.ApiConfig;

import app.math.RequestFactory;

import oe.JsonCallback;

import androidx.core.view.ViewCompat;
import kotlin.text.Charsets;

public class MainActivity extends AppCompatActivity {
    /** The default (0) flag value the dialog button listeners read. */
    public static final int IF_FLAG_DEFAULT = 0;
    /** The constant the report screens' date listeners read before each branch; it carries no state. */
    public static final int defaultCode = 0;
    public ItemIconRecord serviceClient;
    /**
     * Twenty string fields that all start as empty strings rather than null.
     */
    public String pendingValue1 = "", pendingValue2 = "", pendingValue3 = "", pendingValue4 = "";
    public String pendingValue5 = "", pendingValue6 = "", pendingValue7 = "", pendingValue8 = "";
    public String pendingValue9 = "", pendingValue10 = "", pendingValue11 = "", pendingValue12 = "";
    public String pendingValue13 = "", pendingValue14 = "", pendingValue15 = "", pendingValue16 = "";
    public String pendingValue17 = "", pendingValue18 = "", pendingValue19 = "", pendingValue20 = "";
    /**
     * Null until the first showProgressDialog call on an Activity that is not finishing; each such
     * call replaces it.
     */
    public ProgressDialog progressDialog;
    /**
     * Null until an NPWA_UBBillVerify call builds it; each such call stores a fresh client here.
     */
    public OkHttpClient httpClient;

    public static void saveBase64Image(String base64Image, String fileName) throws IOException {
        // Flag 0 is Base64.DEFAULT; malformed Base64 makes decode throw IllegalArgumentException,
        // which this method does not catch.
        byte[] decode = Base64.decode(base64Image, 0);
        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        // Uses the public Pictures folder when the external storage state is "mounted", and the
        // device data directory otherwise.
        File dataDirectory = "mounted".equals(Environment.getExternalStorageState()) ?
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) :
                Environment.getDataDirectory();
        File file = new File(dataDirectory.getAbsoluteFile() + "/" + ApiConfig.appName);
        // The folder named after ApiConfig.appName is created, with any missing parents, when it
        // does not exist.
        if (!file.exists() && !file.mkdirs()) {
            file.mkdirs();
        }
        File file2 = new File(dataDirectory.getAbsoluteFile() + "/" + ApiConfig.appName + "/" + fileName);
        // An existing file with the same name is deleted, so the new image replaces it.
        if (file2.exists()) {
            file2.delete();
        }
        String absolutePath = file.getAbsolutePath();
        FileOutputStream fileOutputStream = new FileOutputStream(absolutePath + "/" + fileName);
        try {
            // Re-encodes the decoded image as JPEG at quality 90 whatever its first format was;
            // finally closes the stream even if compress or flush throws, and an IOException then
            // reaches the caller.
            decodeByteArray.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.flush();
        } finally {
            fileOutputStream.close();
        }
    }

    public final ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * Only an Activity that is not finishing gets a dialog; any other context leaves
     * progressDialog as it was.
     */
    public void showProgressDialog(Context context) {
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                try {
                    this.progressDialog = new ProgressDialog(context);
                    getProgressDialog().show();
                    if (getProgressDialog().getWindow() != null) {
                        Window window = getProgressDialog().getWindow();
                        // Colour 0 is fully transparent, so only the npprogress_dialog layout is
                        // visible.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    getProgressDialog().setContentView(R.layout.npprogress_dialog);
                    getProgressDialog().setIndeterminate(true);
                    // With back-cancel and outside-touch cancel both off, the dialog stays up
                    // until dismissProgressDialog is called.
                    getProgressDialog().setCancelable(false);
                    getProgressDialog().setCanceledOnTouchOutside(false);
                    return;
                } catch (ClassCastException e) {
                    e.printStackTrace();
                    return;
                }
            }
            if (((Activity) context).isFinishing()) {
                return;
            }
            try {
                this.progressDialog = new ProgressDialog(context);
                getProgressDialog().show();
                if (getProgressDialog().getWindow() != null) {
                    Window window = getProgressDialog().getWindow();
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                getProgressDialog().setContentView(R.layout.npprogress_dialog);
                getProgressDialog().setIndeterminate(true);
                getProgressDialog().setCancelable(false);
                getProgressDialog().setCanceledOnTouchOutside(false);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On API 35+ the content view gets a window insets listener
        if (Build.VERSION.SDK_INT >= 35) {
            View findViewById = findViewById(android.R.id.content);
            // On API 35 and above a TaskDispatcher built with 12 and this activity becomes the
            // insets listener of the root content view; lower levels set no listener.
            TaskDispatcher taskdispatcher = new TaskDispatcher(12, this);
            ViewCompat.setOnApplyWindowInsetsListener(findViewById, taskdispatcher);
        }
    }

    public final void callService(String srequest, String methodName, Context context, JsonCallback jsonCallback) {
        // Any exception while building or sending is only printed, so in that case jsonCallback is
        // not reached from here.
        try {
            // The logo and news-list calls run without the blocking dialog; every other method
            // shows it first.
            if (!methodName.equals("NPWA_GetServiceLogo") && !methodName.equals("NPWA_GetNewsList")) {
                showProgressDialog(context);
            }
            String soapEnvelope = buildSoapEnvelope("<WAREQ>" + srequest + "</WAREQ>", methodName);
            // Bill verification gets a client with longer timeouts
            if (methodName.equals("NPWA_UBBillVerify")) {
                // Only bill verification gets 120-second connect, read and write timeouts; the
                // client is kept in httpClient and attached to this request at the second check
                // below.
                OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                clientBuilder.connectTimeout(120L, timeUnit);
                clientBuilder.readTimeout(120L, timeUnit);
                clientBuilder.writeTimeout(120L, timeUnit);
                this.httpClient = new OkHttpClient(clientBuilder);
            }
            // concat adds no separator, so serviceUrl must already end with a slash for
            // AppService.asmx to become its own path segment.
            RequestBuilder requestBuilder = RequestFactory.create(ApiConfig.serviceUrl.concat("AppService.asmx"));
            requestBuilder.contentType = "application/soap+xml";
            // The body is UTF-8 to match the encoding declared in the envelope's XML prolog.
            requestBuilder.body = soapEnvelope.getBytes(Charsets.UTF_8);
            requestBuilder.priority = 3;
            if (methodName.equals("NPWA_UBBillVerify")) {
                requestBuilder.client = httpClient;
            }
            Request request = requestBuilder.build();
            // The listener receives everything it needs to route the response, including this
            // activity and the caller's context.
            ServiceResponseListener listener = new ServiceResponseListener();
            listener.activity = this;
            listener.methodName = methodName;
            listener.callback = jsonCallback;
            listener.context = context;
            request.getAsString(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The name the payments screens and their listeners use for callService. */
    public final void sendRequest(String srequest, String methodName, Context context, JsonCallback jsonCallback) {
        callService(srequest, methodName, context, jsonCallback);
    }

    /** The name NPAepsFAAuthentication uses for callService. */
    public final void callWebService(String srequest, String methodName, Context context, JsonCallback jsonCallback) {
        callService(srequest, methodName, context, jsonCallback);
    }

    /**
     * Does nothing when no dialog has been created or the latest one is already hidden.
     */
    public void dismissProgressDialog() {
        ProgressDialog progressDialog = this.progressDialog;
        boolean showing = false;
        if (progressDialog != null && getProgressDialog().isShowing()) {
            showing = true;
        }
        if (showing) {
            getProgressDialog().dismiss();
        }
    }

    /**
     * Builds a SOAP 1.2 envelope whose body element is named after functionName. sReqDataFinal is
     * URL-encoded first, so "<WAREQ>a b</WAREQ>" becomes "%3CWAREQ%3Ea+b%3C%2FWAREQ%3E", while the
     * header values and functionName go in as they are. On an exception the empty string is
     * returned.
     */
    public static String buildSoapEnvelope(String sReqDataFinal, String functionName) {
        try {
            String encode = URLEncoder.encode(sReqDataFinal, "utf-8");
            return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Header><NTAWLASoapHeader xmlns=\"http://tempuri.org/\"><SessionID>" + ApiConfig.sessionId + "</SessionID><AccessKey>" + ApiConfig.accessKey + "</AccessKey><Latitude>" + ApiConfig.latitude + "</Latitude><Longitude>" + ApiConfig.longitude + "</Longitude></NTAWLASoapHeader></soap:Header><soap:Body><" + functionName + " xmlns=\"http://tempuri.org/\"><sRequest>" + encode + "</sRequest></" + functionName + "></soap:Body></soap:Envelope>";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * A non-Activity context gets DialogButtonListener(1), an Activity gets
     * DialogButtonListener(0), and an Activity that is finishing gets no dialog.
     */
    public static void showAlertDialog(int iconRes, Context context, String message) {
        if (!(context instanceof Activity)) {
            try {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                // The dialog cannot be cancelled, so only the Ok button closes it; any exception
                // while building or showing it is printed and swallowed.
                builder.setMessage(message).setTitle(ApiConfig.appName).setIcon(iconRes).setCancelable(false).setPositiveButton("Ok", new DialogButtonListener(1));
                builder.create();
                builder.setCancelable(false);
                builder.show();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        } else if (!((Activity) context).isFinishing()) {
            try {
                android.app.AlertDialog.Builder builder2 = new android.app.AlertDialog.Builder(context);
                builder2.setMessage(message).setTitle(ApiConfig.appName).setIcon(iconRes).setCancelable(false).setPositiveButton("Ok", new DialogButtonListener(0));
                builder2.create();
                builder2.setCancelable(false);
                builder2.show();
            } catch (NullPointerException e4) {
                e4.printStackTrace();
            } catch (IllegalStateException e5) {
                e5.printStackTrace();
            } catch (Exception e6) {
                e6.printStackTrace();
            }
        }
    }
}
