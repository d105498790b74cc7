package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import row.CallRowBinding;

/**
 * View binding for activity_about_us.xml.
 */
public final class AboutUsBinding implements ViewBinding {
    public final LinearLayout root;
    public final CallRowBinding rowAdminCall;
    public final TextView tvAddress;
    public final TextView tvSupportCall;
    public final TextView tvSupportEmail;
    public final TextView tvVersion;
    public final TextView tvWebsite;

    public AboutUsBinding(LinearLayout rootView, CallRowBinding rowAdminCall, TextView tvAddress, TextView tvSupportCall, TextView tvSupportEmail, TextView tvVersion, TextView tvWebsite) {
        this.root = rootView;
        this.rowAdminCall = rowAdminCall;
        this.tvAddress = tvAddress;
        this.tvSupportCall = tvSupportCall;
        this.tvSupportEmail = tvSupportEmail;
        this.tvVersion = tvVersion;
        this.tvWebsite = tvWebsite;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AboutUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AboutUsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.app_logo;
            ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
            if (appLogo == null) {
                break missingId;
            }

            id = R.id.rowAdminCall;
            View rowAdminCallView = ViewBindings.findChildViewById(rootView, id);
            if (rowAdminCallView == null) {
                break missingId;
            }
            CallRowBinding rowAdminCall = CallRowBinding.bind(rowAdminCallView);

            id = R.id.tvAddress;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvSupportCall;
            TextView tvSupportCall = ViewBindings.findChildViewById(rootView, id);
            if (tvSupportCall == null) {
                break missingId;
            }

            id = R.id.tvSupportEmail;
            TextView tvSupportEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvSupportEmail == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.tvWebsite;
            TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
            if (tvWebsite == null) {
                break missingId;
            }

            return new AboutUsBinding((LinearLayout) rootView, rowAdminCall, tvAddress, tvSupportCall, tvSupportEmail, tvVersion, tvWebsite);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
