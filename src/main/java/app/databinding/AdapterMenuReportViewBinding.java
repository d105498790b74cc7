package app.databinding;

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
 * View binding for adapter_menu_report_view.xml.
 */
public final class AdapterMenuReportViewBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView imgIcon;
    public final TextView txtMenu;
    public final TextView txtMenuDesc;

    public AdapterMenuReportViewBinding(LinearLayout rootView, ImageView imgIcon, TextView txtMenu, TextView txtMenuDesc) {
        this.root = rootView;
        this.imgIcon = imgIcon;
        this.txtMenu = txtMenu;
        this.txtMenuDesc = txtMenuDesc;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AdapterMenuReportViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterMenuReportViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_menu_report_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterMenuReportViewBinding bind(View rootView) {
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

            id = R.id.txtMenuDesc;
            TextView txtMenuDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtMenuDesc == null) {
                break missingId;
            }

            return new AdapterMenuReportViewBinding((LinearLayout) rootView, imgIcon, txtMenu, txtMenuDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
