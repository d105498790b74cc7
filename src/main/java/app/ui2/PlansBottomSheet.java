package app.ui2;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.vallatec.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.actions.PrepaidCallbacks;

import app.adapter.PlansPagerAdapter;

import app.dispatch2.MultiRoleTask;

import app.model.MultiCallback;

import app.math.gb_2;

/**
 * Bottom sheet listing plans in a ViewPager with linked tabs.
 */
public final class PlansBottomSheet extends f9.i {
    public MultiRoleTask binding;
    public final ArrayList plans;
    public final LinkedHashMap planMap;
    public final PrepaidCallbacks tabCallback;

    public PlansBottomSheet(
            ArrayList plans,
            LinkedHashMap planMap,
            PrepaidCallbacks tabCallback
    ) {
        this.plans = plans;
        this.planMap = planMap;
        this.tabCallback = tabCallback;
    }

    @Override
    public View B(LayoutInflater inflater, ViewGroup container) {
        hf.i.e(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.bottomsheet_plans, container, false);
        // Tracks which lookup failed, so the exception names the first missing ID.
        int missingId = R.id.tabLayout;
        TabLayout tabLayout = (TabLayout) gb_2.a(inflate, R.id.tabLayout);
        if (tabLayout != null) {
            missingId = R.id.vpPager;
            ViewPager viewPager = (ViewPager) gb_2.a(inflate, R.id.vpPager);
            if (viewPager != null) {
                this.binding = new MultiRoleTask((LinearLayout) inflate, tabLayout, viewPager);
                LinearLayout rootNullCheck = (LinearLayout) inflate;
                hf.i.d(rootNullCheck, "getRoot(...)");
                return rootNullCheck;
            }
        }
        // Reached only when tabLayout or vpPager is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void D() {
        super.D();
        // After this, binding is null and must not be read until B inflates the layout again.
        binding = null;
    }

    @Override
    public void J() {
        super.J();
        Dialog dialog = this.y0;
        // The behavior is changed only when both the dialog and its sheet view exist; otherwise
        // nothing happens.
        if (dialog != null) {
            View findViewByIdNullCheck = dialog.findViewById(R.id.design_bottom_sheet);
            if (findViewByIdNullCheck != null) {
                BottomSheetBehavior behaviorSetBottomSheetBehavior = BottomSheetBehavior.from(findViewByIdNullCheck);
                behaviorSetBottomSheetBehavior.I(3);
                behaviorSetBottomSheetBehavior.K = false;
            }
        }
    }

    @Override
    public void L(View view) {
        hf.i.e(view, "view");
        j1.i0 fragmentManagerN = n();
        // The adapter gets both the ordered plan list and the plan map.
        PlansPagerAdapter adapter = new PlansPagerAdapter(fragmentManagerN, this.plans, new MultiCallback(4, this), this.planMap);
        MultiRoleTask multiRoleTaskNullCheck = this.binding;
        hf.i.b(multiRoleTaskNullCheck);
        ((ViewPager) multiRoleTaskNullCheck.secondary).setAdapter(adapter);
        MultiRoleTask multiRoleTaskNullCheck2 = this.binding;
        hf.i.b(multiRoleTaskNullCheck2);
        TabLayout tabLayout = (TabLayout) multiRoleTaskNullCheck2.primary;
        MultiRoleTask multiRoleTaskNullCheck3 = this.binding;
        hf.i.b(multiRoleTaskNullCheck3);
        // The adapter is set first, so the tabs are built from its pages when the pager is linked.
        tabLayout.setupWithViewPager((ViewPager) multiRoleTaskNullCheck3.secondary);
    }
}
