/*
 * Drives a RecyclerView in one of three fixed modes: a menu list of MenuItem2 rows, DmrReport
 * transaction cards, or NppReport transaction cards. The constructor that is called decides the
 * mode and stores it in viewType, and every adapter callback switches on that field; the view type
 * RecyclerView passes in is never consulted. onCreateViewHolder inflates the mode's layout, checks
 * that each required child view exists and wraps them in a binding and holder. onBindViewHolder
 * copies one item's fields into that holder and wires its buttons. In menu mode, rows with several
 * icons schedule an IconCycler on the holder's handler, and onViewRecycled cancels it.
 */
package app.report.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import bindings.FilterReportBinding;

import app.callback.DispatchFunction2;
import app.callback.MultiActionHandler;
import app.callback.ViewActionHandler;

import app.callback2.ActionClickListener;

import com.vallatec.R;
import com.vallatec.activity.ParentActivity;
import com.vallatec.customViews.SmartTextView;

import androidx.core.content.ContextCompat;

import app.dmr.model.DmrReport;

import kotlin.jvm.functions.Function1;

import holders.DmrReportHolder;

import app.data.MenuItem2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Function;

import app.report.adapter2.IconCycler;
import app.report.adapter2.MenuHolderBase;

import app.navigation.SwitchFunction;

import app.npp.model.NppReport;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.model.UserPrefs;
import app.model.UserRole;

import strings.Concat;

import app.text.StringUtils;

import app.math.ClickBinder;
import androidx.viewbinding.ViewBindings;

import app.npp.util.CommonUtils;

import app.dispatch2.MenuItemBinding;

/**
 * All item types are raw Object, so each callback casts the list entry and the holder to the
 * concrete type that belongs to the current mode; mixing item types in one list fails with
 * ClassCastException.
 */
public final class ReportAdapter extends RecyclerView.Adapter {
    /**
     * In menu mode this is always a ParentActivity, because that constructor only accepts one; the
     * menu code casts it back without checking.
     */
    public final AppCompatActivity context;
    /**
     * Public and not final, so the list can be replaced after construction; getItemCount and the
     * bind calls read whatever list is current at that moment.
     */
    public ArrayList items;
    /**
     * Menu mode: when true, the row background is made transparent. Report modes: controls whether
     * the btnRefund button is shown and wired.
     */
    public final boolean showAction;
    /**
     * Stored as the common kotlin Function type so that any of the three constructor listener
     * types (SwitchFunction, Function1, DispatchFunction2) fits in one field.
     */
    public final Function listener;
    /**
     * 0 = NPP report cards (also the default branch), 1 = menu rows, 2 = DMR report cards; set
     * once per constructor and never changed.
     */
    public final int viewType;

    /**
     * DMR report mode (viewType 2).
     */
    public ReportAdapter(AppCompatActivity context, ArrayList items, boolean showAction, SwitchFunction listener) {
        super();
        this.viewType = 2;
        this.context = context;
        this.items = items;
        this.showAction = showAction;
        this.listener = listener;
    }

    /**
     * Menu mode (viewType 1): the action flag comes from bit value 4 of n rather than from a
     * boolean parameter.
     */
    public ReportAdapter(ParentActivity context, ArrayList items, Function1 listener, final int n) {
        super();
        this.viewType = 1;
        this.context = context;
        this.items = items;
        // showAction is true only when that bit is clear, e.g. n = 0 or 3 gives true, while n = 4
        // or 5 gives false.
        this.showAction = (n & 4) == 0;
        this.listener = listener;
    }

    /**
     * NPP report mode (viewType 0).
     */
    public ReportAdapter(AppCompatActivity context, ArrayList items, boolean showAction, DispatchFunction2 listener) {
        super();
        this.viewType = 0;
        this.context = context;
        this.items = items;
        this.showAction = showAction;
        this.listener = listener;
    }

