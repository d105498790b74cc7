/*
 * The adapter shows a list of transaction rows that all share one layout. onCreateViewHolder
 * inflates the row, checks each required child by id, and wraps them in a ReportRowBinding held by
 * a ReportViewHolder. onBindViewHolder then fills that binding from the TransactionItem at the
 * holder's position. Binding also decides what is visible. Retailer details depend on the user's
 * role and on whether any retailer data exists. The status message shows only when it is not an
 * integer. The action buttons and commission text hide when hideActions is set. Both buttons get
 * new click handlers on every bind, each built around the current item.
 */
package app.report.adapter2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallatec.R;
import com.vallatec.customViews.SmartTextView;

import java.util.ArrayList;

import app.async.HexFormatter;
import app.callback.MultiActionHandler;
import app.callback.ViewActionHandler;
import app.callback2.ActionClickListener;
import app.math.ClickBinder;
import androidx.viewbinding.ViewBindings;
import app.model.UserPrefs;
import app.model.UserRole;
import app.npp.util.CommonUtils;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import r6.ImageLoader;

import v5.ReportRowBinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.data.TransactionItem;

public final class ReportAdapter extends RecyclerView.Adapter {
    public final AppCompatActivity context;
    /**
     * When true, each bind hides the download and complaint buttons and the commission text.
     */
    public final boolean hideActions;
    /**
     * Not final, so the list can be replaced; getItemCount and binding read whatever list the
     * field holds at that moment.
     */
    public ArrayList reportList;

