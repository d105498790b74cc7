package databinding.ministatement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.chartView.view.AnimatedTransactionChartView;

/**
 * View binding for activity_mini_statement.xml. MiniStatementActivity names it MenuItemBinding.
 */
public final class MenuItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView rvReport;
    public final AnimatedTransactionChartView transactionChart;
    public final TextView tvError;
    // The same views under the other names their callers use.
    public final AnimatedTransactionChartView chartView;
    public final RecyclerView statementList;

    public MenuItemBinding(LinearLayout rootView, RecyclerView rvReport, AnimatedTransactionChartView transactionChart, TextView tvError) {
        this.root = rootView;
        this.rvReport = rvReport;
        this.transactionChart = transactionChart;
        this.tvError = tvError;
        this.chartView = transactionChart;
        this.statementList = rvReport;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static MenuItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mini_statement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MenuItemBinding bind(View rootView) {
        int id;
        missingId: {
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

            return new MenuItemBinding((LinearLayout) rootView, rvReport, transactionChart, tvError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
