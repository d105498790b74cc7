package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;

/**
 * View binding for activity_topup_receive.xml. The same views make up activity_voucher_sum, activity_npp_report and activity_complaint_status, whose screens build this binding from their own layout.
 */
public final class ReportBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnFilter;
    public final RecyclerView rvReport;
    public final TextView tvError;
    // The same views under the other names their callers use.
    public final RecyclerView rvReceiveList;
    public final RecyclerView recyclerView;

    public ReportBinding(LinearLayout rootView, Button btnFilter, RecyclerView rvReport, TextView tvError) {
        this.rootView = rootView;
        this.btnFilter = btnFilter;
        this.rvReport = rvReport;
        this.tvError = tvError;
        this.rvReceiveList = rvReport;
        this.recyclerView = rvReport;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_topup_receive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReportBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnFilter;
            Button btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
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

            return new ReportBinding((LinearLayout) rootView, btnFilter, rvReport, tvError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
