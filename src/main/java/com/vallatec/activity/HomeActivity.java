package com.vallatec.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.p0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import adapter.ReportAdapter;

import api.RequestType;

import com.vallatec.R;
import com.vallatec.chartView.view.AnimatedTransactionChartView;
import com.vallatec.preference.AppDatabase;
import com.google.firebase.messaging.FirebaseMessaging;

import app.listeners.PermissionItems;

import d0.d_2;

import databinding.ProfileBinding;

import app.ui2.PermissionDialogFragment;

import app.dispatch.TaskDispatcher;

import app.dispatch3.c_2;

import hf.Intrinsics;
import hf.r_2;

import app.actions.ExitConfirmCallback;
import app.actions.HomeClickHandler;
import home.HomeLaunchBlock;
import app.actions.HomeSupplier;
import app.actions.LiveDataObserverWrapper;

import i2.b_2;

import ib.FirebaseApp;

import java.util.ArrayList;

import listener.LogFailureListener;

import app.model.DashboardUtils;
import app.model.HomeCategory;
import app.model.MenuAction;
import app.model.UserPrefs;
import app.model.UserRole;

import app.math.gb_2;

import pager.HomePagerAdapter;

import permission.PermissionItem;

import app.dispatch2.AppRepository;
import repository.PreferenceStore;

import session.AppSession;

import sf.v_2;

import app.math.ClickBinder;

import viewmodel.ApiRequester;

import x8.Task;

/**
 * Home dashboard screen. It builds its view binding by hand, fills two menu grids that depend on
 * the user role, and attaches observers before it issues the service, payment-mode and news
 * requests.
 */
public final class HomeActivity extends ParentActivity {
   public static final int $stable = 0;
   public ProfileBinding activityHomeBinding;
   public ReportAdapter menuAdapter;
   public ReportAdapter fundMenuAdapter;
   public AppRepository transactionRepository;
   public final ViewModelLazy serviceViewModel;
   public final ApiRequester paymentViewModel;

   /**
    * serviceViewModel is created lazily on its first getValue(). paymentViewModel is constructed
    * directly, so it is a separate ApiRequester that the lazy provider does not supply.
    */
   public HomeActivity() {
      HomeSupplier factory = new HomeSupplier(this, 0);
      this.serviceViewModel = new ViewModelLazy(r_2.a(ApiRequester.class), new HomeSupplier(this, 1), factory, new HomeSupplier(this, 2));
      this.paymentViewModel = new ApiRequester();
   }

