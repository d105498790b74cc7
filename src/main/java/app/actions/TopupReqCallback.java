/*
 * Implements a one-argument callback for the top-up request screen, with caseId fixed at
 * construction. Case 0 handles an ApiResponse: on STCODE "0" it uses the activity's apiCallType to
 * fill the bank spinner from parallel name, code and account lists, or to show a success dialog.
 * Cases 1 to 3 handle view clicks for the remark or date input, the attachment and the payment
 * selection sheet. Case 4 scans a given document type, and any other caseId writes the given text
 * into the date field. Cases 1 and 2 create handlers of this class that call back into cases 5 and
 * 4, and checked exceptions are rethrown unchecked.
 */
package app.actions;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import app.data.ApiResponse;
import app.dispatch.TaskDispatcher;
import documents.Attachment;
import documents.DocType;
import app.async.ActionRunner;
import app.math.ProgressDialogs;
import app.model.MenuAction;
import app.npp.util.CommonUtils;
import app.scanner.DocScanner;
import app.ui2.PaymentSelectionSheet;
import app.ui2.StatusDialogs;
import com.vallatec.activity.TopupReqActivity;
import com.vallatec.customViews.CommonSpinnerView;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Callbacks of the top-up request screen; caseId selects the handler.
public final class TopupReqCallback implements Function1 {
    public final int caseId;
    public final TopupReqActivity activity;

