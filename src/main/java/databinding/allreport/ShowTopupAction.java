package databinding.allreport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.customViews.SmartInputField;

/**
 * View binding for activity_all_report.xml. AllReportActivity names it ShowTopupAction.
 */
public final class ShowTopupAction implements ViewBinding {
    public final LinearLayout root;
    public final SmartInputField etSearch;
    public final RecyclerView rvReportMenus;
    // The same views under the other names their callers use.
    public final SmartInputField searchInput;
    public final RecyclerView menuList;

    public ShowTopupAction(LinearLayout rootView, SmartInputField etSearch, RecyclerView rvReportMenus) {
        this.root = rootView;
        this.etSearch = etSearch;
        this.rvReportMenus = rvReportMenus;
        this.searchInput = etSearch;
        this.menuList = rvReportMenus;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ShowTopupAction inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShowTopupAction inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_all_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShowTopupAction bind(View rootView) {
        int id;
        missingId: {
            id = R.id.etSearch;
            SmartInputField etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.rvReportMenus;
            RecyclerView rvReportMenus = ViewBindings.findChildViewById(rootView, id);
            if (rvReportMenus == null) {
                break missingId;
            }

            return new ShowTopupAction((LinearLayout) rootView, etSearch, rvReportMenus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
