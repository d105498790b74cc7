package v5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;

/**
 * View binding for activity_top_req_list.xml.
 */
public final class TopReqListBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView rvReport;
    public final TextView tvError;
    // The same views under the other names their callers use.
    public final RecyclerView recyclerView;

    public TopReqListBinding(LinearLayout rootView, RecyclerView rvReport, TextView tvError) {
        this.root = rootView;
        this.rvReport = rvReport;
        this.tvError = tvError;
        this.recyclerView = rvReport;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TopReqListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TopReqListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_top_req_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TopReqListBinding bind(View rootView) {
        int id;
        missingId: {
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

            return new TopReqListBinding((LinearLayout) rootView, rvReport, tvError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
