/*
 * Acts as one shared callback object whose behaviour depends on the object it wraps and on an
 * integer selector set at construction. Each interface method casts the stored object to the
 * screen or component it expects, then does one of several jobs. It turns status-coded JSON or
 * text replies into screen state and navigation, builds tag-delimited request strings for OTP,
 * complaint and settlement calls, and relays the SMS retriever binder call. It also routes
 * activity results to fragments, schedules cascading submenu opening on hover, decodes QR bit
 * matrices with Reed-Solomon correction, and writes prefixed log lines. A handler built with the
 * wrong target for the method that fires fails at the first cast with a ClassCastException.
 */
package app.handler;

import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Parcel;
import android.os.Process;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DevSettings;
import adapter.ReportAdapter;
import i7.j_2;
import androidx.recyclerview.widget.DefaultItemAnimator;
import viewmodel.ApiRequester;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import kotlinx.coroutines.BuildersKt;
import com.google.zxing.common.BitSource;
import strings.BuilderUtils;
import cache.CachedProvider;
import cache.Providers;
import app.dispatch3.CallbackDispatcher;
import camera.CameraSession;
import app.support.TaskDispatcher;
import app.dispatch2.AppRepository;
import app.dispatch2.EventRequestBuilder;
import app.dispatch2.TaggedHolder;
import config.ApiConfig;
import core.AppSession;
import shared.NewsState;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import app.ui.NpDatabaseHelper;
import androidx.appcompat.app.AlertDialog;
import app.bridge.DispatchCallback;
import dispatch.ResponseHandler;
import app.npp.model.NppBeneficiary;
import events.ChangeListener;
import factories.ProviderFactory;
import androidx.fragment.app.Fragment;
import fragments.FragmentCoordinator;
import fragments.PendingUpdate;
import app.callback.DispatchFunction2;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.google.zxing.common.reedsolomon.GenericGF;
import helpers.MiscUtils;
import le.ActionCallback;
import com.google.android.gms.location.LocationCallback;
import masks.MaskTable;
import menus.CascadingPopup;
import menus.HoverRunnable;
import androidx.appcompat.view.menu.MenuBuilder;
import menus.ShownMenu;
import app.model.CreditCardItem;
import model.ServiceRecord;
import modules.AppModule;
import app.error.LoadException;
import netrequest.RequestBuilder;
import app.math.RequestFactory;
import printing.ReceiptDialog;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.CharacterSetECI;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.StringUtils;
import com.google.zxing.qrcode.decoder.Version.ECBlocks;
import com.google.zxing.qrcode.decoder.Version.ECB;
import qrdecode.CodewordBlock;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Mode;
import qrdecode.FormatInfo;
import qrdecode.MirrorInfo;
import qrdecode.SegmentReader;
import com.google.zxing.qrcode.decoder.Version;
import qrparse.GridParser;
import oe.JsonCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import app.actions.ItemSelectListener;
import app.actions.ProfileActionHandler;
import screens.VoucherLoadTask;
import app.service.ServiceType;
import app.model.AppConstants;
import app.model.MenuAction;
import app.model.UserPrefs;
import smsretriever.ParcelSupport;
import smsretriever.SmsCallbackBinder;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import smsretriever.SmsServiceProxy;
import com.google.android.gms.tasks.TaskCompletionSource;
import app.strings.StringConcat;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import app.ui2.StatusDialogs;
import app.ui2.OtpCallback;
import app.ui2.ReceiptCallback;
import app.ui2.StringCallback;
import androidx.appcompat.widget.MenuItemHoverListener;
import widgets.ViewCallback;
import widgets.ViewListener;