    /**
     * Builds one holder for the adapter's mode and fails fast with a NullPointerException that
     * names the first missing view, instead of letting a null view surface later during binding.
     */
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewTypeId) {

        // Switches on the field, not on viewTypeId, so every row this adapter creates has the same
        // layout and holder class.
        switch (this.viewType) {
            case 1: {
                // Valid only because the menu constructor forces the context to be a
                // ParentActivity.
                LayoutInflater layoutInflater = LayoutInflater.from((ParentActivity) this.context);
                View view = layoutInflater.inflate(R.layout.adapter_menu_view, viewGroup, false);
                final int iconId = R.id.imgIcon;
                // imgIcon is checked before txtMenu, so if both are missing the error names
                // imgIcon.
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgIcon);
                if (iconView != null) {
                    // The inflated root must be a LinearLayout; it is passed to the binding twice,
                    // as root and as the menu layout whose background bind may change.
                    LinearLayout ll = (LinearLayout) view;
                    TextView txtView = (TextView) ViewBindings.findChildViewById(view, R.id.txtMenu);
                    if (txtView != null) {
                        MenuItemBinding binding = new MenuItemBinding(ll, iconView, ll, txtView);
                        return new MenuHolderBase(this, binding);
                    }

                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.txtMenu)));
                }

                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(iconId)));
            }

            case 2: {
                // The DMR card uses adapter_dmrcmn_report but the same FilterReportBinding class
                // as the NPP card, so both layouts must define the same set of view IDs.
                View res = LayoutInflater.from(this.context).inflate(R.layout.adapter_dmrcmn_report, viewGroup, false);
                Button btnDownload = (Button) ViewBindings.findChildViewById(res, R.id.btnDownload);
                Button btn2 = (Button) ViewBindings.findChildViewById(res, R.id.btnRefund);
                ImageView ivAccount = (ImageView) ViewBindings.findChildViewById(res, R.id.ivCopyAccount);
                LinearLayout lnRtDetail = (LinearLayout) ViewBindings.findChildViewById(res, R.id.rtDetails);
                TextView tvAccountNumber = (TextView) ViewBindings.findChildViewById(res, R.id.tvAccountNumber);
                SmartTextView tvAmount = (SmartTextView) ViewBindings.findChildViewById(res, R.id.tvAmount);
                TextView tvBeneNo = (TextView) ViewBindings.findChildViewById(res, R.id.tvBeneNo);
                TextView tvBeneficiaryName = (TextView) ViewBindings.findChildViewById(res, R.id.tvBeneficiaryName);
                SmartTextView tvFees = (SmartTextView) ViewBindings.findChildViewById(res, R.id.tvFees);
                TextView tvLblAcNo = (TextView) ViewBindings.findChildViewById(res, R.id.tvLblAcNo);
                SmartTextView tvRemarks = (SmartTextView) ViewBindings.findChildViewById(res, R.id.tvRemarks);
                TextView tvRtCode = (TextView) ViewBindings.findChildViewById(res, R.id.tvRtCode);
                TextView tvRtName = (TextView) ViewBindings.findChildViewById(res, R.id.tvRtName);
                TextView tvSenderMob = (TextView) ViewBindings.findChildViewById(res, R.id.tvSenderMob);
                TextView tvSenderName = (TextView) ViewBindings.findChildViewById(res, R.id.tvSenderName);
                TextView tvStatus = (TextView) ViewBindings.findChildViewById(res, R.id.tvStatus);
                SmartTextView tvStatusMsg = (SmartTextView) ViewBindings.findChildViewById(res, R.id.tvStatusMsg);
                SmartTextView tvTrnDate = (SmartTextView) ViewBindings.findChildViewById(res, R.id.tvTrnDate);
                TextView tvTrnID = (TextView) ViewBindings.findChildViewById(res, R.id.tvTrnID);
                TextView tvTrnNoLbl = (TextView) ViewBindings.findChildViewById(res, R.id.tvTrnNoLbl);
                SmartTextView tvUTR = (SmartTextView) ViewBindings.findChildViewById(res, R.id.tvUTR);
                // the first missing view, in layout order, is the one reported
                int missingId;
                if (btnDownload == null) {
                    missingId = R.id.btnDownload;
                } else if (btn2 == null) {
                    missingId = R.id.btnRefund;
                } else if (ivAccount == null) {
                    missingId = R.id.ivCopyAccount;
                } else if (lnRtDetail == null) {
                    missingId = R.id.rtDetails;
                } else if (tvAccountNumber == null) {
                    missingId = R.id.tvAccountNumber;
                } else if (tvAmount == null) {
                    missingId = R.id.tvAmount;
                } else if (tvBeneNo == null) {
                    missingId = R.id.tvBeneNo;
                } else if (tvBeneficiaryName == null) {
                    missingId = R.id.tvBeneficiaryName;
                } else if (tvFees == null) {
                    missingId = R.id.tvFees;
                } else if (tvLblAcNo == null) {
                    missingId = R.id.tvLblAcNo;
                } else if (tvRemarks == null) {
                    missingId = R.id.tvRemarks;
                } else if (tvRtCode == null) {
                    missingId = R.id.tvRtCode;
                } else if (tvRtName == null) {
                    missingId = R.id.tvRtName;
                } else if (tvSenderMob == null) {
                    missingId = R.id.tvSenderMob;
                } else if (tvSenderName == null) {
                    missingId = R.id.tvSenderName;
                } else if (tvStatus == null) {
                    missingId = R.id.tvStatus;
                } else if (tvStatusMsg == null) {
                    missingId = R.id.tvStatusMsg;
                } else if (tvTrnDate == null) {
                    missingId = R.id.tvTrnDate;
                } else if (tvTrnID == null) {
                    missingId = R.id.tvTrnID;
                } else if (tvTrnNoLbl == null) {
                    missingId = R.id.tvTrnNoLbl;
                } else if (tvUTR == null) {
                    missingId = R.id.tvUTR;
                } else {
                    // The layout root must be a CardView or this cast throws. ivCopyAccount is
                    // required by the null checks above but is not one of the binding's arguments.
                    FilterReportBinding binding = new FilterReportBinding((CardView) res, btnDownload, btn2, lnRtDetail, tvAccountNumber, tvAmount, tvBeneNo, tvBeneficiaryName, tvFees, tvLblAcNo, tvRemarks, tvRtCode, tvRtName, tvSenderMob, tvSenderName, tvStatus, tvStatusMsg, tvTrnDate, tvTrnID, tvTrnNoLbl, tvUTR);
                    return new DmrReportHolder(this, binding);
                }
                // Reached only from one of the null branches, because the success branch returns
                // first; getResourceName turns the numeric ID into a readable name for the
                // message.
                throw new NullPointerException("Missing required view with ID: ".concat(res.getResources().getResourceName(missingId)));
            }

            case 0:
            default: {
                // Mode 0 and any unexpected viewType both end up here and build NPP cards.
                View resView = LayoutInflater.from(this.context).inflate(R.layout.adapter_npp_report, viewGroup, false);
                Button btnDownload = (Button) ViewBindings.findChildViewById(resView, R.id.btnDownload);
                Button btnRefund = (Button) ViewBindings.findChildViewById(resView, R.id.btnRefund);
                ImageView ivAccount = (ImageView) ViewBindings.findChildViewById(resView, R.id.ivCopyAccount);
                LinearLayout lnRtDetail = (LinearLayout) ViewBindings.findChildViewById(resView, R.id.rtDetails);
                TextView tvAccountNumber = (TextView) ViewBindings.findChildViewById(resView, R.id.tvAccountNumber);
                SmartTextView tvAmount = (SmartTextView) ViewBindings.findChildViewById(resView, R.id.tvAmount);
                TextView tvBeneNo = (TextView) ViewBindings.findChildViewById(resView, R.id.tvBeneNo);
                TextView tvBeneficiaryName = (TextView) ViewBindings.findChildViewById(resView, R.id.tvBeneficiaryName);
                SmartTextView tvFees = (SmartTextView) ViewBindings.findChildViewById(resView, R.id.tvFees);
                TextView tvLblAcNo = (TextView) ViewBindings.findChildViewById(resView, R.id.tvLblAcNo);
                SmartTextView tvRemarks = (SmartTextView) ViewBindings.findChildViewById(resView, R.id.tvRemarks);
                TextView tvRtCode = (TextView) ViewBindings.findChildViewById(resView, R.id.tvRtCode);
                TextView tvRtName = (TextView) ViewBindings.findChildViewById(resView, R.id.tvRtName);
                TextView tvSenderMob = (TextView) ViewBindings.findChildViewById(resView, R.id.tvSenderMob);
                TextView tvSenderName = (TextView) ViewBindings.findChildViewById(resView, R.id.tvSenderName);
                TextView tvStatus = (TextView) ViewBindings.findChildViewById(resView, R.id.tvStatus);
                SmartTextView tvStatusMsg = (SmartTextView) ViewBindings.findChildViewById(resView, R.id.tvStatusMsg);
                SmartTextView tvTrnDate = (SmartTextView) ViewBindings.findChildViewById(resView, R.id.tvTrnDate);
                TextView tvTrnID = (TextView) ViewBindings.findChildViewById(resView, R.id.tvTrnID);
                TextView tvTrnNoLbl = (TextView) ViewBindings.findChildViewById(resView, R.id.tvTrnNoLbl);
                SmartTextView tvUTR = (SmartTextView) ViewBindings.findChildViewById(resView, R.id.tvUTR);
                // the first missing view, in layout order, is the one reported
                int missingId;
                if (btnDownload == null) {
                    missingId = R.id.btnDownload;
                } else if (btnRefund == null) {
                    missingId = R.id.btnRefund;
                } else if (ivAccount == null) {
                    missingId = R.id.ivCopyAccount;
                } else if (lnRtDetail == null) {
                    missingId = R.id.rtDetails;
                } else if (tvAccountNumber == null) {
                    missingId = R.id.tvAccountNumber;
                } else if (tvAmount == null) {
                    missingId = R.id.tvAmount;
                } else if (tvBeneNo == null) {
                    missingId = R.id.tvBeneNo;
                } else if (tvBeneficiaryName == null) {
                    missingId = R.id.tvBeneficiaryName;
                } else if (tvFees == null) {
                    missingId = R.id.tvFees;
                } else if (tvLblAcNo == null) {
                    missingId = R.id.tvLblAcNo;
                } else if (tvRemarks == null) {
                    missingId = R.id.tvRemarks;
                } else if (tvRtCode == null) {
                    missingId = R.id.tvRtCode;
                } else if (tvRtName == null) {
                    missingId = R.id.tvRtName;
                } else if (tvSenderMob == null) {
                    missingId = R.id.tvSenderMob;
                } else if (tvSenderName == null) {
                    missingId = R.id.tvSenderName;
                } else if (tvStatus == null) {
                    missingId = R.id.tvStatus;
                } else if (tvStatusMsg == null) {
                    missingId = R.id.tvStatusMsg;
                } else if (tvTrnDate == null) {
                    missingId = R.id.tvTrnDate;
                } else if (tvTrnID == null) {
                    missingId = R.id.tvTrnID;
                } else if (tvTrnNoLbl == null) {
                    missingId = R.id.tvTrnNoLbl;
                } else if (tvUTR == null) {
                    missingId = R.id.tvUTR;
                } else {
                    FilterReportBinding fBinding = new FilterReportBinding((CardView) resView, btnDownload, btnRefund, lnRtDetail, tvAccountNumber, tvAmount, tvBeneNo, tvBeneficiaryName, tvFees, tvLblAcNo, tvRemarks, tvRtCode, tvRtName, tvSenderMob, tvSenderName, tvStatus, tvStatusMsg, tvTrnDate, tvTrnID, tvTrnNoLbl, tvUTR);
                    // The NPP holder class is CardViewHolder, while DMR mode uses DmrReportHolder;
                    // onBindViewHolder casts to whichever one matches the mode.
                    return new CardViewHolder(this, fBinding);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(resView.getResources().getResourceName(missingId)));
            }
        }
    }

    /**
     * Fills a holder for the current mode. Every visibility is set in both branches of its
     * condition because holders are reused, and a view hidden for one item would otherwise stay
     * hidden for the next.
     */
    @Override
    public void onBindViewHolder(ViewHolder recyclerViewHolder, int position) {

        switch (viewType) {
            case 1: {
                MenuHolderBase view = (MenuHolderBase) recyclerViewHolder;
                View itemView = view.itemView;
                // Menu rows index items by the position argument, while the report modes ask the
                // holder for its position instead.
                Object item = this.items.get(position);
                MenuItem2 menuItem = (MenuItem2) item;
                MenuItemBinding binding = view.binding;
                TextView tvm = (TextView) binding.txtMenu;
                ImageView img = (ImageView) binding.imgIcon;

                tvm.setText(menuItem.title);
                // The icon array must hold at least one entry; an empty array throws
                // ArrayIndexOutOfBoundsException on the single-icon path.
                Integer[] resources = menuItem.icons;
                ReportAdapter owner = view.owner;
                // With one icon (length 1), that icon is shown tinted with colorPrimaryApp and
                // nothing is scheduled.
                if (resources.length <= 1) {
                    img.setImageResource(resources[0]);
                    img.setImageTintList(ContextCompat.getColorStateList((ParentActivity) owner.context, R.color.colorPrimaryApp));
                } else {
                    // With several icons, the display starts at the holder's current iconIndex,
                    // and an IconCycler is posted to run once after 2000 ms; the holder keeps a
                    // reference to it so onViewRecycled can cancel it. Each bind replaces that
                    // stored reference.
                    img.setImageResource(resources[view.iconIndex]);
                    IconCycler cycler = view.cycler = new IconCycler(view, resources, menuItem, owner);
                    view.handler.postDelayed(cycler, 2000L);
                }

                // The row click goes through ActionClickListener wrapping a ViewActionHandler that
                // holds this menu item and this adapter.
                itemView.setOnClickListener(new ActionClickListener(14, new ViewActionHandler(15, menuItem, this)));
                // There is no else branch, so when showAction is false the layout's own background
                // stays as it is.
                if (this.showAction) {
                    ((LinearLayout) binding.menuLayout).setBackgroundColor(((ParentActivity) context).getColor(R.color.transparent));
                }
                return;
            }

            case 2: {
                DmrReportHolder cv2 = (DmrReportHolder) recyclerViewHolder;
                // The item comes from the holder's getItemPosition() rather than the position
                // parameter, so the holder decides which entry it shows.
                Object order = this.items.get(cv2.getItemPosition());
                DmrReport reorder2 = (DmrReport) order;

                // The holder's child index is combined with the label_, value_ and status_
                // prefixes by CommonUtils.setTagText for each paired field below; the same index
                // is later handed to the refund click listener.
                int navigation3 = cv2.getChildIndex();
                ReportAdapter adp2 = cv2.owner;
                FilterReportBinding binding2 = cv2.data;
                TextView label2 = (TextView) binding2.tvTrnNoLbl;
                LinearLayout rtDetails2 = (LinearLayout) binding2.rtDetails;
                View copyAN2 = binding2.btnRefund;
                CommonUtils.setTagText("label_", navigation3, label2);
                TextView value2 = (TextView) binding2.tvTrnID;
                CommonUtils.setTagText("value_", navigation3, value2);
                TextView label3 = (TextView) binding2.tvSenderName;
                CommonUtils.setTagText("label_", navigation3, label3);
                TextView value3 = (TextView) binding2.tvSenderMob;
                CommonUtils.setTagText("value_", navigation3, value3);
                TextView label4 = binding2.tvBeneficiaryName;
                CommonUtils.setTagText("label_", navigation3, label4);
                TextView value4 = binding2.tvBeneNo;
                CommonUtils.setTagText("value_", navigation3, value4);
                TextView label5 = (TextView) binding2.tvLblAcNo;
                TextView value5 = binding2.tvAccountNumber;
                CommonUtils.setTagText("label_", navigation3, label5);
                CommonUtils.setTagText("value_", navigation3, value5);

                TextView status2 = (TextView) binding2.tvStatus;
                CommonUtils.setTagText("status_", navigation3, status2);
                String txtStatus2 = reorder2.status;
                status2.setText(txtStatus2);
                // Shows bTrnId when it is not empty and otherwise falls back to tid; for example,
                // bTrnId "" and tid "T9" display T9. bTrnId must not be null, since length() is
                // called on it.
                value2.setText((reorder2.bTrnId.length() == 0) ? reorder2.tid : reorder2.bTrnId);

                SmartTextView statusMsg2 = (SmartTextView) binding2.tvStatusMsg;
                statusMsg2.setText(reorder2.statusMessage);

                SmartTextView trn_date_label2 = (SmartTextView) binding2.tvTrnDate;
                trn_date_label2.setText(reorder2.trnDate);

                SmartTextView smart_textView52 = (SmartTextView) binding2.tvAmount;
                // The amount is the app_rupees string with the raw amount text appended directly,
                // with no formatting in between.
                smart_textView52.setText(adp2.context.getString(R.string.app_rupees) + reorder2.amount);

                TextView senderMob = (TextView) binding2.tvSenderMob;
                senderMob.setText(reorder2.recMob);

                TextView senderName = (TextView) binding2.tvSenderName;
                senderName.setText(reorder2.recName);

                TextView payees = (TextView) binding2.tvBeneficiaryName;
                payees.setText(reorder2.custName);

                TextView userMobileNo = (TextView) binding2.tvBeneNo;
                userMobileNo.setText(reorder2.custMob);

                TextView accountNumber = binding2.tvAccountNumber;
                accountNumber.setText(reorder2.acNo);

                SmartTextView bUTR2 = (SmartTextView) binding2.tvUTR;
                bUTR2.setText((reorder2.bUtrNo.length() == 0) ? reorder2.utrNo : reorder2.bUtrNo);
                SmartTextView remarks2 = (SmartTextView) binding2.tvRemarks;
                remarks2.setText(reorder2.remarks);
                SmartTextView fees2 = (SmartTextView) binding2.tvFees;
                fees2.setText(adp2.context.getString(R.string.app_rupees) + reorder2.fees);
                // Retailer users never see the rtCode/rtName block. For every other role the two
                // fields are filled in before the block is made visible again.
                if (UserPrefs.USER_PREFS.getUserRole2() == UserRole.RETAILER) {
                    rtDetails2.setVisibility(View.GONE);
                } else {
                    ((TextView) binding2.tvRtCode).setText(reorder2.rtCode);
                    ((TextView) binding2.tvRtName).setText(reorder2.rtName);
                    rtDetails2.setVisibility(View.VISIBLE);
                }

                // A ColorStateList with a single empty state set matches every view state, so the
                // status badge gets one flat tint from ClickBinder.statusColor for this status
                // text.
                status2.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{ClickBinder.statusColor(adp2.context, txtStatus2)}));

                // The download button is always wired, whatever showAction is; the handler gets
                // the holder, the adapter, the item and the constant 8, while NPP mode passes 1
                // instead.
                ClickBinder.bind(binding2.btnDownload, new MultiActionHandler(cv2, adp2, reorder2, 8));
                // The refund button is shown and given a DelegatingClickListener (kind 1 for DMR)
                // only when showAction is set; otherwise it is hidden, and any listener left from
                // an earlier bind stays attached to the hidden view.
                if (adp2.showAction) {
                    copyAN2.setVisibility(View.VISIBLE);
                    ClickBinder.bind(copyAN2, new DelegatingClickListener(adp2, reorder2, navigation3, 1));
                } else {
                    copyAN2.setVisibility(View.GONE);
                }

                return;
            }

            default: {
                CardViewHolder vcpy = (CardViewHolder) recyclerViewHolder;
                // Same holder-driven lookup as in DMR mode, but the cast is to NppReport, so the
                // adapter must have been built with the DispatchFunction2 constructor.
                Object order1 = this.items.get(vcpy.getItemPosition());
                NppReport reorder1 = (NppReport) order1;

                int navigation1 = vcpy.getChildIndex();
                ReportAdapter adp = vcpy.owner;
                FilterReportBinding binding1 = vcpy.data;
                TextView label = (TextView) binding1.tvTrnNoLbl;
                LinearLayout rtDetails = (LinearLayout) binding1.rtDetails;
                View copyAN = binding1.btnRefund;
                CommonUtils.setTagText("label_", navigation1, label);
                TextView value = (TextView) binding1.tvTrnID;
                CommonUtils.setTagText("value_", navigation1, value);
                TextView label1 = (TextView) binding1.tvSenderName;
                CommonUtils.setTagText("label_", navigation1, label1);
                TextView value1 = (TextView) binding1.tvSenderMob;
                CommonUtils.setTagText("value_", navigation1, value1);
                TextView label2 = (TextView) binding1.tvBeneficiaryName;
                CommonUtils.setTagText("label_", navigation1, label2);
                TextView value2 = (TextView) binding1.tvBeneNo;
                CommonUtils.setTagText("value_", navigation1, value2);
                TextView label3 = (TextView) binding1.tvLblAcNo;
                TextView value3 = (TextView) binding1.tvAccountNumber;
                CommonUtils.setTagText("label_", navigation1, label3);
                CommonUtils.setTagText("value_", navigation1, value3);

                TextView status = (TextView) binding1.tvStatus;
                CommonUtils.setTagText("status_", navigation1, status);

                // comma-separated slab amounts are shown one per line
                String bSlabAmount = reorder1.bSlabAmount;
                String sSlabAmount = bSlabAmount;
                // An empty bSlabAmount leaves sSlabAmount empty, which later makes the amount
                // field fall back to reorder1.amount. bSlabAmount must not be null, since length()
                // is called on it.
                if (!(bSlabAmount.length() > 0)) {
                    sSlabAmount = "";
                } else {
                    // Text without a comma is kept unchanged, e.g. "500" shows as app_rupees
                    // followed by 500. Text with commas is split and rebuilt with ",\n" between
                    // the parts, so each slab amount shows on its own line.
                    if (StringUtils.contains(bSlabAmount, ",", false)) {
                        Iterator iterator = StringUtils.split(bSlabAmount, new String[]{","}).iterator();
                        sSlabAmount = "";
                        while (iterator.hasNext()) {
                            String slabAmount = (String) iterator.next();
                            // The first part is handled separately: it gets ",\n" as a suffix
                            // because there is no accumulated text yet to join to. Later parts are
                            // joined onto the running text with the same separator.
                            sSlabAmount = (sSlabAmount.length() == 0) ? Concat.withSuffix(slabAmount, ",\n") : Concat.joinWith(sSlabAmount, slabAmount, ",\n");
                        }
                    }
                }

                String txtStatus = reorder1.status;
                status.setText(txtStatus);
                // Same bTrnId-then-tid fallback as in DMR mode.
                value.setText((reorder1.bTrnId.length() == 0) ? reorder1.tid : reorder1.bTrnId);

                SmartTextView statusMsg1 = (SmartTextView) binding1.tvStatusMsg;
                statusMsg1.setText(reorder1.statusMessage);

                SmartTextView trn_date_label = (SmartTextView) binding1.tvTrnDate;
                trn_date_label.setText(reorder1.trnDate);

                SmartTextView smart_textView5 = (SmartTextView) binding1.tvAmount;
                // Slab amounts take priority: the plain amount is shown only when sSlabAmount
                // ended up empty, and both cases get the app_rupees prefix.
                smart_textView5.setText(adp.context.getString(R.string.app_rupees) + ((sSlabAmount.length() == 0) ? reorder1.amount : sSlabAmount));

                TextView recMob = (TextView) binding1.tvSenderMob;
                recMob.setText(reorder1.recMob);

                TextView senderName1 = (TextView) binding1.tvSenderName;
                senderName1.setText(reorder1.recName);

                TextView custName = (TextView) binding1.tvBeneficiaryName;
                custName.setText(reorder1.custName);

                TextView custMob = (TextView) binding1.tvBeneNo;
                custMob.setText(reorder1.custMob);

                TextView acNo = (TextView) binding1.tvAccountNumber;
                acNo.setText(reorder1.acNo);

                SmartTextView bUTR = (SmartTextView) binding1.tvUTR;
                bUTR.setText((reorder1.bUtrNo.length() == 0) ? reorder1.utrNo : reorder1.bUtrNo);
                SmartTextView remarks = (SmartTextView) binding1.tvRemarks;
                remarks.setText(reorder1.remarks);
                SmartTextView fees = (SmartTextView) binding1.tvFees;
                fees.setText(adp.context.getString(R.string.app_rupees) + reorder1.fees);
                // The same role rule as in DMR mode: retailers get the rt block hidden, and
                // everyone else gets it filled and made visible.
                if (UserPrefs.USER_PREFS.getUserRole2() == UserRole.RETAILER) {
                    rtDetails.setVisibility(View.GONE);
                } else {
                    ((TextView) binding1.tvRtCode).setText(reorder1.rtCode);
                    ((TextView) binding1.tvRtName).setText(reorder1.rtName);
                    rtDetails.setVisibility(View.VISIBLE);
                }
                // One-color tint for every state, chosen by ClickBinder.statusColor from the
                // status text.
                status.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{ClickBinder.statusColor(adp.context, txtStatus)}));

                ClickBinder.bind(binding1.btnDownload, new MultiActionHandler(vcpy, adp, reorder1, 1));
                // NPP mode passes kind 0 to DelegatingClickListener where DMR mode passes 1;
                // otherwise the show/hide logic is the same.
                if (adp.showAction) {
                    copyAN.setVisibility(View.VISIBLE);
                    ClickBinder.bind(copyAN, new DelegatingClickListener(adp, reorder1, navigation1, 0));
                } else {
                    copyAN.setVisibility(View.GONE);
                }

                return;
            }
        }
    }

    /**
     * Every mode reports the size of the current items list; the switch only repeats the same call
     * for each mode.
     */
    @Override
    public int getItemCount() {
        int count;
        switch (viewType) {
            case 1:
                count = this.items.size();
                break;
            case 2:
                count = this.items.size();
                break;

            case 0:
            default:
                count = this.items.size();
        }

        return count;
    }

    /**
     * Only menu holders have pending work to undo. Removing the stored IconCycler stops a recycled
     * row from continuing to cycle icons for an item it no longer shows.
     */
    @Override
    public void onViewRecycled(ViewHolder holder) {
        switch (viewType) {
            case 1:
                MenuHolderBase menuHolder = (MenuHolderBase) holder;
                IconCycler cycler = menuHolder.cycler;
                if (cycler != null) {
                    // The null check covers single-icon rows, which never post a cycler.
                    menuHolder.handler.removeCallbacks(cycler);
                }

                return;

            // Report holders schedule nothing, so recycling them needs no cleanup.
            case 2:
                return;

            case 0:
            default:
                return;

        }
    }
}
