/*
 * Shows a sender's beneficiaries from a JSON payload passed in the launching intent, and sends
 * customer-login, transaction-charge and transaction requests through a shared ApiRequester view
 * model. onCreate binds the views, reads the NavData extra for sender type, bank id, title and
 * JSON data, subscribes to the requester's response LiveData, and then fills the list through
 * bindBeneficiaries. Each request method first records its kind in requestType. It then builds a
 * tagged text body from the on-screen sender mobile number, the selected beneficiary's rno, the
 * sender type, the bank id and device values from AppConstants. selectedBene must be set before a
 * charge check or transaction is requested, and binding must exist before any method reads views.
 */
package com.vallatec.commonDMR.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.NavDataReader;

import app.callback.BeneActionHandler;
import app.callback.ObserverWrapper;

import app.callback2.ActionClickListener;

import com.vallatec.R;
import com.vallatec.activity.ParentActivity;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.bottomsheet.BottomSheetDialog;


import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;

import app.service.ServiceType;

import app.request.CustomerLoginRequest;

import androidx.lifecycle.viewmodel.CreationExtras;

import o6.BeneListViewModel;

import androidx.viewbinding.ViewBindings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.AppConstants;
import app.model.MenuAction;
import app.model.MultiCallback;

import app.dmr.beneficiary.BeneListResponseHandler;
import app.dmr.beneficiary.ViewModelLazyProducer;

import s5.BeneAdapter;

import viewmodel.ApiRequester;

import app.dmr.model.BeneItem;

import app.databinding.ActivityBinding;

import model.NavData;

public final class DMRCMNBeneListActivity extends ParentActivity {

  /**
   * Assigned once in onCreate; getBinding throws until then.
   */
  public ActivityBinding binding;
  public static final int MAX_CHECK_MODE = 0;
  /**
   * Read by checkTransactionCharge and submitTransaction, which both throw a NullPointerException
   * through checkNotNull while it is null, before any request is built.
   */
  public BeneItem selectedBene;
  public NavData navData;
  public BeneAdapter beneAdapter;
  /**
   * Set by bindBeneficiaries from the IMPS and NEFT flags; each is true only when its flag is
   * exactly 1, and a missing flag gives false.
   */
  public boolean impsEnabled;
  public boolean neftEnabled;
  /**
   * Created on the first getValue call and cached after that; the three producers fill
   * ViewModelLazy's store, factory and extras slots in that order.
   */
  public final ViewModelLazy viewModel;
  public JSONObject responseJson = new JSONObject();
  /**
   * Cleared and refilled on every bindBeneficiaries call, and this same list instance is handed to
   * each new BeneAdapter.
   */
  public final ArrayList beneList = new ArrayList();
  /**
   * senderType and bankId stay empty strings until onCreate fills them from NavData, and both are
   * copied into every request body.
   */
  public String senderType = "";
  public String bankId = "";
  public String pendingMode = "";
  public String pendingAmount = "";
  public String pendingOtpRef = "";
  public BottomSheetDialog loadingDialog;
  /**
   * Each request method overwrites this before sending, so it names the kind of the most recent
   * request.
   */
  public MenuAction requestType;
  /**
   * Registered in onCreate, which meets the Activity Result API rule that registration happens
   * before the activity is started.
   */
  public ActivityResultLauncher activityLauncher;