import com.vallatec.R;
import com.vallatec.activity.ComplaintActivity;
import com.vallatec.activity.LoginActivity;
import com.vallatec.activity.ProfileActivity;
import com.vallatec.activity.VoucherEntryActivity;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;
import com.vallatec.nppDMR.activities.NPPBeneListActivity;
import com.google.android.gms.location.LocationResult;
import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.NPAepsFundsettlemnt;
import com.nornenix.NPCreditReportList;
import com.nornenix.NPEditeProfile;
import com.nornenix.NPHomePage;
import com.nornenix.NPIPCreditCardActivity;
import com.nornenix.NPOtherSerreport;
import com.nornenix.NPOtherUtilitytransactionReport;
import com.nornenix.NPSelfBank;
import com.nornenix.NPUtilityCategory;
import com.nornenix.NPUtilityDetails;
import com.nornenix.NPUtilityService;
import com.nornenix.NP_IPCreditcardReport;
import com.nornenix.customEditTextView.NPCustomEditText;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Shared callback implementation; {@link #kind} selects which screen or component {@link #target} is.
 */
public class CallbackHandler implements
        OtpCallback,
        ChangeListener,
        ListenerHolder.Notifier,
        JsonCallback,
        d4.a,
        ActionCallback,
        MenuItemHoverListener,
        ActivityResultCallback,
        ViewCallback,
        StringCallback,
        ReceiptCallback,
        ItemSelectListener,
        ViewListener,
        RemoteCall {

    /**
     * The object every callback acts on. Its runtime type must match both the selector and the
     * method being invoked. The no-argument constructor stores a Reed-Solomon decoder for the QR
     * methods, the String constructor stores a log prefix, the AppModule constructor stores a
     * provider chain and the Set constructor stores a map; the two-argument constructor stores
     * whatever the caller passes.
     */
    public final Object target;
    /**
     * Selector read by the switch statements in l, s, h, onPasteRequested and onOtpSubmitted. Any
     * value without its own case falls into the default branch, so a wrong value still casts
     * target to the default branch's screen type. The dedicated constructors fix it at 0, 2, 4 or
     * 5.
     */
    public final int kind;

    /**
     * Input, scale and page notifications are accepted here and in the three methods that follow,
     * but none of them changes any state.
     */
    @Override
    public void onInputChanged(String s) {

    }

    @Override
    public void onScaleChanged(int position, float value) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageChanged(int position) {

    }

    /**
     * Handles a biometric failure by casting target to the profile screen and showing a type-2
     * dialog titled "Biometric Error!" with the supplied text. The dialog's action handler is
     * built with the same screen and the same type code 2.
     */
    @Override
    public void onError(String errorMessage) {
        ProfileActivity profileActivity = (ProfileActivity) target;
        StatusDialogs.showTypedDialog(profileActivity, 2, "Biometric Error!", errorMessage, false,
                new ProfileActionHandler(profileActivity, 2));
    }

    /**
     * Delivers the LocationResult held as target to the listener passed in, so target must be a
     * LocationResult and data a LocationCallback.
     */
    @Override
    public void notifyListener(Object data) {
        ((LocationCallback) data).onLocationResult((LocationResult) target);
    }

    /**
     * A failed notification has no effect; nothing is retried or logged.
     */
    @Override
    public void onNotifyListenerFailed() {
    }

    /**
     * Cancels only messages posted with this menu as their token, which is how onItemHoverEnter
     * schedules the delayed submenu action. Leaving the menu therefore stops its pending open
     * without touching work queued for other menus.
     */
    @Override
    public void onItemHoverExit(MenuBuilder route, MenuItem menuItem) {
        ((CascadingPopup) target).hoverHandler.removeCallbacksAndMessages(route);
    }

    /**
     * Performs the SMS retriever binder call. The interface token is written first, then a
     * callback binder that owns the target client and the task to complete. Transaction code 1
     * goes to the remote service, and readException rethrows any exception the remote side
     * reported.
     */
    @Override
    public void accept(Object client, Object taskSource) {
        try {
            TaskCompletionSource task = (TaskCompletionSource) taskSource;
            SmsServiceProxy service = (SmsServiceProxy) ((GmsClient) client).getService();
            SmsCallbackBinder callback = new SmsCallbackBinder((SmsRetrieverClient) target, task);
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
            int marker = ParcelSupport.marker;
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                service.remote.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as RemoteException escape through rethrow with their
            // original type, even though accept declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Handles JSON replies that carry a status code in STCODE and a payload in STMSG, where 0
     * means success. The selector picks the screen: 10 shows a transaction receipt, 18 and 19 hand
     * the reply to the screens' own handlers, 16 builds a utility report, 13 fills the profile
     * form, 14 builds the news ticker, 15 confirms a card payment, and every other value builds
     * the card payment report.
     */
    @Override
    public void l(JSONObject object) throws JSONException {
        switch (kind) {
            case 10: {
                NPAdharpay aepsAdharbaseActivity = (NPAdharpay) target;
                int resultNone = NPAdharpay.DEFAULT_VALUE;
                try {
                    // On success STMSG is either an object with receipt fields or a plain message
                    // string; the string form and every non-zero status are both shown as error
                    // alerts.
                    if (object.getInt("STCODE") == 0) {
                        if (object.get("STMSG") instanceof JSONObject) {
                            JSONObject stmsg = object.getJSONObject("STMSG");
                            // The receipt total is computed from the untrimmed strings;
                            // Double.parseDouble ignores surrounding whitespace anyway. For
                            // example, AMT "100.50" and CCF "2.00" give 102.5, passed on as the
                            // text "102.5".
                            double parseDouble = Double.parseDouble(stmsg.getString("AMT")) +
                                    Double.parseDouble(stmsg.getString("CCF"));
                            String trim = StringsKt.trim(stmsg.getString("FRNM")).toString();
                            // Each field is trimmed before display, and the transaction id and
                            // ARNO share one line joined by " | ", so "T1" and "A9" become "T1 |
                            // A9".
                            aepsAdharbaseActivity.showReceipt(trim,
                                    StringsKt.trim(stmsg.getString("TRNID")).toString() + " | " +
                                            StringsKt.trim(stmsg.getString("ARNO")).toString(),
                                    StringsKt.trim(stmsg.getString("TRNTYP")).toString(),
                                    StringsKt.trim(stmsg.getString("TRNDATE")).toString(),
                                    StringsKt.trim(stmsg.getString("BKNM")).toString(),
                                    StringsKt.trim(stmsg.getString("CMOBNO")).toString(),
                                    StringsKt.trim(stmsg.getString("UIDVID")).toString(),
                                    StringsKt.trim(stmsg.getString("BRNO")).toString(),
                                    StringsKt.trim(stmsg.getString("STATUS")).toString(),
                                    StringsKt.trim(stmsg.getString("AMT")).toString(),
                                    StringsKt.trim(stmsg.getString("CCF")).toString(),
                                    String.valueOf(parseDouble),
                                    StringsKt.trim(stmsg.getString("ABL")).toString());
                        } else {
                            MainActivity.showAlertDialog(R.drawable.nperror, aepsAdharbaseActivity, object.getString("STMSG"));
                        }
                    } else {
                        MainActivity.showAlertDialog(R.drawable.nperror, aepsAdharbaseActivity, object.getString("STMSG"));
                    }
                } catch (Exception e) {
                    // A missing key or a non-numeric amount throws and ends up here. The exception
                    // is only printed, so the screen shows neither a receipt nor an alert.
                    e.printStackTrace();
                }
                return;
            }
            case 18: {
                NPUtilityCategory.Companion.handleServiceTypeResponse((NPUtilityCategory) target, object);
                return;
            }
            case 19: {
                NPUtilityDetails.handleDetailsResponse((NPUtilityDetails) target, object);
                return;
            }
            case 16: {
                NPOtherUtilitytransactionReport npOtherUtilitytransactionReport = (NPOtherUtilitytransactionReport) target;
                // Records are appended to the screen's existing list, which this method never
                // clears.
                ArrayList<ServiceRecord> arrayList = npOtherUtilitytransactionReport.reportList;
                try {
                    if (object.getInt("STCODE") == 0) {
                        // STMSG holds several records as an array or a single record as an object.
                        // Both paths read the same eleven keys, and a missing key in any record
                        // aborts the whole reply through the catch below.
                        if (object.get("STMSG") instanceof JSONArray) {
                            JSONArray array = object.getJSONArray("STMSG");
                            int length = array.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject json = array.getJSONObject(i);
                                ServiceRecord utilitysserreport = new ServiceRecord();
                                utilitysserreport.transactionNo = json.getString("TRNNO");
                                utilitysserreport.transactionDate = json.getString("TRNDATE");
                                utilitysserreport.serviceId = json.getString("SERID");
                                utilitysserreport.providerId = json.getString("PROID");
                                utilitysserreport.serviceName = json.getString("SERNAME");
                                utilitysserreport.serviceType = json.getString("SERTYPE");
                                utilitysserreport.customerNo = json.getString("CUSTNO");
                                utilitysserreport.amount = json.getString("AMT");
                                utilitysserreport.operatorId = json.getString("OPRID");
                                utilitysserreport.statusDescription = json.getString("STTDSC");
                                utilitysserreport.statusMessage = json.getString("STTMSG");
                                arrayList.add(utilitysserreport);
                            }
                        } else {
                            JSONObject json = object.getJSONObject("STMSG");
                            ServiceRecord utilitysserreport = new ServiceRecord();
                            utilitysserreport.transactionNo = json.getString("TRNNO");
                            utilitysserreport.transactionDate = json.getString("TRNDATE");
                            utilitysserreport.serviceId = json.getString("SERID");
                            utilitysserreport.providerId = json.getString("PROID");
                            utilitysserreport.serviceName = json.getString("SERNAME");
                            utilitysserreport.serviceType = json.getString("SERTYPE");
                            utilitysserreport.customerNo = json.getString("CUSTNO");
                            utilitysserreport.amount = json.getString("AMT");
                            utilitysserreport.operatorId = json.getString("OPRID");
                            utilitysserreport.statusDescription = json.getString("STTDSC");
                            utilitysserreport.statusMessage = json.getString("STTMSG");
                            arrayList.add(utilitysserreport);
                        }
                        // The list is shared through the static report field rather than the
                        // intent. The report screen opens only when at least one record exists,
                        // and the current screen finishes so Back does not return to it.
                        if (arrayList.size() > 0) {
                            ApiConfig.serviceReportList = arrayList;
                            Intent intent = new Intent(npOtherUtilitytransactionReport, NPOtherSerreport.class);
                            intent.putExtra("page_type", npOtherUtilitytransactionReport.pageType);
                            npOtherUtilitytransactionReport.startActivity(intent);
                            npOtherUtilitytransactionReport.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                            npOtherUtilitytransactionReport.finish();
                        }
                        // Returning here keeps a successful reply away from the error alert below,
                        // which handles only a non-zero status.
                        return;
                    }
                    MainActivity.showAlertDialog(R.drawable.nperror, npOtherUtilitytransactionReport, object.getString("STMSG"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 13: {
                NPEditeProfile npEditeProfile = (NPEditeProfile) target;
                int editProfile = NPEditeProfile.PROFILE_REQUEST;
                try {
                    // The status is compared as the text "0" here, whereas the other branches use
                    // getInt.
                    if (object.getString("STCODE").equals("0")) {
                        JSONObject detail = object.getJSONObject("STMSG");
                        npEditeProfile.firmName = detail.getString("FRNM");
                        npEditeProfile.agentCode = detail.getString("AGTCD");
                        npEditeProfile.agentName = detail.getString("AGTNM");
                        npEditeProfile.mobileNo = detail.getString("MOBNO");
                        npEditeProfile.address = detail.getString("ADD");
                        npEditeProfile.stateId = detail.getString("STTID");
                        npEditeProfile.city = detail.getString("CITY");
                        npEditeProfile.pincode = detail.getString("PINCD");
                        npEditeProfile.panNo = detail.getString("PANNO");
                        npEditeProfile.aadharNo = detail.getString("ADRNO");
                        // STATUS is read and discarded; because getString throws on a missing key,
                        // the reply must still contain it.
                        detail.getString("STATUS");
                        npEditeProfile.kycStatus = detail.getString("KYCST");
                        npEditeProfile.kycMessage = detail.getString("KYCSTMSG");
                        npEditeProfile.email = detail.getString("EMLID");
                        npEditeProfile.panName = detail.getString("PANNM");
                        npEditeProfile.panDob = detail.getString("PANDOB");
                        ((NPCustomEditText) npEditeProfile.getCachedView(R.id.npeditpro_fname)).setText(npEditeProfile.firmName);
                        ((NPCustomEditText) npEditeProfile.getCachedView(R.id.npeditpro_agentname)).setText(npEditeProfile.agentName);
                        ((NPCustomEditText) npEditeProfile.getCachedView(R.id.npeditpro_agentcode)).setText(npEditeProfile.agentCode);
                        ((NPCustomEditText) npEditeProfile.getCachedView(R.id.npeditpro_address1)).setText(npEditeProfile.address);
                        ((NPCustomEditText) npEditeProfile.getCachedView(R.id.npet_walletmobile)).setText(npEditeProfile.mobileNo);
                        ((NPCustomEditText) npEditeProfile.getCachedView(R.id.edt_nppancard)).setText(npEditeProfile.panNo);
                        ((NPCustomEditText) npEditeProfile.getCachedView(R.id.edt_npaadharno)).setText(npEditeProfile.aadharNo);
                        ((NPCustomEditText) npEditeProfile.getCachedView(R.id.edt_nppincode)).setText(npEditeProfile.pincode);
                        ((NPCustomEditText) npEditeProfile.getCachedView(R.id.npedt_emailiD)).setText(npEditeProfile.email);
                        ((NPCustomEditText) npEditeProfile.getCachedView(R.id.npedt_pancardname)).setText(npEditeProfile.panName);
                        ((TextView) npEditeProfile.getCachedView(R.id.npedt_dobpan)).setText(npEditeProfile.panDob);
                        ((Button) npEditeProfile.getCachedView(R.id.npbtn_ekyc)).setVisibility(View.GONE);
                        // KYC status "1" treats the profile as verified: any message is shown as a
                        // success, the KYC and edit buttons are hidden, and the core fields and
                        // state spinner are locked. Status "6" only reveals the e-KYC button.
                        // Every other status shows the message as an error and re-enables the KYC
                        // and edit buttons. An empty message skips the dialog in both
                        // message-showing branches.
                        if (npEditeProfile.kycStatus.equals("1")) {
                            if (npEditeProfile.kycMessage.length() > 0) {
                                MainActivity.showAlertDialog(R.drawable.npsuccess, npEditeProfile, npEditeProfile.kycMessage);
                            }
                            ((Button) npEditeProfile.getCachedView(R.id.npbtn_kyc)).setVisibility(View.GONE);
                            ((Button) npEditeProfile.getCachedView(R.id.btn_npeditpro)).setVisibility(View.GONE);
                            ((NPCustomEditText) npEditeProfile.getCachedView(R.id.npeditpro_fname)).setEnabled(false);
                            ((NPCustomEditText) npEditeProfile.getCachedView(R.id.npeditpro_agentname)).setEnabled(false);
                            ((NPCustomEditText) npEditeProfile.getCachedView(R.id.npeditpro_agentcode)).setEnabled(false);
                            ((NPCustomEditText) npEditeProfile.getCachedView(R.id.npeditpro_address1)).setEnabled(false);
                            ((NPCustomEditText) npEditeProfile.getCachedView(R.id.npet_walletmobile)).setEnabled(false);
                            ((NPCustomEditText) npEditeProfile.getCachedView(R.id.edt_nppancard)).setEnabled(false);
                            ((NPCustomEditText) npEditeProfile.getCachedView(R.id.edt_npaadharno)).setEnabled(false);
                            ((NPCustomEditText) npEditeProfile.getCachedView(R.id.edt_nppincode)).setEnabled(false);
                            Spinner spinner = npEditeProfile.stateSpinner;
                            spinner.setEnabled(false);
                        } else if (npEditeProfile.kycStatus.equals("6")) {
                            ((Button) npEditeProfile.getCachedView(R.id.npbtn_ekyc)).setVisibility(View.VISIBLE);
                        } else {
                            if (npEditeProfile.kycMessage.length() > 0) {
                                MainActivity.showAlertDialog(R.drawable.nperror, npEditeProfile, npEditeProfile.kycMessage);
                            }
                            ((Button) npEditeProfile.getCachedView(R.id.npbtn_kyc)).setVisibility(View.VISIBLE);
                            ((Button) npEditeProfile.getCachedView(R.id.btn_npeditpro)).setVisibility(View.VISIBLE);
                        }
                        // The state id doubles as the spinner position, so "4" selects the fifth
                        // entry. A non-numeric id throws NumberFormatException, which the catch
                        // below only prints.
                        Spinner spinner2 = npEditeProfile.stateSpinner;
                        spinner2.setSelection(Integer.parseInt(npEditeProfile.stateId));
                        return;
                    }
                    MainActivity.showAlertDialog(R.drawable.nperror, npEditeProfile, object.getString("STMSG"));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            }
            case 14: {

                NPHomePage nPHomePage = (NPHomePage) target;
                int id = NPHomePage.REQUEST_CODE;
                try {
                    // The progress dialog is dismissed on both status outcomes. When parsing
                    // throws, only the generic alert appears.
                    if(object.getInt("STCODE") == 0) {
                        nPHomePage.dismissProgressDialog();
                        Object newMsg = object.get("STMSG");
                        if (newMsg instanceof JSONArray) {
                            JSONArray array = object.getJSONArray("STMSG");
                            int len = array.length();
                            // Each item is appended to the screen's builder with ".." after it and
                            // also added to the shared static list. The builder is not reset here,
                            // so items "A" and "B" give "A..B.." on top of anything already
                            // collected.
                            for(int i = 0; i < len; i ++) {
                                JSONObject json = array.getJSONObject(i);
                                json.getString("NEWSID");
                                nPHomePage.newsItem = json.getString("NEWS");
                                nPHomePage.newsBuilder.append(nPHomePage.newsItem);
                                nPHomePage.newsBuilder.append("..");
                                ArrayList<String> newsList = NewsState.items;
                                newsList.add(nPHomePage.newsItem);
                            }

                        } else if(newMsg instanceof JSONObject) {
                            JSONObject json = object.getJSONObject("STMSG");
                            json.getString("NEWSID");
                            nPHomePage.newsItem = json.getString("NEWS");
                            nPHomePage.newsBuilder.append(nPHomePage.newsItem);
                            nPHomePage.newsBuilder.append("..");
                            ArrayList<String> newsList = NewsState.items;
                            newsList.add(nPHomePage.newsItem);
                        }
                        // The joined text is stored in shared state before being shown. Selecting
                        // the single-line ticker lets a marquee-ellipsized TextView scroll.
                        NewsState.text = String.valueOf(nPHomePage.newsBuilder);
                        nPHomePage.newsTicker.setVisibility(View.VISIBLE);
                        nPHomePage.newsTicker.setText(NewsState.text);
                        nPHomePage.newsTicker.setSelected(true);
                        nPHomePage.newsTicker.setSingleLine(true);


                    } else {
                        // A non-zero status hides the ticker and empties the shared text, so later
                        // readers see no stale news.
                        nPHomePage.dismissProgressDialog();
                        nPHomePage.newsTicker.setVisibility(View.GONE);
                        NewsState.text = "";
                    }

                }catch (Exception e) {
                    e.printStackTrace();
                    MainActivity.showAlertDialog(R.drawable.nperror, nPHomePage, "Something goes wrong");
                }
                return;
            }
            case 15: {
                NPIPCreditCardActivity nPIPCreditCardActivity = (NPIPCreditCardActivity) target;
                // This branch has no try block, so a missing STCODE or STMSG throws JSONException
                // out to the caller. On success the card number, holder, amount and mobile inputs
                // are cleared after the alert.
                if(object.getInt("STCODE") == 0) {
                    nPIPCreditCardActivity.dismissProgressDialog();
                    MainActivity.showAlertDialog(R.drawable.npsuccess, nPIPCreditCardActivity, object.getString("STMSG"));
                    nPIPCreditCardActivity.np_etcreditcardno.setText("");
                    nPIPCreditCardActivity.getCardHolderField().setText("");
                    nPIPCreditCardActivity.getAmountField().setText("");
                    nPIPCreditCardActivity.getMobileField().setText("");
                } else {
                    nPIPCreditCardActivity.dismissProgressDialog();
                    MainActivity.showAlertDialog(R.drawable.nperror, nPIPCreditCardActivity, object.getString("STMSG"));
                }
                return;
            }
            default: {
                NP_IPCreditcardReport np_IPCreditcardReport = (NP_IPCreditcardReport) target;
                ArrayList<CreditCardItem> creditItems = np_IPCreditcardReport.items;
                try {
                    // Dismissing first means the progress dialog also closes on a failure status
                    // or a parse error.
                    np_IPCreditcardReport.dismissProgressDialog();
                    if(object.getInt("STCODE") == 0) {
                        np_IPCreditcardReport.dismissProgressDialog();

                        Object creditObj = object.get("STMSG");

                        // The array and single-object forms produce identical card items. As in
                        // the utility report, the list is appended to and never cleared here.
                        if(creditObj instanceof JSONArray) {
                            JSONArray array = object.getJSONArray("STMSG");
                            int length = array.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject json = array.getJSONObject(i);
                                CreditCardItem cardItem = new CreditCardItem();
                                cardItem.transactionId = json.getString("TRNID");
                                cardItem.transactionDate = json.getString("TRNDATE");
                                cardItem.customerMobile = json.getString("CMOBNO");
                                cardItem.cardNumber = json.getString("CCN");
                                cardItem.amount = json.getString("AMT");
                                cardItem.ifsc = json.getString("IFSC");
                                cardItem.bankReference = json.getString("BRNO");
                                cardItem.bankName = json.getString("BKNM");
                                cardItem.status = json.getString("STATUS");
                                cardItem.statusMessage = json.getString("STATUSMSG");
                                creditItems.add(cardItem);
                            }

                        } else {
                            JSONObject json = object.getJSONObject("STMSG");
                            CreditCardItem cardItem = new CreditCardItem();
                            cardItem.transactionId = json.getString("TRNID");
                            cardItem.transactionDate = json.getString("TRNDATE");
                            cardItem.customerMobile = json.getString("CMOBNO");
                            cardItem.cardNumber = json.getString("CCN");
                            cardItem.amount = json.getString("AMT");
                            cardItem.ifsc = json.getString("IFSC");
                            cardItem.bankReference = json.getString("BRNO");
                            cardItem.bankName = json.getString("BKNM");
                            cardItem.status = json.getString("STATUS");
                            cardItem.statusMessage = json.getString("STATUSMSG");
                            creditItems.add(cardItem);
                        }
                        // The report list is handed over through a static field. Navigation and
                        // finish happen only when at least one item exists, so a successful but
                        // empty reply leaves the screen unchanged with no alert.
                        if (creditItems.size() > 0) {
                            np_IPCreditcardReport.dismissProgressDialog();
                            ApiConfig.creditReportList = creditItems;
                            np_IPCreditcardReport.startActivity(new Intent(np_IPCreditcardReport, NPCreditReportList.class));
                            np_IPCreditcardReport.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                            np_IPCreditcardReport.finish();
                        }
                    } else {
                        MainActivity.showAlertDialog(R.drawable.nperror, np_IPCreditcardReport, object.getString("STMSG"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    /**
     * For selector 1, asks the server to resend the beneficiary-deletion OTP. Every other selector
     * does nothing.
     */
    @Override
    public void onPasteRequested(com.google.android.material.bottomsheet.BottomSheetDialogFragment event) {
        switch (kind) {
            case 1: {
                NPPBeneListActivity nPPBeneListActivity = (NPPBeneListActivity) target;
                NppBeneficiary beneficiary = nPPBeneListActivity.selectedBeneficiary;
                String bId = beneficiary.rNo;
                nPPBeneListActivity.requestType = MenuAction.OTHER;

                // Only the mobile number is HTML-encoded; the bank id, record number and the three
                // AppConstants values go into their tags unchanged.
                String mobNo = TextUtils.htmlEncode(nPPBeneListActivity.getBinding().mobileText.getText().toString());
                String bankID = nPPBeneListActivity.bankId;

                String latitude = AppConstants.selectedDeviceName;
                String longitude = AppConstants.selectedPackageName;
                String geoAccuracy = AppConstants.selectedDeviceCode;

                // The pieces are passed in tag order. With bank id "12", mobile "98" and record
                // number "5", the text starts
                // "<REQTYPE>NRDBOTP</REQTYPE><BNKPP>12</BNKPP><CM>98</CM><RNO>5</RNO><LT>" and
                // ends with the GAC tag.
                StringBuilder builder = MiscUtils.builderOf("<REQTYPE>NRDBOTP</REQTYPE><BNKPP>", bankID, "</BNKPP><CM>", mobNo,
                        "</CM><RNO>");
                StringConcat.appendAll(builder, bId, "</RNO><LT>", latitude, "</LT><LG>");
                String req = BuilderUtils.appendAllAndBuild(builder, longitude, "</LG><GAC>", geoAccuracy, "</GAC>");
                ApiRequester.requestWithDefaults(nPPBeneListActivity.getViewModel(), nPPBeneListActivity, req,
                        "NPP_ResendDBOTP", ServiceType.DMR, false, 48);
                return;
            }
            default: {
                return;
            }
        }
    }

    /**
     * For selector 1, submits the beneficiary-deletion OTP with the same tags as the resend
     * request plus an encoded OTP tag, after marking the screen's request type as DELETE. Any
     * other selector treats target as the login screen and validates a login OTP.
     */
    @Override
    public void onOtpSubmitted(String otp) {
        switch(kind) {
            case 1: {
                NPPBeneListActivity nppBeneListActivity = (NPPBeneListActivity) target;
                NppBeneficiary beneficiary = nppBeneListActivity.selectedBeneficiary;
                String bId = beneficiary.rNo;

                nppBeneListActivity.requestType = MenuAction.DELETE;

                String mobNo = TextUtils.htmlEncode(nppBeneListActivity.getBinding().mobileText.getText().toString());
                String bankID = nppBeneListActivity.bankId;

                String latitude = AppConstants.selectedDeviceName;
                String longitude = AppConstants.selectedPackageName;
                String geoAccuracy = AppConstants.selectedDeviceCode;

                StringBuilder builder = MiscUtils.builderOf("<REQTYPE>NSDBOTP</REQTYPE><BNKPP>", bankID, "</BNKPP><CM>", mobNo,
                        "</CM><RNO>");
                StringConcat.appendAll(builder, bId, "</RNO><OTP>", TextUtils.htmlEncode(otp), "</OTP><LT>");
                StringConcat.appendAll(builder, latitude, "</LT><LG>", longitude, "</LG><GAC>");
                String req = StringConcat.appendAndBuild(builder, geoAccuracy, "</GAC>");
                ApiRequester.requestWithDefaults(nppBeneListActivity.getViewModel(), nppBeneListActivity, req,
                        "NPP_SubmitDBOTP", ServiceType.DMR, false, 48);
                return;
            }
            default: {
                // The login path sets userType before sending. Its request carries the encoded
                // stored mobile number, the stored SMS password unencoded and the encoded OTP, and
                // it goes through the view model's requester with its final flag set to true.
                LoginActivity loginActivity = (LoginActivity) target;
                loginActivity.userType = MenuAction.SUBMIT;
                UserPrefs prefs = UserPrefs.INSTANCE;
                String req = StringConcat.appendAndBuild(MiscUtils.builderOf("<REQTYPE>VOTP</REQTYPE><MOBILENO>", TextUtils.htmlEncode(prefs.getMobileNo()),
                        "</MOBILENO><SMSPWD>", prefs.getSmsPassword(), "</SMSPWD><OTP>"), TextUtils.htmlEncode(otp), "</OTP>");
                ((ApiRequester) loginActivity.viewModel.getValue()).request(loginActivity, req, "ValidateOTP", true);
                return;
            }
        }
    }

    /**
     * Needs the shared settings to be initialised first; otherwise it throws IllegalStateException
     * before writing anything.
     */
    @Override
    public void onReady() {
        helpers.PreferenceHelper settingsMain = AppSession.settings;
        if (settingsMain == null) throw new IllegalStateException("Call init() first");

        if (settingsMain == null) {
            throw new IllegalStateException("Call init() first");
        }

        // Toggle the biometric lock setting
        settingsMain.putBoolean("key_bio_lock", !settingsMain.isBioLockEnabled());
    }

    /**
     * Registers a complaint. The details are the selected complaint item, ".\n" and the typed
     * text, and the type is the zero-based position in the type spinner. For example, position 2
     * with item "Refund" and text "late" gives CTYPE 2 and CDTL "Refund.\nlate", HTML-encoded. The
     * string argument is not used.
     */
    @Override
    public void onResult(String str) {
        ComplaintActivity complaintActivity = (ComplaintActivity) target;
        String compDetails = StringConcat.concat(((CommonSpinnerView) complaintActivity.getBinding().complaintSpinner).getSelectedItem(), ".\n",
                ((SmartInputField) complaintActivity.getBinding().detailsInput).getText());
        String compType = String.valueOf(((CommonSpinnerView) complaintActivity.getBinding().typeSpinner).getSelectedPosition());

        String req = "<REQTYPE>CMP</REQTYPE><CTYPE>" + compType + "</CTYPE><CDTL>" + TextUtils.htmlEncode(compDetails) + "</CDTL>";
        ApiRequester.requestWithDefaults((ApiRequester) complaintActivity.viewModel.getValue(), complaintActivity, req,
                "ComplaintRegister", ServiceType.SERVICE, false, 48);
    }

    /**
     * Requests a fund settlement. Method code "9" is stored on the screen and sent with the
     * session id, auth key, bank id, amount and transfer mode as JSON. The JSON is Base64-encoded
     * and sent both as the CData query value and as the body.
     */
    @Override
    public void onAction() {
        NPAepsFundsettlemnt aepsfundsettlemnt = (NPAepsFundsettlemnt) target;
        aepsfundsettlemnt.methodCode = "9";
        String amount = aepsfundsettlemnt.amount;
        String transferMode = aepsfundsettlemnt.transferMode;

        JSONObject jsonRequestDataObj = new JSONObject();
        try {
            jsonRequestDataObj.put("SSNID", ApiConfig.sessionId);
            jsonRequestDataObj.put("ASKEY", ApiConfig.authKey);
            jsonRequestDataObj.put("Method", aepsfundsettlemnt.methodCode);
            jsonRequestDataObj.put("BKID", aepsfundsettlemnt.bankId);
            jsonRequestDataObj.put("SAMT", amount);
            jsonRequestDataObj.put("TRMD", transferMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String requestJson = jsonRequestDataObj.toString();
        byte[] bytes = requestJson.getBytes(Charsets.UTF_8);
        // Base64.DEFAULT inserts line breaks into long output and ends it with a newline, and that
        // text goes into the query string and the body as it is.
        String encodeToString = Base64.encodeToString(bytes, Base64.DEFAULT);
        String query = "&Method=" + aepsfundsettlemnt.methodCode + "&CData=" + encodeToString;

        // The progress dialog appears before the call, and the reply is delivered to a repository
        // callback built with code 14 and this screen.
        aepsfundsettlemnt.showProgressDialog(aepsfundsettlemnt);
        RequestBuilder request = RequestFactory.create("https://api.payments.example/NPWAPI/AEPS1Service.ashx?" + query);
        request.priority = 2;
        request.contentType = "application/text";
        request.setBody(encodeToString);
        request.build().getAsString(new AppRepository(14, aepsfundsettlemnt));
    }

    /**
     * Handles a text reply: selector 11 for the AEPS screen, any other value for the self-bank
     * screen. Text that begins with "{" is parsed as JSON; anything else is shown as a plain
     * message. Because the check is on the very first character, a reply with leading whitespace
     * takes the plain-message path.
     */
    @Override
    public void s(String msg) {
        try{
            switch (kind){
                case 11:{
                    NPAeps npAeps = (NPAeps) target;
                    if(StringsKt.startsWith(msg,"{",false)) {
                        npAeps.dismissProgressDialog();
                        JSONObject response = new JSONObject(msg);
                        if (response.has("Success")) {
                            // A reply of this kind, received while responseData is "4" and
                            // carrying a Success value that begins with "<", is shown in a receipt
                            // dialog. The form is then reset for the next transaction and
                            // responseData moves to "2".
                            if ("4".equals(npAeps.responseData) && StringsKt.startsWith(response.getString("Success"),"<",false)) {
                                String receipt = response.getString("Success");

                                new ReceiptDialog(npAeps, receipt).show();
                                npAeps.responseData = "2";
                                npAeps.getAmountEditText().setText("");
                                ((Spinner) npAeps.getCachedView(R.id.sp_trntype)).setSelection(0);
                                ((Button) npAeps.getCachedView(R.id.npaepsaddmoney_btn)).setVisibility(View.VISIBLE);
                                ((Button) npAeps.getCachedView(R.id.buttonConfirm)).setVisibility(View.GONE);
                                ((NPCustomEditText) npAeps.getCachedView(R.id.npet_uid)).setText("");
                                ((NPCustomEditText) npAeps.getCachedView(R.id.npet_mobile)).setText("");
                                ((AutoCompleteTextView) npAeps.getCachedView(R.id.bankList)).setText("");
                                // The bank, BIN, amount and both captured biometric values are
                                // cleared, and the capture button goes back to its normal
                                // background.
                                npAeps.bankName = "";
                                npAeps.binNumber = 0L;
                                npAeps.amount = 0;
                                npAeps.customerCaptureData = "";
                                npAeps.agentCaptureData = "";
                                ((TextView) npAeps.getCachedView(R.id.buttoncustcap))
                                        .setBackground(npAeps.getDrawable(R.drawable.np_edittext_background));
                                ((NPCustomEditText) npAeps.getCachedView(R.id.npet_mobile)).setText("");
                                ((Spinner) npAeps.getCachedView(R.id.npserviceOption)).setSelection(0);
                                ((LinearLayout) npAeps.getCachedView(R.id.llbank)).setVisibility(View.GONE);
                                ((NPCustomEditText) npAeps.getCachedView(R.id.npet_uid)).requestFocus();
                            } else if (!"null".equals(response.getString("Success"))) {
                                // A non-receipt success asks whether a receipt is wanted. The
                                // positive button is bound to a dispatcher holding the parsed
                                // reply and the screen, and the negative button to a
                                // dialog-closing listener.
                                j_2 successDialog = new j_2(npAeps);
                                successDialog.setTitle(ApiConfig.dialogTitle);
                                successDialog.setMessage(response.getString("Success") + "\n DO you want receipt ?");
                                successDialog.setBackgroundColor(R.color.dialogSuccessBackgroundColor);
                                successDialog.setIcon(R.drawable.succes);
                                ((AlertDialog) successDialog.b).setCancelable(true);
                                successDialog.setPositiveText(npAeps.getString(R.string.dialog_yes_button));
                                successDialog.setNegativeText(npAeps.getString(R.string.dialog_no_button));
                                successDialog.showNegativeButton();
                                successDialog.setButtonColor(R.color.dialogInfoBackgroundColor);
                                successDialog.applyButtonStyle();
                                successDialog.applyNegativeStyle();
                                successDialog.setPositiveListener(new TaskDispatcher(4, response, npAeps));
                                successDialog.setNegativeListener(new DevSettings(13));
                                successDialog.show();
                            } else if (response.has("Error") && !"null".equals(response.getString("Error"))) {
                                j_2 errorDialog = new j_2(npAeps);
                                errorDialog.setTitle(ApiConfig.dialogTitle);
                                errorDialog.setMessage(response.getString("Error"));
                                errorDialog.setBackgroundColor(R.color.dialogErrorBackgroundColor);
                                errorDialog.setIcon(R.drawable.ic_dialog_error);
                                ((AlertDialog) errorDialog.b).setCancelable(true);
                                errorDialog.setPositiveText(npAeps.getString(R.string.dialog_ok_button));
                                errorDialog.setButtonColor(R.color.dialogErrorBackgroundColor);
                                errorDialog.applyButtonStyle();
                                errorDialog.setPositiveListener(new DevSettings(13));
                                errorDialog.show();
                            }
                            // The captured biometric data is cleared on every path through a
                            // Success reply, so a new capture is needed before retrying.
                            npAeps.customerCaptureData = "";
                            npAeps.agentCaptureData = "";
                            ((TextView) npAeps.getCachedView(R.id.buttoncustcap))
                                    .setBackground(npAeps.getDrawable(R.drawable.np_edittext_background));
                            return;
                        } else if (response.has("Error")) {
                            npAeps.customerCaptureData = "";
                            npAeps.agentCaptureData = "";
                            ((TextView) npAeps.getCachedView(R.id.buttoncustcap))
                                    .setBackground(npAeps.getDrawable(R.drawable.np_edittext_background));
                            if (!"null".equals(response.getString("Error"))) {
                                j_2 errorDialog = new j_2(npAeps);
                                errorDialog.setTitle(ApiConfig.dialogTitle);
                                errorDialog.setMessage(response.getString("Error"));
                                errorDialog.setBackgroundColor(R.color.dialogErrorBackgroundColor);
                                errorDialog.setIcon(R.drawable.ic_dialog_error);
                                ((AlertDialog) errorDialog.b).setCancelable(true);
                                errorDialog.setPositiveText(npAeps.getString(R.string.dialog_ok_button));
                                errorDialog.setButtonColor(R.color.dialogErrorBackgroundColor);
                                errorDialog.applyButtonStyle();
                                errorDialog.setPositiveListener(new DevSettings(13));
                                errorDialog.show();
                            }
                            return;
                        } else {
                            npAeps.customerCaptureData = "";
                            npAeps.agentCaptureData = "";
                            ((TextView) npAeps.getCachedView(R.id.buttoncustcap))
                                    .setBackground(npAeps.getDrawable(R.drawable.np_edittext_background));
                            // A JSON reply with neither key is shown with its braces removed, so
                            // {"k":"v"} appears as "k":"v".
                            String plainMessage = StringsKt.replace(StringsKt.replace(msg, "{", "", false), "}", "", false);
                            j_2 infoDialog = new j_2(npAeps);
                            infoDialog.setTitle(ApiConfig.dialogTitle);
                            infoDialog.setMessage(plainMessage);
                            infoDialog.setBackgroundColor(R.color.dialogInfoBackgroundColor);
                            infoDialog.setIcon(R.drawable.ic_dialog_info);
                            ((AlertDialog) infoDialog.b).setCancelable(true);
                            infoDialog.setPositiveText(npAeps.getString(R.string.dialog_ok_button));
                            infoDialog.setButtonColor(R.color.dialogInfoBackgroundColor);
                            infoDialog.applyButtonStyle();
                            infoDialog.setPositiveListener(new DevSettings(13));
                            infoDialog.show();
                            return;
                        }
                    } else {
                        // Non-JSON text, such as a server error page, is shown unchanged in an
                        // info dialog after the progress dialog closes and the captures are
                        // cleared.
                        npAeps.dismissProgressDialog();
                        npAeps.customerCaptureData = "";
                        npAeps.agentCaptureData = "";
                        ((TextView) npAeps.getCachedView(R.id.buttoncustcap))
                                .setBackground(npAeps.getDrawable(R.drawable.np_edittext_background));
                        j_2 infoDialog = new j_2(npAeps);
                        infoDialog.setTitle(ApiConfig.dialogTitle);
                        infoDialog.setMessage(msg);
                        infoDialog.setBackgroundColor(R.color.dialogInfoBackgroundColor);
                        infoDialog.setIcon(R.drawable.ic_dialog_info);
                        ((AlertDialog) infoDialog.b).setCancelable(true);
                        infoDialog.setPositiveText(npAeps.getString(R.string.dialog_ok_button));
                        infoDialog.setButtonColor(R.color.dialogInfoBackgroundColor);
                        infoDialog.applyButtonStyle();
                        infoDialog.setPositiveListener(new DevSettings(13));
                        infoDialog.show();
                    }
                    return;
                }
                default:{
                    NPSelfBank npSelfBank = (NPSelfBank) target;
                    if(StringsKt.startsWith(msg,"{",false)) {
                        npSelfBank.dismissProgressDialog();

                        JSONObject response = new JSONObject(msg);
                        if (response.has("Success")) {
                            // Success counts only for service "7": the IFSC, account and bank
                            // inputs are cleared, the agent bank list is requested again and the
                            // success text is shown. For any other service the Error key is read
                            // instead; if it is absent, getString throws and the exception leaves
                            // through the catch below.
                            if (npSelfBank.getServiceId().equals("7") && !"null".equals(response.getString("Success"))) {
                                npSelfBank.setServiceId("7");

                                ((NPCustomEditText) npSelfBank.findViewById(R.id.edt_npifsc)).setText("");
                                ((NPCustomEditText) npSelfBank.findViewById(R.id.edt_npaccountno)).setText("");
                                ((AutoCompleteTextView) npSelfBank.findViewById(R.id.np_edtbankList)).setText("");
                                try {
                                    // A failure to start the list refresh is only printed, so the
                                    // success alert still appears.
                                    npSelfBank.sendRequest("<REQTYPE>NPWAGABL</REQTYPE>", "NPWA_GetAgentBankList", npSelfBank,
                                            new DispatchCallback(19, npSelfBank));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                MainActivity.showAlertDialog(R.drawable.npsuccess, npSelfBank, response.getString("Success"));
                            } else if (!"null".equals(response.getString("Error"))) {
                                MainActivity.showAlertDialog(R.drawable.nperror, npSelfBank, response.getString("Error"));
                            }
                        }
                    } else {
                        npSelfBank.dismissProgressDialog();
                        MainActivity.showAlertDialog(R.drawable.nperror, npSelfBank, msg);
                    }
                    return;
                }
            }
        }
        catch (Throwable thrown) {
            // JSONException from parsing leaves through rethrow unchanged, even though s declares
            // no checked exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Throws any Throwable without wrapping it. The cast to T is erased at runtime, and T is
     * inferred as an unchecked type at each call site, so the compiler does not require a throws
     * clause. It never returns normally; the return type only lets callers write "throw
     * rethrow(e)" so the compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Only the two member-list actions start loading; every other action is ignored. The load runs
     * as a coroutine in the activity's lifecycle scope, so it is cancelled when that lifecycle is
     * destroyed, and it reports through a dispatch function built with code 9 and the activity.
     */
    @Override
    public void onPicked(MenuAction funcType) {
        if (funcType == MenuAction.MEM_LIST_PROGRESS || funcType == MenuAction.MEM_LIST) {
            VoucherEntryActivity activity = (VoucherEntryActivity) target;
            DispatchFunction2 perform = new DispatchFunction2(9, activity);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VoucherLoadTask(activity, perform, null, 0));
        }
    }

    @Override
    public void onActivityResult(Object data) {
        ActivityResult activityResult = (ActivityResult) data;
        FragmentCoordinator coordinator = (FragmentCoordinator) target;
        // pollLast removes the most recently launched request, so results are matched last-in,
        // first-out. An empty queue only logs a warning.
        PendingUpdate pollLast = (PendingUpdate) coordinator.launchedFragments.pollLast();
        if (pollLast == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = pollLast.who;
        int requestCode = pollLast.requestCode;
        // The fragment is looked up by its who key. If no fragment matches, the result is dropped
        // with a warning; otherwise it receives the stored request code with the result code and
        // data.
        Fragment fragment = coordinator.store.findFragmentByWho(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
        } else {
            fragment.onActivityResult(requestCode, activityResult.getResultCode(), activityResult.getData());
        }
    }

    /**
     * Search works in three ways. Text of three or more characters queries the local operator
     * table, empty text restores the full operator list, and one or two characters does nothing.
     */
    @Override
    public void onSearchTextChanged(String s) {
        NPUtilityService service = (NPUtilityService) target;
        NpDatabaseHelper dataBaseHelper = service.dbHelper;
        if (s.length() >= 3) {
            Cursor cursor = null;
            try {
                // Quotes are doubled so the search text stays inside the SQL literal
                String searchText = s.replace("'", "''");
                // The query matches the service name anywhere with LIKE and restricts the service
                // type to the screen's category id, which is inserted without quotes. Doubling
                // quotes turns o'n into o''n.
                cursor = dataBaseHelper.runQuery("Select * From " + dataBaseHelper.operatorListTable + " Where " + dataBaseHelper.serviceNameColumn + " like '%" + searchText + "%'AND " + dataBaseHelper.serviceTypeColumn + "=" + service.categoryId);
                ArrayList<ServiceRecord> operatorArrayList = new ArrayList<>();
                // A positive count guarantees that moveToFirst lands on a row, so the do-while
                // reads at least one record.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        String serviceId = cursor.getString(cursor.getColumnIndex(dataBaseHelper.serviceIdColumn));
                        String serviceName = cursor.getString(cursor.getColumnIndex(dataBaseHelper.serviceNameColumn));
                        String serviceDetail = cursor.getString(cursor.getColumnIndex(dataBaseHelper.smsCodeColumn));
                        ServiceRecord operatorModel = new ServiceRecord();
                        operatorModel.serviceId = serviceId;
                        operatorModel.serviceName = serviceName;
                        operatorModel.smsCode = serviceDetail;
                        operatorModel.serviceMode = cursor.getString(cursor.getColumnIndex(dataBaseHelper.serviceModeColumn));
                        // Each row becomes a record carrying the id, name, SMS code, mode and
                        // sub-service flag.
                        operatorModel.ubServices = cursor.getInt(cursor.getColumnIndex(dataBaseHelper.ubServicesColumn));
                        operatorArrayList.add(operatorModel);
                    } while (cursor.moveToNext());

                    if (operatorArrayList.size() > 0) {
                        ((TextView) service.getCachedView(R.id.service_not_found)).setVisibility(View.GONE);
                        // A new adapter replaces the previous one on every search, and the list
                        // uses a vertical layout; orientation 1 is vertical.
                        service.OthermAdapter = new ReportAdapter(service, operatorArrayList, service.listType);
                        ((RecyclerView) service.getCachedView(R.id.categorylistrv))
                                .setLayoutManager(new LinearLayoutManager(service, 1, false));
                        ((RecyclerView) service.getCachedView(R.id.categorylistrv)).setItemAnimator(new DefaultItemAnimator());
                        RecyclerView recyclerView = (RecyclerView) service.getCachedView(R.id.categorylistrv);
                        ReportAdapter adapter = service.OthermAdapter;
                        recyclerView.setAdapter(adapter);
                    }
                } else {
                    // No matching rows shows an alert and leaves the previously displayed list in
                    // place.
                    MainActivity.showAlertDialog(R.drawable.nperror, service, "Operator Not Found,Please try after sometime or Invalid Operator Character");
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            } finally {
                // The cursor and then the database helper are closed on every path, including
                // after an exception.
                if (cursor != null) {
                    cursor.close();
                }
                dataBaseHelper.close();
            }
        } else if (s.equals("")) {
            service.showOperators(service.operatorList);
        }
    }

    /**
     * Handles a request error with selector 11 for the AEPS screen and any other value for the
     * self-bank screen. The progress dialog closes before the alert so it does not stay on screen.
     * The alert text is "Anerror" followed by the error's t value.
     */
    @Override
    public void h(c4.a error) {
        switch (kind) {
            case 11: {
                NPAeps npAeps = (NPAeps) target;
                npAeps.dismissProgressDialog();
                MainActivity.showAlertDialog(R.drawable.nperror, npAeps, "Anerror" + error.t);
                return;
            }
            default: {
                MainActivity npSelfBank = (NPSelfBank) target;
                npSelfBank.dismissProgressDialog();
                MainActivity.showAlertDialog(R.drawable.nperror, npSelfBank, "Anerror" + error.t);
                return;
            }
        }
    }

    /**
     * Schedules the submenu response to hovering. All pending hover work is cancelled first, then
     * the hovered menu is found among the showing menus by identity. A menu that is not showing is
     * ignored.
     */
    @Override
    public void onItemHoverEnter(MenuBuilder route, MenuItem extras) {
        CascadingPopup palette = (CascadingPopup) target;
        Handler handler = palette.hoverHandler;
        handler.removeCallbacksAndMessages(null);

        ArrayList<ShownMenu> items = palette.showingMenus;
        int n = items.size();
        int currentIndex = -1;
        for (int i = 0; i < n; i++) {
            if (route == items.get(i).menu) {
                currentIndex = i;
                break;
            }
        }
        if (currentIndex == -1)
            return;

        ShownMenu nextRoute;
        nextRoute = null;

        // The runnable receives the next showing menu, or null when the hovered menu is last. With
        // showing menus A, B and C, hovering B passes C and hovering C passes null.
        int nextIndex = currentIndex + 1;
        if (nextIndex < items.size()) {
            nextRoute = items.get(nextIndex);
        }

        // The runnable runs 200 ms later and uses the hovered menu as its token, which is what
        // lets onItemHoverExit cancel it.
        handler.postAtTime(new HoverRunnable(this, nextRoute, extras, route, 0), route, SystemClock.uptimeMillis() + 200L);
    }

    /**
     * Pairs any target with a selector; the caller must choose a pair that matches the methods
     * that will fire.
     */
    public CallbackHandler(int type, Object data) {
        this.kind = type;
        this.target = data;
    }

    /**
     * Uses selector 0 and stores a HashMap filled from the entries of the given set.
     */
    public CallbackHandler(Set set) {
        this.kind = 0;
        this.target = new HashMap<>();
        for (RegistryEntry entry : (Set<RegistryEntry>) set) {
            HashMap map = (HashMap) this.target;
            map.put(RegistryKey.class, entry.value);
        }
    }

    /**
     * Uses selector 5 and builds the prefix used by the logging methods. For uid 10123, pid 4567
     * and tag "Tag" the prefix is "UID: [10123]  PID: [4567] Tag".
     */
    public CallbackHandler(String str) {
        this.kind = 5;

        this.target = ("UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] ").concat(str);
    }

    /**
     * Uses selector 4 and builds a chain of cached providers that all share one response handler.
     * The second stage takes the first, the fourth takes the second and third, and the stored
     * target wraps the fourth, so the construction order follows these dependencies.
     */
    public CallbackHandler(AppModule module) {
        this.kind = 4;

        ResponseHandler responseHandler = new ResponseHandler(4, module);
        CachedProvider first = Providers.cached(new DispatchCallback(6, responseHandler));
        CachedProvider second = Providers.cached(new TaggedHolder(5, responseHandler, first));
        CachedProvider third = Providers.cached(new ProviderFactory(4, responseHandler));
        CachedProvider fourth = Providers.cached(new EventRequestBuilder(second, third, responseHandler, 18));
        this.target = Providers.cached(new CallbackDispatcher(6, fourth));
    }

    /**
     * Uses selector 2. The decoder works over the 256-element QR field, and decodeMatrix needs
     * this constructor because it casts target to the decoder.
     */
    public CallbackHandler() {
        this.kind = 2;

        this.target = new ReedSolomonDecoder(GenericGF.QR_CODE_FIELD_256);
    }

    private void ignoreResult(com.google.android.material.bottomsheet.BottomSheetDialogFragment event) {
    }

    /**
     * Decodes a QR grid in five stages: remove the data mask, mark function-pattern modules, read
     * codewords in zig-zag order, de-interleave and error-correct the blocks, then parse the mode
     * segments into text. Any failure leaves as FormatException, ChecksumException or
     * IllegalArgumentException through rethrow.
     */
    public DecoderResult decodeMatrix(GridParser parser, Map hints) {
        try {
            Version version = parser.readVersion();
            ErrorCorrectionLevel ecLevel = parser.readFormatInfo().ecLevel;
            FormatInfo formatInfo = parser.readFormatInfo();
            Version layoutVersion = parser.readVersion();
            // The mask index from the format information is mapped through the table to the
            // pattern that isMasked tests.
            int maskIndex = MaskTable.ordinals(8)[formatInfo.dataMaskIndex];
            BitMatrix grid = (BitMatrix) parser.grid;
            int dimension = grid.getHeight();
            // Undo the data mask
            for (int row = 0; row < dimension; row++) {
                // Flipping every masked module reverses the mask, because applying the same mask
                // twice restores the original bit. The grid is changed in place.
                for (int col = 0; col < dimension; col++) {
                    if (MiscUtils.isMasked(maskIndex, row, col)) {
                        grid.flip(col, row);
                    }
                }
            }
            // The symbol side is 4 × version + 17, so version 1 is 21 modules and version 7 is 45.
            int sizeOffset = layoutVersion.getVersionNumber() * 4;
            int size = sizeOffset + 17;
            int totalCodewords = layoutVersion.getTotalCodewords();
            // Mark the areas that hold no data: finder, alignment, timing and version patterns
            BitMatrix functionPattern = new BitMatrix(size, size);
            // The three finder corners are marked with their separators and format areas.
            // farCorner is side − 8, which is 13 for version 1, so the top-right and bottom-left
            // blocks are 8 by 9.
            functionPattern.setRegion(0, 0, 9, 9);
            int farCorner = sizeOffset + 9;
            functionPattern.setRegion(farCorner, 0, 8, 9);
            functionPattern.setRegion(0, farCorner, 9, 8);
            int[] centers = layoutVersion.getAlignmentPatternCenters();
            int centerCount = centers.length;
            for (int x = 0; x < centerCount; x++) {
                int top = centers[x] - 2;
                for (int y = 0; y < centerCount; y++) {
                    // Alignment patterns whose centres coincide with the top-left, top-right or
                    // bottom-left finders are skipped. For version 2, with centres 6 and 18, only
                    // the one centred at (18,18) is marked. Version 1 has no centres, so nothing
                    // is marked.
                    if ((x != 0 || y != 0 && y != centerCount - 1) && (x != centerCount - 1 || y != 0)) {
                        functionPattern.setRegion(centers[y] - 2, top, 5, 5);
                    }
                }
            }
            // The timing row and column at index 6 are marked between the finders, a run of 4 ×
            // version modules, for example 4 modules starting at index 9 for version 1.
            functionPattern.setRegion(6, 9, 1, sizeOffset);
            functionPattern.setRegion(9, 6, sizeOffset, 1);
            // From version 7 on, two 6-by-3 version-information blocks are marked at offset side −
            // 11.
            if (layoutVersion.getVersionNumber() > 6) {
                int versionArea = sizeOffset + 6;
                functionPattern.setRegion(versionArea, 0, 3, 6);
                functionPattern.setRegion(0, versionArea, 6, 3);
            }
            // Read the codewords in the zig-zag column order
            byte[] codewords = new byte[totalCodewords];
            int column;
            // Reading starts at the rightmost column pair and alternates upward and downward
            // passes. Column 6 is the vertical timing column, so reaching it shifts the pair one
            // column left. Bits of non-function modules are packed most-significant-first, and
            // every eighth bit completes a codeword.
            int lastIndex = column = dimension - 1;
            int readingUp = 1;
            int resultOffset = 0;
            int bitsRead = 0;
            int currentByte = 0;
            for (; column > 0; column -= 2) {
                if (column == 6) {
                    column--;
                }
                for (int step = 0; step < dimension; step++) {
                    int row;
                    if (readingUp != 0) {
                        row = lastIndex - step;
                    } else {
                        row = step;
                    }
                    for (int offset = 0; offset < 2; offset++) {
                        int x = column - offset;
                        if (!functionPattern.get(x, row)) {
                            bitsRead++;
                            currentByte <<= 1;
                            if (grid.get(x, row)) {
                                currentByte |= 1;
                            }
                            if (bitsRead == 8) {
                                codewords[resultOffset] = (byte) currentByte;
                                resultOffset++;
                                bitsRead = 0;
                                currentByte = 0;
                            }
                        }
                    }
                }
                readingUp ^= 1;
            }
            // A codeword count that differs from the version's total means the layout was misread,
            // so decoding stops with a format error.
            if (resultOffset != totalCodewords) {
                throw FormatException.getFormatInstance();
            }
            if (totalCodewords != version.getTotalCodewords()) {
                throw new IllegalArgumentException();
            }
            // Split the codewords into their interleaved blocks
            ECBlocks blockSet = version.getECBlocksForLevel(ecLevel);
            // Each group contributes its count of blocks, each holding that group's data codewords
            // plus the shared error-correction count. For version 5 at level Q, groups of 2 × 15
            // and 2 × 16 data with 18 EC give block lengths 33, 33, 34 and 34.
            ECB[] specs = blockSet.getECBlocks();
            int ecPerBlock = blockSet.getECCodewordsPerBlock();
            int totalBlocks = 0;
            for (ECB spec : specs) {
                totalBlocks += spec.getCount();
            }
            CodewordBlock[] blocks = new CodewordBlock[totalBlocks];
            int blockCount = 0;
            for (ECB spec : specs) {
                int i = 0;
                while (i < spec.getCount()) {
                    int dataCount = spec.getDataCodewords();
                    byte[] blockBytes = new byte[ecPerBlock + dataCount];
                    blocks[blockCount] = new CodewordBlock(dataCount, blockBytes);
                    i++;
                    blockCount++;
                }
            }
            // Scanning back from the last block to the first of the shorter length gives the index
            // of the first longer block. Lengths 33, 33, 34, 34 stop at index 1, so longerStart is
            // 2; if every block is the same length, longerStart equals the block count.
            int shorterLength = blocks[0].codewords.length;
            int longerStart;
            for (longerStart = totalBlocks - 1; longerStart >= 0 && blocks[longerStart].codewords.length != shorterLength; longerStart--) {}
            longerStart++;
            int shorterData = shorterLength - ecPerBlock;
            int rawOffset = 0;
            // Data codewords are interleaved round-robin: codeword i of each block comes in turn.
            // In the example, 4 × 15 = 60 bytes fill positions 0 to 14 of all four blocks.
            for (int i = 0; i < shorterData; i++) {
                int j = 0;
                while (j < blockCount) {
                    blocks[j].codewords[i] = codewords[rawOffset];
                    j++;
                    rawOffset++;
                }
            }
            // Longer blocks then take their one extra data byte at the next position; in the
            // example, two bytes fill position 15 of blocks 2 and 3.
            int longer = longerStart;
            while (longer < blockCount) {
                blocks[longer].codewords[shorterData] = codewords[rawOffset];
                longer++;
                rawOffset++;
            }
            int maxLength = blocks[0].codewords.length;
            // The remaining EC codewords are also interleaved, with longer blocks shifted one
            // place past their extra data byte. In the example, 18 × 4 = 72 bytes fill positions
            // 15 to 32 of blocks 0 and 1 and 16 to 33 of blocks 2 and 3, for 134 codewords in
            // total.
            for (; shorterData < maxLength; shorterData++) {
                int j = 0;
                while (j < blockCount) {
                    int index = j < longerStart ? shorterData : shorterData + 1;
                    blocks[j].codewords[index] = codewords[rawOffset];
                    j++;
                    rawOffset++;
                }
            }
            // Error-correct each block and collect the data bytes
            int totalData = 0;
            for (int i = 0; i < totalBlocks; i++) {
                totalData += blocks[i].dataCount;
            }
            byte[] resultBytes = new byte[totalData];
            int errorsCorrected = 0;
            int dataOffset = 0;
            // Each block is corrected as unsigned values using length − dataCount EC codewords.
            // The number of corrections is added to the running total, and the corrected data
            // bytes are appended to the output in block order.
            for (int b = 0; b < totalBlocks; b++) {
                CodewordBlock block = blocks[b];
                byte[] blockCodewords = block.codewords;
                int dataCount = block.dataCount;
                int length = blockCodewords.length;
                int[] values = new int[length];
                for (int k = 0; k < length; k++) {
                    values[k] = blockCodewords[k] & 0xff;
                }
                int corrected;
                try {
                    corrected = ((ReedSolomonDecoder) this.target).decodeWithECCount(values, blockCodewords.length - dataCount);
                } catch (ReedSolomonException e) {
                    // An uncorrectable block becomes a checksum error, which decodeWithRetry uses
                    // to decide whether to retry.
                    throw ChecksumException.getChecksumInstance();
                }
                for (int k = 0; k < dataCount; k++) {
                    blockCodewords[k] = (byte) values[k];
                }
                errorsCorrected += corrected;
                int k = 0;
                while (k < dataCount) {
                    resultBytes[dataOffset] = blockCodewords[k];
                    k++;
                    dataOffset++;
                }
            }
            // Parse the segments of the bit stream
            char[] alphanumericChars = SegmentReader.CHARS;
            // The corrected data bytes are read as a bit stream, segment by segment.
            // Structured-append sequence and parity stay −1 unless such a segment appears.
            BitSource bits = new BitSource(resultBytes);
            StringBuilder result = new StringBuilder(50);
            ArrayList byteSegments = new ArrayList<>(1);
            int sequence = -1;
            int parity = -1;
            boolean fnc1InEffect = false;
            int fnc1First = 0;
            int fnc1Second = 0;
            CharacterSetECI currentCharset = null;
            while (true) {
                Mode terminator = Mode.TERMINATOR;
                Mode mode;
                int symbologyModifier;
                try {
                    // Fewer than four remaining bits count as the end of data. The 4-bit mode
                    // values follow the QR standard, and an undefined value such as 6 throws,
                    // becoming a format error below.
                    if (bits.available() >= 4) {
                        int modeBits = bits.readBits(4);
                        if (modeBits == 0) {
                            mode = terminator;
                        } else if (modeBits == 1) {
                            mode = Mode.NUMERIC;
                        } else if (modeBits == 2) {
                            mode = Mode.ALPHANUMERIC;
                        } else if (modeBits == 3) {
                            mode = Mode.STRUCTURED_APPEND;
                        } else if (modeBits == 4) {
                            mode = Mode.BYTE;
                        } else if (modeBits == 5) {
                            mode = Mode.FNC1_FIRST_POSITION;
                        } else if (modeBits == 7) {
                            mode = Mode.ECI;
                        } else if (modeBits == 8) {
                            mode = Mode.KANJI;
                        } else if (modeBits == 9) {
                            mode = Mode.FNC1_SECOND_POSITION;
                        } else if (modeBits == 13) {
                            mode = Mode.HANZI;
                        } else {
                            throw new IllegalArgumentException();
                        }
                    } else {
                        mode = terminator;
                    }
                    // The ordinals follow the Mode enum order: 0 terminator, 3 structured append,
                    // 5 ECI, 7 and 8 the two FNC1 positions, 9 Hanzi. The remaining modes carry
                    // character data.
                    int ordinal = mode.ordinal();
                    if (ordinal == 0) {
                        symbologyModifier = 1;
                    } else if (ordinal == 3) {
                        symbologyModifier = 1;
                        // Structured append needs 16 more bits for the 8-bit sequence and 8-bit
                        // parity values.
                        if (bits.available() < 16) {
                            throw FormatException.getFormatInstance();
                        }
                        sequence = bits.readBits(8);
                        parity = bits.readBits(8);
                    } else if (ordinal == 5) {
                        symbologyModifier = 1;
                        // The ECI designator takes one, two or three bytes, chosen by its leading
                        // bits: 0xxxxxxx gives 7 bits, 10xxxxxx plus a byte gives 14, and 110xxxxx
                        // plus two bytes gives 21. For example, 0x1A gives 26, and 0x81 followed
                        // by 0x02 gives 258. An unknown value fails.
                        int firstByte = bits.readBits(8);
                        int charsetValue;
                        if ((firstByte & 0x80) == 0) {
                            charsetValue = firstByte & 0x7f;
                        } else if ((firstByte & 0xc0) == 128) {
                            charsetValue = (firstByte & 0x3f) << 8 | bits.readBits(8);
                        } else {
                            if ((firstByte & 0xe0) != 192) {
                                throw FormatException.getFormatInstance();
                            }
                            charsetValue = (firstByte & 0x1f) << 16 | bits.readBits(16);
                        }
                        currentCharset = CharacterSetECI.getCharacterSetECIByValue(charsetValue);
                        if (currentCharset == null) {
                            throw FormatException.getFormatInstance();
                        }
                    } else if (ordinal == 7) {
                        symbologyModifier = 1;
                        // The FNC1 flags change how alphanumeric data is read and feed the
                        // symbology modifier at the end.
                        fnc1InEffect = true;
                        fnc1First = 1;
                    } else if (ordinal == 8) {
                        symbologyModifier = 1;
                        fnc1InEffect = true;
                        fnc1Second = 1;
                    } else if (ordinal == 9) {
                        // A Hanzi segment is decoded only for subset 1. For any other subset the
                        // count is read but no character bits are consumed.
                        int subset = bits.readBits(4);
                        int count = bits.readBits(mode.getCharacterCountBits(version));
                        symbologyModifier = 1;
                        if (subset == 1) {
                            SegmentReader.readHanzi(bits, result, count);
                        }
                    } else {
                        // The character-count field width depends on mode and version. Numeric,
                        // alphanumeric and byte segments are handed to the segment reader, and
                        // byte segments can use the current ECI charset and the hints.
                        int count = bits.readBits(mode.getCharacterCountBits(version));
                        int segmentType = mode.ordinal();
                        if (segmentType == 1) {
                            SegmentReader.readNumeric(bits, result, count);
                        } else if (segmentType == 2) {
                            SegmentReader.readAlphanumeric(bits, result, count, fnc1InEffect);
                        } else if (segmentType == 4) {
                            SegmentReader.readBytes(bits, result, count, currentCharset, byteSegments, hints);
                        } else if (segmentType == 6) {
                            // Kanji needs 13 bits per character, so a count whose bits exceed what
                            // remains fails before any reading.
                            if (count * 13 > bits.available()) {
                                throw FormatException.getFormatInstance();
                            }
                            byte[] buffer = new byte[count * 2];
                            int offset = 0;
                            for (; count > 0; count--) {
                                // Each 13-bit value is split into a high part (value / 192) and a
                                // low part (value % 192), then shifted into the Shift_JIS range.
                                // For example, 193 gives 0x101, and adding 0x8140 because it is
                                // below 0x1F00 gives 0x8241.
                                int twoBytes = bits.readBits(13);
                                int assembled = twoBytes / 192 << 8 | twoBytes % 192;
                                int shifted = assembled + (assembled < 7936 ? 33088 : 49472);
                                buffer[offset] = (byte) (shifted >> 8);
                                buffer[offset + 1] = (byte) shifted;
                                offset += 2;
                            }
                            Charset kanjiCharset = StringUtils.SHIFT_JIS_CHARSET;
                            result.append(new String(buffer, kanjiCharset));
                        } else {
                            throw FormatException.getFormatInstance();
                        }
                        symbologyModifier = 1;
                    }
                    // Every non-terminator segment loops back for the next mode indicator; only
                    // the terminator falls through to build the result.
                    if (mode != terminator) {
                        continue;
                    }
                    // The symbology modifier becomes 2, 4 or 6 when an ECI was seen (plain, FNC1
                    // first, FNC1 second) and 3 or 5 for FNC1 alone; otherwise it stays 1.
                    if (currentCharset != null) {
                        symbologyModifier = fnc1First != 0 ? 4 : fnc1Second != 0 ? 6 : 2;
                    } else if (fnc1First != 0) {
                        symbologyModifier = 3;
                    } else if (fnc1Second != 0) {
                        symbologyModifier = 5;
                    }
                } catch (IllegalArgumentException e) {
                    throw FormatException.getFormatInstance();
                }
                String text = result.toString();
                // The byte-segment list is passed only when non-empty, otherwise null. The result
                // also carries the raw data bytes, the level name, the structured-append values
                // and the total errors corrected.
                ArrayList segments = byteSegments.isEmpty() ? null : byteSegments;
                String ecName = ecLevel.toString();
                DecoderResult output = new DecoderResult(resultBytes, text, segments, ecName, sequence, parity, symbologyModifier);
                output.setErrorsCorrected(errorsCorrected);
                return output;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends the preview-failed message only while the session is open. The check and the send
     * happen under the session lock, so they cannot interleave with another thread holding that
     * lock.
     */
    public void notifyPreviewFailed() {
        synchronized (((CameraSession) target).lock) {
            CameraSession session = (CameraSession) target;
            if (session.isOpen) {
                session.handler.obtainMessage(R.id.zxing_preview_failed).sendToTarget();
            }
        }
    }

    /**
     * Writes at INFO level, 4 in the Log constants, and only when the tag is loggable there.
     * target must be the prefix string from the String constructor.
     */
    public void logInfo(String str, Object... args) {
        if(Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", formatMessage((String) this.target, str, args));
        }
    }

    /**
     * Same as logInfo, but at DEBUG level, 3.
     */
    public void logDebug(String s, Object... args) {
        if (Log.isLoggable("PlayCore",3)) {
            Log.d("PlayCore",formatMessage((String)this.target, s, args));
        }
    }

    /**
     * Arguments are formatted with Locale.US only when some are given, so a bare message
     * containing "%" is left unchanged. The result is the prefix, " : " and the message, so "P"
     * with "n=%d" and 3 gives "P : n=3".
     */
    public static String formatMessage(String prefix, String message, Object... args) {
        if (args.length > 0) {
            try {
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(message), e);
                message = message + " [" + TextUtils.join(", ", args) + "]";
            }
        }
        return StringConcat.concat(prefix, " : ", message);
    }

    /**
     * Logs at ERROR level, 6, and passes the exception along so its stack trace is printed with
     * the prefixed message.
     */
    public void logError(RemoteException exception, String str, Object... args) {
        if (Log.isLoggable("PlayCore",6)) {
            Log.e("PlayCore",formatMessage((String) target, str, args),exception);
        }
    }

    /**
     * Decodes the grid as read and, on a format or checksum failure, tries again with the symbol
     * transposed.
     */
    public DecoderResult decodeWithRetry(BitMatrix bits, Map hints) {
        try {
            GridParser parser = new GridParser(bits);
            FormatException formatError = null;
            ChecksumException checksumError = null;
            try {
                if (false) {
                    throw (FormatException) null;
                }
                if (false) {
                    throw (ChecksumException) null;
                }
                return decodeMatrix(parser, hints);
            } catch (FormatException e) {
                formatError = e;
            } catch (ChecksumException e) {
                checksumError = e;
            }
            // Retry with the symbol read as mirrored
            try {
                // The first attempt flipped masked modules in the grid itself. remask is called
                // next, and the cached version and format information are cleared so both are read
                // again with the mirrored flag set.
                if (false) {
                    throw (FormatException) null;
                }
                if (false) {
                    throw (ChecksumException) null;
                }
                parser.remask();
                parser.parsedVersion = null;
                parser.parsedFormatInfo = null;
                parser.mirrored = true;
                parser.readVersion();
                parser.readFormatInfo();
                BitMatrix grid = (BitMatrix) parser.grid;
                // The grid is transposed by visiting each pair across the diagonal. Exchanging two
                // unequal bits is the same as flipping both, so (0,1)=1 and (1,0)=0 become 0 and
                // 1.
                for (int x = 0; x < grid.getWidth(); x++) {
                    for (int y = x + 1; y < grid.getHeight(); y++) {
                        if (grid.get(x, y) != grid.get(y, x)) {
                            grid.flip(y, x);
                            grid.flip(x, y);
                        }
                    }
                }
                DecoderResult output = decodeMatrix(parser, hints);
                // A successful retry is tagged with MirrorInfo so callers can tell it was decoded
                // transposed.
                output.setOther(new MirrorInfo());
                return output;
            } catch (FormatException | ChecksumException e) {
                // If the retry also fails, the first attempt's error is thrown instead: a format
                // error when there was one, otherwise the checksum error.
                if (formatError != null) {
                    throw formatError;
                }
                throw checksumError;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
