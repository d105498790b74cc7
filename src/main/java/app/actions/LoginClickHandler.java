/*
 * Dispatches login-screen events by a fixed action code. Codes 0 to 2 take a clicked View and
 * start a login attempt, open the enquiry screen, or validate the input and run the
 * forgot-password request. Any other code takes the ApiResponse of a request, toggles the shared
 * progress dialog and reports errors. On STCODE "0" it either hands off, shows a forgot-password
 * message, or imports the MRRESP profile into UserPrefs, AppPrefs and the AppSession store. That
 * import derives a user role and stores a SHA-256 PIN hash, then opens the home screen or an OTP
 * dialog backed by the SMS retriever. Checked exceptions from JSON parsing and hashing are
 * rethrown unchanged.
 */
package app.actions;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.vallatec.MyApp;
import com.vallatec.R;
import com.vallatec.activity.LoginActivity;
import com.vallatec.activity.ParentActivity;
import com.vallatec.customViews.SmartInputField;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.security.MessageDigest;

import app.data.ApiResponse;
import app.async.BooleanPreferenceDelegate;
import app.async.HexFormatter;
import app.bridge.DispatchCallback;
import prefs.SharedPrefDelegate;
import app.callback.ViewActionHandler;
import helpers.PreferenceHelper;
import app.dispatch2.ShowTopupAction;
import app.handler.CallbackHandler;
import app.math.AsyncRunner;
import app.math.ProgressDialogs;
import app.model.MenuAction;
import app.model.ServiceType;
import app.model.UserPrefs;
import app.model.UserRole;
import core.AppPrefs;
import core.AppSession;
import app.sms.SmsLoginHandler;
import app.sms.SmsReceiver;
import app.prefs.PreferenceStore;
import app.prefs.PrefsEditor;
import app.ui2.OtpDialogFragment;
import app.ui2.PinDialogFragment;
import app.ui2.StatusDialogs;
import ui.handlers.IntPrefProperty;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.text.Charsets;

import org.json.JSONObject;

/**
 * Handles the login screen's click actions and the login API response.
 */
public final class LoginClickHandler implements Function1 {

    /**
     * Branch selector fixed at construction. Values 0, 1 and 2 are click actions on a View, and
     * every other value makes invoke treat its argument as an ApiResponse.
     */
    public final int action;
    /**
     * Screen used by all branches for its binding, navigation, userType and SMS retriever helper;
     * the handler reads and writes its state but does not manage its lifecycle.
     */
    public final LoginActivity activity;