  public DMRCMNBeneListActivity() {
    ViewModelLazyProducer factoryProducer = new ViewModelLazyProducer(this, 0);
    this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiRequester.class), new ViewModelLazyProducer(this, 1), factoryProducer, new ViewModelLazyProducer(this, 2));
  }

  public final void requestCustomerLogin() {
    this.requestType = MenuAction.FETCH;
    // The mobile number is read from the TextView that bindBeneficiaries fills from CMNO, so this
    // must run after the list has been bound.
    String body = CustomerLoginRequest.build(this.getBinding().tvSenderMobNo.getText().toString(), this.senderType, this.bankId);
    ApiRequester.request$default(this.getViewModel(), this, body, "DMRCMN_CustomerLogin", ServiceType.APP, false, 48);
  }

  /**
   * amount, mode and otpRef are null-checked, but otp and kycType are not, so a null in either is
   * appended as the text null. For example, amount "500" yields <AMT>500</AMT>. The empty GI and
   * PID tags and TMOD fixed to APP are always sent.
   */
  public final void submitTransaction(String amount, String mode, String otp, String otpRef, String kycType) {
    Intrinsics.checkNotNullParameter(amount, "amount");
    Intrinsics.checkNotNullParameter(mode, "mode");
    Intrinsics.checkNotNullParameter(otpRef, "otpRef");
    this.requestType = MenuAction.SUBMIT;
    String mobNo = this.getBinding().tvSenderMobNo.getText().toString();
    BeneItem bene = this.selectedBene;
    // Stops here with a NullPointerException when no beneficiary is selected, so no request goes
    // out.
    Intrinsics.checkNotNull(bene);
    String rno = bene.rno;
    String sptp = this.senderType;
    String bankID = this.bankId;
    // mobNo comes from TextView text and cannot be null; the sender type and bank id hold whatever
    // onCreate stored.
    Intrinsics.checkNotNullParameter(mobNo, "mobNo");
    Intrinsics.checkNotNullParameter(sptp, "sptp");
    Intrinsics.checkNotNullParameter(bankID, "bankID");
    String LT = AppConstants.selectedDeviceName;
    String LG = AppConstants.selectedPackageName;
    String GAC = AppConstants.selectedDeviceCode;
    StringBuilder sb = new StringBuilder();
    // Tags are appended in a fixed order with no escaping of the inserted values, so each value
    // goes into the body exactly as given.
    sb.append("<REQTYPE>DMRTR</REQTYPE><SPTP>");
    sb.append(sptp);
    sb.append("</SPTP><BNKPP>");
    sb.append(bankID);
    sb.append("</BNKPP><CM>");
    sb.append(mobNo);
    sb.append("</CM><RNO>");
    sb.append(rno);
    sb.append("</RNO><AMT>");
    sb.append(amount);
    sb.append("</AMT><TTYP>");
    sb.append(mode);
    sb.append("</TTYP><GI></GI><TMOD>APP</TMOD><OTP>");
    sb.append(otp);
    sb.append("</OTP><OTPREF>");
    sb.append(otpRef);
    sb.append("</OTPREF><PID></PID><KYCTYPE>");
    sb.append(kycType);
    sb.append("</KYCTYPE><LT>");
    sb.append(LT);
    sb.append("</LT><LG>");
    sb.append(LG);
    sb.append("</LG><GAC>");
    sb.append(GAC);
    sb.append("</GAC>");
    String body = sb.toString();
    ApiRequester.request$default(this.getViewModel(), this, body, "DMRCMN_TransactionRequest", ServiceType.APP, false, 48);
  }

  /**
   * Throws UninitializedPropertyAccessException when called before onCreate has built the binding.
   */
  public final ActivityBinding getBinding() {
    ActivityBinding current = this.binding;
    if (current == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    return current;
  }

  /**
   * Sends the same sender, bank, mobile, beneficiary and device fields as submitTransaction, but
   * under a different REQTYPE. The mode goes in a MODE tag instead of TTYP, and no OTP, KYC, GI or
   * PID tags are added.
   */
  public final void checkTransactionCharge(String amount, String mode) {
    Intrinsics.checkNotNullParameter(amount, "amount");
    Intrinsics.checkNotNullParameter(mode, "mode");
    this.requestType = MenuAction.CHECK;
    String mobNo = this.getBinding().tvSenderMobNo.getText().toString();
    BeneItem bene = this.selectedBene;
    Intrinsics.checkNotNull(bene);
    String rno = bene.rno;
    String sptp = this.senderType;
    String bankID = this.bankId;
    Intrinsics.checkNotNullParameter(mobNo, "mobNo");
    Intrinsics.checkNotNullParameter(sptp, "sptp");
    Intrinsics.checkNotNullParameter(bankID, "bankID");
    String LT = AppConstants.selectedDeviceName;
    String LG = AppConstants.selectedPackageName;
    String GAC = AppConstants.selectedDeviceCode;
    StringBuilder sb = new StringBuilder();
    sb.append("<REQTYPE>DMRGTC</REQTYPE><SPTP>");
    sb.append(sptp);
    sb.append("</SPTP><BNKPP>");
    sb.append(bankID);
    sb.append("</BNKPP><CM>");
    sb.append(mobNo);
    sb.append("</CM><RNO>");
    sb.append(rno);
    sb.append("</RNO><AMT>");
    sb.append(amount);
    sb.append("</AMT><MODE>");
    sb.append(mode);
    sb.append("</MODE><LT>");
    sb.append(LT);
    sb.append("</LT><LG>");
    sb.append(LG);
    sb.append("</LG><GAC>");
    sb.append(GAC);
    sb.append("</GAC>");
    String body = sb.toString();
    ApiRequester.request$default(this.getViewModel(), this, body, "DMRCMN_GetTransactionCharge", ServiceType.APP, false, 48);
  }

  /**
   * Delegates to the lazy holder, so the first call creates the ApiRequester and later calls
   * return that same instance.
   */
  public final ApiRequester getViewModel() {
    return (ApiRequester) this.viewModel.getValue();
  }

  /**
   * Fills the header text and the beneficiary list from one response object and switches between
   * the list and the add-beneficiary prompt. For example, RECP with three objects, one of them
   * empty, yields two BeneItems, a visible list and a hidden prompt.
   */
  public final void bindBeneficiaries(JSONObject stMSGObj) throws JSONException {
    Intrinsics.checkNotNullParameter(stMSGObj, "stMSGObj");
    this.beneList.clear();
    // optString and optDouble return the given defaults for missing keys, so a payload without
    // these keys still binds without throwing.
    String rvc = stMSGObj.optString("RVC", "0.00");
    Intrinsics.checkNotNullExpressionValue(rvc, "optString(...)");
    this.impsEnabled = stMSGObj.optInt("IMPS", 0) == 1;
    this.neftEnabled = stMSGObj.optInt("NEFT", 0) == 1;
    double imax = stMSGObj.optDouble("IMAXAMT", 0.0);
    double imin = stMSGObj.optDouble("IMIXAMT", 0.0);
    double nmax = stMSGObj.optDouble("NMAXAMT", 0.0);
    double nmin = stMSGObj.optDouble("NMIXAMT", 0.0);
    double splitAmt = stMSGObj.optDouble("SPLITAMT", 0.0);
    // LIMIT, CMNO and CNM all fall back to "00/00"; a missing CMNO therefore leaves "00/00" as the
    // mobile number that later requests read from the screen.
    this.getBinding().tvLimit.setText((CharSequence) stMSGObj.optString("LIMIT", "00/00"));
    this.getBinding().tvSenderMobNo.setText((CharSequence) stMSGObj.optString("CMNO", "00/00"));
    this.getBinding().tvSenderName.setText((CharSequence) stMSGObj.optString("CNM", "00/00"));
    // Without a RECP key the add-beneficiary prompt is shown (visibility 0 is View.VISIBLE, 8 is
    // View.GONE) and no adapter is created.
    if (stMSGObj.has("RECP")) {
      // The cast requires RECP to be a JSONArray; any other value type throws ClassCastException.
      JSONArray RECPArray = (JSONArray) stMSGObj.get("RECP");
      int limit = RECPArray.length();
      int index = 0;
      // The do-while is guarded by this check, so an empty array skips the loop and falls through
      // to the empty-list branch.
      if (limit > 0) {
        do {
          JSONObject customerObject = RECPArray.getJSONObject(index);
          // An empty object adds no item and shows the prompt, but the check after the loop
          // overrides these visibility changes whenever any item was added.
          if (customerObject.length() > 0) {
            // Missing string fields become empty strings through optString, and the last argument
            // is true only when ASTATUS is 1.
            this.beneList.add(new BeneItem(customerObject.optString("RNO"), customerObject.optString("RID"), customerObject.optString("RNM"), customerObject.optString("RMNO"), customerObject.optString("BKID"), customerObject.optString("RBNM"), customerObject.optString("RIFSC"), customerObject.optString("RACNO"), customerObject.optInt("ASTATUS", 0) == 1));
          } else {
            this.getBinding().llAddBene.setVisibility(0);
            this.getBinding().rvList.setVisibility(8);
          }

          ++index;
        } while (index < limit);
      }

      // XOR with true negates isEmpty, so this branch runs when at least one beneficiary was
      // added.
      if (this.beneList.isEmpty() ^ true) {
        this.getBinding().llAddBene.setVisibility(8);
        this.getBinding().ivAddBene.setVisibility(0);
        this.getBinding().rvList.setVisibility(0);
        // A new adapter is created on every call, built over the same beneList instance.
        this.beneAdapter = new BeneAdapter(this, this.beneList, this.senderType, new BeneActionHandler(2, this));
        RecyclerView recyclerView = this.getBinding().rvList;
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(this.beneAdapter);
      } else {
        this.getBinding().llAddBene.setVisibility(0);
        this.getBinding().ivAddBene.setVisibility(8);
        this.getBinding().rvList.setVisibility(8);
      }
    } else {
      this.getBinding().llAddBene.setVisibility(0);
      this.getBinding().ivAddBene.setVisibility(8);
      this.getBinding().rvList.setVisibility(8);
    }

  }

  /**
   * Builds the view binding by hand, reads the navigation data, and wires observers, the result
   * launcher and click listeners. Every failure is rethrown unchanged through sneakyThrow.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    try {
      super.onCreate(savedInstanceState);
      View rootView = this.getLayoutInflater().inflate(R.layout.activity_dmrcmnbene_list, null, false);
      // missingId is advanced before each lookup, so it always holds the id of the view currently
      // being searched for.
      int missingId = R.id.ivAddBene;
      ImageView ivAddBene = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivAddBene);
      if (ivAddBene != null) {
        missingId = R.id.llAddBene;
        LinearLayout llAddBene = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llAddBene);
        if (llAddBene != null) {
          LinearLayout root = (LinearLayout) rootView;
          missingId = R.id.rvList;
          RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvList);
          if (rvList != null) {
            missingId = R.id.tvLimit;
            TextView tvLimit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLimit);
            if (tvLimit != null) {
              missingId = R.id.tvRemaining;
              TextView tvRemaining = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRemaining);
              if (tvRemaining != null) {
                missingId = R.id.tvSenderMobNo;
                TextView tvSenderMobNo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSenderMobNo);
                if (tvSenderMobNo != null) {
                  missingId = R.id.tvSenderName;
                  TextView tvSenderName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSenderName);
                  if (tvSenderName != null) {
                    missingId = R.id.tvUsed;
                    TextView tvUsed = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUsed);
                    if (tvUsed != null) {
                      // All eight views, tvRemaining and tvUsed among them, must exist for the
                      // code to reach this point.
                      this.binding = new ActivityBinding(root, ivAddBene, llAddBene, rvList, tvLimit, tvSenderMobNo, tvSenderName);
                      // The binding is assigned before setContentView, because getBinding throws
                      // while it is unset.
                      this.setContentView(this.getBinding().root);
                      Intent intent = this.getIntent();
                      Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                      Serializable navExtra;
                      // On API 33 and above the extra is read through NavDataReader; older
                      // versions use the deprecated untyped getSerializableExtra.
                      if (Build.VERSION.SDK_INT >= 33) {
                        navExtra = NavDataReader.readNavData(intent);
                      } else {
                        // A NAV_DATA extra of another type becomes null here, and the checkNotNull
                        // below then throws.
                        Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                        navExtra = (NavData) (serializableExtra instanceof NavData ? serializableExtra : null);
                      }

                      NavData receivedNavData = (NavData) navExtra;
                      this.navData = receivedNavData;
                      Intrinsics.checkNotNull(receivedNavData);
                      // String.valueOf turns a missing key into the text null instead of failing.
                      this.senderType = String.valueOf(receivedNavData.params.get("SPTP"));
                      NavData bankNavData = this.navData;
                      Intrinsics.checkNotNull(bankNavData);
                      this.bankId = String.valueOf(bankNavData.params.get("bankID"));
                      NavData titleNavData = this.navData;
                      this.setScreenTitle((titleNavData != null ? titleNavData.title : null) + " Beneficiaries");
                      NavData dataNavData = this.navData;
                      Intrinsics.checkNotNull(dataNavData);
                      String data = String.valueOf(dataNavData.params.get("data"));
                      // An invalid JSON string throws JSONException, which reaches the caller
                      // through the catch block.
                      this.responseJson = new JSONObject(data);
                      ViewModelStore store = this.getViewModelStore();
                      ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
                      CreationExtras extras = this.getDefaultViewModelCreationExtras();
                      Intrinsics.checkNotNullParameter(factory, "factory");
                      ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
                      KClass modelClass = Reflection.getOrCreateKotlinClass(BeneListViewModel.class);
                      String className = modelClass.getQualifiedName();
                      if (className == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                      }
                      // This key has the same form ViewModelProvider.get(Class) uses, so the call
                      // returns the activity-scoped instance that the default lookup would give.
                      BeneListViewModel beneListViewModel = (BeneListViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), BeneListViewModel.class);
                      LiveData responseLiveData = this.getViewModel().responseLiveData;
                      BeneListResponseHandler responseHandler = new BeneListResponseHandler(this, 1);
                      // The observer is tied to this activity's lifecycle and is registered before
                      // the list is bound from the intent data.
                      responseLiveData.observe(this, new ObserverWrapper(responseHandler, 28));
                      this.bindBeneficiaries(this.responseJson);
                      ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
                      this.activityLauncher = this.registerForActivityResult(contract, new MultiCallback(1, this));
                      View addBeneIcon = this.getBinding().ivAddBene;
                      BeneListResponseHandler iconClickHandler = new BeneListResponseHandler(this, 2);
                      // Both add-beneficiary views get click listeners, each with its own
                      // BeneListResponseHandler instance.
                      addBeneIcon.setOnClickListener(new ActionClickListener(14, iconClickHandler));
                      View addBeneLayout = this.getBinding().llAddBene;
                      BeneListResponseHandler layoutClickHandler = new BeneListResponseHandler(this, 3);
                      addBeneLayout.setOnClickListener(new ActionClickListener(14, layoutClickHandler));
                      return;
                    }
                  }
                }
              }
            }
          }
        }
      }

      // Because missingId was set before the failed lookup, the message names the first required
      // view that is absent from the layout.
      String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
    } catch (Throwable thrown) {
      // The caught Throwable is rethrown as the same object, so JSONException and the missing-view
      // NullPointerException reach the caller unchanged.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions (such as JSONException) without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so this throws the original object and never returns;
    // the caller's throw statement exists only to satisfy the compiler.
    throw (T) thrown;
  }
}
