/*
 * Builds a menu screen of up to four sections (recharge, utility, banking and support), each with
 * a header label, an arrow, a grid of menu items and an empty-state text. onCreate first binds
 * every required view by hand and throws if any is absent. It then reads the NavData passed in the
 * launch intent to set the title and adjusts the header labels to the user's role. Next it
 * registers the four sections with a CallRowBinding helper and reorders them from a
 * comma-separated key list saved in SharedPreferences. Last, it fills each grid from
 * DashboardUtils.buildMenuItems, wires the arrow clicks and starts observing the ApiRequester view
 * model's LiveData. Every step after the binding reads views through getBinding(), so the binding
 * must be assigned before any of them run.
 */
package com.vallatec.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.AllMenuClickHandler;
import app.actions.AllMenuDelegate;
import app.databinding.AllMenuBinding;
import app.intents.IntentCompat;
import app.math.ClickBinder;
import androidx.viewbinding.ViewBindings;
import app.model.DashboardUtils;
import app.model.HomeCategory;
import app.model.SectionItem;
import app.model.UserPrefs;
import app.model.UserRole;
import model.NavData;
import app.callback.ObserverWrapper;
import app.report.adapter.ReportAdapter;
import sections.CallRowBinding;
import viewmodel.ApiRequester;

import com.vallatec.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

/**
 * Activity whose whole setup happens in onCreate; the fields below stay null or empty until
 * onCreate reaches the point that assigns them.
 */
public final class AllMenuActivity extends ParentActivity {

    public static final int REQUEST_CODE = 0;
    /**
     * Lazy holder for the ApiRequester view model; nothing is created until getValue() is called
     * at the end of onCreate. Per ViewModelLazy's constructor order, the AllMenuDelegate arguments
     * fill the store-producer, factory-producer and extras-producer slots.
     */
    public final ViewModelLazy viewModel;