    public LoginClickHandler(LoginActivity loginActivity, int i10) {
        this.action = i10;
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            LoginActivity loginActivity = this.activity;
            switch (this.action) {
                // Login button: the argument is only cast, and all the work happens in
                // attemptLogin.
                case 0:
                    View view = (View) obj;
                    int i10 = LoginActivity.DEFAULT_FLAG;
                    loginActivity.attemptLogin();
                    return unit;
                case 1:
                    View view2 = (View) obj;
                    int i11 = LoginActivity.DEFAULT_FLAG;
                    LoginActivity loginActivity2 = this.activity;
                    // Opens the enquiry flow with the localized enquiry title, an empty
                    // extra-parameter map and a SwitchFunction with code 1; the clicked View is
                    // not used.
                    String string = loginActivity2.getString(R.string.enquiry);
                    loginActivity2.navigateTo(loginActivity2, string, ServiceType.ENQUIRY, new java.util.HashMap(), new app.navigation.SwitchFunction(1));
                    return unit;
                case 2:
                    View view3 = (View) obj;
                    int i12 = LoginActivity.DEFAULT_FLAG;
                    // userType is set before validation, so it stays FORGET_PASS even when the
                    // input is rejected and no request runs; the response branch below switches on
                    // this same field.
                    loginActivity.userType = MenuAction.FORGET_PASS;
                    if (((SmartInputField) loginActivity.getBinding().inputField).validate(true)) {
                        int i13 = PinDialogFragment.NO_STYLE;
                        // The DispatchCallback with code 26 runs through AsyncRunner only when the
                        // input field passes validate(true).
                        AsyncRunner.execute(loginActivity, new DispatchCallback(26, loginActivity));
                    }
                    return unit;
                // Any action outside 0 to 2 lands here; the argument must be an ApiResponse, or
                // the cast throws ClassCastException.
                default:
                    ApiResponse apiResponse = (ApiResponse) obj;
                    int i14 = LoginActivity.DEFAULT_FLAG;
                    // A successful response shows the shared progress dialog; otherwise the static
                    // dialog is dismissed, and the null check covers the case where none was ever
                    // created.
                    if (apiResponse.success) {
                        ProgressDialogs.showProgress(loginActivity);
                    } else {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog dialog2 = ProgressDialogs.progressDialog;
                            dialog2.dismiss();
                        }
                    }
                    // An error is logged and shown, but processing still goes on to the data
                    // below, so a response carrying both an error and data does both.
                    String str = apiResponse.error;
                    if (str != null) {
                        Log.e("TAG", "Error: ".concat(str));
                        StatusDialogs.showStatusDialog(2, loginActivity, "Error!", str);
                    }
                    JSONObject jSONObject = apiResponse.data;
                    if (jSONObject != null) {
                        // MRRESP is required: getJSONObject throws JSONException when it is
                        // missing, and that exception leaves through the catch at the end
                        // unchanged.
                        JSONObject jSONObject2 = jSONObject.getJSONObject("MRRESP");
                        // Only an STCODE equal to the string "0" counts as success; values such as
                        // "1" or "00" take the error dialog at the bottom.
                        if (jSONObject2.getString("STCODE").equals("0")) {
                            // Branches on userType's ordinal. Ordinal 8 sends the input field text
                            // with "0" and goes home, 16 shows STMSG as a forgot-password message,
                            // and every other value runs the full profile import.
                            int ordinal = loginActivity.userType.ordinal();
                            if (ordinal == 8) {
                                PreferenceHelper eventRequestBuilder = AppSession.instance;
                                // AppSession must be initialized before any response arrives; each
                                // read of AppSession.instance below repeats this check and throws
                                // IllegalStateException when it is null.
                                if (eventRequestBuilder == null) {
                                    throw new IllegalStateException("Call init() first");
                                }
                                String obj2 = ((SmartInputField) loginActivity.getBinding().inputField).getText();
                                eventRequestBuilder.send(obj2, "0");
                                loginActivity.navigateToHome();
                            } else if (ordinal != 16) {
                                PreferenceHelper eventRequestBuilder2 = AppSession.instance;
                                if (eventRequestBuilder2 == null) {
                                    throw new IllegalStateException("Call init() first");
                                }
                                // Calls clear() and apply() on the session store's editor before
                                // any of this login's session keys (userRole, key_mob and the
                                // others) are written further down.
                                PrefsEditor prefsEditor = (PrefsEditor) ((PreferenceStore) eventRequestBuilder2.store).edit();
                                prefsEditor.clear();
                                prefsEditor.apply();
                                // Posts false to the app-wide loadingState; postValue hands the
                                // value to the main thread, so observers see it afterwards, not
                                // inline.
                                MyApp.loadingState.postValue(Boolean.FALSE);
                                UserPrefs userPrefs = UserPrefs.instance;
                                // From here each getString key is mandatory: a missing key throws
                                // JSONException and stops the import, leaving every value already
                                // written in place. optString keys such as AMNAMES fall back to an
                                // empty string instead.
                                String string2 = jSONObject2.getString("MRIGHTS");
                                SharedPrefDelegate responseHandler = UserPrefs.menuRightsDelegate;
                                // Each delegate is paired with its own KProperty slot from
                                // propertyDelegates, as kVarArr[0] to [13] are here in order; a
                                // new field must use the index that matches its delegate.
                                KProperty[] kVarArr = UserPrefs.propertyDelegates;
                                responseHandler.setPreference(string2, kVarArr[0]);
                                String optString = jSONObject2.optString("AMNAMES");
                                UserPrefs.menuNamesListDelegate.setPreference(optString, kVarArr[1]);
                                UserPrefs.balanceFlowDelegate.setValue(jSONObject2.getString("BAL"));
                                String string3 = jSONObject2.getString("COMM");
                                userPrefs.setCommission(string3);
                                String string4 = jSONObject2.getString("OS");
                                userPrefs.setOutstanding(string4);
                                String string5 = jSONObject2.getString("MEMBERCODE");
                                UserPrefs.memberCodeDelegate.setPreference(string5, kVarArr[2]);
                                String string6 = jSONObject2.getString("FNAME");
                                UserPrefs.fNameDelegate.setPreference(string6, kVarArr[3]);
                                String string7 = jSONObject2.getString("LNAME");
                                UserPrefs.lNameDelegate.setPreference(string7, kVarArr[4]);
                                String string8 = jSONObject2.getString("BDATE");
                                UserPrefs.birthDateDelegate.setPreference(string8, kVarArr[5]);
                                String string9 = jSONObject2.getString("CITY");
                                UserPrefs.firmCityDelegate.setPreference(string9, kVarArr[6]);
                                String string10 = jSONObject2.getString("EMAIL");
                                UserPrefs.firmEmailDelegate.setPreference(string10, kVarArr[7]);
                                String string11 = jSONObject2.getString("PATTERN");
                                UserPrefs.patternDelegate.setPreference(string11, kVarArr[8]);
                                String string12 = jSONObject2.getString("FIRM");
                                SharedPrefDelegate responseHandler2 = UserPrefs.firmNameDelegate;
                                responseHandler2.setPreference(string12, kVarArr[9]);
                                String string13 = jSONObject2.getString("FIRM");
                                responseHandler2.setPreference(string13, kVarArr[9]);
                                String string14 = jSONObject2.getString("ADD");
                                UserPrefs.firmAddressDelegate.setPreference(string14, kVarArr[10]);
                                String string15 = jSONObject2.getString("MOBNO");
                                UserPrefs.mobNoDelegate.setPreference(string15, kVarArr[11]);
                                String string16 = jSONObject2.getString("SMSPWD");
                                UserPrefs.smsPassDelegate.setPreference(string16, kVarArr[12]);
                                String string17 = jSONObject2.getString("SMSTO");
                                UserPrefs.smsToDelegate.setPreference(string17, kVarArr[13]);
                                // The PIN rule below is applied to the SMS password read from
                                // UserPrefs after SMSPWD has been stored.
                                String smsPass2 = userPrefs.getSmsPass2();
                                boolean z10 = false;
                                // z10 becomes true only for exactly four characters that all pass
                                // Character.isDigit. For example "0427" passes, while "427",
                                // "04275" and "04a7" fail; isDigit also accepts non-ASCII digits.
                                if (smsPass2.length() == 4) {
                                    int i15 = 0;
                                    while (true) {
                                        // The loop breaks on the first non-digit and leaves z10
                                        // false; reaching the end of the string sets it true.
                                        if (i15 < smsPass2.length()) {
                                            if (!Character.isDigit(smsPass2.charAt(i15))) {
                                                break;
                                            } else {
                                                i15++;
                                            }
                                        } else {
                                            z10 = true;
                                            break;
                                        }
                                    }
                                }
                                if (z10) {
                                    // Store the SHA-256 digest of the PIN
                                    SharedPreferences.Editor pinEditor = AppPrefs.prefs.edit();
                                    // Hashing the UTF-8 bytes with SHA-256 gives 32 bytes.
                                    // getInstance declares the checked NoSuchAlgorithmException,
                                    // but SHA-256 is required on every Java platform.
                                    MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                                    byte[] pinBytes = smsPass2.getBytes(Charsets.UTF_8);
                                    byte[] pinDigest = messageDigest.digest(pinBytes);
                                    // Each digest byte is rendered by HexFormatter(9), and the
                                    // results are joined with no separator, prefix or suffix; the
                                    // limit of -1 means no truncation, so "..." is never appended.
                                    pinEditor.putString("pin_hash", ArraysKt.joinToString(pinDigest, "", "", "", -1, "...", new HexFormatter(9)));
                                    pinEditor.apply();
                                    UserPrefs userPrefs2 = UserPrefs.instance;
                                    String string18 = jSONObject2.getString("MEMBERID");
                                    SharedPrefDelegate responseHandler3 = UserPrefs.memIdDelegate;
                                    KProperty[] kVarArr2 = UserPrefs.propertyDelegates;
                                    // MEMBERID and LOGINLOGID go to slots 15 and 16; the login log
                                    // id is read back later and saved as key_session_id.
                                    responseHandler3.setPreference(string18, kVarArr2[15]);
                                    String string19 = jSONObject2.getString("LOGINLOGID");
                                    SharedPrefDelegate responseHandler4 = UserPrefs.loginLogIdDelegate;
                                    responseHandler4.setPreference(string19, kVarArr2[16]);
                                    // SMSPINREQ is required; getBoolean throws when it is missing
                                    // or cannot be converted to a boolean.
                                    boolean z11 = jSONObject2.getBoolean("SMSPINREQ");
                                    BooleanPreferenceDelegate booleanPreferenceDelegate = UserPrefs.smsPinReqDelegate;
                                    KProperty kVar = kVarArr2[17];
                                    booleanPreferenceDelegate.setValue(z11, kVar);
                                    // The flag is read back from the delegate rather than taken
                                    // from z11. When it is true, pin_enabled is set only if a
                                    // pin_hash exists; SharedPreferences.apply updates memory at
                                    // once, so the hash written above is already visible here.
                                    if (((Boolean) booleanPreferenceDelegate.getValue(userPrefs2, kVarArr2[17])).booleanValue()) {
                                        if (AppPrefs.prefs.getString("pin_hash", null) == null) {
                                            throw new IllegalStateException("No PIN set. Call setPin() before enablePin().");
                                        }
                                        SharedPreferences.Editor pinEnabledEditor = AppPrefs.prefs.edit();
                                        pinEnabledEditor.putBoolean("pin_enabled", true);
                                        pinEnabledEditor.apply();
                                    } else {
                                        SharedPreferences.Editor pinEnabledEditor = AppPrefs.prefs.edit();
                                        pinEnabledEditor.putBoolean("pin_enabled", false);
                                        pinEnabledEditor.apply();
                                    }
                                    String string20 = jSONObject2.getString("CUNO");
                                    UserPrefs.cuNoDelegate.setPreference(string20, kVarArr2[19]);
                                    String string21 = jSONObject2.getString("CUEMAIL");
                                    UserPrefs.cuEmailDelegate.setPreference(string21, kVarArr2[20]);
                                    String string22 = jSONObject2.getString("CUSITE");
                                    UserPrefs.cuSiteDelegate.setPreference(string22, kVarArr2[21]);
                                    String string23 = jSONObject2.getString("CUADD1");
                                    UserPrefs.cuAdd1Delegate.setPreference(string23, kVarArr2[22]);
                                    String string24 = jSONObject2.getString("CUADD2");
                                    UserPrefs.cuAdd2Delegate.setPreference(string24, kVarArr2[23]);
                                    String string25 = jSONObject2.getString("CUADD3");
                                    UserPrefs.cuAdd3Delegate.setPreference(string25, kVarArr2[24]);
                                    String string26 = jSONObject2.getString("CUCITY");
                                    UserPrefs.cuCityDelegate.setPreference(string26, kVarArr2[25]);
                                    String string27 = jSONObject2.getString("CUSTATE");
                                    UserPrefs.cuStateDelegate.setPreference(string27, kVarArr2[26]);
                                    String string28 = jSONObject2.getString("PARENTID");
                                    UserPrefs.parentIdDelegate.setPreference(string28, kVarArr2[27]);
                                    String string29 = jSONObject2.getString("PARENTFIRM");
                                    UserPrefs.parentFirmDelegate.setPreference(string29, kVarArr2[28]);
                                    String string30 = jSONObject2.getString("MEMBERTYPE");
                                    SharedPrefDelegate responseHandler5 = UserPrefs.memberTypeDelegate;
                                    responseHandler5.setPreference(string30, kVarArr2[29]);
                                    String string31 = jSONObject2.getString("RTLEVEL");
                                    SharedPrefDelegate responseHandler6 = UserPrefs.rtLevelDelegate;
                                    responseHandler6.setPreference(string31, kVarArr2[30]);
                                    // The role comes from two numeric strings read back from their
                                    // delegates, and parseInt throws NumberFormatException on a
                                    // non-number. With RTLEVEL "5", a MEMBERTYPE of 3 gives
                                    // SUPER_DISTRIBUTOR, 4 gives DISTRIBUTOR, 5 or more gives
                                    // RETAILER, and 2 or less gives UNKNOWN.
                                    int parseInt = Integer.parseInt((String) responseHandler6.getPreference(userPrefs2, kVarArr2[30]));
                                    int parseInt2 = Integer.parseInt((String) responseHandler5.getPreference(userPrefs2, kVarArr2[29]));
                                    UserRole userRole = parseInt2 == parseInt - 2 ? UserRole.SUPER_DISTRIBUTOR : parseInt2 == parseInt - 1 ? UserRole.DISTRIBUTOR : parseInt2 >= parseInt ? UserRole.RETAILER : UserRole.UNKNOWN;
                                    PreferenceHelper eventRequestBuilder3 = AppSession.instance;
                                    if (eventRequestBuilder3 == null) {
                                        throw new IllegalStateException("Call init() first");
                                    }
                                    String name = userRole.name();
                                    PrefsEditor prefsEditor2 = (PrefsEditor) ((PreferenceStore) eventRequestBuilder3.store).edit();
                                    // The role is saved by its enum name under userRole, so
                                    // renaming a UserRole constant changes the stored value.
                                    prefsEditor2.putString("userRole", name);
                                    prefsEditor2.apply();
                                    String string32 = jSONObject2.getString("CWT");
                                    UserPrefs.chatTitleDelegate.setPreference(string32, kVarArr2[31]);
                                    String string33 = jSONObject2.getString("CTI");
                                    UserPrefs.chatIntervalDelegate.setPreference(string33, kVarArr2[32]);
                                    String string34 = jSONObject2.getString("VER");
                                    UserPrefs.versionDelegate.setPreference(string34, kVarArr2[33]);
                                    String string35 = jSONObject2.getString("MVER");
                                    UserPrefs.setMVersionDelegate.setPreference(string35, kVarArr2[34]);
                                    String string36 = jSONObject2.getString("PATH");
                                    UserPrefs.playStoreUrlDelegate.setPreference(string36, kVarArr2[35]);
                                    String string37 = jSONObject2.getString("PGS");
                                    UserPrefs.pgAvailableDelegate.setPreference(string37, kVarArr2[36]);
                                    // The theme request flag is forced to false on every login,
                                    // whatever the response says.
                                    BooleanPreferenceDelegate booleanPreferenceDelegate2 = UserPrefs.themeReqDelegate;
                                    KProperty kVar3 = kVarArr2[18];
                                    Boolean bool = Boolean.FALSE;
                                    booleanPreferenceDelegate2.setValue(bool, kVar3);
                                    String string38 = jSONObject2.getString("AN");
                                    UserPrefs.aadhaarNoDelegate.setPreference(string38, kVarArr2[38]);
                                    String string39 = jSONObject2.getString("PCN");
                                    UserPrefs.panCarNoDelegate.setPreference(string39, kVarArr2[39]);
                                    // STID is optional and defaults to 0.
                                    int optInt = jSONObject2.optInt("STID", 0);
                                    IntPrefProperty intPrefProperty = UserPrefs.stateIdDelegate;
                                    KProperty kVar4 = kVarArr2[40];
                                    intPrefProperty.setValue(optInt, kVar4);
                                    String string40 = jSONObject2.getString("PC");
                                    UserPrefs.pinCodeDelegate.setPreference(string40, kVarArr2[41]);
                                    // WT is required, and only the value 2 turns the DMR wallet
                                    // flag on; 1 or 3 leave it false.
                                    boolean z12 = jSONObject2.getInt("WT") == 2;
                                    BooleanPreferenceDelegate booleanPreferenceDelegate3 = UserPrefs.dmrWalletDelegate;
                                    KProperty kVar5 = kVarArr2[55];
                                    booleanPreferenceDelegate3.setValue(z12, kVar5);
                                    // These feature flags are fixed on each login rather than
                                    // taken from the response: mPlan, eztmPlan, mobikwik,
                                    // operatorCheck and the secondary biometric flag are set off,
                                    // and the primary biometric flag is set on.
                                    UserPrefs.mPlanDelegate.setValue(bool, kVarArr2[56]);
                                    UserPrefs.eztmPlanDelegate.setValue(bool, kVarArr2[57]);
                                    UserPrefs.mobikwikDelegate.setValue(bool, kVarArr2[58]);
                                    UserPrefs.operatorCheckDelegate.setValue(bool, kVarArr2[61]);
                                    UserPrefs.loginBioSecondaryDelegate.setValue(bool, kVarArr2[60]);
                                    UserPrefs.loginBioDelegate.setValue(Boolean.TRUE, kVarArr2[59]);
                                    // These checks read back the two biometric flags set just
                                    // above. key_bio_trn is cleared when the secondary flag reads
                                    // false, and key_bio_lock is cleared only when the primary
                                    // flag reads false.
                                    if (!((Boolean) UserPrefs.loginBioSecondaryDelegate.getValue(userPrefs2, kVarArr2[60])).booleanValue()) {
                                        PreferenceHelper eventRequestBuilder7 = AppSession.instance;
                                        if (eventRequestBuilder7 == null) {
                                            throw new IllegalStateException("Call init() first");
                                        }
                                        eventRequestBuilder7.putBoolean("key_bio_trn", false);
                                    }
                                    if (!((Boolean) UserPrefs.loginBioDelegate.getValue(userPrefs2, kVarArr2[59])).booleanValue()) {
                                        PreferenceHelper eventRequestBuilder8 = AppSession.instance;
                                        if (eventRequestBuilder8 == null) {
                                            throw new IllegalStateException("Call init() first");
                                        }
                                        eventRequestBuilder8.putBoolean("key_bio_lock", false);
                                    }
                                    // CHN is optional and defaults to 0 through optInt.
                                    int optInt2 = jSONObject2.optInt("CHN");
                                    IntPrefProperty intPrefProperty2 = UserPrefs.channelIdDelegate;
                                    KProperty kVar6 = kVarArr2[49];
                                    intPrefProperty2.setValue(optInt2, kVar6);
                                    String string41 = jSONObject2.getString("KYCS");
                                    UserPrefs.kycStatusDelegate.setPreference(string41, kVarArr2[42]);
                                    String string42 = jSONObject2.getString("KYCM");
                                    UserPrefs.kycMessageDelegate.setPreference(string42, kVarArr2[43]);
                                    String string43 = jSONObject2.getString("CCN");
                                    UserPrefs.cuccnDelegate.setPreference(string43, kVarArr2[44]);
                                    // ATS and CTCS are required integers and map inverted: 1
                                    // stores false, and any other value, such as 0 or 2, stores
                                    // true.
                                    boolean z13 = jSONObject2.getInt("ATS") != 1;
                                    BooleanPreferenceDelegate booleanPreferenceDelegate4 = UserPrefs.atsStatusDelegate;
                                    KProperty kVar7 = kVarArr2[45];
                                    booleanPreferenceDelegate4.setValue(z13, kVar7);
                                    boolean z14 = jSONObject2.getInt("CTCS") != 1;
                                    BooleanPreferenceDelegate booleanPreferenceDelegate5 = UserPrefs.ctcStatusDelegate;
                                    KProperty kVar8 = kVarArr2[46];
                                    booleanPreferenceDelegate5.setValue(z14, kVar8);
                                    // GLE and OTP default to 0 when absent; the stored OTP value
                                    // decides below whether an OTP dialog opens.
                                    int optInt3 = jSONObject2.optInt("GLE", 0);
                                    IntPrefProperty intPrefProperty3 = UserPrefs.respLocationDelegate;
                                    KProperty kVar9 = kVarArr2[47];
                                    intPrefProperty3.setValue(optInt3, kVar9);
                                    int optInt4 = jSONObject2.optInt("OTP", 0);
                                    IntPrefProperty intPrefProperty4 = UserPrefs.otpStatusDelegate;
                                    KProperty kVar10 = kVarArr2[48];
                                    intPrefProperty4.setValue(optInt4, kVar10);
                                    // DEVID defaults to an empty string.
                                    String optString2 = jSONObject2.optString("DEVID", "");
                                    userPrefs2.setDeviceId(optString2);
                                    // MRR, ISKYCM and CPWD are optional, and each sets its flag
                                    // only when it equals 1; absent or any other value gives
                                    // false.
                                    boolean z15 = jSONObject2.optInt("MRR", 0) == 1;
                                    BooleanPreferenceDelegate booleanPreferenceDelegate6 = UserPrefs.confirmFieldsDelegate;
                                    KProperty kVar11 = kVarArr2[51];
                                    booleanPreferenceDelegate6.setValue(z15, kVar11);
                                    boolean z16 = jSONObject2.optInt("ISKYCM", 0) == 1;
                                    BooleanPreferenceDelegate booleanPreferenceDelegate7 = UserPrefs.kycMandatoryDelegate;
                                    KProperty kVar12 = kVarArr2[52];
                                    booleanPreferenceDelegate7.setValue(z16, kVar12);
                                    boolean z17 = jSONObject2.optInt("CPWD", 0) == 1;
                                    BooleanPreferenceDelegate booleanPreferenceDelegate8 = UserPrefs.passExpiredDelegate;
                                    KProperty kVar13 = kVarArr2[53];
                                    booleanPreferenceDelegate8.setValue(z17, kVar13);
                                    String optString3 = jSONObject2.optString("CPWDM");
                                    UserPrefs.passExpireMsgDelegate.setPreference(optString3, kVarArr2[54]);
                                    // The mobile number, SMS password and login log id are copied
                                    // into the session store under key_mob, key_sms_pass and
                                    // key_session_id. They are read back from UserPrefs rather
                                    // than from the JSON.
                                    PreferenceHelper eventRequestBuilder4 = AppSession.instance;
                                    if (eventRequestBuilder4 == null) {
                                        throw new IllegalStateException("Call init() first");
                                    }
                                    eventRequestBuilder4.put("key_mob", userPrefs2.getMobNo2());
                                    PreferenceHelper eventRequestBuilder5 = AppSession.instance;
                                    if (eventRequestBuilder5 == null) {
                                        throw new IllegalStateException("Call init() first");
                                    }
                                    eventRequestBuilder5.put("key_sms_pass", userPrefs2.getSmsPass2());
                                    PreferenceHelper eventRequestBuilder6 = AppSession.instance;
                                    if (eventRequestBuilder6 == null) {
                                        throw new IllegalStateException("Call init() first");
                                    }
                                    eventRequestBuilder6.store.edit().putString("key_session_id", (String) responseHandler4.getPreference(userPrefs2, kVarArr2[16])).apply();
                                    // Only an OTP status of 1 opens the OTP dialog and starts SMS
                                    // retrieval; 0 (the default) or any other value goes straight
                                    // home.
                                    if (((Number) intPrefProperty4.getValue(userPrefs2, kVarArr2[48])).intValue() == 1) {
                                        OtpDialogFragment otpDialog = new OtpDialogFragment();
                                        // The dialog opens with no error shown, cannot be
                                        // cancelled, and reports through CallbackHandler code 25;
                                        // "OTP_DIALOG" is its fragment tag.
                                        otpDialog.showError = false;
                                        otpDialog.listener = new CallbackHandler(25, loginActivity);
                                        otpDialog.setCancelable(false);
                                        otpDialog.show(loginActivity.getSupportFragmentManager(), "OTP_DIALOG");
                                        // This action is bound to the activity and the open
                                        // dialog. It is handed to SmsLoginHandler together with
                                        // LoginCallback code 3 and with HexFormatter code 10 as
                                        // the failure handler.
                                        ViewActionHandler otpAction = new ViewActionHandler(10, loginActivity, otpDialog);
                                        ShowTopupAction smsReceiverHelper = loginActivity.smsRetrieverHelper;
                                        // The helper's stored activity serves as the Context both
                                        // for unregistering the old receiver and for the
                                        // SmsRetriever client.
                                        Context context = (LoginActivity) smsReceiverHelper.activity;
                                        LoginCallback resultAction = new LoginCallback(loginActivity, 3);
                                        HexFormatter failureHandler = new HexFormatter(10);
                                        // Drop a receiver left over from an earlier attempt
                                        SmsReceiver previousReceiver = (SmsReceiver) smsReceiverHelper.smsReceiver;
                                        if (previousReceiver != null) {
                                            try {
                                                // unregisterReceiver throws IllegalArgumentException
                                                // for a receiver that is not registered. That and
                                                // any other exception are ignored, and the field is
                                                // cleared either way so the next attempt starts
                                                // fresh.
                                                context.unregisterReceiver(previousReceiver);
                                            } catch (Exception ignored) {
                                            }
                                            smsReceiverHelper.smsReceiver = null;
                                        }
                                        // The retriever is started only after any previous
                                        // receiver has been dropped.
                                        Task<Void> retrieverTask = SmsRetriever.getClient(context).startSmsRetriever();
                                        SmsLoginHandler successHandler = new SmsLoginHandler(smsReceiverHelper, otpAction, resultAction, failureHandler, 0);
                                        // Success is delivered on the main thread through
                                        // SmsLoginHandler code 0, and failure goes straight to the
                                        // HexFormatter handler. Adding listeners after the task
                                        // starts is fine, because the Task API still calls
                                        // listeners added after completion.
                                        retrieverTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, result -> successHandler.invoke(result));
                                        retrieverTask.addOnFailureListener(e -> failureHandler.invoke(e));
                                    } else {
                                        loginActivity.navigateToHome();
                                    }
                                } else {
                                    // Reached when the SMS password is not four digits. By then
                                    // the session store has been cleared and the profile fields
                                    // from MRIGHTS to SMSTO are already written; the exception
                                    // leaves through the catch below.
                                    throw new IllegalArgumentException("PIN must be exactly 4 digits");
                                }
                            } else {
                                // userType ordinal 16 shows STMSG in a type-1 status dialog titled
                                // "Forgot Password!" instead of importing anything.
                                String string44 = jSONObject2.getString("STMSG");
                                StatusDialogs.showStatusDialog(1, loginActivity, "Forgot Password!", string44);
                            }
                        } else {
                            // Any STCODE other than "0" shows STMSG in a type-2 error dialog;
                            // STMSG is required here too.
                            String string45 = jSONObject2.getString("STMSG");
                            StatusDialogs.showStatusDialog(2, loginActivity, "Error!", string45);
                        }
                    }
                    return unit;
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, is rethrown as is, so callers see the original
            // JSONException, NumberFormatException or IllegalStateException rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (JSON, digest) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails. The RuntimeException return type
        // lets the call site write throw, and the method never actually returns.
        throw (T) thrown;
    }
}