   /**
    * Returns the binding only once onCreate has assigned it. Otherwise the method never returns
    * normally and always ends in a throw.
    */
   public final ProfileBinding getActivityHomeBinding() {
      ProfileBinding binding = this.activityHomeBinding;
      if (binding != null) {
         return binding;
      } else {
         Intrinsics.j("activityHomeBinding");
         throw null;
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View view = this.getLayoutInflater().inflate(R.layout.activity_home, null, false);
      // missingId is always set to the ID about to be looked up, so if a lookup returns null, the
      // throw at the end names the first view that was not found. The binding is built only when
      // all lookups succeed.
      int missingId = R.id.btnEarning;
      Button btnEarning = (Button) gb_2.a(view, R.id.btnEarning);
      if (btnEarning != null) {
         missingId = R.id.ivBalanceMask;
         ImageView ivBalanceMask = (ImageView) gb_2.a(view, R.id.ivBalanceMask);
         if (ivBalanceMask != null) {
            missingId = R.id.ivCommMask;
            ImageView ivCommMask = (ImageView) gb_2.a(view, R.id.ivCommMask);
            if (ivCommMask != null) {
               missingId = R.id.llCall;
               LinearLayout llCall = (LinearLayout) gb_2.a(view, R.id.llCall);
               if (llCall != null) {
                  missingId = R.id.llEarningFilter;
                  LinearLayout llEarningFilter = (LinearLayout) gb_2.a(view, R.id.llEarningFilter);
                  if (llEarningFilter != null) {
                     missingId = R.id.llReports;
                     LinearLayout llReports = (LinearLayout) gb_2.a(view, R.id.llReports);
                     if (llReports != null) {
                        missingId = R.id.llWhatsapp;
                        LinearLayout llWhatsapp = (LinearLayout) gb_2.a(view, R.id.llWhatsapp);
                        if (llWhatsapp != null) {
                           // The inflated root itself is cast rather than looked up, so missingId
                           // is not updated. A layout whose root is not a NestedScrollView fails
                           // here with a ClassCastException instead of the missing-view message.
                           NestedScrollView rootView = (NestedScrollView) view;
                           missingId = R.id.rvFundMenus;
                           RecyclerView rvFundMenus = (RecyclerView) gb_2.a(view, R.id.rvFundMenus);
                           if (rvFundMenus != null) {
                              missingId = R.id.rvMenus;
                              RecyclerView rvMenus = (RecyclerView) gb_2.a(view, R.id.rvMenus);
                              if (rvMenus != null) {
                                 missingId = R.id.transactionChart;
                                 AnimatedTransactionChartView transactionChart = (AnimatedTransactionChartView) gb_2.a(view, R.id.transactionChart);
                                 if (transactionChart != null) {
                                    missingId = R.id.tvBalance;
                                    TextView tvBalance = (TextView) gb_2.a(view, R.id.tvBalance);
                                    if (tvBalance != null) {
                                       missingId = R.id.tvCommission;
                                       TextView tvCommission = (TextView) gb_2.a(view, R.id.tvCommission);
                                       if (tvCommission != null) {
                                          missingId = R.id.tvNews;
                                          TextView tvNews = (TextView) gb_2.a(view, R.id.tvNews);
                                          if (tvNews != null) {
                                             missingId = R.id.tvOutstanding;
                                             TextView tvOutstanding = (TextView) gb_2.a(view, R.id.tvOutstanding);
                                             if (tvOutstanding != null) {
                                                missingId = R.id.viewPager;
                                                ViewPager2 viewPager = (ViewPager2) gb_2.a(view, R.id.viewPager);
                                                if (viewPager != null) {
                                                   // Every later getActivityHomeBinding() call depends
                                                   // on this assignment. Calling it before this point
                                                   // ends in a throw.
                                                   this.activityHomeBinding = new ProfileBinding(rootView, btnEarning, ivBalanceMask, ivCommMask, llCall, llEarningFilter, llReports, llWhatsapp, rvFundMenus, rvMenus, transactionChart, tvBalance, tvCommission, tvNews, tvOutstanding, viewPager);
                                                   this.setContentView((NestedScrollView) this.getActivityHomeBinding().rootView);
                                                   // The back-press callback is registered with this
                                                   // activity as its lifecycle owner.
                                                   ExitConfirmCallback backCallback = new ExitConfirmCallback(true, this, this);
                                                   k().a(this, backCallback);
                                                   AppDatabase database = AppDatabase.Companion.getInstance(this);
                                                   this.transactionRepository = new AppRepository(database.getDao());
                                                   // The permission dialog opens with this single item
                                                   // only when the check returns a nonzero result.
                                                   // Otherwise no dialog is shown.
                                                   PermissionItem item = PermissionItems.homePermission;
                                                   Intrinsics.e(item, "item");
                                                   String permission = item.permission;
                                                   Intrinsics.e(permission, "permission");
                                                   if (d_2.a(this, permission) != 0) {
                                                      ArrayList list = new ArrayList();
                                                      list.add(item);
                                                      PermissionDialogFragment dialog = new PermissionDialogFragment();
                                                      dialog.items = te.i.y(list);
                                                      dialog.d0(this.r(), "PermissionDialog");
                                                   }
                                                   // These toolbar views come from the parent activity
                                                   // and must already be set by now. A missing one ends
                                                   // onCreate with a throw. Visibility 8 is GONE and 0
                                                   // is VISIBLE.
                                                   ImageView ivBack = this.ivBack;
                                                   if (ivBack != null) {
                                                      ivBack.setVisibility(8);
                                                   } else {
                                                      Intrinsics.j("ivBack");
                                                      throw null;
                                                   }

                                                   ImageView ivDrawer = this.ivDrawer;
                                                   if (ivDrawer != null) {
                                                      ivDrawer.setVisibility(0);
                                                   } else {
                                                      Intrinsics.j("ivDrawer");
                                                      throw null;
                                                   }

                                                   ImageView ivRefresh = this.ivRefresh;
                                                   if (ivRefresh != null) {
                                                      ivRefresh.setVisibility(0);
                                                   } else {
                                                      Intrinsics.j("ivRefresh");
                                                      throw null;
                                                   }

                                                   View llBal = this.llBalance;
                                                   if (llBal != null) {
                                                      llBal.setVisibility(8);
                                                   } else {
                                                      Intrinsics.j("llBalance");
                                                      throw null;
                                                   }

                                                   // Selecting the single-line title lets a marquee run
                                                   // if the layout sets one, since a marquee scrolls
                                                   // only while its view is selected.
                                                   getTvTitle().setSelected(true);
                                                   getTvTitle().setSingleLine(true);
                                                   TextView tvTitle = getTvTitle();
                                                   UserPrefs userPrefs = UserPrefs.instance;
                                                   // The title reads "Hey, " followed by the firm name,
                                                   // for example "Hey, Acme".
                                                   tvTitle.setText("Hey, ".concat(userPrefs.getFirmName2()));
                                                   DashboardUtils dashboardUtils = DashboardUtils.INSTANCE;
                                                   UserRole retailer = UserRole.RETAILER;
                                                   // Retailers get the RECHARGE menu and every other
                                                   // role gets the MEMBER menu, laid out in a
                                                   // three-column grid.
                                                   this.menuAdapter = new ReportAdapter(this, DashboardUtils.buildMenuItems$default(dashboardUtils, retailer == userPrefs.getUserRole2() ? HomeCategory.RECHARGE : HomeCategory.MEMBER, userPrefs.getUserRole2(), 4), new HomeClickHandler(this, 1), 12);

                                                   RecyclerView menuList = (RecyclerView) getActivityHomeBinding().rvMenus;
                                                   menuList.setHasFixedSize(false);
                                                   menuList.setLayoutManager(new GridLayoutManager(this, 3));
                                                   ReportAdapter menus = this.menuAdapter;
                                                   // The adapter was assigned just above, so this check
                                                   // never throws.
                                                   if (menus == null) {
                                                      Intrinsics.j("menuAdapter");
                                                      throw null;
                                                   }
                                                   menuList.setAdapter(menus);
                                                   DashboardUtils.runLayoutAnimation(menuList);
                                                   // The fund menu is built for every role and shown in
                                                   // a two-column grid.
                                                   this.fundMenuAdapter = new ReportAdapter(this, DashboardUtils.buildMenuItems$default(dashboardUtils, HomeCategory.FUND, userPrefs.getUserRole2(), 12), new HomeClickHandler(this, 2), 12);
                                                   RecyclerView fundMenuList = (RecyclerView) getActivityHomeBinding().rvFundMenus;
                                                   fundMenuList.setHasFixedSize(false);
                                                   fundMenuList.setLayoutManager(new GridLayoutManager(this, 2));
                                                   ReportAdapter fundMenus = this.fundMenuAdapter;
                                                   if (fundMenus == null) {
                                                      Intrinsics.j("fundMenuAdapter");
                                                      throw null;
                                                   }
                                                   fundMenuList.setAdapter(fundMenus);
                                                   DashboardUtils.runLayoutAnimation(fundMenuList);
                                                   v_2.q(p0_2.e(this), null, new HomeLaunchBlock(this, null, 0), 3);

                                                   menuAction = new AppRepository(20, this);
                                                   // Each HomeClickHandler index is used once. 1 and 2
                                                   // go to the menu adapters, 3 and 4 to the response
                                                   // observers, and 0 and 5 to 11 to these views.
                                                   ClickBinder.bind((ImageView) getActivityHomeBinding().ivBalanceMask, new HomeClickHandler(this, 0));
                                                   ClickBinder.bind((TextView) getActivityHomeBinding().tvNews, new HomeClickHandler(this, 5));
                                                   ClickBinder.bind((ImageView) getActivityHomeBinding().ivCommMask, new HomeClickHandler(this, 6));
                                                   ClickBinder.bind((LinearLayout) getActivityHomeBinding().llEarningFilter, new HomeClickHandler(this, 7));
                                                   ClickBinder.bind((Button) getActivityHomeBinding().btnEarning, new HomeClickHandler(this, 8));
                                                   ClickBinder.bind((LinearLayout) getActivityHomeBinding().llReports, new HomeClickHandler(this, 9));
                                                   ClickBinder.bind((LinearLayout) getActivityHomeBinding().llWhatsapp, new HomeClickHandler(this, 10));
                                                   ClickBinder.bind((LinearLayout) getActivityHomeBinding().llCall, new HomeClickHandler(this, 11));
                                                   // This second block is started only after the menus,
                                                   // the click bindings and menuAction are in place.
                                                   v_2.q(p0_2.e(this), null, new HomeLaunchBlock(this, null, 1), 3);
                                                   // Only retailers get the pager. For every other role
                                                   // it is set to GONE with no adapter attached.
                                                   if (userPrefs.getUserRole2() == retailer) {
                                                      HomePagerAdapter pagerAdapter = new HomePagerAdapter(this);
                                                      ((ViewPager2) getActivityHomeBinding().viewPager).setAdapter(pagerAdapter);

                                                      ((ViewPager2) getActivityHomeBinding().viewPager).setVisibility(0);
                                                   } else {
                                                      ((ViewPager2) getActivityHomeBinding().viewPager).setVisibility(8);
                                                   }
                                                   // Both response observers are attached before the
                                                   // requests below are issued, so each handler is
                                                   // registered when its response is posted. This first
                                                   // getValue() also creates the lazy view model.
                                                   c0_2 serviceResponse = ((ApiRequester) this.serviceViewModel.getValue()).response;
                                                   HomeClickHandler serviceHandler = new HomeClickHandler(this, 3);
                                                   serviceResponse.d(this, new LiveDataObserverWrapper(serviceHandler, 0));
                                                   c0_2 paymentResponse = this.paymentViewModel.response;
                                                   HomeClickHandler paymentHandler = new HomeClickHandler(this, 4);
                                                   paymentResponse.d(this, new LiveDataObserverWrapper(paymentHandler, 0));
                                                   ApiRequester serviceRequester = (ApiRequester) this.serviceViewModel.getValue();
                                                   RequestType requestType = RequestType.SERVICE;
                                                   // Service list, payment modes and, further down, the
                                                   // news list all go out with RequestType.SERVICE.
                                                   ApiRequester.request$default(serviceRequester, this, "<REQTYPE>GSL</REQTYPE>", "GetServiceList", requestType, false, 48);
                                                   ApiRequester.request$default(this.paymentViewModel, this, "<REQTYPE>GPM</REQTYPE>", "GetPaymentMode", requestType, false, 48);
                                                   // AppSession must be initialised before this screen
                                                   // opens. Each read below fetches the store again and
                                                   // repeats this check.
                                                   PreferenceStore store = AppSession.store;
                                                   if (store == null) {
                                                      throw new IllegalStateException("Call init() first");
                                                   }
                                                   String token = ((b_2) store.preferences).getString("key_token", "");
                                                   // Fetch a fresh push token unless the saved token and member code still match.
                                                   tokenCheck: {
                                                      // Null strings from the store count as empty. An
                                                      // empty saved token always leads to a fresh fetch.
                                                      if ((token == null ? "" : token).length() != 0) {
                                                         String savedToken = (String) UserPrefs.tokenDelegate.getValue(userPrefs, UserPrefs.delegatedProperties[50]);
                                                         PreferenceStore tokenStore = AppSession.store;
                                                         if (tokenStore == null) {
                                                            throw new IllegalStateException("Call init() first");
                                                         }
                                                         String storedToken = ((b_2) tokenStore.preferences).getString("key_token", "");
                                                         // The fetch is skipped only when all three checks
                                                         // hold: the stored token is non-empty, it equals the
                                                         // token kept in UserPrefs, and the stored member
                                                         // code equals the current one. For example, stored
                                                         // "t1" with UserPrefs "t1" and the same code skips
                                                         // the fetch, while the same tokens with a different
                                                         // member code fetch again.
                                                         if (savedToken.equals(storedToken == null ? "" : storedToken)) {
                                                            PreferenceStore codeStore = AppSession.store;
                                                            if (codeStore == null) {
                                                               throw new IllegalStateException("Call init() first");
                                                            }
                                                            String storedCode = ((b_2) codeStore.preferences).getString("key_mcode", "");
                                                            if ((storedCode == null ? "" : storedCode).equals(userPrefs.getMemberCode2())) {
                                                               break tokenCheck;
                                                            }
                                                         }
                                                      }
                                                      c_2 messagingConfig = FirebaseMessaging.m;
                                                      FirebaseMessaging messaging;
                                                      // The instance is obtained while holding the
                                                      // FirebaseMessaging class lock.
                                                      synchronized (FirebaseMessaging.class) {
                                                         messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
                                                      }
                                                      // The token task reports success and failure to
                                                      // separate listeners, and neither blocks onCreate.
                                                      Task tokenTask = messaging.d();
                                                      tokenTask.b(new TaskDispatcher(18, this));
                                                      tokenTask.d(new LogFailureListener(19));
                                                   }
                                                   // currentAction is already NEWS when the news
                                                   // request is issued.
                                                   this.currentAction = MenuAction.NEWS;
                                                   ApiRequester.request$default(this.newsRequester, this, "<REQTYPE>GNL</REQTYPE>", "GetNewsList", requestType, false, 48);
                                                   // Only non-retailers refresh the header here.
                                                   if (userPrefs.getUserRole2() != retailer) {
                                                      refreshHeader(false);
                                                   }
                                                   // This is the only normal exit. Falling out of any
                                                   // nested check reaches the missing-view throw.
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

      // Reached only when one of the lookups above returned null. No partial binding is ever
      // assigned.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

}
