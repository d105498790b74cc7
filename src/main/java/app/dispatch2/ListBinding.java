package app.dispatch2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.customViews.SmartInputField;

/**
 * View binding for activity_member_list.xml. MemberListActivity names it TaggedHolder.
 */
public final class ListBinding implements ViewBinding {
    public final LinearLayout root;
    public final SmartInputField etSearch;
    public final RecyclerView rvReport;
    // The same views under the other names their callers use.
    public final SmartInputField searchField;
    public final RecyclerView recyclerView;

    public ListBinding(LinearLayout rootView, SmartInputField etSearch, RecyclerView rvReport) {
        this.root = rootView;
        this.etSearch = etSearch;
        this.rvReport = rvReport;
        this.searchField = etSearch;
        this.recyclerView = rvReport;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_member_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.etSearch;
            SmartInputField etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.rvReport;
            RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
            if (rvReport == null) {
                break missingId;
            }

            id = R.id.tvError;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            return new ListBinding((LinearLayout) rootView, etSearch, rvReport);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
