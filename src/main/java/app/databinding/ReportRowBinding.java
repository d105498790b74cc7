package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;

/**
 * View binding for the beneficiary rows. Beneficiary row of the NPP list (adapter_npp_bene) and of the DMR transfer list (adapter_dmr_bene), which have the same views.
 */
public final class ReportRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnSecondary;
    public final Button btnSelect;
    public final Button btnTertiary;
    public final Button btnVerify;
    public final LinearLayout extraLayout;
    public final ImageView imgAction;
    public final ImageView imgStatus;
    public final TextView txtCaption;
    public final TextView txtDetail;
    public final TextView txtName;
    // The same views under the other names their callers use.
    public final TextView valueText;

    public ReportRowBinding(LinearLayout rootView, Button btnSecondary, Button btnSelect, Button btnTertiary, Button btnVerify, LinearLayout extraLayout, ImageView imgAction, ImageView imgStatus, TextView txtCaption, TextView txtDetail, TextView txtName) {
        this.root = rootView;
        this.btnSecondary = btnSecondary;
        this.btnSelect = btnSelect;
        this.btnTertiary = btnTertiary;
        this.btnVerify = btnVerify;
        this.extraLayout = extraLayout;
        this.imgAction = imgAction;
        this.imgStatus = imgStatus;
        this.txtCaption = txtCaption;
        this.txtDetail = txtDetail;
        this.txtName = txtName;
        this.valueText = txtDetail;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Inflates adapter_npp_bene, the NPP beneficiary row. */
    public static ReportRowBinding inflateNppRow(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.adapter_npp_bene, parent, false));
    }

    /** Inflates adapter_dmr_bene, the DMR transfer beneficiary row. */
    public static ReportRowBinding inflateTransferRow(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.adapter_dmr_bene, parent, false));
    }

    public static ReportRowBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnSecondary;
            Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
            if (btnSecondary == null) {
                break missingId;
            }

            id = R.id.btnSelect;
            Button btnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) {
                break missingId;
            }

            id = R.id.btnTertiary;
            Button btnTertiary = ViewBindings.findChildViewById(rootView, id);
            if (btnTertiary == null) {
                break missingId;
            }

            id = R.id.btnVerify;
            Button btnVerify = ViewBindings.findChildViewById(rootView, id);
            if (btnVerify == null) {
                break missingId;
            }

            id = R.id.extraLayout;
            LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
            if (extraLayout == null) {
                break missingId;
            }

            id = R.id.imgAction;
            ImageView imgAction = ViewBindings.findChildViewById(rootView, id);
            if (imgAction == null) {
                break missingId;
            }

            id = R.id.imgStatus;
            ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgStatus == null) {
                break missingId;
            }

            id = R.id.txtCaption;
            TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
            if (txtCaption == null) {
                break missingId;
            }

            id = R.id.txtDetail;
            TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
            if (txtDetail == null) {
                break missingId;
            }

            id = R.id.txtName;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            return new ReportRowBinding((LinearLayout) rootView, btnSecondary, btnSelect, btnTertiary, btnVerify, extraLayout, imgAction, imgStatus, txtCaption, txtDetail, txtName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
