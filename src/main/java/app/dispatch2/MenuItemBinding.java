package app.dispatch2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;

/**
 * View binding for adapter_menu_view.xml. ReportAdapter names it MenuItemBinding.
 */
public final class MenuItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView imgIcon;
    public final LinearLayout menuLayout;
    public final TextView txtMenu;

    public MenuItemBinding(LinearLayout rootView, ImageView imgIcon, LinearLayout menuLayout, TextView txtMenu) {
        this.root = rootView;
        this.imgIcon = imgIcon;
        this.menuLayout = menuLayout;
        this.txtMenu = txtMenu;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static MenuItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_menu_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MenuItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.imgIcon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.txtMenu;
            TextView txtMenu = ViewBindings.findChildViewById(rootView, id);
            if (txtMenu == null) {
                break missingId;
            }

            return new MenuItemBinding((LinearLayout) rootView, imgIcon, (LinearLayout) rootView, txtMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