    public AllMenuActivity() {
        // This delegate, built with 0, fills the factory slot, which is the third constructor
        // argument, not the second.
        AllMenuDelegate factory = new AllMenuDelegate(this, 0);

        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiRequester.class),
                new AllMenuDelegate(this, 1),
                factory,
                new AllMenuDelegate(this, 2));
    }

    /**
     * Assigned only in onCreate once all required views are found; read it through getBinding(),
     * which fails loudly if it is still null.
     */
    public AllMenuBinding allMenuBinding;
    /**
     * Helper that owns the section list and the saved order; it is created in onCreate after the
     * binding, because it needs llSectionParent.
     */
    public CallRowBinding sectionReorderHelper;

    /**
     * Each adapter is created only when its section's menu list is non-empty, so any of them may
     * stay null; bankingAdapter also stays null for every role other than RETAILER.
     */
    public ReportAdapter rechargeAdapter;
    public ReportAdapter utilityAdapter;
    public ReportAdapter bankingAdapter;
    public ReportAdapter supportAdapter;

    /**
     * Returns the binding, or throws an UninitializedPropertyAccessException when called before
     * onCreate has assigned it; the trailing throw null never runs and only ends the method for
     * the compiler.
     */
    public final AllMenuBinding getBinding() {
        AllMenuBinding binding = this.allMenuBinding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityAllMenuBinding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The superclass setup must run before inflation and setContentView.
        super.onCreate(bundle);
        // Inflates without a parent and without attaching; the root is cast to NestedScrollView
        // below and later handed to setContentView through the binding.
        View inflate = getLayoutInflater().inflate(R.layout.activity_all_menu, null, false);
        // missingId always holds the id currently being looked up, so a failure at any depth of
        // the nested checks falls through to the single throw at the end with the right name. For
        // example, if ivRechargeArrow is absent, missingId is R.id.ivRechargeArrow when the lookup
        // returns null, and the message names that id.
        int missingId = R.id.ivBankingArrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBankingArrow);
        if (imageView != null) {
            missingId = R.id.ivRechargeArrow;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivRechargeArrow);
            if (imageView2 != null) {
                missingId = R.id.ivSupportArrow;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivSupportArrow);
                if (imageView3 != null) {
                    missingId = R.id.ivUtilityArrow;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivUtilityArrow);
                    if (imageView4 != null) {
                        missingId = R.id.llBanking;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llBanking);
                        if (linearLayout != null) {
                            missingId = R.id.llRecharge;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llRecharge);
                            if (linearLayout2 != null) {
                                missingId = R.id.llSectionParent;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llSectionParent);
                                if (linearLayout3 != null) {
                                    missingId = R.id.llSupport;
                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llSupport);
                                    if (linearLayout4 != null) {
                                        missingId = R.id.llUtility;
                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llUtility);
                                        if (linearLayout5 != null) {
                                            // The root is cast rather than looked up, so a layout
                                            // whose root is not a NestedScrollView fails here with
                                            // a ClassCastException rather than with the
                                            // missing-view message.
                                            NestedScrollView nestedScrollView = (NestedScrollView) inflate;
                                            missingId = R.id.rvBankingMenus;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvBankingMenus);
                                            if (recyclerView != null) {
                                                missingId = R.id.rvRechargeMenus;
                                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvRechargeMenus);
                                                if (recyclerView2 != null) {
                                                    missingId = R.id.rvSupport;
                                                    RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvSupport);
                                                    if (recyclerView3 != null) {
                                                        missingId = R.id.rvUtilityMenus;
                                                        RecyclerView recyclerView4 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvUtilityMenus);
                                                        if (recyclerView4 != null) {
                                                            missingId = R.id.tvEmptyBanking;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvEmptyBanking);
                                                            if (textView != null) {
                                                                missingId = R.id.tvEmptyRecharge;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvEmptyRecharge);
                                                                if (textView2 != null) {
                                                                    missingId = R.id.tvEmptySupport;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvEmptySupport);
                                                                    if (textView3 != null) {
                                                                        missingId = R.id.tvEmptyUtility;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvEmptyUtility);
                                                                        if (textView4 != null) {
                                                                            missingId = R.id.tvLblBanking;
                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvLblBanking);
                                                                            if (textView5 != null) {
                                                                                missingId = R.id.tvLblRechargeBill;
                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvLblRechargeBill);
                                                                                if (textView6 != null) {
                                                                                    missingId = R.id.tvLblSupport;
                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvLblSupport);
                                                                                    if (textView7 != null) {
                                                                                        missingId = R.id.tvLblUtility;
                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvLblUtility);
                                                                                        if (textView8 != null) {
                                                                                            // The arguments are positional and must follow the
                                                                                            // AllMenuBinding constructor's order: root, four
                                                                                            // arrows, five layouts, four grids, four empty
                                                                                            // texts, then four labels.
                                                                                            this.allMenuBinding = new AllMenuBinding(nestedScrollView, imageView, imageView2, imageView3, imageView4, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, recyclerView, recyclerView2, recyclerView3, recyclerView4, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
                                                                                            // Uses the same root view that was inflated above,
                                                                                            // now reached through the binding.
                                                                                            setContentView(getBinding().root);
                                                                                            Intent intent = getIntent();
                                                                                            Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                                                                                            Serializable serializable;
                                                                                            // From API 33 the extra is read through
                                                                                            // IntentCompat.getNavData; older versions use the
                                                                                            // untyped getSerializableExtra under the key
                                                                                            // "NAV_DATA".
                                                                                            if (Build.VERSION.SDK_INT >= 33) {
                                                                                                serializable = IntentCompat.getNavData(intent);
                                                                                            } else {
                                                                                                Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                                                                                // The instanceof test turns a missing extra, or one
                                                                                                // of another type, into null rather than a
                                                                                                // ClassCastException.
                                                                                                serializable = serializableExtra instanceof NavData ? serializableExtra : null;
                                                                                            }
                                                                                            NavData navData = (NavData) serializable;
                                                                                            // A launch without a NavData extra stops here with a
                                                                                            // NullPointerException, so every caller must supply
                                                                                            // one.
                                                                                            Intrinsics.checkNotNull(navData);
                                                                                            // Concatenating with "" turns a null title into the
                                                                                            // text "null" rather than passing null on.
                                                                                            setTitleMode(navData.title + "");
                                                                                            // Retailers keep the labels from the layout; every
                                                                                            // other role gets member-service labels for the
                                                                                            // first two headers, matching the MEMBER and
                                                                                            // MEMBER_BUSS categories used for their grids below.
                                                                                            if (UserPrefs.instance.getRole() != UserRole.RETAILER) {
                                                                                                getBinding().tvLblRechargeBill.setText(getString(R.string.member_services));
                                                                                                getBinding().tvLblUtility.setText(getString(R.string.other_member_services));
                                                                                            }

                                                                                            // Each addSection call registers a string key with
                                                                                            // its container and label; the registration order
                                                                                            // recharge, banking, utility, support is the default
                                                                                            // order, and it is also the order in which sections
                                                                                            // left out of a saved list are appended.
                                                                                            sectionReorderHelper = new CallRowBinding(this, getBinding().llSectionParent);
                                                                                            CallRowBinding callRowBinding = sectionReorderHelper;
                                                                                            // Registering the four sections must come before the
                                                                                            // saved order is applied, because the reorder below
                                                                                            // only matches keys against sections already in the
                                                                                            // list.
                                                                                            callRowBinding.addSection("recharge", getBinding().llRecharge, getBinding().tvLblRechargeBill);

                                                                                            callRowBinding = sectionReorderHelper;
                                                                                            if (callRowBinding == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("sectionReorderHelper");
                                                                                                throw null;
                                                                                            }
                                                                                            callRowBinding.addSection("banking", getBinding().llBanking, getBinding().tvLblBanking);


                                                                                            callRowBinding = sectionReorderHelper;
                                                                                            if (callRowBinding == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("sectionReorderHelper");
                                                                                                throw null;
                                                                                            }
                                                                                            callRowBinding.addSection("utility", getBinding().llUtility, getBinding().tvLblUtility);

                                                                                            callRowBinding = sectionReorderHelper;
                                                                                            if (callRowBinding == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("sectionReorderHelper");
                                                                                                throw null;
                                                                                            }

                                                                                            callRowBinding.addSection("support", getBinding().llSupport, getBinding().tvLblSupport);

                                                                                            // apply saved order
                                                                                            callRowBinding = sectionReorderHelper;
                                                                                            if (callRowBinding == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("sectionReorderHelper");
                                                                                                throw null;
                                                                                            }
                                                                                            // This is the helper's own list; the code below
                                                                                            // rewrites it in place, so the helper sees the new
                                                                                            // order.
                                                                                            List sections = callRowBinding.sections;
                                                                                            if (!sections.isEmpty()) {
                                                                                                // prefs is a Kotlin Lazy, so the SharedPreferences
                                                                                                // instance is fetched on first access here.
                                                                                                Lazy lazy = callRowBinding.prefs;
                                                                                                SharedPreferences preferences = (SharedPreferences) lazy.getValue();
                                                                                                String prefsKey = callRowBinding.prefsKey;
                                                                                                // A missing key yields the default ""; the null
                                                                                                // check on the next line still maps any null to "".
                                                                                                String string = preferences.getString(prefsKey, "");
                                                                                                String savedOrder = string != null ? string : "";
                                                                                                List savedKeys;
                                                                                                // An empty or all-whitespace saved value gives an
                                                                                                // empty key list, so the registration order is kept
                                                                                                // and applyOrder is not called.
                                                                                                if (StringsKt.isBlank(savedOrder)) {
                                                                                                    savedKeys = EmptyList.INSTANCE;
                                                                                                } else {
                                                                                                    // Splits on every comma, with no limit on the number
                                                                                                    // of parts and no case folding.
                                                                                                    List parts = StringsKt.split(savedOrder, new String[]{","}, false, 0);
                                                                                                    ArrayList trimmedKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
                                                                                                    Iterator partIterator = parts.iterator();
                                                                                                    while (partIterator.hasNext()) {
                                                                                                        // Trims spaces around each key, so " utility" still
                                                                                                        // matches "utility".
                                                                                                        trimmedKeys.add(StringsKt.trim((String) partIterator.next()).toString());
                                                                                                    }
                                                                                                    Collection nonEmptyKeys = new ArrayList();
                                                                                                    Iterator trimmedIterator = trimmedKeys.iterator();
                                                                                                    while (trimmedIterator.hasNext()) {
                                                                                                        Object next = trimmedIterator.next();
                                                                                                        // Drops empty parts. For example, " utility,
                                                                                                        // ,recharge," splits into four parts, trims to
                                                                                                        // ["utility", "", "recharge", ""] and keeps
                                                                                                        // ["utility", "recharge"].
                                                                                                        if (((String) next).length() > 0) {
                                                                                                            nonEmptyKeys.add(next);
                                                                                                        }
                                                                                                    }
                                                                                                    savedKeys = (List) nonEmptyKeys;
                                                                                                }
                                                                                                // If every part was empty, for instance the string
                                                                                                // ",,", nothing is reordered.
                                                                                                if (!savedKeys.isEmpty()) {
                                                                                                    ArrayList orderedSections = new ArrayList();
                                                                                                    // For each saved key, in saved order, takes the
                                                                                                    // first registered section whose key equals it; keys
                                                                                                    // with no registered section are skipped.
                                                                                                    Iterator keyIterator = savedKeys.iterator();
                                                                                                    while (keyIterator.hasNext()) {
                                                                                                        String key = (String) keyIterator.next();
                                                                                                        Iterator sectionIterator = sections.iterator();
                                                                                                        Object match = null;
                                                                                                        while (true) {
                                                                                                            if (!sectionIterator.hasNext()) {
                                                                                                                break;
                                                                                                            }
                                                                                                            Object candidate = sectionIterator.next();
                                                                                                            // The match is exact and case-sensitive: "Utility"
                                                                                                            // does not match the "utility" section.
                                                                                                            if (((SectionItem) candidate).key.equals(key)) {
                                                                                                                match = candidate;
                                                                                                                break;
                                                                                                            }
                                                                                                        }
                                                                                                        SectionItem sectionItem = (SectionItem) match;
                                                                                                        // A key that is repeated in the saved string adds
                                                                                                        // the same section again, since only the loop below
                                                                                                        // checks whether a section is already present.
                                                                                                        if (sectionItem != null) {
                                                                                                            orderedSections.add(sectionItem);
                                                                                                        }
                                                                                                    }
                                                                                                    // Sections not named in the saved string are
                                                                                                    // appended in registration order. For example, the
                                                                                                    // saved value "support,utility" turns [recharge,
                                                                                                    // banking, utility, support] into [support, utility,
                                                                                                    // recharge, banking].
                                                                                                    Iterator remainingIterator = sections.iterator();
                                                                                                    while (remainingIterator.hasNext()) {
                                                                                                        Object remaining = remainingIterator.next();
                                                                                                        // The duplicate test depends on SectionItem
                                                                                                        // equality.
                                                                                                        if (!orderedSections.contains((SectionItem) remaining)) {
                                                                                                            orderedSections.add((SectionItem) remaining);
                                                                                                        }
                                                                                                    }
                                                                                                    // orderedSections is a separate list, so clearing
                                                                                                    // sections first loses nothing; addAll then refills
                                                                                                    // it with the new order.
                                                                                                    sections.clear();
                                                                                                    sections.addAll(orderedSections);
                                                                                                    // Runs only when at least one non-empty saved key
                                                                                                    // was found, and only after sections holds the final
                                                                                                    // order.
                                                                                                    callRowBinding.applyOrder();
                                                                                                }
                                                                                            }

                                                                                            // Recharge menus
                                                                                            ArrayList menus = DashboardUtils.buildMenuItems(
                                                                                                    DashboardUtils.INSTANCE,
                                                                                                    (UserRole.RETAILER == UserPrefs.instance.getRole()) ?
                                                                                                            HomeCategory.RECHARGE : HomeCategory.MEMBER,
                                                                                                    UserPrefs.instance.getRole(),
                                                                                                    12
                                                                                            );

                                                                                            // Retailers get RECHARGE items and other roles get
                                                                                            // MEMBER items; an empty result hides the grid and
                                                                                            // shows tvEmptyRecharge instead, leaving
                                                                                            // rechargeAdapter null.
                                                                                            if (!menus.isEmpty()) {
                                                                                                getBinding().rvRechargeMenus.setVisibility(View.VISIBLE);
                                                                                                getBinding().tvEmptyRecharge.setVisibility(View.GONE);
                                                                                                // Item clicks go to AllMenuClickHandler built with
                                                                                                // 5; the utility, banking and support grids use 6, 7
                                                                                                // and 8, and the arrows and observer use 0 to 4.
                                                                                                rechargeAdapter = new ReportAdapter(this, menus, new AllMenuClickHandler(this, 5), 12);
                                                                                                RecyclerView recharge = getBinding().rvRechargeMenus;

                                                                                                // The grid is not marked as fixed-size, so changes
                                                                                                // to its content can change its size.
                                                                                                recharge.setHasFixedSize(false);
                                                                                                // Lays the items out three to a row.
                                                                                                recharge.setLayoutManager(new GridLayoutManager(this, 3));
                                                                                                recharge.setAdapter(rechargeAdapter);
                                                                                                // Each child fades in with a decelerating curve.
                                                                                                Animation animation = AnimationUtils.loadAnimation(recharge.getContext(), android.R.anim.fade_in);
                                                                                                animation.setInterpolator(new DecelerateInterpolator());
                                                                                                // Each child's fade starts 0.15 of the animation's
                                                                                                // duration after the previous child's, so the items
                                                                                                // appear in sequence.
                                                                                                recharge.setLayoutAnimation(new LayoutAnimationController(animation, 0.15f));
                                                                                                // Queues the layout animation so it plays on the
                                                                                                // grid's next layout pass.
                                                                                                recharge.scheduleLayoutAnimation();
                                                                                            } else {
                                                                                                getBinding().rvRechargeMenus.setVisibility(View.GONE);
                                                                                                getBinding().tvEmptyRecharge.setVisibility(View.VISIBLE);
                                                                                            }

                                                                                            // Utility menus
                                                                                            menus = DashboardUtils.buildMenuItems(
                                                                                                    DashboardUtils.INSTANCE,
                                                                                                    (UserRole.RETAILER == UserPrefs.instance.getRole()) ?
                                                                                                            HomeCategory.BILLPAY : HomeCategory.MEMBER_BUSS,
                                                                                                    UserPrefs.instance.getRole(),
                                                                                                    12
                                                                                            );
                                                                                            // Retailers get BILLPAY items and other roles get
                                                                                            // MEMBER_BUSS items; the same
                                                                                            // show-grid-or-empty-text rule as for recharge
                                                                                            // applies.
                                                                                            if (!menus.isEmpty()) {
                                                                                                getBinding().rvUtilityMenus.setVisibility(View.VISIBLE);
                                                                                                getBinding().tvEmptyUtility.setVisibility(View.GONE);
                                                                                                utilityAdapter = new ReportAdapter(this, menus, new AllMenuClickHandler(this, 6), 12);
                                                                                                RecyclerView utility = getBinding().rvUtilityMenus;
                                                                                                utility.setHasFixedSize(false);
                                                                                                utility.setLayoutManager(new GridLayoutManager(this, 3));
                                                                                                utility.setAdapter(utilityAdapter);
                                                                                                Animation animation1 = AnimationUtils.loadAnimation(utility.getContext(), android.R.anim.fade_in);
                                                                                                animation1.setInterpolator(new DecelerateInterpolator());
                                                                                                utility.setLayoutAnimation(new LayoutAnimationController(animation1, 0.15f));
                                                                                                utility.scheduleLayoutAnimation();
                                                                                            } else {
                                                                                                getBinding().rvUtilityMenus.setVisibility(View.GONE);
                                                                                                getBinding().tvEmptyUtility.setVisibility(View.VISIBLE);
                                                                                            }


                                                                                            // Only retailers get banking menus; for every other
                                                                                            // role the whole banking container is hidden,
                                                                                            // although the banking section stays registered and
                                                                                            // still takes part in reordering.
                                                                                            if (UserPrefs.instance.getRole() == UserRole.RETAILER) {
                                                                                                // Banking menus
                                                                                                menus = DashboardUtils.buildMenuItems(
                                                                                                        DashboardUtils.INSTANCE,
                                                                                                        HomeCategory.BANKING,
                                                                                                        UserPrefs.instance.getRole(),
                                                                                                        12
                                                                                                );
                                                                                                // Same visibility rule as the other sections: a
                                                                                                // non-empty list shows the grid, and an empty one
                                                                                                // shows tvEmptyBanking.
                                                                                                if (!menus.isEmpty()) {
                                                                                                    getBinding().rvBankingMenus.setVisibility(View.VISIBLE);
                                                                                                    getBinding().tvEmptyBanking.setVisibility(View.GONE);
                                                                                                    bankingAdapter = new ReportAdapter(this, menus, new AllMenuClickHandler(this, 7), 12);
                                                                                                    RecyclerView banking = getBinding().rvBankingMenus;
                                                                                                    banking.setHasFixedSize(false);
                                                                                                    banking.setLayoutManager(new GridLayoutManager(this, 3));
                                                                                                    banking.setAdapter(bankingAdapter);
                                                                                                    Animation animation2 = AnimationUtils.loadAnimation(banking.getContext(), android.R.anim.fade_in);
                                                                                                    animation2.setInterpolator(new DecelerateInterpolator());
                                                                                                    banking.setLayoutAnimation(new LayoutAnimationController(animation2, 0.15f));
                                                                                                    banking.scheduleLayoutAnimation();
                                                                                                } else {
                                                                                                    getBinding().rvBankingMenus.setVisibility(View.GONE);
                                                                                                    getBinding().tvEmptyBanking.setVisibility(View.VISIBLE);
                                                                                                }

                                                                                            } else
                                                                                                getBinding().llBanking.setVisibility(View.GONE);

                                                                                            // Support menus
                                                                                            menus = DashboardUtils.buildMenuItems(
                                                                                                    DashboardUtils.INSTANCE,
                                                                                                    HomeCategory.SUPPORT,
                                                                                                    UserPrefs.instance.getRole(),
                                                                                                    12
                                                                                            );
                                                                                            // Support items are built for every role, with the
                                                                                            // same empty-state handling as the other sections.
                                                                                            if (!menus.isEmpty()) {
                                                                                                getBinding().rvSupport.setVisibility(View.VISIBLE);
                                                                                                getBinding().tvEmptySupport.setVisibility(View.GONE);
                                                                                                supportAdapter = new ReportAdapter(this, menus, new AllMenuClickHandler(this, 8), 12);
                                                                                                RecyclerView support = getBinding().rvSupport;
                                                                                                support.setHasFixedSize(false);
                                                                                                support.setLayoutManager(new GridLayoutManager(this, 3));
                                                                                                support.setAdapter(supportAdapter);
                                                                                                Animation animation3 = AnimationUtils.loadAnimation(support.getContext(), android.R.anim.fade_in);
                                                                                                animation3.setInterpolator(new DecelerateInterpolator());
                                                                                                support.setLayoutAnimation(new LayoutAnimationController(animation3, 0.15f));
                                                                                                support.scheduleLayoutAnimation();
                                                                                            } else {
                                                                                                getBinding().rvSupport.setVisibility(View.GONE);
                                                                                                getBinding().tvEmptySupport.setVisibility(View.VISIBLE);
                                                                                            }

                                                                                            // Each header arrow gets its own handler, built with
                                                                                            // 0 for recharge, 1 for utility, 2 for support and 3
                                                                                            // for banking; the banking arrow is wired even when
                                                                                            // its container is hidden.
                                                                                            ClickBinder.setOnClick(this.getBinding().ivRechargeArrow, new AllMenuClickHandler(this, 0));
                                                                                            ClickBinder.setOnClick(this.getBinding().ivUtilityArrow, new AllMenuClickHandler(this, 1));
                                                                                            ClickBinder.setOnClick(this.getBinding().ivSupportArrow, new AllMenuClickHandler(this, 2));
                                                                                            ClickBinder.setOnClick(this.getBinding().ivBankingArrow, new AllMenuClickHandler(this, 3));
                                                                                            // This getValue() call is where the ApiRequester
                                                                                            // view model is first obtained through the lazy
                                                                                            // holder.
                                                                                            MutableLiveData liveData = ((ApiRequester) viewModel.getValue()).liveData;
                                                                                            AllMenuClickHandler action = new AllMenuClickHandler(this, 4);
                                                                                            // Observing with the activity as lifecycle owner
                                                                                            // means LiveData only delivers values while the
                                                                                            // screen is at least started, and it removes the
                                                                                            // observer when the screen is destroyed.
                                                                                            liveData.observe(this, new ObserverWrapper(action, 4));
                                                                                            // Returning here skips the missing-view throw below,
                                                                                            // which is reached only when one of the lookups
                                                                                            // returned null.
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
                            }
                        }
                    }
                }
            }
        }
        // The message names the missing view through getResourceName, in package:id/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
