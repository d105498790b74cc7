package ab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.customViews.SmartTextView;

/**
 * View binding for adapter_complaint_staus.xml. MultiLayoutAdapter names it CallRowBinding.
 */
public final class CallRowBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final TextView tvComType;
    public final TextView tvCompID;
    public final SmartTextView tvDate;
    public final SmartTextView tvDescription;
    public final TextView tvStatus;
    // The same views under the other names their callers use.
    public final TextView complaintTypeView;
    public final TextView complaintIdView;
    public final TextView statusView;
    public final SmartTextView dateView;
    public final SmartTextView descriptionView;

    public CallRowBinding(RelativeLayout rootView, TextView tvComType, TextView tvCompID, SmartTextView tvDate, SmartTextView tvDescription, TextView tvStatus) {
        this.rootView = rootView;
        this.tvComType = tvComType;
        this.tvCompID = tvCompID;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvStatus = tvStatus;
        this.complaintTypeView = tvComType;
        this.complaintIdView = tvCompID;
        this.statusView = tvStatus;
        this.dateView = tvDate;
        this.descriptionView = tvDescription;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static CallRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CallRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_complaint_staus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CallRowBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvCompID;
            TextView tvCompID = ViewBindings.findChildViewById(rootView, id);
            if (tvCompID == null) {
                break missingId;
            }

            id = R.id.tvComType;
            TextView tvComType = ViewBindings.findChildViewById(rootView, id);
            if (tvComType == null) {
                break missingId;
            }

            id = R.id.tvDate;
            SmartTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            SmartTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvReply;
            TextView tvReply = ViewBindings.findChildViewById(rootView, id);
            if (tvReply == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            return new CallRowBinding((RelativeLayout) rootView, tvComType, tvCompID, tvDate, tvDescription, tvStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
