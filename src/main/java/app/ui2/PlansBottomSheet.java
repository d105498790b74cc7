/*
 * Bottom sheet that shows plans in a tabbed pager. onCreateView inflates the layout and keeps the
 * tab bar and the pager in a MultiRoleTask binding. onViewCreated then fills the pager with a
 * PlansPagerAdapter built over the plans list and the plan map, and links the tabs to it. onStart
 * opens the sheet fully and locks it in place. The binding is valid only from onCreateView until
 * onDestroyView clears it, so code that reads it must run inside that window.
 */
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

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class PlansBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /**
     * Holds the tab layout as primary and the view pager as secondary; it is null before
     * onCreateView and after onDestroyView.
     */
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.bottomsheet_plans, container, false);
        // missingId tracks the lookup in progress, so the exception below names the first required
        // view that was not found.
        int missingId = R.id.tabLayout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tabLayout);
        if (tabLayout != null) {
            missingId = R.id.vpPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(inflate, R.id.vpPager);
            if (viewPager != null) {
                this.binding = new MultiRoleTask((LinearLayout) inflate, tabLayout, viewPager);
                LinearLayout rootNullCheck = (LinearLayout) inflate;
                Intrinsics.checkNotNullExpressionValue(rootNullCheck, "getRoot(...)");
                return rootNullCheck;
            }
        }
        // Reached only when a required child is absent; for example, if vpPager is missing, the
        // message ends with the resource name of vpPager.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fragment can outlive its view, so dropping the binding keeps it from holding views of
        // a destroyed hierarchy.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            View findViewByIdNullCheck = dialog.findViewById(R.id.design_bottom_sheet);
            if (findViewByIdNullCheck != null) {
                BottomSheetBehavior behaviorSetBottomSheetBehavior = BottomSheetBehavior.from(findViewByIdNullCheck);
                // State 3 is STATE_EXPANDED, and turning off dragging stops the user from swiping
                // the sheet down or collapsing it.
                behaviorSetBottomSheetBehavior.setState(3);
                behaviorSetBottomSheetBehavior.setDraggable(false);
            }
        }
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        androidx.fragment.app.FragmentManager fragmentManagerN = getChildFragmentManager();
        // The adapter gets the child fragment manager, which ties whatever it manages to this
        // sheet rather than to the host activity.
        PlansPagerAdapter adapter = new PlansPagerAdapter(fragmentManagerN, this.plans, new MultiCallback(4, this), this.planMap);
        MultiRoleTask multiRoleTaskNullCheck = this.binding;
        Intrinsics.checkNotNull(multiRoleTaskNullCheck);
        ((ViewPager) multiRoleTaskNullCheck.secondary).setAdapter(adapter);
        MultiRoleTask multiRoleTaskNullCheck2 = this.binding;
        Intrinsics.checkNotNull(multiRoleTaskNullCheck2);
        TabLayout tabLayout = (TabLayout) multiRoleTaskNullCheck2.primary;
        MultiRoleTask multiRoleTaskNullCheck3 = this.binding;
        Intrinsics.checkNotNull(multiRoleTaskNullCheck3);
        // Linking after setAdapter lets the tab layout build its tabs from the adapter already on
        // the pager.
        tabLayout.setupWithViewPager((ViewPager) multiRoleTaskNullCheck3.secondary);
    }
}
