package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

/**
 * View binding for activity_disc_matrix.xml.
 */
public final class ActivityDiscMatrixBinding implements ViewBinding {
    public final LinearLayout root;
    public final SmartInputField etSearch;
    public final RecyclerView rvReport;
    public final CommonSpinnerView spPattern;
    public final TextView tvError;
    // The same views under the other names their callers use.
    public final CommonSpinnerView patternSpinner;
    public final RecyclerView discountList;

    public ActivityDiscMatrixBinding(LinearLayout rootView, SmartInputField etSearch, RecyclerView rvReport, CommonSpinnerView spPattern, TextView tvError) {
        this.root = rootView;
        this.etSearch = etSearch;
        this.rvReport = rvReport;
        this.spPattern = spPattern;
        this.tvError = tvError;
        this.patternSpinner = spPattern;
        this.discountList = rvReport;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityDiscMatrixBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDiscMatrixBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_disc_matrix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDiscMatrixBinding bind(View rootView) {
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

            id = R.id.spPattern;
            CommonSpinnerView spPattern = ViewBindings.findChildViewById(rootView, id);
            if (spPattern == null) {
                break missingId;
            }

            id = R.id.tvError;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            return new ActivityDiscMatrixBinding((LinearLayout) rootView, etSearch, rvReport, spPattern, tvError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
