package b7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;

/**
 * View binding for adapter_ledger.xml. MultiLayoutAdapter names it AboutUsBinding.
 */
public final class AboutUsBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout rowLayout;
    public final TextView tvBalance;
    public final TextView tvCredit;
    public final TextView tvDate;
    public final TextView tvDebit;
    public final TextView tvParticulars;
    // The same views under the other names their callers use.
    public final TextView dateView;
    public final TextView balanceView;
    public final TextView debitView;
    public final TextView creditView;
    public final TextView particularsView;

    public AboutUsBinding(LinearLayout rootView, LinearLayout rowLayout, TextView tvBalance, TextView tvCredit, TextView tvDate, TextView tvDebit, TextView tvParticulars) {
        this.root = rootView;
        this.rowLayout = rowLayout;
        this.tvBalance = tvBalance;
        this.tvCredit = tvCredit;
        this.tvDate = tvDate;
        this.tvDebit = tvDebit;
        this.tvParticulars = tvParticulars;
        this.dateView = tvDate;
        this.balanceView = tvBalance;
        this.debitView = tvDebit;
        this.creditView = tvCredit;
        this.particularsView = tvParticulars;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AboutUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_ledger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AboutUsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvBalance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tvCredit;
            TextView tvCredit = ViewBindings.findChildViewById(rootView, id);
            if (tvCredit == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDebit;
            TextView tvDebit = ViewBindings.findChildViewById(rootView, id);
            if (tvDebit == null) {
                break missingId;
            }

            id = R.id.tvParticulars;
            TextView tvParticulars = ViewBindings.findChildViewById(rootView, id);
            if (tvParticulars == null) {
                break missingId;
            }

            return new AboutUsBinding((LinearLayout) rootView, (LinearLayout) rootView, tvBalance, tvCredit, tvDate, tvDebit, tvParticulars);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
