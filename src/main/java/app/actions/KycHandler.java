/*
 * Routes the KYC screen's callbacks through one Function1 whose int type, set in the constructor,
 * picks the branch in invoke. Cases 0, 1, 2 and 10, and the default, take a DocType and start a
 * scan of it. Cases 3 to 7 take a clicked View. Each one previews the matching attachment stored
 * on the activity, passing a new scan-type handler as the callback, or starts a scan when nothing
 * is stored. Case 8 checks the attachments and form fields held on the activity and sends the
 * upload request through the activity's view model. Case 9 reads the resulting ApiResponse. Any
 * exception, checked or not, leaves invoke unchanged through sneakyThrow.
 */
package app.actions;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.vallatec.activity.KYCActivity;

import app.data.ApiResponse;
import documents.Attachment;
import documents.DocType;
import app.math.ProgressDialogs;
import app.model.UserPrefs;
import app.model.UserRole;
import app.service.ServiceType;
import app.npp.util.CommonUtils;
import app.text.StringUtils;
import app.ui2.StatusDialogs;
import viewmodel.ApiRequester;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Callbacks of KYCActivity, chosen by type.
public final class KycHandler implements Function1 {

    /**
     * Selects the branch in invoke. Values 0 to 10 have their own cases, and any other value falls
     * to the default, which scans the DocType it is given. The argument must match the branch: a
     * DocType, a View or an ApiResponse. Otherwise the cast throws ClassCastException.
     */
    public final int type;

    /**
     * Activity whose document fields, view binding, scanner and view model the branches read and
     * act on.
     */
    public final KYCActivity activity;

