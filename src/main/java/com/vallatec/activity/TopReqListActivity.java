/*
 * Shows a list of top-up requests and lets an action be sent for one of them. onCreate binds a
 * RecyclerView and an error TextView, sets the header from the intent's NavData, observes the view
 * model's shared response LiveData, empties requests and fetches the list. submitTopupRequest
 * sends an action for one order, and showMessage switches the screen between the list and a
 * message. requestAction is set before each call so it names the request sent last: OTHER for the
 * fetch, SUBMIT for an action.
 */
package com.vallatec.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import b.IntentExtras;

import app.callback.ObserverWrapper;

import com.vallatec.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;

import app.actions.TopReqProvider;
import app.actions.TopupRequestHandler;

import app.service.ServiceType;

import androidx.viewbinding.ViewBindings;

import app.model.MenuAction;

import viewmodel.ApiRequester;

import strings.BuilderUtils;

import v5.TopReqListBinding;

import model.NavData;

public final class TopReqListActivity extends ParentActivity {
   public static final int NO_SELECTION;
   /**
    * Held by the activity across responses; onCreate empties it before the list fetch.
    */
   public final ArrayList requests = new ArrayList();
   public TopReqListBinding binding;
   public MenuAction requestAction;
   public final ViewModelLazy viewModel;

   static {
      NO_SELECTION = 0;
   }

   public TopReqListActivity() {
      super();
      TopReqProvider factoryProducer = new TopReqProvider(this, 0);
      this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiRequester.class), new TopReqProvider(this, 1), factoryProducer, new TopReqProvider(this, 2));
   }

   /**
    * Builds a TRA body with order id, amount, action, remarks and wallet type in that tag order.
    * For example, orderId "7" and amount "100" begin it as
    * <REQTYPE>TRA</REQTYPE><ORDERID>7</ORDERID><AMOUNT>100</AMOUNT><ACTION>. Values are written
    * exactly as given.
    */
   public final void submitTopupRequest(String orderId, String amount, String remarks, String action, String walletType) {
      this.requestAction = MenuAction.SUBMIT;
      StringBuilder builder = BuilderUtils.startBuilder("<REQTYPE>TRA</REQTYPE><ORDERID>", orderId, "</ORDERID><AMOUNT>", amount, "</AMOUNT><ACTION>");
      app.text.StringUtils.appendAll(builder, action, "</ACTION><REM>", remarks, "</REM><WT>");
      String request = app.text.StringUtils.finish(builder, walletType, "</WT>");
      ApiRequester.sendRequest((ApiRequester)this.viewModel.getValue(), this, request, "TopupRequestAction", ServiceType.SERVICE, false, 48);
   }

   public final TopReqListBinding getBinding() {
      TopReqListBinding current = this.binding;
      if (current != null) {
         return current;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   /**
    * Shows either the error view or the list, never both. For an error, the text is the
    * no_data_emoji string, a newline and msg. Otherwise msg is still set on tvError, even though
    * that view is now hidden.
    */
   public final void showMessage(String msg, boolean isError) {
      Intrinsics.checkNotNullParameter(msg, "msg");
      if (isError) {
         ((TextView)this.getBinding().tvError).setVisibility(0);
         ((RecyclerView)this.getBinding().rvReport).setVisibility(8);
         isError = true;
      } else {
         ((TextView)this.getBinding().tvError).setVisibility(8);
         ((RecyclerView)this.getBinding().rvReport).setVisibility(0);
         isError = false;
      }

      if (isError) {
         TextView errorView = (TextView)this.getBinding().tvError;
         StringBuilder builder = new StringBuilder();
         builder.append(this.getString(R.string.no_data_emoji));
         builder.append("\n");
         builder.append(msg);
         errorView.setText((CharSequence)builder.toString());
      } else {
         ((TextView)this.getBinding().tvError).setText((CharSequence)msg);
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The root must be a LinearLayout. Each required child is looked up in turn, with missingId
      // tracking the one being sought, so a missing view ends in the exception that names it.
      View view = this.getLayoutInflater().inflate(R.layout.activity_top_req_list, null, false);
      LinearLayout root = (LinearLayout)view;
      int missingId = R.id.rvReport;
      RecyclerView rvReport = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rvReport);
      if (rvReport != null) {
         missingId = R.id.tvError;
         TextView tvError = (TextView)ViewBindings.findChildViewById(view, R.id.tvError);
         if (tvError != null) {
            this.binding = new TopReqListBinding(root, rvReport, tvError);
            this.setContentView((LinearLayout)this.getBinding().root);
            Intent intent = this.getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
            Serializable serializable;
            // API 33 and above reads NavData through IntentExtras; older versions read NAV_DATA
            // and turn a non-NavData value into null, which checkNotNull then rejects with
            // NullPointerException.
            if (Build.VERSION.SDK_INT >= 33) {
               serializable = IntentExtras.getNavData(intent);
            } else {
               Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
               serializable = (NavData)(serializableExtra instanceof NavData ? serializableExtra : null);
            }

            NavData navData = (NavData)serializable;
            Intrinsics.checkNotNull(navData);
            this.setHeaderTitle("" + navData.title);
            ViewModelLazy lazyModel = this.viewModel;
            MutableLiveData response = ((ApiRequester)lazyModel.getValue()).response;
            TopupRequestHandler responseHandler = new TopupRequestHandler(this, 0);
            // Attached before the fetch below, with the activity as lifecycle owner, so the list
            // reply reaches the handler only while the activity is at least started.
            response.observe(this, new ObserverWrapper(responseHandler, 18));
            this.requests.clear();
            this.requestAction = MenuAction.OTHER;
            ApiRequester.sendRequest((ApiRequester)lazyModel.getValue(), this, "<REQTYPE>GTRL</REQTYPE>", "GetTopupRequestList", ServiceType.SERVICE, false, 48);
            return;
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
