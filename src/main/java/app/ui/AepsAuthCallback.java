/*
 * Handles one action for the authentication screen, chosen by mode. Modes 0 and 1 each build the
 * same JSON request from the ApiConfig session values and the screen's authMethod, aadhaarNo,
 * mobileNo, pidData and selected KYC type. They Base64-encode it through
 * authentication.base64Encode and pass it with a "&Method=" parameter to
 * authentication.sendRequest. Mode 2 moves on to the next page when authMethod is already "11";
 * otherwise it first switches authMethod to "11" and sends the request without the KYCTYP key.
 * Every other mode does nothing, and the callback keeps no state of its own beyond the activity
 * fields it reads and changes.
 */
package app.ui;

import android.content.Intent;

import com.vallatec.R;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.NPAepsFAAuthentication;

import kotlin.jvm.internal.Intrinsics;
import le.ActionCallback;
import config.ApiConfig;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class AepsAuthCallback implements ActionCallback {
    /**
     * Picks the branch in onAction and is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int mode;
    /**
     * The activity whose fields supply the request, which sends it, and which is finished when
     * mode 2 navigates away.
     */
    public final NPAepsFAAuthentication authentication;

    public AepsAuthCallback(NPAepsFAAuthentication authentication, int mode) {
        this.mode = mode;
        this.authentication = authentication;
    }

    @Override
    public final void onAction() {
        int mode = this.mode;
        NPAepsFAAuthentication authentication = this.authentication;
        switch (mode) {
            case 0: {
                int code = NPAepsFAAuthentication.NO_FILTER;
                JSONObject requestData = new JSONObject();
                try {
                    // Put order matters on failure: if any put or lookup below throws, the catch
                    // only logs it. The keys already put stay, and the shortened request is still
                    // encoded and sent.
                    requestData.put("SSNID", ApiConfig.ssnId);
                    requestData.put("ASKEY", ApiConfig.askey);
                    requestData.put("Method", authentication.authMethod);
                    requestData.put("UID", authentication.aadhaarNo);
                    requestData.put("CNO", authentication.mobileNo);
                    requestData.put("BIN", 0);
                    requestData.put("BNM", "");
                    requestData.put("AMT", 0);
                    requestData.put("TMD", "31");
                    requestData.put("LAT", ApiConfig.latitude);
                    requestData.put("LNG", ApiConfig.longitude);
                    // The capture data is trimmed of surrounding whitespace before it goes in.
                    requestData.put("RDCI", StringsKt.trim(authentication.pidData).toString());
                    // KYCTYP is the entry of kycTypeIds at the spinner's selected position, so the
                    // list and the spinner entries have to stay in the same order.
                    requestData.put("KYCTYP", authentication.kycTypeIds.get(authentication.getKycTypeSpinner().getSelectedItemPosition()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String requestJson = requestData.toString();
                String encoded = authentication.base64Encode(requestJson);
                // The method travels twice, inside the encoded JSON and as this parameter; an
                // authMethod of "11" gives "&Method=11".
                String methodParam = "&Method=" + authentication.authMethod;
                authentication.sendRequest(methodParam, encoded);
                return;
            }
            // Builds and sends exactly the request of mode 0; a change made to one branch leaves
            // the other as it was.
            case 1: {
                int code = NPAepsFAAuthentication.NO_FILTER;
                JSONObject requestData = new JSONObject();
                try {
                    requestData.put("SSNID", ApiConfig.ssnId);
                    requestData.put("ASKEY", ApiConfig.askey);
                    requestData.put("Method", authentication.authMethod);
                    requestData.put("UID", authentication.aadhaarNo);
                    requestData.put("CNO", authentication.mobileNo);
                    requestData.put("BIN", 0);
                    requestData.put("BNM", "");
                    requestData.put("AMT", 0);
                    requestData.put("TMD", "31");
                    requestData.put("LAT", ApiConfig.latitude);
                    requestData.put("LNG", ApiConfig.longitude);
                    requestData.put("RDCI", StringsKt.trim(authentication.pidData).toString());
                    requestData.put("KYCTYP", authentication.kycTypeIds.get(authentication.getKycTypeSpinner().getSelectedItemPosition()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String requestJson = requestData.toString();
                String encoded = authentication.base64Encode(requestJson);
                String methodParam = "&Method=" + authentication.authMethod;
                authentication.sendRequest(methodParam, encoded);
                return;
            }
            case 2:
                // The else branch sets authMethod to "11" before sending, so a later mode-2 call
                // on the same activity takes this navigation branch instead.
                if (Intrinsics.areEqual((Object) authentication.authMethod, (Object) "11")) {
                    // The nextpagenm extra is matched against the aeps and aadharpay string
                    // resources; if it matches neither, nothing happens and the activity stays
                    // open.
                    String stringExtra = authentication.getIntent().getStringExtra("nextpagenm");
                    if (stringExtra.equals(authentication.getResources().getString(R.string.aeps))) {
                        Intent intent = new Intent(authentication, NPAeps.class);
                        intent.putExtra("pagenm", "Home");
                        // Each target page is opened with pagenm "Home". The transition animation
                        // is set right after startActivity so it applies to this switch, and only
                        // then is the current activity finished.
                        authentication.startActivity(intent);
                        authentication.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        authentication.finish();
                    } else {
                        String nextPage = authentication.getIntent().getStringExtra("nextpagenm");
                        if (nextPage.equals(authentication.getResources().getString(R.string.aadharpay))) {
                            Intent intent = new Intent(authentication, NPAdharpay.class);
                            intent.putExtra("pagenm", "Home");
                            authentication.startActivity(intent);
                            authentication.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                            authentication.finish();
                        }
                    }
                } else {
                    // Set before the JSON is built so both the Method key and the Method parameter
                    // carry "11". The change stays on the activity for the next call.
                    authentication.authMethod = "11";
                    JSONObject requestData = new JSONObject();
                    try {
                        requestData.put("SSNID", ApiConfig.ssnId);
                        requestData.put("ASKEY", ApiConfig.askey);
                        requestData.put("Method", authentication.authMethod);
                        requestData.put("UID", authentication.aadhaarNo);
                        requestData.put("CNO", authentication.mobileNo);
                        requestData.put("BIN", 0);
                        requestData.put("BNM", "");
                        requestData.put("AMT", 0);
                        requestData.put("TMD", "31");
                        requestData.put("LAT", ApiConfig.latitude);
                        requestData.put("LNG", ApiConfig.longitude);
                        // Unlike modes 0 and 1, this request carries no KYCTYP key.
                        requestData.put("RDCI", StringsKt.trim(authentication.pidData).toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String requestJson = requestData.toString();
                    String encoded = authentication.base64Encode(requestJson);
                    String methodParam = "&Method=" + authentication.authMethod;
                    authentication.sendRequest(methodParam, encoded);
                }
                return;
            // The remaining modes take no action
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            default:
                return;
        }
    }
}
