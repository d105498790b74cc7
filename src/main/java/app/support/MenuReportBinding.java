package app.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;

/**
 * View binding for dialog_menu_report.xml. Callers name it MenuReportBinding; it lists report rows under a title with a close icon.
 */
public final class MenuReportBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivClose;
    public final RecyclerView rvReport;
    public final TextView tvTitle;
    // The same views under the other names their callers use.
    public final RecyclerView recycler;
    public final RecyclerView recyclerReport;
    public final TextView titleText;
    public final ImageView closeButton;
    public final ImageView imageClose;

    public MenuReportBinding(LinearLayout rootView, ImageView ivClose, RecyclerView rvReport, TextView tvTitle) {
        this.root = rootView;
        this.ivClose = ivClose;
        this.rvReport = rvReport;
        this.tvTitle = tvTitle;
        this.recycler = rvReport;
        this.recyclerReport = rvReport;
        this.titleText = tvTitle;
        this.closeButton = ivClose;
        this.imageClose = ivClose;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static MenuReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MenuReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_menu_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MenuReportBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rvReport;
            RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
            if (rvReport == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new MenuReportBinding((LinearLayout) rootView, ivClose, rvReport, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
