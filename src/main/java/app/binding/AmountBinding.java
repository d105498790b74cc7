package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.customViews.SmartInputField;

/**
 * View binding for dialog_redeem.xml.
 */
public final class AmountBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnAllWithdraw;
    public final Button btnCancel;
    public final Button btnRedeem;
    public final SmartInputField etRedeemAmt;
    public final TextView tvCommission;
    // The same views under the other names their callers use.
    public final SmartInputField amountInput;

    public AmountBinding(LinearLayout rootView, Button btnAllWithdraw, Button btnCancel, Button btnRedeem, SmartInputField etRedeemAmt, TextView tvCommission) {
        this.root = rootView;
        this.btnAllWithdraw = btnAllWithdraw;
        this.btnCancel = btnCancel;
        this.btnRedeem = btnRedeem;
        this.etRedeemAmt = etRedeemAmt;
        this.tvCommission = tvCommission;
        this.amountInput = etRedeemAmt;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AmountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AmountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_redeem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AmountBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnAllWithdraw;
            Button btnAllWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (btnAllWithdraw == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnRedeem;
            Button btnRedeem = ViewBindings.findChildViewById(rootView, id);
            if (btnRedeem == null) {
                break missingId;
            }

            id = R.id.etRedeemAmt;
            SmartInputField etRedeemAmt = ViewBindings.findChildViewById(rootView, id);
            if (etRedeemAmt == null) {
                break missingId;
            }

            id = R.id.llEdit;
            LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
            if (llEdit == null) {
                break missingId;
            }

            id = R.id.tvCommission;
            TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
            if (tvCommission == null) {
                break missingId;
            }

            return new AmountBinding((LinearLayout) rootView, btnAllWithdraw, btnCancel, btnRedeem, etRedeemAmt, tvCommission);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
