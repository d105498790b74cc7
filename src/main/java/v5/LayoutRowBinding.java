package v5;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** View binding of a list row whose root is a LinearLayout (LayoutViewHolder holds it). */
public final class LayoutRowBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public LayoutRowBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