    public ReportAdapter(AppCompatActivity context, ArrayList reportList, boolean hideActions) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(reportList, "reportList");
        this.context = context;
        this.reportList = reportList;
        this.hideActions = hideActions;
    }

    @Override  // z1.OperatorAdapter
    public int getItemCount() {
        return reportList.size();
    }

    @Override  // z1.OperatorAdapter
    public void onBindViewHolder(ViewHolder holder, int pos) {
        ReportViewHolder reportViewHolder = (ReportViewHolder)holder;
        // Reads through the holder's adapter position and throws if the element there is null.
        Object item = reportList.get(reportViewHolder.getAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        TransactionItem reportItem = (TransactionItem)item;
        String oprName = reportItem.operatorName;
        // This is the same adapter object as this one, since onCreateViewHolder passes this to
        // every holder.
        ReportAdapter reportAdapter = reportViewHolder.adapter;
        Context context = reportAdapter.context;
        String statusMessage = reportItem.statusMessage;
        String status = reportItem.status;
        String retailerName = reportItem.retailerName;
        String retailerCode = reportItem.retailerCode;
        ReportRowBinding binding = reportViewHolder.binding;
        TextView statusTextView = binding.statusView;
        View rtDetails = binding.detailsLayout;
        TextView statusMsgTextView = binding.statusMsgView;
        SmartTextView discountTextView = binding.discountView;
        View llButtons = binding.buttonsLayout;
        CommonUtils.setTagText("status_", pos, statusTextView);
        // Retailers never see the retailer block. For other roles it hides only when both code and
        // name are empty. If only one is empty, that one shows "N/A": code "" and name "Shop"
        // display "N/A" and "Shop".
        if(UserPrefs.Companion.getUserRole2() == UserRole.RETAILER) {
            // 8 is View.GONE and 0 is View.VISIBLE. Every path sets the visibility because a
            // recycled row would otherwise keep the last row's state.
            rtDetails.setVisibility(8);
        }
        else if(retailerCode.length() == 0 && retailerName.length() == 0) {
            rtDetails.setVisibility(8);
        }
        else {
            binding.retailerCodeView.setText(retailerCode.length() == 0 ? "N/A" : retailerCode);
            binding.retailerNameView.setText(retailerName.length() == 0 ? "N/A" : retailerName);
            rtDetails.setVisibility(0);
        }
        binding.serviceNameView.setText(reportItem.serviceName);
        binding.mobView.setText(reportItem.mobile);
        statusTextView.setText(status);
        binding.dateView.setText(reportItem.date);
        binding.amountView.setText(context.getString(R.string.app_rupees) + reportItem.amount);
        binding.trnNoView.setText(reportItem.trnNo);
        binding.oprIdView.setText(oprName);
        // The commission reads as percent, perc_symbol, " / ", app_rupees, then amount. Percent
        // "2.5" and amount "1.25" give "2.5" + perc_symbol + " / " + app_rupees + "1.25".
        binding.discountView.setText(reportItem.commissionPercent + context.getString(R.string.perc_symbol) + " / " + context.getString(R.string.app_rupees) + reportItem.commissionAmount);
        // A single empty state set makes the tint apply in every view state.
        statusTextView.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{ClickBinder.getStatusColor(context, status)}));
        // A status message that parses as an int, such as "200", is hidden. Text like "Success", a
        // decimal like "1.5" or a null message makes parseInt throw, so the message is shown
        // instead.
        try {
            Integer.parseInt(statusMessage);
            statusMsgTextView.setVisibility(8);
        }
        catch(Exception e) {
            statusMsgTextView.setVisibility(0);
            statusMsgTextView.setText(statusMessage);
        }
        // Service type code to the short prefix used when loading the operator image
        String type = reportItem.serType;
        Intrinsics.checkNotNullParameter(type, "serType");
        // "1" maps to "pr", "2" to "d", "32" to "po", and anything else to an empty prefix. A null
        // serType fails at the check above, before the switch.
        switch(type) {
            case "1": {
                type = "pr";
                break;
            }
            case "2": {
                type = "d";
                break;
            }
            case "32": {
                type = "po";
                break;
            }
            default: {
                type = "";
            }
        }
        ImageLoader.load(context, type, oprName, reportItem.operatorImage, binding.operatorImage, new HexFormatter(15));
        // Both states are set so a recycled row does not keep the previous row's visibility.
        if(reportAdapter.hideActions) {
            llButtons.setVisibility(8);
            discountTextView.setVisibility(8);
        }
        else {
            llButtons.setVisibility(0);
            discountTextView.setVisibility(0);
        }
        // setOnClickListener replaces the earlier listener, so a recycled holder's buttons act on
        // the item now shown, not the one bound before.
        binding.downloadButton.setOnClickListener(new ActionClickListener(14, new MultiActionHandler(reportViewHolder, reportAdapter, reportItem, 5)));
        binding.complaintButton.setOnClickListener(new ActionClickListener(14, new ViewActionHandler(14, reportAdapter, reportItem)));
    }

    @Override  // z1.OperatorAdapter
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewTypeId) {
        // Inflated without attaching, because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_cmn_rep_view, parent, false);
        // i holds the id of the view being checked, so the exception after the chain names the
        // first one that is missing.
        int i = R.id.btnComplaint;
        Button btnComplaint = (Button)ViewBindings.findChildViewById(view, R.id.btnComplaint);
        if(btnComplaint != null) {
            i = R.id.btnDownload;
            Button btnDownload = (Button)ViewBindings.findChildViewById(view, R.id.btnDownload);
            if(btnDownload != null) {
                i = R.id.ivOprImg;
                ImageView ivOprImg = (ImageView)ViewBindings.findChildViewById(view, R.id.ivOprImg);
                if(ivOprImg != null) {
                    i = R.id.llButtons;
                    LinearLayout llButtons = (LinearLayout)ViewBindings.findChildViewById(view, R.id.llButtons);
                    if(llButtons != null) {
                        i = R.id.rtDetails;
                        LinearLayout rtDetails = (LinearLayout)ViewBindings.findChildViewById(view, R.id.rtDetails);
                        if(rtDetails != null) {
                            i = R.id.trackerContainer;
                            // trackerContainer must exist but is not kept in the binding.
                            if((LinearLayout)ViewBindings.findChildViewById(view, R.id.trackerContainer) != null) {
                                i = R.id.tvAmount;
                                SmartTextView tvAmount = (SmartTextView)ViewBindings.findChildViewById(view, R.id.tvAmount);
                                if(tvAmount != null) {
                                    i = R.id.tvDate;
                                    SmartTextView tvDate = (SmartTextView)ViewBindings.findChildViewById(view, R.id.tvDate);
                                    if(tvDate != null) {
                                        i = R.id.tvDiscount;
                                        SmartTextView tvDiscount = (SmartTextView)ViewBindings.findChildViewById(view, R.id.tvDiscount);
                                        if(tvDiscount != null) {
                                            i = R.id.tvMob;
                                            TextView tvMob = (TextView)ViewBindings.findChildViewById(view, R.id.tvMob);
                                            if(tvMob != null) {
                                                i = R.id.tvOprID;
                                                SmartTextView tvOprID = (SmartTextView)ViewBindings.findChildViewById(view, R.id.tvOprID);
                                                if(tvOprID != null) {
                                                    i = R.id.tvRtCode;
                                                    TextView tvRtCode = (TextView)ViewBindings.findChildViewById(view, R.id.tvRtCode);
                                                    if(tvRtCode != null) {
                                                        i = R.id.tvRtName;
                                                        TextView tvRtName = (TextView)ViewBindings.findChildViewById(view, R.id.tvRtName);
                                                        if(tvRtName != null) {
                                                            i = R.id.tvSerName;
                                                            TextView tvSerName = (TextView)ViewBindings.findChildViewById(view, R.id.tvSerName);
                                                            if(tvSerName != null) {
                                                                i = R.id.tvStatus;
                                                                TextView tvStatus = (TextView)ViewBindings.findChildViewById(view, R.id.tvStatus);
                                                                if(tvStatus != null) {
                                                                    i = R.id.tvStsMsg;
                                                                    TextView tvStsMsg = (TextView)ViewBindings.findChildViewById(view, R.id.tvStsMsg);
                                                                    if(tvStsMsg != null) {
                                                                        i = R.id.tvTrnNo;
                                                                        SmartTextView tvTrnNo = (SmartTextView)ViewBindings.findChildViewById(view, R.id.tvTrnNo);
                                                                        if(tvTrnNo != null) {
                                                                            // The root must be a RelativeLayout for this cast to
                                                                            // succeed.
                                                                            return new ReportViewHolder(this, new ReportRowBinding(((RelativeLayout)view), btnComplaint, btnDownload, ivOprImg, llButtons, rtDetails, tvAmount, tvDate, tvDiscount, tvMob, tvOprID, tvRtCode, tvRtName, tvSerName, tvStatus, tvStsMsg, tvTrnNo));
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; i still holds that view's id at this point.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
    }
}
