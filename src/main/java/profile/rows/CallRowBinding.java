package profile.rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;

/**
 * View binding for row_profile_menu.xml. ProfileActivity names it CallRowBinding.
 */
public final class CallRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout row;
    public final ImageView icon;
    public final ImageView statusIcon;
    public final TextView subtitle;
    public final TextView title;
    public final Switch toggle;
    // The same views under the other names their callers use.
    public final Switch switchView;

    public CallRowBinding(LinearLayout rootView, LinearLayout row, ImageView icon, ImageView statusIcon, TextView subtitle, TextView title, Switch toggle) {
        this.rootView = rootView;
        this.row = row;
        this.icon = icon;
        this.statusIcon = statusIcon;
        this.subtitle = subtitle;
        this.title = title;
        this.toggle = toggle;
        this.switchView = toggle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CallRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CallRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_profile_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CallRowBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.statusIcon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toggle;
            Switch toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            return new CallRowBinding((LinearLayout) rootView, (LinearLayout) rootView, icon, statusIcon, subtitle, title, toggle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
