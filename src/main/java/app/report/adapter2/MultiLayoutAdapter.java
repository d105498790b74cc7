/*
 * A single RecyclerView adapter serves five kinds of report list, picked once by the int given to
 * the constructor and kept in viewType. That field drives both steps. onCreateViewHolder inflates
 * the matching row layout, checks each child view it needs and wraps them in a binding and holder.
 * onBindViewHolder casts that holder back and copies one list element's fields into its views.
 * viewType 0 shows ComplaintItem rows, 1 LedgerItem, 2 plain strings, 3 TopupRequest, and any
 * other value TopupReceiveItem rows.
 */
package app.report.adapter2;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.vallatec.R;
import com.vallatec.customViews.SmartTextView;

import java.util.ArrayList;

import ab.CallRowBinding;
import app.databinding.AdapterTopupListBinding;

import app.math.ClickBinder;
import androidx.viewbinding.ViewBindings;
import app.scan.VariantHolder;

import b7.AboutUsBinding;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import n8.BillViewHolder;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.data.ComplaintItem;
import app.data.LedgerItem;
import app.data.TopupReceiveItem;
import app.data.TopupRequest;

public final class MultiLayoutAdapter extends RecyclerView.Adapter {
    /**
     * Fixed for the adapter's life. Every switch below keys on it, not on the per-position view
     * type that RecyclerView passes in.
     */
    public final int viewType;
    /**
     * Used to inflate layouts and to read strings and colours while binding; holders reach it
     * through their adapter field.
     */
    public final AppCompatActivity context;
    /**
     * Each bind branch casts an element to the type that belongs to viewType, so an element of
     * another type throws ClassCastException when its row is bound.
     */
    public final ArrayList items;

    /**
     * Every branch stores context and list as given; all but viewType 2 reject a null list here.
     * viewType 0 and any value above 4 take the default branch.
     */
    public MultiLayoutAdapter(AppCompatActivity context, ArrayList list, int i) {
        super();
        this.viewType = i;
        switch(i) {
            case 1: {
                Intrinsics.checkNotNullParameter(list, "reportList");
                this.context = context;
                this.items = list;
                return;
            }
            case 2: {
                this.context = context;
                this.items = list;
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(list, "reportList");
                this.context = context;
                this.items = list;
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(list, "reportList");
                this.context = context;
                this.items = list;
                new ArrayList(list);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(list, "reportList");
                this.context = context;
                this.items = list;
            }
        }
    }

    @Override  // z1.OperatorAdapter
    public int getItemCount() {
        // Every branch returns the list size, so the count follows the list as it stands at each
        // call.
        switch(this.viewType) {
            case 0: {
                return this.items.size();
            }
            case 1: {
                return this.items.size();
            }
            case 2: {
                return this.items.size();
            }
            default: {
                return this.items.size();
            }
        }
    }

