/*
 * Builds the home dashboard screen and starts its first data loads when the activity is created.
 * onCreate looks up every required child view, fails with a NullPointerException naming the first
 * one that is missing, and only then wraps them in the binding that every later step reads through
 * getActivityHomeBinding. After that it adjusts the toolbar views inherited from ParentActivity,
 * fills two menu grids chosen by the user's role, wires click handlers and LiveData observers, and
 * sends the service-list, payment-mode and news requests. A push token is fetched only when the
 * stored token or member code no longer match, and non-retailers also fetch their member list.
 */
package com.vallatec.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.report.adapter.ReportAdapter;

import app.service.ServiceType;

import com.vallatec.R;
import com.vallatec.chartView.view.AnimatedTransactionChartView;
import com.vallatec.preference.AppDatabase;
import com.google.firebase.messaging.FirebaseMessaging;

import app.listeners.PermissionItems;

import androidx.core.content.ContextCompat;

import databinding.home.ProfileBinding;

import app.ui2.PermissionSheet;

import app.dispatch.TaskDispatcher;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.actions.ExitConfirmCallback;
import app.actions.HomeClickHandler;
import home.HomeLaunchBlock;
import app.actions.HomeSupplier;
import app.actions.LiveDataObserverWrapper;

import app.prefs.PreferenceStore;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;

import ac.LogFailureListener;

import app.model.DashboardUtils;
import app.model.HomeCategory;
import app.model.MenuAction;
import app.model.UserPrefs;
import app.model.UserRole;

import androidx.viewbinding.ViewBindings;


import permission.PermissionItem;

import app.dispatch2.AppRepository;
import helpers.PreferenceHelper;

import core.AppSession;

import kotlinx.coroutines.BuildersKt;

import app.math.ClickBinder;

import viewmodel.ApiRequester;

import com.google.android.gms.tasks.Task;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Home screen activity; the toolbar views, the main API requester, cmnApiCallType,
 * setActionBinding and showRedeemDialog come from ParentActivity or its ancestors, since none is
 * declared here.
 */
public final class HomeActivity extends ParentActivity {
   public static final int $stable = 0;
   // The same stability constant under the names other classes read it by.
   public static final int DEFAULT_STATE = $stable;
   public static final int defaultValue = $stable;
   /**
    * Stays null until onCreate has found every required view; read it through
    * getActivityHomeBinding, which throws instead of returning null.
    */
   public ProfileBinding activityHomeBinding;
   /**
    * Adapter for the three-column main menu grid, filled with RECHARGE items for retailers and
    * MEMBER items for every other role.
    */
   public ReportAdapter menuAdapter;
   /**
    * Adapter for the two-column grid of FUND menu items.
    */
   public ReportAdapter fundMenuAdapter;
   /**
    * Set in onCreate to a repository wrapping the DAO of the singleton AppDatabase.
    */
   public AppRepository transactionRepository;
   /**
    * Resolved lazily through androidx ViewModelLazy, so the ApiRequester is created on the first
    * getValue() call in onCreate and is then reused.
    */
   public final ViewModelLazy serviceViewModel;
   /**
    * Constructed directly rather than through the lazy provider, so there are two separate
    * ApiRequester instances, each with its own response LiveData, and payment-mode replies reach a
    * different handler from service-list replies.
    */
   public final ApiRequester paymentViewModel;

