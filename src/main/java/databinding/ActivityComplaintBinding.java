package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

/**
 * View binding for activity_complaint.xml.
 */
public final class ActivityComplaintBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnSubmit;
    public final SmartInputField etDetails;
    public final CommonSpinnerView spCompReason;
    public final CommonSpinnerView spCompType;
    // The same views under the other names their callers use.
    public final CommonSpinnerView spinnerComplaintType;
    public final CommonSpinnerView complaintTypeSpinner;
    public final CommonSpinnerView typeSpinner;
    public final SmartInputField inputRemarks;
    public final SmartInputField complaintDetailsInput;
    public final SmartInputField detailsInput;
    public final CommonSpinnerView complaintSubjectSpinner;
    public final CommonSpinnerView complaintSpinner;

    public ActivityComplaintBinding(LinearLayout rootView, Button btnSubmit, SmartInputField etDetails, CommonSpinnerView spCompReason, CommonSpinnerView spCompType) {
        this.root = rootView;
        this.btnSubmit = btnSubmit;
        this.etDetails = etDetails;
        this.spCompReason = spCompReason;
        this.spCompType = spCompType;
        this.spinnerComplaintType = spCompType;
        this.complaintTypeSpinner = spCompType;
        this.typeSpinner = spCompType;
        this.inputRemarks = etDetails;
        this.complaintDetailsInput = etDetails;
        this.detailsInput = etDetails;
        this.complaintSubjectSpinner = spCompReason;
        this.complaintSpinner = spCompReason;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityComplaintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityComplaintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_complaint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityComplaintBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etDetails;
            SmartInputField etDetails = ViewBindings.findChildViewById(rootView, id);
            if (etDetails == null) {
                break missingId;
            }

            id = R.id.spCompReason;
            CommonSpinnerView spCompReason = ViewBindings.findChildViewById(rootView, id);
            if (spCompReason == null) {
                break missingId;
            }

            id = R.id.spCompType;
            CommonSpinnerView spCompType = ViewBindings.findChildViewById(rootView, id);
            if (spCompType == null) {
                break missingId;
            }

            return new ActivityComplaintBinding((LinearLayout) rootView, btnSubmit, etDetails, spCompReason, spCompType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
