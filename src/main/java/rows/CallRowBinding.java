package rows;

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
 * View binding for row_kyc_document.xml.
 */
public final class CallRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout llRow;
    public final ImageView ivStatus;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    public CallRowBinding(LinearLayout rootView, LinearLayout llRow, ImageView ivStatus, TextView tvSubtitle, TextView tvTitle) {
        this.rootView = rootView;
        this.llRow = llRow;
        this.ivStatus = ivStatus;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CallRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CallRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_kyc_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CallRowBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivStatus;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new CallRowBinding((LinearLayout) rootView, (LinearLayout) rootView, ivStatus, tvSubtitle, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
