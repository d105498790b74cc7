/*
 * Holds the views of one transaction row in the report list and looks them up once when the holder
 * is built. A click on the row goes to an ActionClickListener of kind 13 that receives this
 * holder. getStatusColor picks the colour for a transaction status from the adapter's context.
 */
package app.merchant;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallatec.R;

import app.callback2.ActionClickListener;
import app.ui.ReportAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class TransactionViewHolder extends ViewHolder {
    /**
     * The adapter's context is cast to Context to look up colours, so it must be set before
     * getStatusColor is called.
     */
    public final ReportAdapter adapter;
    public final TextView tvTid;
    public final TextView tvDate;
    public final TextView tvTxnId;
    public final TextView tvRefNo;
    public final TextView tvAmount;
    public final TextView tvStatusMessage;
    public final TextView tvTxnType;
    public final TextView tvMobile;
    public final TextView tvUtr;
    public final View statusIndicator;
    public final ImageView downloadIcon;
    public final TextView lblMobile;
    public final TextView lblDate;
    public final TextView lblTxnId;
    public final TextView lblRefNo;
    public final TextView lblUtr;
    public final TextView lblRemarks;
    public final TextView lblStatusMsg;
    public final TextView tvStatus;
    public final TextView tvRemark;

    /**
     * Each field is found by id in the row view; an id missing from the layout leaves that field
     * null.
     */
    public TransactionViewHolder( ReportAdapter me_, View sup ) {
        super( sup );
        this.adapter = me_;
        this.tvTid = sup.findViewById( R.id.tv_tid );
        this.tvAmount = sup.findViewById( R.id.tv_amount );
        this.tvStatus = sup.findViewById( R.id.tv_status );
        this.tvDate = sup.findViewById( R.id.tv_date );
        this.tvTxnId = sup.findViewById( R.id.tv_txn_id );
        this.tvTxnType = sup.findViewById( R.id.tv_txn_type );
        this.tvRemark = sup.findViewById( R.id.tv_remark );
        this.tvRefNo = sup.findViewById( R.id.tv_ref_no );
        this.tvStatusMessage = sup.findViewById( R.id.tvStsMessage );
        this.tvUtr = sup.findViewById( R.id.tv_utr );
        this.tvMobile = sup.findViewById( R.id.tvMobile );
        this.statusIndicator = sup.findViewById( R.id.view_status_indicator );
        this.downloadIcon = sup.findViewById( R.id.ivDownload );
        this.lblMobile = sup.findViewById( R.id.lblMobile );
        this.lblDate = sup.findViewById( R.id.lblDate );
        this.lblTxnId = sup.findViewById( R.id.lblTrnId );
        this.lblRefNo = sup.findViewById( R.id.lblRefNo );
        this.lblUtr = sup.findViewById( R.id.lblUtr );
        this.lblRemarks = sup.findViewById( R.id.lblRemarks );
        this.lblStatusMsg = sup.findViewById( R.id.lblStatusMsg );
        // Passing this holder lets the listener reach the row's views and adapter when the row is
        // tapped.
        sup.setOnClickListener(new ActionClickListener(13, this));
    }

    /**
     * Example: "1" and "0" give green, "4" yellow, "2" red, any other non-null text such as "3" or
     * "" orange, and null dark gray. The toUpperCase call has no effect on these digit strings
     * because equalsIgnoreCase already ignores case.
     */
    public final int getStatusColor(String status) {
        ReportAdapter adapter = this.adapter;
        if (status != null) {
            if (status.toUpperCase().equalsIgnoreCase("1"))
                return ((Context) adapter.context).getColor(R.color.green);
            else if (status.toUpperCase().equalsIgnoreCase("0"))
                return ((Context) adapter.context).getColor(R.color.green);
            else if (status.toUpperCase().equalsIgnoreCase("4"))
                return ((Context) adapter.context).getColor(R.color.yellow);
            else if (status.toUpperCase().equalsIgnoreCase("2"))
                return ((Context) adapter.context).getColor(R.color.red);

            return ((Context) adapter.context).getColor(R.color.orange);
        }
        // Only the null case reads the colour from the platform's android.R palette through
        // Resources rather than from the app's colours.
        return ((Context) adapter.context).getResources().getColor(android.R.color.darker_gray);
    }
}