    public KycHandler(KYCActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.type) {
                // Cases 0, 1, 2 and 10, and the default, share this body: they cast the argument
                // to DocType and start a scan of it. The preview callbacks built in cases 3 to 7
                // therefore behave the same whichever of these numbers they carry.
                case 0: {
                    KYCActivity activity = this.activity;
                    DocType it = (DocType) obj;
                    int flag = KYCActivity.DEFAULT_FLAG;
                    activity.getDocScanner().scan(it);
                    return Unit.INSTANCE;
                }
                case 1: {
                    KYCActivity activity = this.activity;
                    DocType it = (DocType) obj;
                    int flag = KYCActivity.DEFAULT_FLAG;
                    activity.getDocScanner().scan(it);
                    return Unit.INSTANCE;
                }
                case 2: {
                    KYCActivity activity = this.activity;
                    DocType it = (DocType) obj;
                    int flag = KYCActivity.DEFAULT_FLAG;
                    activity.getDocScanner().scan(it);
                    return Unit.INSTANCE;
                }
                // PAN slot click. A stored attachment is previewed with a type-11 handler, which
                // reaches the default branch and scans whatever DocType the preview passes back.
                // With nothing stored, PAN is scanned directly.
                case 3: {
                    KYCActivity activity = this.activity;
                    View it = (View) obj;
                    int flag = KYCActivity.DEFAULT_FLAG;
                    Attachment attachment = activity.panDoc;
                    DocType type = DocType.PAN;
                    if (attachment != null) {
                        activity.previewDocument(type, attachment, new KycHandler(activity, 11));
                    } else {
                        activity.getDocScanner().scan(type);
                    }
                    return Unit.INSTANCE;
                }
                // Aadhaar front slot, same pattern; type 2 is one of the scan branches.
                case 4: {
                    KYCActivity activity = this.activity;
                    View it = (View) obj;
                    int flag = KYCActivity.DEFAULT_FLAG;
                    Attachment attachment = activity.aadhaarFrontDoc;
                    DocType type = DocType.AADHAAR;
                    if (attachment != null) {
                        activity.previewDocument(type, attachment, new KycHandler(activity, 2));
                    } else {
                        activity.getDocScanner().scan(type);
                    }
                    return Unit.INSTANCE;
                }
                // Aadhaar back slot, with a type-0 scan handler as the preview callback.
                case 5: {
                    KYCActivity activity = this.activity;
                    View it = (View) obj;
                    int flag = KYCActivity.DEFAULT_FLAG;
                    Attachment attachment = activity.aadhaarBackDoc;
                    DocType type = DocType.AADHAAR_BACK;
                    if (attachment != null) {
                        activity.previewDocument(type, attachment, new KycHandler(activity, 0));
                    } else {
                        activity.getDocScanner().scan(type);
                    }
                    return Unit.INSTANCE;
                }
                // GST slot, with a type-10 scan handler as the preview callback.
                case 6: {
                    KYCActivity activity = this.activity;
                    View it = (View) obj;
                    int flag = KYCActivity.DEFAULT_FLAG;
                    Attachment attachment = activity.gstDoc;
                    DocType type = DocType.GST;
                    if (attachment != null) {
                        activity.previewDocument(type, attachment, new KycHandler(activity, 10));
                    } else {
                        activity.getDocScanner().scan(type);
                    }
                    return Unit.INSTANCE;
                }
                // Shop slot, with a type-1 scan handler as the preview callback.
                case 7: {
                    KYCActivity activity = this.activity;
                    View it = (View) obj;
                    int flag = KYCActivity.DEFAULT_FLAG;
                    Attachment attachment = activity.shopDoc;
                    DocType type = DocType.SHOP;
                    if (attachment != null) {
                        activity.previewDocument(type, attachment, new KycHandler(activity, 1));
                    } else {
                        activity.getDocScanner().scan(type);
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    // Validates the documents (or the chosen member) and uploads the KYC request.
                    KYCActivity activity = this.activity;
                    View it = (View) obj;
                    int flag = KYCActivity.DEFAULT_FLAG;
                    String gstExt;
                    String gstImage;
                    String memberCode;
                    String code;
                    // Retailers always go through document validation. Other roles skip it only
                    // when the member radio button is checked, and then the member spinner value
                    // and the PAN and Aadhaar attachments are needed.
                    UserRole userRole = UserPrefs.instance.getUserRole2();
                    UserRole retailerRole = UserRole.RETAILER;
                    if (userRole == retailerRole || !activity.getBinding().rbMember.isChecked()) {
                        Attachment pan = activity.panDoc;
                        // An attachment counts as present only when it is non-null and both its
                        // image and extension strings are non-empty. A null attachment or an empty
                        // image gets the same error dialog as an empty extension.
                        if (pan != null && pan.image.length() != 0) {
                            Attachment panNonNull = activity.panDoc;
                            Intrinsics.checkNotNull(panNonNull);
                            if (panNonNull.extension.length() != 0) {
                                // When validate returns false, this code returns without showing a
                                // dialog of its own; the same holds for the Aadhaar and GSTIN
                                // fields below.
                                if (activity.getBinding().etPan.validate(true)) {
                                    Attachment aadhaarFront = activity.aadhaarFrontDoc;
                                    if (aadhaarFront != null && aadhaarFront.image.length() != 0) {
                                        Attachment aadhaarFrontNonNull = activity.aadhaarFrontDoc;
                                        Intrinsics.checkNotNull(aadhaarFrontNonNull);
                                        if (aadhaarFrontNonNull.extension.length() != 0) {
                                            if (activity.getBinding().etAadhaar.validate(true)) {
                                                Attachment aadhaarBack = activity.aadhaarBackDoc;
                                                if (aadhaarBack != null && aadhaarBack.image.length() != 0) {
                                                    Attachment aadhaarBackNonNull = activity.aadhaarBackDoc;
                                                    Intrinsics.checkNotNull(aadhaarBackNonNull);
                                                    if (aadhaarBackNonNull.extension.length() != 0) {
                                                        // GST is required only when the GSTIN field has text
                                                        // or a GST attachment exists. In that case the
                                                        // number must validate and the attachment must be
                                                        // complete. For example, empty GSTIN text with
                                                        // gstDoc null skips straight to the shop check.
                                                        if (!activity.getBinding().etGstin.getText().isEmpty() || activity.gstDoc != null) {
                                                            if (activity.getBinding().etGstin.validate(true)) {
                                                                Attachment gst = activity.gstDoc;
                                                                if (gst != null && gst.image.length() != 0) {
                                                                    Attachment gstNonNull = activity.gstDoc;
                                                                    Intrinsics.checkNotNull(gstNonNull);
                                                                    if (gstNonNull.extension.length() != 0) {
                                                                        code = "";
                                                                    } else {
                                                                        StatusDialogs.show(2, activity, "Document Error!", "GST certificate not found or corrupted, please upload again");
                                                                        return Unit.INSTANCE;
                                                                    }
                                                                } else {
                                                                    StatusDialogs.show(2, activity, "Document Error!", "GST certificate not found or corrupted, please upload again");
                                                                    return Unit.INSTANCE;
                                                                }
                                                            } else {
                                                                return Unit.INSTANCE;
                                                            }
                                                        } else {
                                                            // Without GST, the shop attachment is optional, but
                                                            // one that is set must have a non-empty image and
                                                            // extension.
                                                            Attachment shop = activity.shopDoc;
                                                            if (shop != null) {
                                                                if (shop.image.length() != 0) {
                                                                    Attachment shopNonNull = activity.shopDoc;
                                                                    Intrinsics.checkNotNull(shopNonNull);
                                                                    if (shopNonNull.extension.length() != 0) {
                                                                        code = "";
                                                                    } else {
                                                                        StatusDialogs.show(2, activity, "Document Error!", "Shop image corrupted, please upload again");
                                                                        return Unit.INSTANCE;
                                                                    }
                                                                } else {
                                                                    StatusDialogs.show(2, activity, "Document Error!", "Shop image corrupted, please upload again");
                                                                    return Unit.INSTANCE;
                                                                }
                                                            } else {
                                                                code = "";
                                                            }
                                                        }
                                                        // The document path always sends an empty member
                                                        // code.
                                                        memberCode = code;
                                                    } else {
                                                        StatusDialogs.show(2, activity, "Document Error!", "Aadhaar back image not found or corrupted, please upload again");
                                                        return Unit.INSTANCE;
                                                    }
                                                } else {
                                                    StatusDialogs.show(2, activity, "Document Error!", "Aadhaar back image not found or corrupted, please upload again");
                                                    return Unit.INSTANCE;
                                                }
                                            } else {
                                                return Unit.INSTANCE;
                                            }
                                        } else {
                                            StatusDialogs.show(2, activity, "Document Error!", "Aadhaar front image not found or corrupted, please upload again");
                                            return Unit.INSTANCE;
                                        }
                                    } else {
                                        StatusDialogs.show(2, activity, "Document Error!", "Aadhaar front image not found or corrupted, please upload again");
                                        return Unit.INSTANCE;
                                    }
                                } else {
                                    return Unit.INSTANCE;
                                }
                            } else {
                                StatusDialogs.show(2, activity, "Document Error!", "PAN image not found or corrupted, please upload again");
                                return Unit.INSTANCE;
                            }
                        } else {
                            StatusDialogs.show(2, activity, "Document Error!", "PAN image not found or corrupted, please upload again");
                            return Unit.INSTANCE;
                        }
                    } else {
                        // Member path: a null spinner value returns without a dialog. The three
                        // PAN and Aadhaar attachments need only be non-null; their image and
                        // extension strings are not checked here, and the GSTIN text is read below
                        // without validate.
                        if (activity.getBinding().spMember.getValidatedValue() == null) {
                            return Unit.INSTANCE;
                        }
                        if (activity.panDoc == null || activity.aadhaarFrontDoc == null || activity.aadhaarBackDoc == null) {
                            StatusDialogs.show(2, activity, "Document Error!", "PAN or Aadhaar image not found, please upload again");
                            return Unit.INSTANCE;
                        }
                        String validatedValue = activity.getBinding().spMember.getValidatedValue();
                        Intrinsics.checkNotNull(validatedValue);
                        memberCode = validatedValue;
                    }
                    // Both paths leave panDoc, aadhaarFrontDoc and aadhaarBackDoc non-null, so the
                    // checkNotNull calls below do not throw. The PAN and Aadhaar numbers are taken
                    // from the fields as typed.
                    String panNumber = activity.getBinding().etPan.getText();
                    Attachment panForImage = activity.panDoc;
                    Intrinsics.checkNotNull(panForImage);
                    String panImage = panForImage.image;
                    Attachment panForExt = activity.panDoc;
                    Intrinsics.checkNotNull(panForExt);
                    String panExt = panForExt.extension;
                    String aadhaarNumber = activity.getBinding().etAadhaar.getText();
                    Attachment aadhaarFrontForImage = activity.aadhaarFrontDoc;
                    Intrinsics.checkNotNull(aadhaarFrontForImage);
                    String aadhaarImage = aadhaarFrontForImage.image;
                    Attachment aadhaarFrontForExt = activity.aadhaarFrontDoc;
                    Intrinsics.checkNotNull(aadhaarFrontForExt);
                    String aadhaarExt = aadhaarFrontForExt.extension;
                    Attachment aadhaarBackForImage = activity.aadhaarBackDoc;
                    Intrinsics.checkNotNull(aadhaarBackForImage);
                    String aadhaarBackImage = aadhaarBackForImage.image;
                    Attachment aadhaarBackForExt = activity.aadhaarBackDoc;
                    Intrinsics.checkNotNull(aadhaarBackForExt);
                    String aadhaarBackExt = aadhaarBackForExt.extension;
                    String gstNumber = activity.getBinding().etGstin.getText();
                    // The GST and shop attachments are optional, and each missing one contributes
                    // an empty image and an empty extension string.
                    Attachment gstAttachment = activity.gstDoc;
                    if (gstAttachment == null) {
                        gstImage = "";
                    } else {
                        gstImage = gstAttachment.image;
                    }
                    if (gstAttachment == null) {
                        gstExt = "";
                    } else {
                        gstExt = gstAttachment.extension;
                    }
                    Attachment shopAttachment = activity.shopDoc;
                    String shopImage = "";
                    if (shopAttachment != null) {
                        shopImage = shopAttachment.image;
                    }
                    String shopExt;
                    if (shopAttachment == null) {
                        shopExt = "";
                    } else {
                        shopExt = shopAttachment.extension;
                    }
                    // Builds a tag-delimited body in a fixed order: member code, PAN number, image
                    // and extension, then Aadhaar number, front image and extension, back image
                    // and extension. Empty DLN, DLI, DLE, ECN, ECI and ECE tags follow, then GST
                    // number, image and extension, and shop image and extension. A retailer
                    // request therefore begins <REQTYPE>MKU</REQTYPE><MCODE></MCODE><PAN> followed
                    // by the PAN text.
                    StringBuilder sb2 = new StringBuilder("<REQTYPE>MKU</REQTYPE><MCODE>");
                    StringUtils.appendAll(sb2, memberCode, "</MCODE><PAN>", panNumber, "</PAN><PANI>");
                    StringUtils.appendAll(sb2, panImage, "</PANI><PANE>", panExt, "</PANE><ACN>");
                    StringUtils.appendAll(sb2, aadhaarNumber, "</ACN><ACI>", aadhaarImage, "</ACI><ACE>");
                    StringUtils.appendAll(sb2, aadhaarExt, "</ACE><ACBI>", aadhaarBackImage, "</ACBI><ACBE>");
                    StringUtils.appendAll(sb2, aadhaarBackExt,
                            "</ACBE><DLN></DLN><DLI></DLI><DLE></DLE><ECN></ECN><ECI></ECI><ECE></ECE><GST>", gstNumber,
                            "</GST><GSTI>");
                    StringUtils.appendAll(sb2, gstImage, "</GSTI><GSTE>", gstExt, "</GSTE><SHI>");
                    String request = CommonUtils.appendAllToString(sb2, shopImage, "</SHI><SHE>", shopExt, "</SHE>");
                    // Sends the body under the operation name MemberKYCUpload with
                    // ServiceType.SERVICE, using the requester held by the activity's view model.
                    // This branch shows nothing further itself.
                    ApiRequester.request((ApiRequester) activity.viewModel.getValue(), activity, request, "MemberKYCUpload", ServiceType.SERVICE, false, 48);
                    return Unit.INSTANCE;
                }
                // Handles one ApiResponse. If it is loading, the shared progress dialog is shown;
                // otherwise a dialog that is showing is dismissed. The loading flag does not stop
                // the rest of the branch. An error and a response in the same object are both
                // handled, the error first, so two dialogs can open.
                case 9: {
                    KYCActivity activity = this.activity;
                    ApiResponse it = (ApiResponse) obj;
                    int flag = KYCActivity.DEFAULT_FLAG;
                    boolean loading = it.loading;
                    if (loading) {
                        ProgressDialogs.showProgress(activity);
                    } else {
                        // The progress dialog is a static field on ProgressDialogs. It is
                        // dismissed only when it is non-null and showing, so loading false with no
                        // dialog open does nothing here.
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog dialog2 = ProgressDialogs.progressDialog;
                            Intrinsics.checkNotNull(dialog2);
                            dialog2.dismiss();
                        }
                    }
                    String error = it.error;
                    if (error != null) {
                        Log.e("TAG", "Error: ".concat(error));
                        StatusDialogs.show(2, activity, "Error!", error);
                    }
                    JSONObject json = it.response;
                    if (json != null) {
                        // The reply must hold an MRRESP object with STCODE and STMSG strings, and
                        // a missing key throws JSONException, which sneakyThrow passes on. STCODE
                        // is compared as a string: "0" shows STMSG in a success dialog, and any
                        // other code, such as "1", shows STMSG as an error.
                        JSONObject respObject = json.getJSONObject("MRRESP");
                        if (respObject.getString("STCODE").equals("0")) {
                            String message = respObject.getString("STMSG");
                            StatusDialogs.show(1, activity, "KYC Submitted!", message);
                        } else {
                            String message = respObject.getString("STMSG");
                            StatusDialogs.show(2, activity, "Error!", message);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    KYCActivity activity = this.activity;
                    DocType it = (DocType) obj;
                    int flag = KYCActivity.DEFAULT_FLAG;
                    activity.getDocScanner().scan(it);
                    return Unit.INSTANCE;
                }
                default: {
                    KYCActivity activity = this.activity;
                    DocType it = (DocType) obj;
                    int flag = KYCActivity.DEFAULT_FLAG;
                    activity.getDocScanner().scan(it);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // Every Throwable is rethrown as it is, including a ClassCastException from a
            // mismatched argument. sneakyThrow never returns; the throw keyword only lets the
            // compiler see that the branch ends.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it neither checks nor changes the object.
        throw (T) thrown;
    }
}
