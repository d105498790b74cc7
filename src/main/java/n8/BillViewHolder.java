package n8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;

/**
 * View binding for adapter_topup_rec.xml. MultiLayoutAdapter names it BillViewHolder.
 */
public final class BillViewHolder implements ViewBinding {
    public final CardView root;
    public final TextView tvOrdAmount;
    public final TextView tvOrdDate;
    public final TextView tvPayMode;
    public final TextView tvPayer;
    public final TextView tvRemarks;
    public final TextView tvStatus;
    public final TextView tvTopupAmount;
    public final TextView tvTopupBy;
    public final TextView tvTopupDate;
    public final TextView tvWalletName;
    // The same views under the other names their callers use.
    public final TextView orderAmountView;
    public final TextView topupAmountView;
    public final TextView orderDateView;
    public final TextView paymentModeView;
    public final TextView remarksView;
    public final TextView amountView;
    public final TextView walletNameView;
    public final TextView payerView;
    public final TextView statusView;
    public final TextView topupDateView;

    public BillViewHolder(CardView rootView, TextView tvOrdAmount, TextView tvOrdDate, TextView tvPayMode, TextView tvPayer, TextView tvRemarks, TextView tvStatus, TextView tvTopupAmount, TextView tvTopupBy, TextView tvTopupDate, TextView tvWalletName) {
        this.root = rootView;
        this.tvOrdAmount = tvOrdAmount;
        this.tvOrdDate = tvOrdDate;
        this.tvPayMode = tvPayMode;
        this.tvPayer = tvPayer;
        this.tvRemarks = tvRemarks;
        this.tvStatus = tvStatus;
        this.tvTopupAmount = tvTopupAmount;
        this.tvTopupBy = tvTopupBy;
        this.tvTopupDate = tvTopupDate;
        this.tvWalletName = tvWalletName;
        this.orderAmountView = tvOrdAmount;
        this.topupAmountView = tvTopupAmount;
        this.orderDateView = tvOrdDate;
        this.paymentModeView = tvPayMode;
        this.remarksView = tvRemarks;
        this.amountView = tvTopupBy;
        this.walletNameView = tvWalletName;
        this.payerView = tvPayer;
        this.statusView = tvStatus;
        this.topupDateView = tvTopupDate;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static BillViewHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BillViewHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_topup_rec, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BillViewHolder bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvOrdAmount;
            TextView tvOrdAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvOrdAmount == null) {
                break missingId;
            }

            id = R.id.tvOrdDate;
            TextView tvOrdDate = ViewBindings.findChildViewById(rootView, id);
            if (tvOrdDate == null) {
                break missingId;
            }

            id = R.id.tvPayer;
            TextView tvPayer = ViewBindings.findChildViewById(rootView, id);
            if (tvPayer == null) {
                break missingId;
            }

            id = R.id.tvPayMode;
            TextView tvPayMode = ViewBindings.findChildViewById(rootView, id);
            if (tvPayMode == null) {
                break missingId;
            }

            id = R.id.tvRemarks;
            TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarks == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTopupAmount;
            TextView tvTopupAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTopupAmount == null) {
                break missingId;
            }

            id = R.id.tvTopupBy;
            TextView tvTopupBy = ViewBindings.findChildViewById(rootView, id);
            if (tvTopupBy == null) {
                break missingId;
            }

            id = R.id.tvTopupDate;
            TextView tvTopupDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTopupDate == null) {
                break missingId;
            }

            id = R.id.tvWalletName;
            TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletName == null) {
                break missingId;
            }

            id = R.id.viewAccentStrip;
            View viewAccentStrip = ViewBindings.findChildViewById(rootView, id);
            if (viewAccentStrip == null) {
                break missingId;
            }

            return new BillViewHolder((CardView) rootView, tvOrdAmount, tvOrdDate, tvPayMode, tvPayer, tvRemarks, tvStatus, tvTopupAmount, tvTopupBy, tvTopupDate, tvWalletName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
