/*
 * Handles the outcome of network requests for the UPI ATM report screen and the UPI collect bottom
 * sheet; kind chooses which screen and which request's result is processed. h() takes the error
 * callback and s() the success callback with the raw response text; both first close the shared
 * progress dialog if it is showing. Success responses are cut down to their outermost JSON object,
 * read under MRRESP, and STCODE 0 is treated as success with STMSG as the payload or message.
 * Several success paths open a dialog whose DialogActionRunner receives this handler, so target
 * must still point at the sheet when that dialog fires.
 */
package app.merchant;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.math.ProgressDialogs;
import app.ui.ReportAdapter;
import app.ui2.StatusDialogs;

import com.vallatec.upiCollectDialog.UPIATMReportActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseHandler implements d4.a {
    public final int kind;
    /**
     * Shared instance built with kind 0 and no target; the QR success path and DialogActionRunner
     * kind 3 set its target to null.
     */
    public static final ResponseHandler instance = new ResponseHandler();
    /**
     * Not final, because the shared instance's target is reassigned from outside.
     */
    public Object target;

    public ResponseHandler() {
        this.kind = 0;
    }

    public ResponseHandler( int kind, Object target ) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Called from both QR timers when time runs out; target must be the sheet. The dialog's
     * DialogActionRunner kind 3 clears the QR data and returns the sheet to step 3.
     */
    public void showVerificationFailedDialog() {
        StatusDialogs.showTypedDialog(((UPICollectBottomSheet)this.target).requireActivity(), 2, "Verification Failed!", "Transaction verification failed\n\nPlease check the transaction status in report", false, new DialogActionRunner(3, this));
    }

    @Override
    public void h( c4.a error ) {
        // Kinds 1, 2, 3 and 6 act the same apart from their request, kind 4 differs only in its
        // log tag, and any other kind, including 0 and 5, goes to the default branch, which treats
        // target as the report activity.
        switch (this.kind) {
            default: {
                UPIATMReportActivity activity = (UPIATMReportActivity)this.target;
                activity.recyclerView.setVisibility(View.GONE);
                // A non-zero error.s logs the code, body and detail; zero logs only the detail.
                if (error.s != 0) {
                    Log.d("TAG", "onError errorCode : " + error.s);
                    Log.d("TAG", "onError errorBody : " + error.r);
                    Log.d("TAG", "onError errorDetail : " + error.t);
                } else {
                    Log.d("TAG", "onError errorDetail : " + error.t);
                }

                // The progress dialog is a static shared by all handlers, so it is read fresh and
                // dismissed only when present and showing.
                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog = ProgressDialogs.progressDialog;
                    dialog.dismiss();
                }

                // The report screen hides its list and shows code, detail and body in one message
                // rather than opening a dialog.
                activity.showMessage("Connection Error!\n\n" + error.s + " : " + error.t + " \n\n" + error.r, true);
                return;
            }
            case 1: {
                if (error.s != 0) {
                    Log.d("KYC_SUB", "onError errorCode : " + error.s);
                    Log.d("KYC_SUB", "onError errorBody : " + error.r);
                    Log.d("KYC_SUB", "onError errorDetail : " + error.t);
                } else {
                    Log.d("KYC_SUB", "onError errorDetail : " + error.t);
                }

                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog = ProgressDialogs.progressDialog;
                    dialog.dismiss();
                }

                // The message is code, detail and body joined by " : ".
                StatusDialogs.showStatusDialog(2, ((UPICollectBottomSheet)this.target).requireActivity(), "Connection Error!", error.s + " : " + error.t + " : " + error.r);
                return;
            }
            case 2: {
                if (error.s != 0) {
                    Log.d("KYC_SUB", "onError errorCode : " + error.s);
                    Log.d("KYC_SUB", "onError errorBody : " + error.r);
                    Log.d("KYC_SUB", "onError errorDetail : " + error.t);
                } else {
                    Log.d("KYC_SUB", "onError errorDetail : " + error.t);
                }

                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog = ProgressDialogs.progressDialog;
                    dialog.dismiss();
                }

                StatusDialogs.showStatusDialog(2, ((UPICollectBottomSheet)this.target).requireActivity(), "Connection Error!", error.s + " : " + error.t + " : " + error.r);
                return;
            }
            case 3: {
                if (error.s != 0) {
                    Log.d("KYC_SUB", "onError errorCode : " + error.s);
                    Log.d("KYC_SUB", "onError errorBody : " + error.r);
                    Log.d("KYC_SUB", "onError errorDetail : " + error.t);
                } else {
                    Log.d("KYC_SUB", "onError errorDetail : " + error.t);
                }

                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog = ProgressDialogs.progressDialog;
                    dialog.dismiss();
                }

                StatusDialogs.showStatusDialog(2, ((UPICollectBottomSheet)this.target).requireActivity(), "Connection Error!", error.s + " : " + error.t + " : " + error.r);
                return;
            }
            case 4: {
                if (error.s != 0) {
                    Log.d("GEN_QR-->", "onError errorCode : " + error.s);
                    Log.d("GEN_QR-->", "onError errorBody : " + error.r);
                    Log.d("GEN_QR-->", "onError errorDetail : " + error.t);
                } else {
                    Log.d("GEN_QR-->", "onError errorDetail : " + error.t);
                }

                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog = ProgressDialogs.progressDialog;
                    dialog.dismiss();
                }

                // Same handling as the KYC kinds, but its logs carry the QR generation tag.
                StatusDialogs.showStatusDialog(2, ((UPICollectBottomSheet)this.target).requireActivity(), "Connection Error!", error.s + " : " + error.t + " : " + error.r);
                return;
            }
            case 6: {
                if (error.s != 0) {
                    Log.d("KYC_SUB", "onError errorCode : " + error.s);
                    Log.d("KYC_SUB", "onError errorBody : " + error.r);
                    Log.d("KYC_SUB", "onError errorDetail : " + error.t);
                } else {
                    Log.d("KYC_SUB", "onError errorDetail : " + error.t);
                }

                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog = ProgressDialogs.progressDialog;
                    dialog.dismiss();
                }

                StatusDialogs.showStatusDialog(2, ((UPICollectBottomSheet)this.target).requireActivity(), "Connection Error!", error.s + " : " + error.t + " : " + error.r);
                return;
            }
        }
    }

    @Override
    public void s(String response) {
        // Any kind other than 1, 2, 3, 4 and 6 lands in the default branch, which fills the report
        // list.
        switch (this.kind) {
            default: {
                UPIATMReportActivity sheet = (UPIATMReportActivity)this.target;
                // The activity's own list is filled in place and later handed to the adapter, so
                // the activity keeps the same list object.
                ArrayList items = sheet.reportList;
                if (!response.isEmpty()) {
                    try {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            dialog = ProgressDialogs.progressDialog;
                            dialog.dismiss();
                        }

                        // Keeps text from the first "{" to the last "}", dropping anything around
                        // the JSON; for example "x{\"MRRESP\":{}}\n" becomes "{\"MRRESP\":{}}".
                        // With no "{" the index is -1 and substring throws, which the catch below
                        // turns into an "Exception!" message.
                        response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1 );
                        JSONObject root = new JSONObject(response);
                        JSONObject mrResp = root.getJSONObject("MRRESP");
                        int stCode = mrResp.getInt("STCODE");
                        // Cleared before STCODE is checked, so earlier rows are dropped even when
                        // this response reports an error.
                        items.clear();
                        if (stCode == 0) {
                            // STMSG may be an array of transactions, a single transaction object,
                            // or anything else, which is shown as a message.
                            Object data = mrResp.get("STMSG");
                            if (data instanceof JSONArray) {
                                JSONArray txnArray = mrResp.getJSONArray("STMSG");

                                for(int i = 0; i < txnArray.length(); ++i) {
                                    JSONObject txnObject = txnArray.getJSONObject(i);
                                    String tid = txnObject.optString("TID");
                                    String td = txnObject.optString("TD");
                                    txnObject.optString("MID");
                                    String custNo = txnObject.optString("CUSTNO");
                                    String refNo = txnObject.optString("REFNO");
                                    String txnId = txnObject.optString("TXNID");
                                    String amount = txnObject.optString("AMT");
                                    String status = txnObject.optString("STATUS");
                                    String timeStamp = txnObject.optString("STM");
                                    String transStatus = txnObject.optString("TRTYPE");
                                    String utr = txnObject.optString("UTR");
                                    txnObject.optString("IP");
                                    String remark = txnObject.optString("REM");
                                    // Argument order must match the TransactionItem constructor;
                                    // MID and IP are read but not stored.
                                    TransactionItem txn = new TransactionItem(tid, td, custNo, refNo, txnId, amount, status, timeStamp, transStatus, utr, remark);
                                    items.add(txn);
                                }
                            } else if (data instanceof JSONObject) {
                                JSONObject txnObject = mrResp.getJSONObject("STMSG");
                                String tid = txnObject.optString("TID");
                                String td = txnObject.optString("TD");
                                txnObject.optString("MID");
                                String custNo = txnObject.optString("CUSTNO");
                                String refNo = txnObject.optString("REFNO");
                                String txnId = txnObject.optString("TXNID");
                                String amount = txnObject.optString("AMT");
                                String status = txnObject.optString("STATUS");
                                String timeStamp = txnObject.optString("STM");
                                String transStatus = txnObject.optString("TRTYPE");
                                String utr = txnObject.optString("UTR");
                                txnObject.optString("IP");
                                String remark = txnObject.optString("REM");
                                TransactionItem txn = new TransactionItem(tid, td, custNo, refNo, txnId, amount, status, timeStamp, transStatus, utr, remark);
                                items.add(txn);
                            } else {
                                sheet.showMessage("" + mrResp.getString("STMSG"), true);
                            }

                            // A new adapter is built on every success, and only when at least one
                            // item was parsed.
                            if (!items.isEmpty()) {
                                sheet.showMessage("", false);
                                ReportAdapter adapter = new ReportAdapter();
                                adapter.context = sheet;
                                adapter.items = items;
                                sheet.recyclerView.setHasFixedSize(false);
                                sheet.recyclerView.setLayoutManager(new LinearLayoutManager(sheet));
                                sheet.recyclerView.setAdapter(adapter);
                            }
                        } else {
                            // A non-zero STCODE hides the list and shows STMSG as the message.
                            sheet.recyclerView.setVisibility(View.GONE);
                            sheet.showMessage(mrResp.getString("STMSG"), true);
                        }
                    } catch (Exception e) {
                        // Covers the substring, JSON and missing-key failures; the list is hidden
                        // and the exception text shown.
                        Exception error = e;
                        error.printStackTrace();
                        sheet.recyclerView.setVisibility(View.GONE);
                        sheet.showMessage("Exception!\n\n" + error.getMessage(), true);
                    }
                } else {
                    // An empty body hides the list and closes the progress dialog before the
                    // message.
                    sheet.recyclerView.setVisibility(View.GONE);
                    Dialog dialog = ProgressDialogs.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialog = ProgressDialogs.progressDialog;
                        dialog.dismiss();
                    }

                    sheet.showMessage("Empty Response!\n\nAPI Response Is Empty", true);
                }
                return;
            }
            case 1 : {
                UPICollectBottomSheet sheet = (UPICollectBottomSheet)this.target;
                Log.d("KYC_SUB", response);
                // An empty response in kinds 1, 2, 3, 4 and 6 closes the progress dialog and shows
                // a message through showEmptyResponse.
                if (!response.isEmpty()) {
                    try {
                        // The progress dialog is closed before parsing, so it is already gone if
                        // parsing then fails.
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            dialog = ProgressDialogs.progressDialog;
                            dialog.dismiss();
                        }

                        response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1 );
                        JSONObject root = new JSONObject(response);
                        Log.d("KYC_SUB", "" + root);
                        JSONObject mrResp = root.getJSONObject("MRRESP");
                        int stCode = mrResp.getInt("STCODE");
                        if (stCode == 0) {
                            // DialogActionRunner kind 0 requests UPI KYC status from the parent
                            // activity after the success dialog.
                            StatusDialogs.showTypedDialog(sheet.requireActivity(), 1, "Success!", mrResp.optString("STMSG", "N/A"), false, new DialogActionRunner(0, this));
                        } else {
                            StatusDialogs.showStatusDialog(2, sheet.requireActivity(), "Error!", mrResp.getString("STMSG"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        StatusDialogs.showStatusDialog(2, sheet.requireActivity(), "Exception!", "" + e.getMessage());
                    }
                } else {
                    showEmptyResponse(sheet);
                }
                return;
            }
            case 2: {
                UPICollectBottomSheet sheet = (UPICollectBottomSheet)this.target;
                Log.d("KYC_SUB", response);
                if (!response.isEmpty()) {
                    try {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            dialog = ProgressDialogs.progressDialog;
                            dialog.dismiss();
                        }

                        response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1 );
                        JSONObject root = new JSONObject(response);
                        Log.d("KYC_SUB", "" + root);
                        JSONObject mrResp = root.getJSONObject("MRRESP");
                        int stCode = mrResp.getInt("STCODE");
                        if (stCode == 0) {
                            // On success STMSG must be an object; its REFKEY and HASH are stored
                            // on the sheet for the OTP step that follows.
                            JSONObject stMsg = mrResp.getJSONObject("STMSG");
                            stMsg.optString("AGTID", "");
                            stMsg.optString("AGTCD", "");
                            sheet.setSelectedImageRef(stMsg.optString("REFKEY", ""));
                            sheet.setHash(stMsg.optString("HASH", ""));
                            // Shows the OTP field and reset button and locks both mobile fields so
                            // the numbers cannot change while the OTP is pending.
                            sheet.etOtp.setVisibility(View.VISIBLE);
                            sheet.btnReset.setVisibility(View.VISIBLE);
                            sheet.etNewMobile.setEnabled(false);
                            sheet.etOldMobile.setEnabled(false);
                            Toast.makeText(sheet.requireActivity(), "OTP Sent Successfully", Toast.LENGTH_SHORT).show();
                        } else {
                            StatusDialogs.showStatusDialog(2, sheet.requireActivity(), "Error!", mrResp.getString("STMSG"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        StatusDialogs.showStatusDialog(2, sheet.requireActivity(), "Error!", "" + e.getMessage());
                    }
                } else {
                    showEmptyResponse(sheet);
                }
                return;
            }
            case 3 : {
                UPICollectBottomSheet sheet = (UPICollectBottomSheet)this.target;
                Log.d("KYC_SUB", response);
                if (!response.isEmpty()) {
                    try {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            dialog = ProgressDialogs.progressDialog;
                            dialog.dismiss();
                        }

                        response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1 );
                        JSONObject root = new JSONObject(response);
                        Log.d("KYC_SUB", "" + root);
                        JSONObject mrResp = root.getJSONObject("MRRESP");
                        int stCode = mrResp.getInt("STCODE");
                        if (stCode == 0) {
                            // DialogActionRunner kind 1 resets the OTP fields and copies the new
                            // mobile number into the onboarding field.
                            StatusDialogs.showTypedDialog(sheet.requireActivity(), 1, "Success!", mrResp.optString("STMSG", "N/A"), false, new DialogActionRunner(1, this));
                        } else {
                            StatusDialogs.showStatusDialog(2, sheet.requireActivity(), "Error!", mrResp.getString("STMSG"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        StatusDialogs.showStatusDialog(2, sheet.requireActivity(), "Exception!", "" + e.getMessage());
                    }
                } else {
                    showEmptyResponse(sheet);
                }
                return;
            }
            case 4: {
                UPICollectBottomSheet sheet = (UPICollectBottomSheet)this.target;
                Log.d("GEN_QR-->", response);
                if (!response.isEmpty()) {
                    try {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            dialog = ProgressDialogs.progressDialog;
                            dialog.dismiss();
                        }

                        response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1 );
                        JSONObject root = new JSONObject(response);
                        Log.d("GEN_QR-->", "" + root);
                        JSONObject mrResp = root.getJSONObject("MRRESP");
                        int stCode = mrResp.getInt("STCODE");
                        if (stCode == 0) {
                            // Empties the shared instance's target before new QR data is stored.
                            ResponseHandler.instance.target = null;
                            JSONObject stMsg = mrResp.getJSONObject("STMSG");
                            sheet.setQrString2(stMsg.optString("QRSTR"));
                            sheet.setQrMerchantString2(stMsg.optString("QRMSTR"));
                            sheet.setQrExpiry2(stMsg.optString("QREXP"));
                            sheet.setQrExpiryDateTime2(stMsg.optString("QREXPDATE"));
                            stMsg.optString("TMODE");
                            sheet.setTotalAmount(stMsg.optString("TOTALAMT"));
                            // "$$" in the QR strings is turned into "&"; for example "a=1$$b=2"
                            // becomes "a=1&b=2". This runs after the setters above, since it reads
                            // back the stored values.
                            sheet.setQrString2(sheet.getQrString2().replace("$$", "&"));
                            sheet.setQrMerchantString2(sheet.getQrMerchantString2().replace("$$", "&"));
                            // Step 4 is set only after every QR field is stored, so that stage
                            // sees the new values.
                            sheet.setStep(4);
                        } else {
                            StatusDialogs.showStatusDialog(2, sheet.requireActivity(), "Error!", mrResp.getString("STMSG"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        StatusDialogs.showStatusDialog(2, sheet.requireActivity(), "Exception!", "" + e.getMessage());
                    }
                } else {
                    showEmptyResponse(sheet);
                }
                return;
            }
            case 6: {
                UPICollectBottomSheet sheet = (UPICollectBottomSheet)this.target;
                Log.d("KYC_SUB", response);
                if (!response.isEmpty()) {
                    try {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            dialog = ProgressDialogs.progressDialog;
                            dialog.dismiss();
                        }

                        response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                        JSONObject root = new JSONObject(response);
                        Log.d("KYC_SUB", "" + root);
                        JSONObject mrResp = root.getJSONObject("MRRESP");
                        int stCode = mrResp.getInt("STCODE");
                        if (stCode == 0) {
                            // DialogActionRunner kind 4 has no case of its own and falls to its
                            // default branch, which requests UPI KYC status like kind 0.
                            StatusDialogs.showTypedDialog(sheet.requireActivity(), 1, "Success!", mrResp.optString("STMSG", "N/A"), false, new DialogActionRunner(4, this));
                        } else {
                            StatusDialogs.showStatusDialog(2, sheet.requireActivity(), "Error!", mrResp.getString("STMSG"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        StatusDialogs.showStatusDialog(2, sheet.requireActivity(), "Error!", "" + e.getMessage());
                    }
                } else {
                    showEmptyResponse(sheet);
                }
                return;
            }
        }
    }

    /**
     * Shared empty-response path for the sheet kinds: closes the progress dialog if showing, then
     * shows an error-type status dialog.
     */
    private static void showEmptyResponse(UPICollectBottomSheet sheet) {
        Dialog dialog = ProgressDialogs.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        StatusDialogs.showStatusDialog(2, sheet.requireActivity(), "Empty Response!", "API Response Is Empty");
    }
}