    @Override  // z1.OperatorAdapter
    public void onBindViewHolder(ViewHolder holder, int position) {
        switch(this.viewType) {
            case 0: {
                ComplaintViewHolder complaintViewHolder = (ComplaintViewHolder)holder;
                // The index comes from the holder's current adapter position, not the position
                // argument.
                Object item = this.items.get(complaintViewHolder.getAdapterPosition());
                // Throws if the list holds null at that index, before the cast below runs.
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                ComplaintItem complaintItem = (ComplaintItem)item;
                CallRowBinding binding = complaintViewHolder.binding;
                ((TextView)binding.complaintTypeView).setText(complaintItem.complaintType);
                ((TextView)binding.complaintIdView).setText(complaintItem.complaintId);
                // The status text is kept in a local because it also picks the tint colour below.
                TextView tvStatus = (TextView)binding.statusView;
                String status = complaintItem.status;
                tvStatus.setText(status);
                ((SmartTextView)binding.dateView).setText(complaintItem.complaintDate);
                ((SmartTextView)binding.descriptionView).setText(complaintItem.description);
                // A ColorStateList whose only state set is empty matches every state, so the
                // status background takes the one colour getStatusColor returns for this status
                // text, whether the view is pressed, enabled or neither.
                tvStatus.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{ClickBinder.getStatusColor(complaintViewHolder.adapter.context, status)}));
                return;
            }
            case 1: {
                LedgerViewHolder ledgerViewHolder = (LedgerViewHolder)holder;
                Object item = this.items.get(ledgerViewHolder.getAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                LedgerItem ledgerItem = (LedgerItem)item;
                // After the texts, the row is tinted by a text test on debit: exactly "0.00" picks
                // bgLightGreen, while anything else, such as "0" or "150.00", picks bgLightRed.
                AboutUsBinding binding = ledgerViewHolder.binding;
                ((TextView)binding.dateView).setText(ledgerItem.date);
                TextView balanceTextView = (TextView)binding.balanceView;
                // The holder's adapter is this adapter, so this is the same activity as the
                // context field.
                AppCompatActivity context = ledgerViewHolder.adapter.context;
                // Money fields are strings prefixed with the app_rupees resource; no number
                // formatting happens here.
                balanceTextView.setText(context.getString(R.string.app_rupees) + ledgerItem.balance);
                ((TextView)binding.debitView).setText(context.getString(R.string.app_rupees) + ledgerItem.debit);
                ((TextView)binding.creditView).setText(context.getString(R.string.app_rupees) + ledgerItem.credit);
                ((TextView)binding.particularsView).setText(ledgerItem.particulars);
                ((LinearLayout)binding.rowLayout).setBackgroundTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{(ledgerItem.debit.equals("0.00") ? context.getColor(R.color.bgLightGreen) : context.getColor(R.color.bgLightRed))}));
                return;
            }
            case 2: {
                StringViewHolder stringViewHolder = (StringViewHolder)holder;
                // This branch indexes by the position argument rather than by the holder's adapter
                // position.
                Object item = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                // The element itself is the text shown; nothing else is read from it.
                String itemString = (String)item;
                ((TextView)stringViewHolder.binding.secondary).setText(itemString);
                return;
            }
            case 3: {
                TopupViewHolder topupViewHolder = (TopupViewHolder)holder;
                Object item = this.items.get(topupViewHolder.getAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                TopupRequest topupRequest = (TopupRequest)item;
                // Both amounts get the app_rupees prefix; the firm name, member code, dates and
                // payment mode are copied as they are.
                AdapterTopupListBinding binding = topupViewHolder.binding;
                ((TextView)binding.tvFirmName).setText(topupRequest.firmName);
                ((SmartTextView)binding.tvOrdAmt).setText(topupViewHolder.adapter.context.getString(R.string.app_rupees) + topupRequest.orderAmount);
                ((SmartTextView)binding.tvTopupAmt).setText(topupViewHolder.adapter.context.getString(R.string.app_rupees) + topupRequest.topupAmount);
                ((TextView)binding.tvMemCode).setText(topupRequest.memberCode);
                ((SmartTextView)binding.tvOrdDate).setText(topupRequest.orderDate);
                ((SmartTextView)binding.tvTopupDate).setText(topupRequest.topupDate);
                ((SmartTextView)binding.tvPaymentMode).setText(topupRequest.paymentMode);
                return;
            }
            default: {
                // Reached for viewType 4 and for any other value not matched above, including
                // negative ones.
                TopupRecViewHolder topupRecViewHolder = (TopupRecViewHolder)holder;
                Object item = this.items.get(topupRecViewHolder.getAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                TopupReceiveItem topupRecItem = (TopupReceiveItem)item;
                // Only topupAmount gets the app_rupees prefix below; orderAmount is shown exactly
                // as received.
                BillViewHolder billViewHolder = topupRecViewHolder.binding;
                ((TextView)billViewHolder.orderAmountView).setText(topupRecItem.orderAmount);
                ((TextView)billViewHolder.topupAmountView).setText(topupRecViewHolder.adapter.context.getString(R.string.app_rupees) + topupRecItem.topupAmount);
                ((TextView)billViewHolder.orderDateView).setText(topupRecItem.orderDate);
                ((TextView)billViewHolder.paymentModeView).setText(topupRecItem.paymentMode);
                ((TextView)billViewHolder.remarksView).setText(topupRecItem.remarks);
                ((TextView)billViewHolder.amountView).setText(topupRecItem.topupBy);
                ((TextView)billViewHolder.walletNameView).setText(topupRecItem.wtn);
                ((TextView)billViewHolder.payerView).setText(topupRecItem.payer);
                TextView statusTextView = (TextView)billViewHolder.statusView;
                String status = topupRecItem.status;
                statusTextView.setText(status);
                ((TextView)billViewHolder.topupDateView).setText(topupRecItem.topupDate);
                // In this row the status colour goes on the text itself, where the complaint row
                // tints the background instead.
                statusTextView.setTextColor(ClickBinder.getStatusColor(topupRecViewHolder.adapter.context, status));
            }
        }
    }

    @Override  // z1.OperatorAdapter
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewTypeId) {
        // The layout comes from the viewType field, and viewTypeId is not read, so one adapter
        // instance only ever produces one kind of row.
        switch(this.viewType) {
            case 0: {
                // attachToRoot is false because RecyclerView adds the row to the parent itself;
                // the parent is still passed so that the layout's own size parameters are applied.
                View view = LayoutInflater.from(this.context).inflate(R.layout.adapter_complaint_staus, parent, false);
                // i tracks the id being looked up, so when a lookup returns null the exception at
                // the end names exactly that view; for example, a missing tvDate leaves i at
                // R.id.tvDate.
                int i = R.id.tvComType;
                TextView tvComType = (TextView)ViewBindings.findChildViewById(view, R.id.tvComType);
                if(tvComType != null) {
                    i = R.id.tvCompID;
                    TextView tvCompID = (TextView)ViewBindings.findChildViewById(view, R.id.tvCompID);
                    if(tvCompID != null) {
                        i = R.id.tvDate;
                        SmartTextView tvDate = (SmartTextView)ViewBindings.findChildViewById(view, R.id.tvDate);
                        if(tvDate != null) {
                            i = R.id.tvDescription;
                            SmartTextView tvDescription = (SmartTextView)ViewBindings.findChildViewById(view, R.id.tvDescription);
                            if(tvDescription != null) {
                                i = R.id.tvReply;
                                // tvReply must exist in the layout but is not kept in the binding.
                                if((TextView)ViewBindings.findChildViewById(view, R.id.tvReply) != null) {
                                    i = R.id.tvStatus;
                                    TextView tvStatus = (TextView)ViewBindings.findChildViewById(view, R.id.tvStatus);
                                    if(tvStatus != null) {
                                        return new ComplaintViewHolder(this, new CallRowBinding(((RelativeLayout)view), tvComType, tvCompID, tvDate, tvDescription, tvStatus));
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup fails; getResourceName turns the remembered id
                // into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
            }
            case 1: {
                View view2 = LayoutInflater.from(this.context).inflate(R.layout.adapter_ledger, parent, false);
                // The inflated root must be a LinearLayout or this cast throws. It is then handed
                // to the binding in two argument places.
                LinearLayout linearLayout = (LinearLayout)view2;
                int i2 = R.id.tvBalance;
                TextView tvBalance = (TextView)ViewBindings.findChildViewById(view2, R.id.tvBalance);
                if(tvBalance != null) {
                    i2 = R.id.tvCredit;
                    TextView tvCredit = (TextView)ViewBindings.findChildViewById(view2, R.id.tvCredit);
                    if(tvCredit != null) {
                        i2 = R.id.tvDate;
                        TextView tvDate = (TextView)ViewBindings.findChildViewById(view2, R.id.tvDate);
                        if(tvDate != null) {
                            i2 = R.id.tvDebit;
                            TextView tvDebit = (TextView)ViewBindings.findChildViewById(view2, R.id.tvDebit);
                            if(tvDebit != null) {
                                i2 = R.id.tvParticulars;
                                TextView tvParticulars = (TextView)ViewBindings.findChildViewById(view2, R.id.tvParticulars);
                                if(tvParticulars != null) {
                                    AboutUsBinding aboutUsBinding = new AboutUsBinding(linearLayout, linearLayout, tvBalance, tvCredit, tvDate, tvDebit, tvParticulars);
                                    return new LedgerViewHolder(this, aboutUsBinding);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: " + view2.getResources().getResourceName(i2));
            }
            case 2: {
                View view3 = LayoutInflater.from(this.context).inflate(R.layout.adapter_string_view, parent, false);
                LinearLayout linearLayout2 = (LinearLayout)view3;
                TextView textView2 = (TextView)ViewBindings.findChildViewById(view3, R.id.txtString);
                if(textView2 == null) {
                    // There is only one required child, so no id tracking is needed and the
                    // message names txtString directly.
                    throw new NullPointerException("Missing required view with ID: " + view3.getResources().getResourceName(R.id.txtString));
                }
                VariantHolder variantHolder = new VariantHolder(25, linearLayout2, textView2);
                return new StringViewHolder(variantHolder);
            }
            case 3: {
                // Seven child views are checked in turn; the first missing one ends the chain and
                // is named in the exception.
                View view4 = LayoutInflater.from(this.context).inflate(R.layout.adapter_topup_list, parent, false);
                int i4 = R.id.tvFirmName;
                TextView tvFirmName = (TextView)ViewBindings.findChildViewById(view4, R.id.tvFirmName);
                if(tvFirmName != null) {
                    i4 = R.id.tvMemCode;
                    TextView tvMemCode = (TextView)ViewBindings.findChildViewById(view4, R.id.tvMemCode);
                    if(tvMemCode != null) {
                        i4 = R.id.tvOrdAmt;
                        SmartTextView tvOrdAmt = (SmartTextView)ViewBindings.findChildViewById(view4, R.id.tvOrdAmt);
                        if(tvOrdAmt != null) {
                            i4 = R.id.tvOrdDate;
                            SmartTextView tvOrdDate = (SmartTextView)ViewBindings.findChildViewById(view4, R.id.tvOrdDate);
                            if(tvOrdDate != null) {
                                i4 = R.id.tvPaymentMode;
                                SmartTextView tvPaymentMode = (SmartTextView)ViewBindings.findChildViewById(view4, R.id.tvPaymentMode);
                                if(tvPaymentMode != null) {
                                    i4 = R.id.tvTopupAmt;
                                    SmartTextView tvTopupAmt = (SmartTextView)ViewBindings.findChildViewById(view4, R.id.tvTopupAmt);
                                    if(tvTopupAmt != null) {
                                        i4 = R.id.tvTopupDate;
                                        SmartTextView tvTopupDate = (SmartTextView)ViewBindings.findChildViewById(view4, R.id.tvTopupDate);
                                        if(tvTopupDate != null) {
                                            AdapterTopupListBinding topupRowBinding = new AdapterTopupListBinding(((RelativeLayout)view4), tvFirmName, tvMemCode, tvOrdAmt, tvOrdDate, tvPaymentMode, tvTopupAmt, tvTopupDate);
                                            return new TopupViewHolder(this, topupRowBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: " + view4.getResources().getResourceName(i4));
            }
            default: {
                View view5 = LayoutInflater.from(this.context).inflate(R.layout.adapter_topup_rec, parent, false);
                // The root must be a CardView, or this cast throws ClassCastException before any
                // child is checked.
                CardView billCardView = (CardView)view5;
                int i5 = R.id.tvOrdAmount;
                TextView tvOrdAmount = (TextView)ViewBindings.findChildViewById(view5, R.id.tvOrdAmount);
                if(tvOrdAmount != null) {
                    i5 = R.id.tvOrdDate;
                    TextView tvOrdDate = (TextView)ViewBindings.findChildViewById(view5, R.id.tvOrdDate);
                    if(tvOrdDate != null) {
                        i5 = R.id.tvPayMode;
                        TextView tvPayMode = (TextView)ViewBindings.findChildViewById(view5, R.id.tvPayMode);
                        if(tvPayMode != null) {
                            i5 = R.id.tvPayer;
                            TextView tvPayer = (TextView)ViewBindings.findChildViewById(view5, R.id.tvPayer);
                            if(tvPayer != null) {
                                i5 = R.id.tvRemarks;
                                TextView tvRemarks = (TextView)ViewBindings.findChildViewById(view5, R.id.tvRemarks);
                                if(tvRemarks != null) {
                                    i5 = R.id.tvStatus;
                                    TextView tvStatus = (TextView)ViewBindings.findChildViewById(view5, R.id.tvStatus);
                                    if(tvStatus != null) {
                                        i5 = R.id.tvTopupAmount;
                                        TextView tvTopupAmount = (TextView)ViewBindings.findChildViewById(view5, R.id.tvTopupAmount);
                                        if(tvTopupAmount != null) {
                                            i5 = R.id.tvTopupBy;
                                            TextView tvTopupBy = (TextView)ViewBindings.findChildViewById(view5, R.id.tvTopupBy);
                                            if(tvTopupBy != null) {
                                                i5 = R.id.tvTopupDate;
                                                TextView tvTopupDate = (TextView)ViewBindings.findChildViewById(view5, R.id.tvTopupDate);
                                                if(tvTopupDate != null) {
                                                    i5 = R.id.tvWalletName;
                                                    TextView tvWalletName = (TextView)ViewBindings.findChildViewById(view5, R.id.tvWalletName);
                                                    if(tvWalletName != null) {
                                                        // viewAccentStrip has to be present but is not kept
                                                        // in the binding.
                                                        i5 = R.id.viewAccentStrip;
                                                        if(ViewBindings.findChildViewById(view5, R.id.viewAccentStrip) != null) {
                                                            BillViewHolder billViewHolder = new BillViewHolder(billCardView, tvOrdAmount, tvOrdDate, tvPayMode, tvPayer, tvRemarks, tvStatus, tvTopupAmount, tvTopupBy, tvTopupDate, tvWalletName);
                                                            return new TopupRecViewHolder(this, billViewHolder);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: " + view5.getResources().getResourceName(i5));
            }
        }
    }
}
