package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.vallatec.R;

/**
 * View binding for dialog_permission_full_screen.xml.
 */
public final class DialogPermissionFullScreenBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ImageView btnClose;
    public final Button btnGrantAll;
    public final Button btnOpenSettings;
    public final Button btnSkip;
    public final FrameLayout headerSection;
    public final ImageView ivShield;
    public final LinearProgressIndicator progressBar;
    public final RecyclerView rvPermissions;
    public final TextView tvProgress;
    public final TextView tvProgressSubtitle;

    public DialogPermissionFullScreenBinding(CoordinatorLayout rootView, ImageView btnClose, Button btnGrantAll, Button btnOpenSettings, Button btnSkip, FrameLayout headerSection, ImageView ivShield, LinearProgressIndicator progressBar, RecyclerView rvPermissions, TextView tvProgress, TextView tvProgressSubtitle) {
        this.root = rootView;
        this.btnClose = btnClose;
        this.btnGrantAll = btnGrantAll;
        this.btnOpenSettings = btnOpenSettings;
        this.btnSkip = btnSkip;
        this.headerSection = headerSection;
        this.ivShield = ivShield;
        this.progressBar = progressBar;
        this.rvPermissions = rvPermissions;
        this.tvProgress = tvProgress;
        this.tvProgressSubtitle = tvProgressSubtitle;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static DialogPermissionFullScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPermissionFullScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_permission_full_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPermissionFullScreenBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bottomActionBar;
            LinearLayout bottomActionBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomActionBar == null) {
                break missingId;
            }

            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnGrantAll;
            Button btnGrantAll = ViewBindings.findChildViewById(rootView, id);
            if (btnGrantAll == null) {
                break missingId;
            }

            id = R.id.btnOpenSettings;
            Button btnOpenSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenSettings == null) {
                break missingId;
            }

            id = R.id.btnSkip;
            Button btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.headerSection;
            FrameLayout headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }

            id = R.id.ivShield;
            ImageView ivShield = ViewBindings.findChildViewById(rootView, id);
            if (ivShield == null) {
                break missingId;
            }

            id = R.id.progressBar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressContainer;
            LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }

            id = R.id.rvPermissions;
            RecyclerView rvPermissions = ViewBindings.findChildViewById(rootView, id);
            if (rvPermissions == null) {
                break missingId;
            }

            id = R.id.scrollContent;
            NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = R.id.tvDialogSubtitle;
            TextView tvDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogSubtitle == null) {
                break missingId;
            }

            id = R.id.tvDialogTitle;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tvProgressSubtitle;
            TextView tvProgressSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressSubtitle == null) {
                break missingId;
            }

            return new DialogPermissionFullScreenBinding((CoordinatorLayout) rootView, btnClose, btnGrantAll, btnOpenSettings, btnSkip, headerSection, ivShield, progressBar, rvPermissions, tvProgress, tvProgressSubtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
