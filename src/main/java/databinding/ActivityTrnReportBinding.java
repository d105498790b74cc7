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
import com.vallatec.chartView.view.AnimatedTransactionChartView;

/**
 * View binding for activity_trn_report.xml.
 */
public final class ActivityTrnReportBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnFilter;
    public final RecyclerView rvReport;
    public final AnimatedTransactionChartView transactionChart;
    public final TextView tvError;
    // The same views under the other names their callers use.
    public final RecyclerView rvTransactions;
    public final AnimatedTransactionChartView chartView;

    public ActivityTrnReportBinding(LinearLayout rootView, Button btnFilter, RecyclerView rvReport, AnimatedTransactionChartView transactionChart, TextView tvError) {
        this.root = rootView;
        this.btnFilter = btnFilter;
        this.rvReport = rvReport;
        this.transactionChart = transactionChart;
        this.tvError = tvError;
        this.rvTransactions = rvReport;
        this.chartView = transactionChart;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityTrnReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTrnReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_trn_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTrnReportBinding bind(View rootView) {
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

            id = R.id.transactionChart;
            AnimatedTransactionChartView transactionChart = ViewBindings.findChildViewById(rootView, id);
            if (transactionChart == null) {
                break missingId;
            }

            id = R.id.tvError;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            return new ActivityTrnReportBinding((LinearLayout) rootView, btnFilter, rvReport, transactionChart, tvError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