    public TopupReqCallback(TopupReqActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            int caseId = this.caseId;
            TopupReqActivity activity = this.activity;
            Unit unit = Unit.INSTANCE;
            switch (caseId) {
                case 0: {
                    ApiResponse r = (ApiResponse) o;
                    int initialPosition = TopupReqActivity.INITIAL_POSITION;
                    TopupReqActivity ctx = this.activity;
                    // success only toggles the progress dialog; the error and json parts below are
                    // handled independently of it.
                    if (r.success) {
                        ProgressDialogs.showProgress(ctx);
                    } else {
                        Dialog pd = ProgressDialogs.progressDialog;
                        if (pd != null) {
                            if (pd.isShowing()) {
                                pd = ProgressDialogs.progressDialog;
                                Intrinsics.checkNotNull(pd);
                                pd.dismiss();
                            }
                        }
                    }

                    String error = r.error;
                    if (error != null) {
                        Log.e("TAG", "Error: " + error);
                        // The error is shown, and any json in the same response is still processed
                        // afterwards.
                        StatusDialogs.showStatusDialog(2, ctx, "Error!", error);
                    }

                    JSONObject json = r.json;
                    if (json != null) {
                        // A missing MRRESP or STCODE throws JSONException, which leaves through
                        // sneakyThrow.
                        JSONObject mrResp = json.getJSONObject("MRRESP");
                        String stCode = mrResp.getString("STCODE");
                        if (stCode.equals("0")) {
                            MenuAction callType = ctx.apiCallType;
                            // apiCallType is set by whatever started the request; if none did,
                            // this throws UninitializedPropertyAccessException.
                            if (callType == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                throw null;
                            }
                            ArrayList adminBankNames = ctx.adminBankNames;
                            ArrayList adminBankCodes = ctx.adminBankCodes;
                            ArrayList bankNames = ctx.bankNames;
                            ArrayList bankCodes = ctx.bankCodes;

                            // Ordinals 6 and 7 share the bank-list parse, and ordinal 8 shows
                            // STMSG as success. These numbers depend on the declared order of the
                            // MenuAction constants.
                            switch (callType.ordinal()) {
                                case 6:
                                case 7: {
                                    JSONArray arr = CommonUtils.parseJsonArray(mrResp, "STMSG", "get(...)");
                                    int len = arr.length();
                                    int i = 0;
                                    MenuAction bank;
                                    // Walks the STMSG rows until the end or the first empty
                                    // object; bank holds MenuAction.BANK on every pass and after
                                    // the loop.
                                    while (true) {
                                        bank = MenuAction.BANK;
                                        if (i >= len) {
                                            break;
                                        }

                                        JSONObject jObject = arr.getJSONObject(i);
                                        Intrinsics.checkNotNullExpressionValue(jObject, "getJSONObject(...)");
                                        if (jObject.length() != 0) {
                                            MenuAction currentType = ctx.apiCallType;
                                            if (currentType == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                                throw null;
                                            }

                                            if (currentType == bank) {
                                                // Each non-empty row appends BANKID, BANKNAME and
                                                // ACNO to three parallel lists, so one index refers
                                                // to one account; {BANKID:3,BANKNAME:X,ACNO:99}
                                                // appends 3, X and 99. Missing keys append empty
                                                // strings.
                                                bankCodes.add(jObject.optString("BANKID"));
                                                bankNames.add(jObject.optString("BANKNAME"));
                                                ctx.bankItems.add(jObject.optString("ACNO"));
                                            } else {
                                                adminBankCodes.add(jObject.optString("BANKID"));
                                                adminBankNames.add(jObject.optString("BANKNAME"));
                                                ctx.adminBankItems.add(jObject.optString("ACNO"));
                                            }

                                            ++i;
                                            continue;
                                        }
                                        // An empty row shows "Unknown Response" and stops the
                                        // loop; rows before it are kept, and the spinner is still
                                        // filled below.
                                        StatusDialogs.showStatusDialog(2, ctx, "Success!", "App : Unknown Response");
                                        break;
                                    }

                                    MenuAction currentType = ctx.apiCallType;
                                    if (currentType == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                        throw null;
                                    }

                                    if (currentType == bank) {
                                        // The spinner gets the names and codes of the lists that
                                        // match apiCallType, with 4 passed through to
                                        // setItemsDefault.
                                        CommonSpinnerView.setItemsDefault(ctx.getBinding().bankSpinner, bankNames, bankCodes, 4);
                                        return unit;
                                    }
                                    CommonSpinnerView.setItemsDefault(ctx.getBinding().bankSpinner, adminBankNames, adminBankCodes, 4);
                                    return unit;
                                }
                                case 8: {
                                    String stMsg = mrResp.getString("STMSG");
                                    Intrinsics.checkNotNullExpressionValue(stMsg, "getString(...)");
                                    // ActionRunner(15) is attached to the success dialog.
                                    StatusDialogs.showTypedDialog(ctx, 1, "Success!", stMsg, false, new ActionRunner(15, ctx));
                                    break;
                                }
                                default:
                                    // Any other ordinal is reported as an unknown type and nothing
                                    // is parsed.
                                    StatusDialogs.showStatusDialog(2, ctx, "Error!", "Unknown Type For API");
                            }
                        } else {
                            // A non-zero STCODE shows STMSG as an error.
                            String stMsg = mrResp.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(stMsg, "getString(...)");
                            StatusDialogs.showStatusDialog(2, ctx, "Error!", stMsg);
                        }
                    }

                    return unit;
                }
                case 1: {
                    View view = (View) o;
                    int initialPosition = TopupReqActivity.INITIAL_POSITION;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // The date picked in the date picker comes back through a handler with
                    // caseId 5, which fills the date text.
                    activity.showRemarkInput(false, new TopupReqCallback(activity, 5));
                    return unit;
                }
                case 2: {
                    View view = (View) o;
                    int initialPosition = TopupReqActivity.INITIAL_POSITION;
                    Intrinsics.checkNotNullParameter(view, "it");
                    Attachment attachment = activity.attachment;
                    DocType docType = DocType.OTHER;
                    if (attachment != null) {
                        // An existing attachment is shown first, with a caseId 4 handler that
                        // scans again with the type it receives; without one, scanning starts at
                        // once with DocType.OTHER.
                        activity.showAttachment(docType, attachment, new TopupReqCallback(activity, 4));
                    } else {
                        DocScanner scanner = activity.docScanner;
                        if (scanner == null) {
                            // docScanner must be set before the attachment button is used;
                            // otherwise this throws UninitializedPropertyAccessException.
                            Intrinsics.throwUninitializedPropertyAccessException("docScanner");
                            throw null;
                        }
                        scanner.scan(docType);
                    }

                    return unit;
                }
                case 3: {
                    View view = (View) o;
                    int initialPosition = TopupReqActivity.INITIAL_POSITION;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // The payment choice comes back through TaskDispatcher(21).
                    PaymentSelectionSheet.show(activity.getSupportFragmentManager(), new TaskDispatcher(21, activity));
                    return unit;
                }
                case 4: {
                    DocType docType = (DocType) o;
                    int initialPosition = TopupReqActivity.INITIAL_POSITION;
                    Intrinsics.checkNotNullParameter(docType, "it");
                    DocScanner scanner = activity.docScanner;
                    if (scanner == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("docScanner");
                        throw null;
                    }
                    // Scans with whatever document type the attachment view passed back.
                    scanner.scan(docType);
                    return unit;
                }
                default: {
                    String remark = (String) o;
                    int initialPosition = TopupReqActivity.INITIAL_POSITION;
                    Intrinsics.checkNotNullParameter(remark, "it");
                    // The text is set as received, with no format check.
                    activity.getBinding().dateText.setText(remark);
                    return unit;
                }
            }
        } catch (Throwable error) {
            // invoke cannot declare checked exceptions, so JSON errors leave through sneakyThrow
            // unchanged.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions (JSON parsing) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is rethrown as it is.
        throw (T) thrown;
    }
}
