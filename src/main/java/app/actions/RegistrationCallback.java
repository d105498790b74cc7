/*
 * Handles the registration screen's callbacks in one Function1, and the type given at construction
 * picks the branch. Types 0, 1 and 2 take ApiResponse objects. Type 0 manages the shared progress
 * dialog and, depending on the activity's patternType, either shows a success dialog or fills the
 * pattern spinner. Type 1 fills the group spinner, and type 2 fills the scheme spinner or hides it
 * when no scheme comes back. Type 3 opens a date picker wired to a type-5 instance, which writes
 * the picked date into the DOB field, and type 4 validates the form and shows a confirmation
 * summary.
 */
package app.actions;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import app.data.ApiResponse;
import strings.BuilderUtils;
import app.math.ProgressDialogs;
import app.model.MenuAction;
import app.npp.util.CommonUtils;
import app.text.StringUtils;
import app.ui2.StatusDialogs;

import com.vallatec.activity.RegistrationActivity;
import com.vallatec.customViews.CommonSpinnerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RegistrationCallback implements Function1 {
    /**
     * Picks the branch. The argument to invoke must match that branch's cast: ApiResponse for 0 to
     * 2, View for 3 and 4, and String otherwise.
     */
    public final int type;
    public final RegistrationActivity activity;

    public RegistrationCallback(RegistrationActivity registrationActivity, int i) {
        this.type = i;
        this.activity = registrationActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.type;
            RegistrationActivity registrationActivity = this.activity;
            // Loop index for type 2's while loop; the other branches use their own for-loop
            // counters.
            int i2 = 0;
            Unit unit = Unit.INSTANCE;
            switch (i) {
                case 0:
                    ApiResponse apiResponse = (ApiResponse) obj;
                    int i3 = RegistrationActivity.DEFAULT_CODE;
                    boolean loading = apiResponse.loading;
                    Dialog dialog;
                    // Shows the shared progress dialog while loading. Once the response arrives it
                    // is dismissed, but only if it exists and is showing.
                    if (loading) {
                        ProgressDialogs.showProgress(registrationActivity);
                    } else {
                        dialog = ProgressDialogs.progressDialog;
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                Dialog dialog2 = ProgressDialogs.progressDialog;
                                Intrinsics.checkNotNull(dialog2);
                                dialog2.dismiss();
                            }
                        }
                    }
                    // An error does not stop processing; json is still parsed if present.
                    String error = apiResponse.error;
                    if (error != null) {
                        Log.e("TAG", "Error: ".concat(error));
                        StatusDialogs.showStatusDialog(2, registrationActivity, "Error!", error);
                    }
                    JSONObject json = apiResponse.json;
                    if (json != null) {
                        JSONObject response = json.getJSONObject("MRRESP");
                        if (response.getString("STCODE").equals("0")) {
                            // patternType tells which request this response answers. If it was
                            // never set, the lateinit-style check throws before anything is
                            // parsed.
                            MenuAction menuAction = registrationActivity.patternType;
                            if (menuAction == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                throw null;
                            }
                            // Only MenuAction ordinals 8 and 27 are handled: 8 shows STMSG in a
                            // success dialog, 27 loads patterns, and any other value reports an
                            // unknown type. These numbers follow the enum's declaration order, so
                            // reordering MenuAction changes which branch runs.
                            int ordinal = menuAction.ordinal();
                            if (ordinal != 8) {
                                if (ordinal != 27) {
                                    StatusDialogs.showStatusDialog(2, registrationActivity, "Error!", "Unknown Type For API");
                                } else {
                                    JSONArray patterns = CommonUtils.parseJsonArray(response, "STMSG", "get(...)");
                                    ArrayList<String> names = new ArrayList<>();
                                    ArrayList<String> ids = new ArrayList<>();
                                    int length = patterns.length();
                                    for (int i4 = 0; i4 < length; i4++) {
                                        JSONObject entry = patterns.getJSONObject(i4);
                                        Intrinsics.checkNotNullExpressionValue(entry, "getJSONObject(...)");
                                        // Names and ids are added together, which keeps the two
                                        // lists aligned by index. An empty object is left out of
                                        // both lists, and each one raises its own dialog, so two
                                        // empty entries show two dialogs.
                                        if (entry.length() != 0) {
                                            names.add(entry.optString("PATTERNNAME"));
                                            ids.add(entry.optString("PATTERNID"));
                                        } else {
                                            StatusDialogs.showStatusDialog(2, registrationActivity, "Success!", "App : Pattern Unknown Response");
                                        }
                                    }
                                    // The spinner is filled even when every entry was empty, in
                                    // which case it gets two empty lists.
                                    CommonSpinnerView.setItemsDefault(registrationActivity.getBinding().patternSpinner, names, ids, 4);
                                }
                            } else {
                                String message = response.optString("STMSG");
                                Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                // A type-1 RegistrationHandler is passed as the success dialog's
                                // callback.
                                RegistrationHandler registrationHandler = new RegistrationHandler(registrationActivity, 1);
                                StatusDialogs.showTypedDialog(registrationActivity, 1, "Success!", message, false,registrationHandler);
                            }
                        } else {
                            // A non-zero STCODE expects STMSG; getString throws JSONException if
                            // the key is missing.
                            String string = response.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            StatusDialogs.showStatusDialog(2, registrationActivity, "Error!", string);
                        }
                    }
                    return unit;
                case 1:
                    // Group responses skip the progress dialog but otherwise follow type 0's
                    // error, STCODE and STMSG handling.
                    ApiResponse apiResponse2 = (ApiResponse) obj;
                    int i5 = RegistrationActivity.DEFAULT_CODE;
                    String error2 = apiResponse2.error;
                    if (error2 != null) {
                        Log.e("TAG", "Error: ".concat(error2));
                        StatusDialogs.showStatusDialog(2, registrationActivity, "Error!", error2);
                    }
                    JSONObject json2 = apiResponse2.json;
                    if (json2 != null) {
                        JSONObject response2 = json2.getJSONObject("MRRESP");
                        if (response2.getString("STCODE").equals("0")) {
                            JSONArray groups = CommonUtils.parseJsonArray(response2, "STMSG", "get(...)");
                            ArrayList<String> names2 = new ArrayList<>();
                            ArrayList<String> ids2 = new ArrayList<>();
                            int length2 = groups.length();
                            for (int i6 = 0; i6 < length2; i6++) {
                                JSONObject entry2 = groups.getJSONObject(i6);
                                Intrinsics.checkNotNullExpressionValue(entry2, "getJSONObject(...)");
                                // As with patterns, an empty entry is left out of both lists and
                                // reported in a dialog.
                                if (entry2.length() != 0) {
                                    names2.add(entry2.optString("GROUPNAME"));
                                    ids2.add(entry2.optString("GROUPID"));
                                } else {
                                    StatusDialogs.showStatusDialog(2, registrationActivity, "Success!", "App : Group Unknown Response");
                                }
                            }
                            CommonSpinnerView.setItemsDefault(registrationActivity.getBinding().groupSpinner, names2, ids2, 4);
                        } else {
                            String string2 = response2.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            StatusDialogs.showStatusDialog(2, registrationActivity, "Error!", string2);
                        }
                    }
                    return unit;
                case 2:
                    // Scheme responses show nothing on their own: there is no progress dialog, no
                    // error dialog, and no message for a non-zero STCODE.
                    ApiResponse apiResponse3 = (ApiResponse) obj;
                    int i7 = RegistrationActivity.DEFAULT_CODE;
                    JSONObject json3 = apiResponse3.json;
                    if (json3 != null) {
                        JSONObject response3 = json3.getJSONObject("MRRESP");
                        if (response3.getString("STCODE").equals("0")) {
                            JSONArray schemes = CommonUtils.parseJsonArray(response3, "STMSG", "get(...)");
                            ArrayList names3 = new ArrayList();
                            ArrayList ids3 = new ArrayList();
                            int length3 = schemes.length();
                            while (i2 < length3) {
                                JSONObject entry3 = schemes.getJSONObject(i2);
                                Intrinsics.checkNotNullExpressionValue(entry3, "getJSONObject(...)");
                                // Empty entries are skipped here without a dialog.
                                if (entry3.length() != 0) {
                                    names3.add(entry3.optString("SCMNAME"));
                                    ids3.add(entry3.optString("SCMID"));
                                }
                                i2++;
                            }
                            // When no usable scheme arrives the spinner is hidden. Type 4 then
                            // skips the scheme check and leaves the scheme out of the summary,
                            // since both look at visibility.
                            if (names3.isEmpty() || ids3.isEmpty()) {
                                registrationActivity.getBinding().schemeSpinner.setVisibility(View.GONE);
                            } else {
                                registrationActivity.getBinding().schemeSpinner.setVisibility(View.VISIBLE);
                                CommonSpinnerView.setItemsDefault(registrationActivity.getBinding().schemeSpinner, names3, ids3, 4);
                            }
                        }
                    }
                    return unit;
                case 3:
                    View view = (View) obj;
                    int i8 = RegistrationActivity.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // The picked date comes back as a String to this type-5 instance, which falls
                    // to the default branch and writes it into dob.
                    RegistrationCallback registrationCallback = new RegistrationCallback(registrationActivity, 5);
                    registrationActivity.pickDate(true, registrationCallback);
                    return unit;
                case 4:
                    View view2 = (View) obj;
                    int i9 = RegistrationActivity.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(view2, "it");
                    // && stops at the first failing field, so later fields are not checked, and a
                    // failure leaves the method with nothing shown here. Spinners count as valid
                    // when getValidatedValue is non-null. Middle name is never validated, and the
                    // scheme spinner is checked only while visible.
                    if (registrationActivity.getBinding().firmName.validate(true) && registrationActivity.getBinding().firstName.validate(true) && registrationActivity.getBinding().lastName.validate(true) && registrationActivity.getBinding().mobileNo.validate(true) && registrationActivity.getBinding().email.validate(true) && registrationActivity.getBinding().dob.validate(true) && registrationActivity.getBinding().address.validate(true) && registrationActivity.getBinding().city.validate(true) && registrationActivity.getBinding().stateSpinner.getValidatedValue() != null && registrationActivity.getBinding().pinCode.validate(true) && registrationActivity.getBinding().aadhaarNo.validate(true) && registrationActivity.getBinding().panNo.validate(true) && registrationActivity.getBinding().patternSpinner.getValidatedValue() != null && registrationActivity.getBinding().groupSpinner.getValidatedValue() != null && (registrationActivity.getBinding().schemeSpinner.getVisibility() != View.VISIBLE || registrationActivity.getBinding().schemeSpinner.getValidatedValue() != null)) {
                        String firmName =  registrationActivity.getBinding().firmName.getText();
                        String firstName = registrationActivity.getBinding().firstName.getText();
                        String middleName = registrationActivity.getBinding().middleName.getText();
                        String lastName = registrationActivity.getBinding().lastName.getText();
                        String mobileNo = registrationActivity.getBinding().mobileNo.getText();
                        String email = registrationActivity.getBinding().email.getText();
                        String dob = registrationActivity.getBinding().dob.getText();
                        String address = registrationActivity.getBinding().address.getText();
                        String city = registrationActivity.getBinding().city.getText();
                        String state = registrationActivity.getBinding().stateSpinner.getSelectedItem();
                        String pinCode = registrationActivity.getBinding().pinCode.getText();
                        String aadhaarNo = registrationActivity.getBinding().aadhaarNo.getText();
                        String panNo = registrationActivity.getBinding().panNo.getText();
                        String pattern = registrationActivity.getBinding().patternSpinner.getSelectedItem();
                        String group = registrationActivity.getBinding().groupSpinner.getSelectedItem();
                        // Labels and separators are passed in reading order next to their values.
                        // The middle name sits between two fixed spaces, with no check for an
                        // empty middle name.
                        StringBuilder summaryBuilder = StringUtils.builderOf("Firm Name : ", firmName, "\nName : ", firstName, " ");
                        BuilderUtils.appendAll(summaryBuilder, middleName, " ", lastName, "\nMobile No. : ");
                        BuilderUtils.appendAll(summaryBuilder, mobileNo, "\nEmail : ", email, "\nDOB : ");
                        BuilderUtils.appendAll(summaryBuilder, dob, "\nAddress : ", address, ",  ");
                        BuilderUtils.appendAll(summaryBuilder, city, ", ", state, " - ");
                        BuilderUtils.appendAll(summaryBuilder, pinCode, "\nAadhaar No. : ", aadhaarNo, "\nPAN No. : ");
                        BuilderUtils.appendAll(summaryBuilder, panNo, "\nDisc. Pattern : ", pattern, "\nGroup Name : ");
                        // The group value ends the base summary; the scheme line is added only
                        // when the scheme spinner is visible.
                        String summary = summaryBuilder.append(group).toString();
                        if (registrationActivity.getBinding().schemeSpinner.getVisibility() == View.VISIBLE) {
                            summary = summary + "\nScheme Name : " + registrationActivity.getBinding().schemeSpinner.getSelectedItem();
                        }
                        // A type-2 RegistrationHandler is passed to the confirmation dialog as its
                        // callback.
                        RegistrationHandler  btnHandler = new RegistrationHandler(registrationActivity, 2);
                        StatusDialogs.showConfirmDialog(registrationActivity, summary, true, btnHandler);
                    }
                    return unit;
                default:
                    // Reached for type 5 from the date picker and for any unknown type. The
                    // argument must be a non-null String, or the cast or the null check throws.
                    String date = (String) obj;
                    int i10 = RegistrationActivity.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(date, "date");
                    registrationActivity.getBinding().dob.setText(date);
                    return unit;
            }
        } catch (Throwable throwable) {
            // Rethrows the caught Throwable unchanged, including unchecked ones such as a
            // ClassCastException from a mismatched argument.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
