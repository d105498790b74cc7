package app.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.model.MultiCallback;
import app.report.adapter.MultiTypeReportAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Pages of the plans bottom sheet: one page per plan category, in the order of titles, each
 * listing the plans planMap holds for it (plan rows of MultiTypeReportAdapter). The tab of a page
 * shows its category. A tap on a plan goes to onPlanSelected.
 */
public final class PlansPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList titles;
    public final MultiCallback onPlanSelected;
    public final LinkedHashMap planMap;

    public PlansPagerAdapter(FragmentManager fragmentManager, ArrayList titles, MultiCallback onPlanSelected, LinkedHashMap planMap) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.onPlanSelected = onPlanSelected;
        this.planMap = planMap;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return String.valueOf(titles.get(position));
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        PlanPage page = new PlanPage();
        Object plans = planMap.get(titles.get(position));
        page.plans = plans == null ? new ArrayList() : new ArrayList((List) plans);
        page.onPlanSelected = onPlanSelected;
        return page;
    }

    /** One category's plans in a vertical list. */
    public static final class PlanPage extends Fragment {
        public ArrayList plans = new ArrayList();
        public MultiCallback onPlanSelected;

        public PlanPage() {
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            RecyclerView list = new RecyclerView(inflater.getContext());
            list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
            // Plan rows read the activity from listener (chip styling) and the pick callback from
            // context, see PlanClickListener.
            MultiTypeReportAdapter adapter = new MultiTypeReportAdapter();
            adapter.listener = requireActivity();
            final MultiCallback callback = onPlanSelected;
            adapter.context = (Function1<Object, Unit>) plan -> {
                if (callback != null) {
                    callback.onPlanSelected(plan);
                }
                return Unit.INSTANCE;
            };
            adapter.items = plans;
            list.setAdapter(adapter);
            return list;
        }
    }
}