   public HomeActivity() {
      // HomeSupplier instances are told apart by their integer: by the ViewModelLazy argument
      // order, 1 supplies the ViewModelStore, 0 the factory and 2 the creation extras.
      HomeSupplier factory = new HomeSupplier(this, 0);
      this.serviceViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiRequester.class), new HomeSupplier(this, 1), factory, new HomeSupplier(this, 2));
      this.paymentViewModel = new ApiRequester();
   }

   /**
    * Guards every binding access; before onCreate assigns the field, the Intrinsics call always
    * throws UninitializedPropertyAccessException naming the property, so the trailing throw is
    * never reached.
    */
   public final ProfileBinding getActivityHomeBinding() {
      ProfileBinding binding = this.activityHomeBinding;
      if (binding != null) {
         return binding;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("activityHomeBinding");
         throw null;
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflated with no parent and without attaching, so the returned view is the layout root
      // itself, which is later cast to NestedScrollView.
      View view = this.getLayoutInflater().inflate(R.layout.activity_home, null, false);
      // missingId is updated just before each lookup, so if a lookup returns null, control drops
      // to the final throw with the id that failed; for example a layout without tvNews fails with
      // "Missing required view with ID: " followed by the resource name of R.id.tvNews.
      int missingId = R.id.btnEarning;
      Button btnEarning = (Button) ViewBindings.findChildViewById(view, R.id.btnEarning);
      if (btnEarning != null) {
         missingId = R.id.ivBalanceMask;
         ImageView ivBalanceMask = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBalanceMask);
         if (ivBalanceMask != null) {
            missingId = R.id.ivCommMask;
            ImageView ivCommMask = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCommMask);
            if (ivCommMask != null) {
               missingId = R.id.llCall;
               LinearLayout llCall = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llCall);
               if (llCall != null) {
                  missingId = R.id.llEarningFilter;
                  LinearLayout llEarningFilter = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llEarningFilter);
                  if (llEarningFilter != null) {
                     missingId = R.id.llReports;
                     LinearLayout llReports = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llReports);
                     if (llReports != null) {
                        missingId = R.id.llWhatsapp;
                        LinearLayout llWhatsapp = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llWhatsapp);
                        if (llWhatsapp != null) {
                           // The root is the inflated view itself, so it needs no lookup and no
                           // missingId update.
                           NestedScrollView rootView = (NestedScrollView) view;
                           missingId = R.id.rvFundMenus;
                           RecyclerView rvFundMenus = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvFundMenus);
                           if (rvFundMenus != null) {
                              missingId = R.id.rvMenus;
                              RecyclerView rvMenus = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvMenus);
                              if (rvMenus != null) {
                                 missingId = R.id.transactionChart;
                                 AnimatedTransactionChartView transactionChart = (AnimatedTransactionChartView) ViewBindings.findChildViewById(view, R.id.transactionChart);
                                 if (transactionChart != null) {
                                    missingId = R.id.tvBalance;
                                    TextView tvBalance = (TextView) ViewBindings.findChildViewById(view, R.id.tvBalance);
                                    if (tvBalance != null) {
                                       missingId = R.id.tvCommission;
                                       TextView tvCommission = (TextView) ViewBindings.findChildViewById(view, R.id.tvCommission);
                                       if (tvCommission != null) {
                                          missingId = R.id.tvNews;
                                          TextView tvNews = (TextView) ViewBindings.findChildViewById(view, R.id.tvNews);
                                          if (tvNews != null) {
                                             missingId = R.id.tvOutstanding;
                                             TextView tvOutstanding = (TextView) ViewBindings.findChildViewById(view, R.id.tvOutstanding);
                                             if (tvOutstanding != null) {
                                                missingId = R.id.viewPager;
                                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                                                if (viewPager != null) {
                                                   // Reached only when all fifteen child lookups
                                                   // succeeded; the binding is built once and is then
                                                   // the only way the rest of onCreate reaches these
                                                   // views.
                                                   this.activityHomeBinding = new ProfileBinding(rootView, btnEarning, ivBalanceMask, ivCommMask, llCall, llEarningFilter, llReports, llWhatsapp, rvFundMenus, rvMenus, transactionChart, tvBalance, tvCommission, tvNews, tvOutstanding, viewPager);
                                                   this.setContentView((NestedScrollView) this.getActivityHomeBinding().rootView);
                                                   ExitConfirmCallback backCallback = new ExitConfirmCallback(true, this, this);
                                                   // Registering with this activity as the
                                                   // LifecycleOwner lets the dispatcher remove the
                                                   // callback when the activity is destroyed.
                                                   getOnBackPressedDispatcher().addCallback(this, backCallback);
                                                   // The database comes from a shared instance obtained
                                                   // through migrationsLock, and only its DAO is handed
                                                   // to the repository.
                                                   AppDatabase database = AppDatabase.migrationsLock.getInstance(this);
                                                   this.transactionRepository = new AppRepository(database.getDao());
                                                   PermissionItem item = PermissionItems.homePermission;
                                                   Intrinsics.checkNotNullParameter(item, "item");
                                                   String permission = item.permission;
                                                   Intrinsics.checkNotNullParameter(permission, "permission");
                                                   // checkSelfPermission returns 0 (PERMISSION_GRANTED)
                                                   // when the permission is held, so the permission
                                                   // sheet is shown only when the home permission is
                                                   // missing.
                                                   if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                                                      ArrayList list = new ArrayList();
                                                      list.add(item);
                                                      PermissionSheet dialog = new PermissionSheet();
                                                      // The sheet gets a mutable copy of the one-item
                                                      // list; its tag "PermissionDialog" is the
                                                      // fragment-manager tag it is shown under.
                                                      dialog.items = (ArrayList) CollectionsKt.toMutableList(list);
                                                      dialog.show(this.getSupportFragmentManager(), "PermissionDialog");
                                                   }
                                                   // The toolbar views belong to ParentActivity and
                                                   // must already be set by this point; a null field
                                                   // throws UninitializedPropertyAccessException naming
                                                   // that field. Visibility 8 is View.GONE and 0 is
                                                   // View.VISIBLE, so the back arrow is hidden here.
                                                   ImageView ivBack = this.ivBack;
                                                   if (ivBack != null) {
                                                      ivBack.setVisibility(8);
                                                   } else {
                                                      Intrinsics.throwUninitializedPropertyAccessException("ivBack");
                                                      throw null;
                                                   }

                                                   // Home shows the drawer icon where other screens
                                                   // would show the back arrow.
                                                   ImageView ivDrawer = this.ivDrawer;
                                                   if (ivDrawer != null) {
                                                      ivDrawer.setVisibility(0);
                                                   } else {
                                                      Intrinsics.throwUninitializedPropertyAccessException("ivDrawer");
                                                      throw null;
                                                   }

                                                   // The refresh icon is made visible.
                                                   ImageView ivRefresh = this.ivRefresh;
                                                   if (ivRefresh != null) {
                                                      ivRefresh.setVisibility(0);
                                                   } else {
                                                      Intrinsics.throwUninitializedPropertyAccessException("ivRefresh");
                                                      throw null;
                                                   }

                                                   // The balance block in the shared toolbar is hidden.
                                                   View llBal = this.llBalance;
                                                   if (llBal != null) {
                                                      llBal.setVisibility(8);
                                                   } else {
                                                      Intrinsics.throwUninitializedPropertyAccessException("llBalance");
                                                      throw null;
                                                   }

                                                   // A TextView must be selected and single-line for
                                                   // marquee scrolling, which takes effect if its
                                                   // ellipsize is set to marquee.
                                                   getTvFirm().setSelected(true);
                                                   getTvFirm().setSingleLine(true);
                                                   TextView tvTitle = getTvFirm();
                                                   UserPrefs userPrefs = UserPrefs.instance;
                                                   // The greeting joins "Hey, " with the firm name from
                                                   // UserPrefs, so a firm named "ABC" shows "Hey, ABC".
                                                   tvTitle.setText("Hey, ".concat(userPrefs.getFirmName2()));
                                                   DashboardUtils dashboardUtils = DashboardUtils.INSTANCE;
                                                   UserRole retailer = UserRole.RETAILER;
                                                   // The menu category depends on the role: RETAILER
                                                   // gets RECHARGE items and any other role gets MEMBER
                                                   // items, while the role itself is also passed so
                                                   // buildMenuItems can filter by it. Taps go to click
                                                   // handler 1.
                                                   this.menuAdapter = new ReportAdapter(this, dashboardUtils.buildMenuItems(retailer == userPrefs.getUserRole2() ? HomeCategory.RECHARGE : HomeCategory.MEMBER, userPrefs.getUserRole2(), false, false), new HomeClickHandler(this, 1), 12);

                                                   // Fixed size is turned off because the grid's height
                                                   // follows its item count.
                                                   RecyclerView menuList = (RecyclerView) getActivityHomeBinding().rvMenus;
                                                   menuList.setHasFixedSize(false);
                                                   menuList.setLayoutManager(new GridLayoutManager(this, 3));
                                                   ReportAdapter menus = this.menuAdapter;
                                                   if (menus == null) {
                                                      Intrinsics.throwUninitializedPropertyAccessException("menuAdapter");
                                                      throw null;
                                                   }
                                                   menuList.setAdapter(menus);
                                                   // The layout animation runs after the adapter is
                                                   // attached, so it plays over the freshly laid-out
                                                   // items.
                                                   DashboardUtils.INSTANCE.runLayoutAnimation(menuList);
                                                   // The FUND grid is built the same way but shows two
                                                   // columns, and its taps go to click handler 2.
                                                   this.fundMenuAdapter = new ReportAdapter(this, dashboardUtils.buildMenuItems(HomeCategory.FUND, userPrefs.getUserRole2(), false, false), new HomeClickHandler(this, 2), 12);
                                                   RecyclerView fundMenuList = (RecyclerView) getActivityHomeBinding().rvFundMenus;
                                                   fundMenuList.setHasFixedSize(false);
                                                   fundMenuList.setLayoutManager(new GridLayoutManager(this, 2));
                                                   ReportAdapter fundMenus = this.fundMenuAdapter;
                                                   if (fundMenus == null) {
                                                      Intrinsics.throwUninitializedPropertyAccessException("fundMenuAdapter");
                                                      throw null;
                                                   }
                                                   fundMenuList.setAdapter(fundMenus);
                                                   DashboardUtils.INSTANCE.runLayoutAnimation(fundMenuList);
                                                   // The coroutine runs in the activity's
                                                   // lifecycleScope, so it is cancelled when the
                                                   // activity is destroyed; HomeLaunchBlock variant 0
                                                   // is one of two blocks launched here.
                                                   BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeLaunchBlock(this, null, 0));

                                                   setActionBinding(new AppRepository(20, this));
                                                   // Across this method, click handlers 0 to 11 are
                                                   // each used exactly once: 1 and 2 for the menu
                                                   // grids, 3 and 4 for the response observers, and the
                                                   // rest for these views.
                                                   ClickBinder.bind((ImageView) getActivityHomeBinding().ivBalanceMask, new HomeClickHandler(this, 0));
                                                   ClickBinder.bind((TextView) getActivityHomeBinding().tvNews, new HomeClickHandler(this, 5));
                                                   ClickBinder.bind((ImageView) getActivityHomeBinding().ivCommMask, new HomeClickHandler(this, 6));
                                                   ClickBinder.bind((LinearLayout) getActivityHomeBinding().llEarningFilter, new HomeClickHandler(this, 7));
                                                   ClickBinder.bind((Button) getActivityHomeBinding().btnEarning, new HomeClickHandler(this, 8));
                                                   ClickBinder.bind((LinearLayout) getActivityHomeBinding().llReports, new HomeClickHandler(this, 9));
                                                   ClickBinder.bind((LinearLayout) getActivityHomeBinding().llWhatsapp, new HomeClickHandler(this, 10));
                                                   ClickBinder.bind((LinearLayout) getActivityHomeBinding().llCall, new HomeClickHandler(this, 11));
                                                   // The second lifecycle-scoped block, HomeLaunchBlock
                                                   // variant 1, starts after all click bindings are in
                                                   // place.
                                                   BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeLaunchBlock(this, null, 1));
                                                   // Only retailers get the view pager; for every other
                                                   // role it is set to GONE and never gets an adapter.
                                                   if (userPrefs.getUserRole2() == retailer) {
                                                      // This is app.ui.ReportAdapter, a different class
                                                      // from the menu adapters'
                                                      // app.report.adapter.ReportAdapter, which is why it
                                                      // is written with its full name.
                                                      app.ui.ReportAdapter pagerAdapter = new app.ui.ReportAdapter(this);
                                                      ((ViewPager2) getActivityHomeBinding().viewPager).setAdapter(pagerAdapter);

                                                      ((ViewPager2) getActivityHomeBinding().viewPager).setVisibility(0);
                                                   } else {
                                                      ((ViewPager2) getActivityHomeBinding().viewPager).setVisibility(8);
                                                   }
                                                   // Both observers use this activity as owner, so
                                                   // LiveData delivers to them only while the activity
                                                   // is at least started and removes them when it is
                                                   // destroyed; service replies go to handler 3 and
                                                   // payment replies to handler 4.
                                                   MutableLiveData serviceResponse = ((ApiRequester) this.serviceViewModel.getValue()).response;
                                                   HomeClickHandler serviceHandler = new HomeClickHandler(this, 3);
                                                   serviceResponse.observe(this, new LiveDataObserverWrapper(serviceHandler, 0));
                                                   MutableLiveData paymentResponse = this.paymentViewModel.response;
                                                   HomeClickHandler paymentHandler = new HomeClickHandler(this, 4);
                                                   paymentResponse.observe(this, new LiveDataObserverWrapper(paymentHandler, 0));
                                                   // getValue() returns the same lazily created
                                                   // instance whose response was observed above.
                                                   ApiRequester serviceRequester = (ApiRequester) this.serviceViewModel.getValue();
                                                   ServiceType requestType = ServiceType.SERVICE;
                                                   // Both requests pass ServiceType.SERVICE and differ
                                                   // only in the REQTYPE payload and the method name,
                                                   // GetServiceList here and GetPaymentMode next.
                                                   ApiRequester.request$default(serviceRequester, this, "<REQTYPE>GSL</REQTYPE>", "GetServiceList", requestType, false, 48);
                                                   ApiRequester.request$default(this.paymentViewModel, this, "<REQTYPE>GPM</REQTYPE>", "GetPaymentMode", requestType, false, 48);
                                                   // AppSession.store must be initialised before the
                                                   // home screen opens; otherwise this and each later
                                                   // read throw IllegalStateException("Call init()
                                                   // first").
                                                   PreferenceHelper store = AppSession.store;
                                                   if (store == null) {
                                                      throw new IllegalStateException("Call init() first");
                                                   }
                                                   // A missing token is read as "", and an empty token
                                                   // always leads to a fresh fetch below.
                                                   String token = ((PreferenceStore) store.preferences).getString("key_token", "");
                                                   // Fetch a fresh push token unless the saved token and member code still match.
                                                   tokenCheck: {
                                                      // Breaking out of the block requires all three
                                                      // checks to pass: a non-empty token, the UserPrefs
                                                      // token equal to the stored token, and the stored
                                                      // member code equal to the current one. For example,
                                                      // a matching token with stored code "M1" against
                                                      // current code "M2" still fetches.
                                                      if ((token == null ? "" : token).length() != 0) {
                                                         String savedToken = (String) UserPrefs.tokenDelegate.getValue(userPrefs, UserPrefs.delegatedProperties[50]);
                                                         PreferenceHelper tokenStore = AppSession.store;
                                                         if (tokenStore == null) {
                                                            throw new IllegalStateException("Call init() first");
                                                         }
                                                         String storedToken = ((PreferenceStore) tokenStore.preferences).getString("key_token", "");
                                                         if (savedToken.equals(storedToken == null ? "" : storedToken)) {
                                                            PreferenceHelper codeStore = AppSession.store;
                                                            if (codeStore == null) {
                                                               throw new IllegalStateException("Call init() first");
                                                            }
                                                            String storedCode = ((PreferenceStore) codeStore.preferences).getString("key_mcode", "");
                                                            // A null stored code counts as "", so it matches
                                                            // only an empty current member code.
                                                            if ((storedCode == null ? "" : storedCode).equals(userPrefs.getMemberCode2())) {
                                                               break tokenCheck;
                                                            }
                                                         }
                                                      }
                                                      // (R8 class-init read of FirebaseMessaging: getInstance() initialises the class)
                                                      FirebaseMessaging messaging;
                                                      synchronized (FirebaseMessaging.class) {
                                                         messaging = FirebaseMessaging.getInstance();
                                                      }
                                                      // getToken() completes asynchronously; a completion
                                                      // listener fires on both success and failure, so on
                                                      // failure the TaskDispatcher and the
                                                      // LogFailureListener are both called.
                                                      Task tokenTask = messaging.getToken();
                                                      tokenTask.addOnCompleteListener(new TaskDispatcher(18, this));
                                                      tokenTask.addOnFailureListener(new LogFailureListener(19));
                                                   }
                                                   // NEWS is recorded as the current common call type
                                                   // immediately before the news request goes out
                                                   // through the inherited main API requester, reusing
                                                   // the same ServiceType.
                                                   this.cmnApiCallType = MenuAction.NEWS;
                                                   ApiRequester.request$default(this.getMainApi(), this, "<REQTYPE>GNL</REQTYPE>", "GetNewsList", requestType, false, 48);
                                                   // Retailers skip the member list; every other role
                                                   // loads it with false passed as the argument.
                                                   if (userPrefs.getUserRole2() != retailer) {
                                                      fetchMemberList(false);
                                                   }
                                                   // Returning here keeps a fully built screen from
                                                   // reaching the missing-view throw below.
                                                   return;
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when one of the view lookups returned null; getResourceName turns missingId
      // into a readable resource name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   /**
    * The one navigation action Home handles itself (REDEEM, through ServiceModeSwitchMap): it
    * opens the commission redeem dialog.
    */
   public final void handleMenuAction() {
      // showRedeemDialog is not declared in this class, so it comes from a superclass.
      showRedeemDialog();
   }

}
