/*
 * Shows all report menus as a vertical list with a search field above it. onCreate binds the
 * search field and the list, throwing if either is absent, then sets the title and attaches a
 * MultiTextWatcher to the search input. It then builds the REPORT menu items for the user's role
 * and shows them with a MultiTypeReportAdapter and a staggered fade-in.
 */
package com.vallatec.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.async.ActionHandler2;
import databinding.allreport.ShowTopupAction;
import androidx.viewbinding.ViewBindings;
import app.model.DashboardUtils;
import app.model.HomeCategory;
import app.model.UserPrefs;
import app.report.adapter.MultiTypeReportAdapter;
import app.ui.MultiTextWatcher;

import com.vallatec.R;
import com.vallatec.customViews.SmartInputField;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AllReportActivity extends ParentActivity {

    public static final int REQUEST_CODE = 0;

    public ShowTopupAction allReportBinding;

    /**
     * Starts empty and is replaced by the built list in onCreate.
     */
    public ArrayList reportMenus = new ArrayList();
    public MultiTypeReportAdapter menuAdapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_all_report, null, false);
        int missingId;
        // The search field is looked up first, so if both views are missing, the error names
        // etSearch.
        SmartInputField smartInputField = (SmartInputField) ViewBindings.findChildViewById(inflate, R.id.etSearch);
        if (smartInputField != null) {
            // The root is cast directly, so the layout's root must be a LinearLayout.
            LinearLayout linearLayout = (LinearLayout) inflate;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvReportMenus);
            if (recyclerView != null) {
                this.allReportBinding = new ShowTopupAction(linearLayout, smartInputField, recyclerView);
                setContentView(linearLayout);

                String string = getString(R.string.all_reports);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                setTitleMode(string);

                ((SmartInputField) allReportBinding.searchInput).addTextWatcher(new MultiTextWatcher(this, 3));

                // No empty-state view exists here, so an empty result simply leaves the list
                // blank.
                reportMenus = DashboardUtils.buildMenuItems(DashboardUtils.INSTANCE, HomeCategory.REPORT, UserPrefs.instance.getRole(), 12);
                // Item clicks go to an ActionHandler2 built with 5.
                menuAdapter = new MultiTypeReportAdapter(this, reportMenus, new ActionHandler2(5, this), 6);
                RecyclerView recyclerView2 = (RecyclerView) allReportBinding.menuList;
                recyclerView2.setHasFixedSize(false);
                // The reports are shown as a single vertical list, not a grid.
                recyclerView2.setLayoutManager(new LinearLayoutManager(this));
                recyclerView2.setAdapter(menuAdapter);
                Animation animation = AnimationUtils.loadAnimation(recyclerView2.getContext(),
                        android.R.anim.fade_in);
                animation.setInterpolator(new DecelerateInterpolator());
                // Each row starts fading in 0.15 of the animation's duration after the previous
                // row.
                recyclerView2.setLayoutAnimation(new LayoutAnimationController(animation, 0.15f));
                recyclerView2.scheduleLayoutAnimation();
                return;
            }
            missingId = R.id.rvReportMenus;
        } else {
            missingId = R.id.etSearch;
        }
        // Reached only when a lookup failed; missingId was set on the branch that found the null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
