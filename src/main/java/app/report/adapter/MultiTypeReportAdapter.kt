/*
 * Runs one RecyclerView adapter for eleven kinds of report or menu list, chosen once by the
 * viewType field that each constructor fixes. Both onCreateViewHolder and onBindViewHolder switch
 * on that field rather than the per-row type, so every row of one adapter instance uses the same
 * layout and holder. The untyped context, items and listener fields are cast in each branch to
 * whatever the matching constructor stored there, and most holders keep a reference back to this
 * adapter so binding can reach its context. onViewRecycled stops the icon rotation started for
 * menu rows. The companion object holds two helpers that act on an adapter's context: routing a
 * JSON status reply to the next screen, and printing a WebView.
 */
package app.report.adapter

import android.content.Context
import android.content.Intent
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.actions.TopupRequestHandler
import app.actions.VoucherSumHandler
import app.async.ImageRotationRunnable
import app.callback.BeneActionHandler
import app.callback.MultiActionHandler
import app.callback.ViewActionHandler
import app.callback2.ActionClickListener
import app.listeners.ActionClickListener as ItemClickListener
import app.math.ClickBinder
import app.model.UserPrefs
import app.model.UserRole
import app.novity.holder.NpAepsViewHolder
import app.novity.holder.NpGridViewHolder
import app.novity.holder.NpLinearViewHolder
import app.novity.model.ItemIconRecord
import app.data.MatmItem
import model.ServiceRecord
import app.npp.model.NppBeneficiary
import app.report.adapter2.MenuViewHolder
import app.report.adapter2.PlanViewHolder
import app.report.adapter2.SelfBankViewHolder
import app.report.adapter2.TopupViewHolder2
import app.report.adapter2.VoucherViewHolder
import app.data.MenuItem2
import app.data.PlanItem
import app.data.SelfBankItem
import app.data.TopupRequest
import app.data.VoucherEntry
import app.support.EventContext
import app.databinding.AdapterMenuReportViewBinding as MenuReportBinding
import app.databinding.ReportRowBinding
import app.report.adapter.ItemViewHolder as ReceiptWebViewClient
import app.report.adapter.GridItemViewHolder as ReportRowHolder
import app.report.adapter.ToggleClickListener as BeneItemClickListener
import app.support.TopupRowBinding
import app.listing.DmrGridItemViewHolder as BeneRowHolder
import app.dmr.model.BeneItem
import com.vallatec.R
import com.vallatec.activity.AllReportActivity
import com.vallatec.customViews.SmartTextView
import com.vallatec.nppDMR.activities.NPPBeneListActivity
import app.databinding.AdapterVoucherBinding
import app.report.adapter.PlanClickListener as j0_2
import com.nornenix.MainActivity
import com.nornenix.NPAdharpay
import com.nornenix.NPAeps
import com.nornenix.NPAepsFAAuthentication
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings
import org.json.JSONObject
import com.bumptech.glide.Glide
import kotlin.text.equals
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.RecyclerView.Adapter

// One adapter for several report lists; viewType picks the row layout and how it is bound.
class MultiTypeReportAdapter : Adapter<ViewHolder> {
    /**
     * Branch selector for creating, binding and recycling rows; values 0 to 9 have their own
     * branches and any other value falls to the transfer-beneficiary branch. It is a val, so an
     * adapter instance never switches layouts after construction.
     */
    @JvmField
    val viewType: Int
    /**
     * Each branch casts this to the class it needs (NPPBeneListActivity, AppCompatActivity,
     * MainActivity, AllReportActivity or Context), so the object passed to a constructor must
     * match the branch its viewType selects, or the cast throws when rows are created or bound.
     */
    @JvmField
    var context: Any? = null
    /**
     * The same list object the caller passed in, not a copy, so rows shown and getItemCount follow
     * later changes to it once the caller notifies the adapter. It must be assigned before the
     * adapter is attached, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var items: ArrayList<Any?>
    /**
     * Its meaning depends on viewType: a page-name String for types 2 and 4, the hosting activity
     * for type 5, a ViewActionHandler for type 7, and the handler objects given to the other
     * constructors. Each bind or create branch that reads it casts it to the type it expects.
     */
    @JvmField
    var listener: Any? = null

    /**
     * Yields a plans list (type 5) and leaves context, listener and items unset, so those must be
     * assigned before rows are created.
     */
    constructor() : super() {
        this.viewType = 5
    }

    /**
     * The only constructor that lets the caller pick viewType, and the only way to reach types 1,
     * 6 and 7 or the fallback branch. For type 7 the callback must be a ViewActionHandler, because
     * binding casts listener to that class.
     */
    constructor(activity: AppCompatActivity?, list: ArrayList<Any?>, callback: Function1<*, *>?, type: Int) : super() {
        this.viewType = type
        context = activity; items = list; listener = callback
    }

    /**
     * Beneficiary list without verification state (type 0); the handler is kept in listener.
     */
    constructor(f: NPPBeneListActivity, reportList: ArrayList<Any?>, g1: BeneActionHandler) : super() {
        this.viewType = 0
        context = f; items = reportList; listener = g1
    }

    /**
     * Voucher list (type 9); binding reads the activity back through the holder's adapter for the
     * currency string.
     */
    constructor(f: AppCompatActivity, reportList: ArrayList<Any?>, g1: VoucherSumHandler) : super() {
        this.viewType = 9
        context = f; items = reportList; listener = g1
    }

    /**
     * Top-up request list (type 8).
     */
    constructor(f: AppCompatActivity, reportList: ArrayList<Any?>, g1: TopupRequestHandler) : super() {
        this.viewType = 8
        context = f; items = reportList; listener = g1
    }

    /**
     * Grid of icon records (type 3); the type 3 bind branch reads only the record and this
     * adapter, never listener.
     */
    constructor(f: MainActivity, myDataset: ArrayList<Any?>) : super() {
        this.viewType = 3
        context = f; items = myDataset; listener = MainActivity()
    }

    /**
     * Service list with icons looked up by name (type 4). The wildcard list is cast unchecked, so
     * element types are only checked when a row is bound, as ServiceRecord.
     */
    constructor(f: Context, myDataset: ArrayList<*>, pagenm: String) : super() {
        this.viewType = 4
        context = f; items = myDataset as ArrayList<Any?>; listener = pagenm
        MainActivity()
    }

    /**
     * Transaction list (type 2). The list comes first, which sets this overload apart from the
     * (Context, list, String) one above. g1 is the page name that binding compares with "matm" to
     * switch the row into card mode.
     */
    constructor(mData: ArrayList<Any?>, f: MainActivity, g1: String) : super() {
        this.viewType = 2
        context = f
        MainActivity()
        listener = g1; items = mData
    }

    /**
     * viewTypeId from RecyclerView is ignored; the field decides the layout. Each manual inflate
     * passes attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewTypeId: Int): ViewHolder {
        when (viewType) {
            0 -> {
                // The holder receives this adapter so onBindViewHolder can later read
                // holder.adapter and its context.
                val binding = ReportRowBinding.inflateNppRow(LayoutInflater.from(context as NPPBeneListActivity), group)
                return ReceiptWebViewClient(this, binding)
            }
            1 -> {
                // Same row layout as type 0 but a different holder class, whose bind branch also
                // shows the verified state and the select button.
                val binding = ReportRowBinding.inflateNppRow(LayoutInflater.from(context as AppCompatActivity), group)
                return ReportRowHolder(this, binding)
            }
            2 -> {
                // Every view lookup here is cast to a non-null type, so a layout missing any of
                // these ids throws as soon as a holder is created rather than at bind time.
                val view = LayoutInflater.from(group.context).inflate(R.layout.npaeps_row, group, false)
                val aepsHolder = NpAepsViewHolder(view)
                with(aepsHolder) {
                    txtTrnId = view.findViewById<View>(R.id.txt_trnid) as TextView
                    txtTrnType = view.findViewById<View>(R.id.txt_trntype) as TextView
                    txtTrnDate = view.findViewById<View>(R.id.txt_trndate) as TextView
                    txtUid = view.findViewById<View>(R.id.txt_uid) as TextView
                    lblUid = view.findViewById<View>(R.id.lbl_uid) as TextView
                    txtAmt = view.findViewById<View>(R.id.txt_amt) as TextView
                    txtMobNo = view.findViewById<View>(R.id.txt_mobno) as TextView
                    txtBankRefNo = view.findViewById<View>(R.id.txt_bankrefno) as TextView
                    txtBankName = view.findViewById<View>(R.id.txt_bankname) as TextView
                    txtStDescription = view.findViewById<View>(R.id.txt_stdiscription) as TextView
                    txtAbl = view.findViewById<View>(R.id.txt_abl) as TextView
                    // Kept on the holder so binding can hide the bank details row when the page
                    // name is "matm".
                    trBankDetails = view.findViewById<View>(R.id.trbankdetails) as TableRow
                    btnShow = view.findViewById<View>(R.id.npbtn_show) as Button
                }
                return aepsHolder
            }
            3 -> {
                val view = LayoutInflater.from(group.context).inflate(R.layout.np_gridview_row, group, false)
                val gridHolder = NpGridViewHolder(view)
                with(gridHolder) {
                    itemText = view.findViewById<View>(R.id.item_text) as TextView
                    itemImage = view.findViewById<View>(R.id.item_image) as ImageView
                    // The whole row root is stored as the click target, so a tap anywhere on the
                    // cell triggers the item listener.
                    itemLayout = view
                }
                return gridHolder
            }
            4 -> {
                val view = LayoutInflater.from(group.context).inflate(R.layout.np_linearlayout_row, group, false)
                val linearHolder = NpLinearViewHolder(view)
                with(linearHolder) {
                    itemImage = view.findViewById<View>(R.id.item_image) as ImageView
                    itemText = view.findViewById<View>(R.id.item_text) as TextView
                    itemLayout = view
                }
                return linearHolder
            }
            5 -> {
                val view = LayoutInflater.from(group.context).inflate(R.layout.row_plans, group, false)
                // For this type the activity comes from listener, not context; the holder keeps it
                // for loading the chip font and converting dp values during binding.
                val planActivity = listener as AppCompatActivity
                val planHolder = PlanViewHolder(view)
                with(planHolder) {
                    activity = planActivity
                    txtValidity = view.findViewById(R.id.txtValidity)
                    txtAmount = view.findViewById(R.id.txtAmount)
                    txtDesc = view.findViewById(R.id.txtDesc)
                    txtLastUpdate = view.findViewById(R.id.txtLastUpdate)
                    txtSpecialTag = view.findViewById(R.id.txtSpecialTag)
                    layoutPopularBanner = view.findViewById(R.id.layoutPopularBanner)
                    layoutTagChips = view.findViewById(R.id.layoutTagChips)
                }
                return planHolder
            }
            6 -> {
                // Each child is looked up in turn and id is moved to the next expected view before
                // its lookup, so when a lookup fails the exception names the first missing view.
                // For example, if imgIcon exists but txtMenu does not, id is R.id.txtMenu when the
                // throw runs.
                val view = LayoutInflater.from(context as AllReportActivity).inflate(R.layout.adapter_menu_report_view, group, false)
                var id = R.id.imgIcon
                val imgIcon = ViewBindings.findChildViewById(view, R.id.imgIcon) as ImageView?
                if (imgIcon != null) {
                    // The root must be a LinearLayout because the binding class takes one; this
                    // cast runs only after imgIcon has been found.
                    val layout = view as LinearLayout
                    id = R.id.txtMenu
                    val txtMenu = ViewBindings.findChildViewById(view, R.id.txtMenu) as TextView?
                    if (txtMenu != null) {
                        id = R.id.txtMenuDesc
                        val txtMenuDesc = ViewBindings.findChildViewById(view, R.id.txtMenuDesc) as TextView?
                        if (txtMenuDesc != null) {
                            val binding = MenuReportBinding(layout, imgIcon, txtMenu, txtMenuDesc)
                            return MenuViewHolder(this, binding)
                        }
                    }
                }
                // Reached only when one of the lookups above returned null; getResourceName turns
                // the tracked id into a readable resource name for the message.
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
            }
            7 -> {
                // Uses the same step-by-step presence check as the menu row, across ten required
                // children of the self-bank layout.
                val view = LayoutInflater.from(context as AppCompatActivity).inflate(R.layout.adapter_self_bank, group, false)
                var id = R.id.cvEdit
                val cvEdit = ViewBindings.findChildViewById(view, R.id.cvEdit) as CardView?
                if (cvEdit != null) {
                    id = R.id.ivOprImg
                    // ivOprImg is required to exist but is not kept; the binding built below
                    // receives no reference to it.
                    if (ViewBindings.findChildViewById(view, R.id.ivOprImg) as ImageView? != null) {
                        id = R.id.tvAcName
                        val tvAcName = ViewBindings.findChildViewById(view, R.id.tvAcName) as SmartTextView?
                        if (tvAcName != null) {
                            id = R.id.tvAcNo
                            val tvAcNo = ViewBindings.findChildViewById(view, R.id.tvAcNo) as SmartTextView?
                            if (tvAcNo != null) {
                                id = R.id.tvAcType
                                val tvAcType = ViewBindings.findChildViewById(view, R.id.tvAcType) as SmartTextView?
                                if (tvAcType != null) {
                                    id = R.id.tvBankName
                                    val tvBankName = ViewBindings.findChildViewById(view, R.id.tvBankName) as TextView?
                                    if (tvBankName != null) {
                                        id = R.id.tvBranchName
                                        val tvBranchName = ViewBindings.findChildViewById(view, R.id.tvBranchName) as TextView?
                                        if (tvBranchName != null) {
                                            id = R.id.tvDefault
                                            val tvDefault = ViewBindings.findChildViewById(view, R.id.tvDefault) as TextView?
                                            if (tvDefault != null) {
                                                id = R.id.tvIfsc
                                                val tvIfsc = ViewBindings.findChildViewById(view, R.id.tvIfsc) as SmartTextView?
                                                if (tvIfsc != null) {
                                                    id = R.id.tvStatus
                                                    // tvStatus is likewise only checked for presence and
                                                    // not passed to EventContext.
                                                    if (ViewBindings.findChildViewById(view, R.id.tvStatus) as TextView? != null) {
                                                        // The root is cast to RelativeLayout only after
                                                        // every required child was found.
                                                        val layout = view as RelativeLayout
                                                        val binding = EventContext(layout, cvEdit, tvAcName, tvAcNo, tvAcType, tvBankName, tvBranchName, tvDefault, tvIfsc)
                                                        return SelfBankViewHolder(binding)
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
                // Names the first missing child, tracked by id as in the menu branch.
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
            }
            8 -> {
                // Eleven children of the top-up row are checked in order; the first null stops the
                // chain and is reported by the throw at the end of this branch.
                val view = LayoutInflater.from(context as AppCompatActivity).inflate(R.layout.adapter_topup_req, group, false)
                var id = R.id.btnDownload
                val btnDownload = ViewBindings.findChildViewById(view, R.id.btnDownload) as Button?
                if (btnDownload != null) {
                    id = R.id.btnTopup
                    val btnTopup = ViewBindings.findChildViewById(view, R.id.btnTopup) as Button?
                    if (btnTopup != null) {
                        id = R.id.tvDiscount
                        val tvDiscount = ViewBindings.findChildViewById(view, R.id.tvDiscount) as SmartTextView?
                        if (tvDiscount != null) {
                            id = R.id.tvFirmName
                            val tvFirmName = ViewBindings.findChildViewById(view, R.id.tvFirmName) as TextView?
                            if (tvFirmName != null) {
                                id = R.id.tvMemCode
                                val tvMemCode = ViewBindings.findChildViewById(view, R.id.tvMemCode) as TextView?
                                if (tvMemCode != null) {
                                    id = R.id.tvOrdAmt
                                    val tvOrdAmt = ViewBindings.findChildViewById(view, R.id.tvOrdAmt) as SmartTextView?
                                    if (tvOrdAmt != null) {
                                        id = R.id.tvOrdDate
                                        val tvOrdDate = ViewBindings.findChildViewById(view, R.id.tvOrdDate) as SmartTextView?
                                        if (tvOrdDate != null) {
                                            id = R.id.tvOrdID
                                            val tvOrdID = ViewBindings.findChildViewById(view, R.id.tvOrdID) as SmartTextView?
                                            if (tvOrdID != null) {
                                                id = R.id.tvPaymentMode
                                                val tvPaymentMode = ViewBindings.findChildViewById(view, R.id.tvPaymentMode) as SmartTextView?
                                                if (tvPaymentMode != null) {
                                                    id = R.id.tvTopupAmount
                                                    val tvTopupAmount = ViewBindings.findChildViewById(view, R.id.tvTopupAmount) as TextView?
                                                    if (tvTopupAmount != null) {
                                                        id = R.id.tvWalletType
                                                        val tvWalletType = ViewBindings.findChildViewById(view, R.id.tvWalletType) as TextView?
                                                        if (tvWalletType != null) {
                                                            val layout = view as RelativeLayout
                                                            // This binding is filled field by field after
                                                            // construction instead of through a constructor, so
                                                            // every field must be set here before the holder
                                                            // reads it.
                                                            val binding = TopupRowBinding()
                                                            binding.root = layout
                                                            binding.btnDownload = btnDownload
                                                            binding.btnTopup = btnTopup
                                                            binding.tvDiscount = tvDiscount
                                                            binding.tvFirmName = tvFirmName
                                                            binding.tvMemCode = tvMemCode
                                                            binding.tvOrdAmt = tvOrdAmt
                                                            binding.tvOrdDate = tvOrdDate
                                                            binding.tvOrdID = tvOrdID
                                                            binding.tvPaymentMode = tvPaymentMode
                                                            binding.tvTopupAmount = tvTopupAmount
                                                            binding.tvWalletType = tvWalletType
                                                            return TopupViewHolder2(this, binding)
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
                // Reports the first missing top-up view by its resource name.
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
            }
            9 -> {
                // Nine children of the voucher row are checked, with the root cast to LinearLayout
                // right after the first one is found.
                val view = LayoutInflater.from(context as AppCompatActivity).inflate(R.layout.adapter_voucher, group, false)
                var id = R.id.ivDelete
                val ivDelete = ViewBindings.findChildViewById(view, R.id.ivDelete) as ImageView?
                if (ivDelete != null) {
                    // Cast before the remaining lookups; the layout is passed to
                    // AdapterVoucherBinding together with the children once all are present.
                    val layout = view as LinearLayout
                    id = R.id.rtDetails
                    val rtDetails = ViewBindings.findChildViewById(view, R.id.rtDetails) as LinearLayout?
                    if (rtDetails != null) {
                        id = R.id.tvAmount
                        val tvAmount = ViewBindings.findChildViewById(view, R.id.tvAmount) as TextView?
                        if (tvAmount != null) {
                            id = R.id.tvRefNo
                            val tvRefNo = ViewBindings.findChildViewById(view, R.id.tvRefNo) as SmartTextView?
                            if (tvRefNo != null) {
                                id = R.id.tvRemarks
                                val tvRemarks = ViewBindings.findChildViewById(view, R.id.tvRemarks) as TextView?
                                if (tvRemarks != null) {
                                    id = R.id.tvRtCode
                                    val tvRtCode = ViewBindings.findChildViewById(view, R.id.tvRtCode) as TextView?
                                    if (tvRtCode != null) {
                                        id = R.id.tvRtName
                                        val tvRtName = ViewBindings.findChildViewById(view, R.id.tvRtName) as TextView?
                                        if (tvRtName != null) {
                                            id = R.id.tvVoucherDate
                                            val tvVoucherDate = ViewBindings.findChildViewById(view, R.id.tvVoucherDate) as TextView?
                                            if (tvVoucherDate != null) {
                                                id = R.id.tvVoucherNo
                                                val tvVoucherNo = ViewBindings.findChildViewById(view, R.id.tvVoucherNo) as TextView?
                                                if (tvVoucherNo != null) {
                                                    // The binding carries the root and all nine
                                                    // children, which the voucher bind branch reads by
                                                    // name.
                                                    val binding = AdapterVoucherBinding(layout, ivDelete, rtDetails, tvAmount, tvRefNo, tvRemarks, tvRtCode, tvRtName, tvVoucherDate, tvVoucherNo)
                                                    return VoucherViewHolder(this, binding)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reports the first missing voucher view by its resource name.
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
            }
            else -> {
                // Taken for any viewType outside 0 to 9, including values passed through the
                // generic constructor.
                val binding = ReportRowBinding.inflateTransferRow(LayoutInflater.from(context as AppCompatActivity), group)
                return BeneRowHolder(this, binding)
            }
        }
    }

    /**
     * Counts the shared list directly, so adding or removing items only shows on screen after the
     * caller issues a notify call on this adapter.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Each branch casts holder to the class its create branch returned, so the two switches must
     * keep the same numbering. Some branches read the item at the holder's bindingAdapterPosition
     * and others at the position argument.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val beneHolder = holder as ReceiptWebViewClient
                // Reads the holder's current adapter position instead of the position parameter.
                val bene = items[beneHolder.bindingAdapterPosition] as NppBeneficiary
                val binding = beneHolder.binding
                binding.txtName.text = bene.name
                binding.txtDetail.text = bene.detail
                binding.txtCaption.text = bene.caption
                val btnVerify = binding.btnVerify
                // This list always hides the verify button and status image, so the click listener
                // attached to btnVerify below is never reachable by a tap here.
                btnVerify.visibility = View.GONE
                binding.imgStatus.visibility = View.GONE
                val imgAction = binding.imgAction
                val adapter = beneHolder.adapter
                // The three buttons get the same BeneItemClickListener class with the beneficiary
                // and differ only by the index 0, 1 or 2 passed with it.
                ClickBinder.bind(imgAction, ViewActionHandler(3, adapter, beneHolder))
                ClickBinder.bind(btnVerify, BeneItemClickListener(adapter, bene, 0))
                ClickBinder.bind(binding.btnSecondary, BeneItemClickListener(adapter, bene, 1))
                ClickBinder.bind(binding.btnTertiary, BeneItemClickListener(adapter, bene, 2))
                return
            }
            1 -> {
                val rowHolder = holder as ReportRowHolder
                val bene = items[rowHolder.bindingAdapterPosition] as NppBeneficiary
                val adapter = rowHolder.adapter
                val activity = adapter.context as AppCompatActivity
                val binding = rowHolder.binding
                val txtName = binding.txtName
                val btnSelect = binding.btnSelect
                val imgStatus = binding.imgStatus
                val btnVerify = binding.btnVerify
                txtName.text = bene.name
                binding.txtDetail.text = bene.detail
                binding.txtCaption.text = bene.caption
                // Verified beneficiaries get the success icon and no verify button; unverified
                // ones get the error icon and a visible verify button. Both states are written on
                // every bind, so a recycled row never keeps the previous item's state.
                if (bene.verified) {
                    btnVerify.visibility = View.GONE
                    imgStatus.setImageDrawable(activity.getDrawable(R.drawable.ic_success))
                } else {
                    btnVerify.visibility = View.VISIBLE
                    imgStatus.setImageDrawable(activity.getDrawable(R.drawable.ic_error))
                }
                // Both click targets are wrapped in ActionClickListener with the same first
                // argument 14; only the ViewActionHandler inside differs.
                val actionHandler = ViewActionHandler(4, adapter, rowHolder)
                binding.imgAction.setOnClickListener(ActionClickListener(14, actionHandler))
                btnSelect.setOnClickListener(ActionClickListener(14, ViewActionHandler(5, adapter, bene)))
                // Reset on each bind so a recycled row always shows the select button and hides
                // the extra section.
                binding.extraLayout.visibility = View.GONE
                btnSelect.visibility = View.VISIBLE
                return
            }
            2 -> {
                val aepsHolder = holder as NpAepsViewHolder
                val view = aepsHolder.btnShow
                // Indexed by the position argument, unlike the beneficiary branches.
                val entry = items[position] as MatmItem
                aepsHolder.txtAmt.text = entry.amount
                aepsHolder.txtTrnId.text = entry.trnId
                aepsHolder.txtTrnDate.text = entry.trnDate
                aepsHolder.txtMobNo.text = entry.mobileNo
                aepsHolder.txtTrnType.text = entry.trnType
                aepsHolder.txtAbl.text = entry.abl
                aepsHolder.txtUid.text = entry.uid
                aepsHolder.txtBankRefNo.text = entry.bankRefNo
                aepsHolder.txtBankName.text = entry.bankName
                aepsHolder.txtStDescription.text = entry.status
                // listener is the page name given to the type 2 constructor, so every row of one
                // adapter takes the same path; this is why the else case has no need to restore
                // the label or the bank row.
                if (listener as String == "matm") {
                    aepsHolder.lblUid.text = (context as MainActivity).resources.getString(R.string.card_no)
                    aepsHolder.trBankDetails.visibility = View.GONE
                }
                // Comparison is exact and case-sensitive because ignoreCase is false. "Success",
                // "Pending" and "Initiated" show the button; any other status, such as "success"
                // or "Failed", hides it.
                if (entry.status.equals("Success", false) || entry.status.equals("Pending", false) || entry.status.equals("Initiated", false)) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
                // The listener receives the entry and this adapter, and is attached even when the
                // button is hidden.
                view.setOnClickListener(ItemClickListener(7, entry, this))
                return
            }
            3 -> {
                val gridHolder = holder as NpGridViewHolder
                // The grid shows the record's title and drawable resource directly; no lookup by
                // name is needed here.
                val rec = items[position] as ItemIconRecord
                gridHolder.itemText.setText(rec.title)
                gridHolder.itemImage.setImageResource(rec.imageRes)
                gridHolder.itemLayout.setOnClickListener(ItemClickListener(8, rec, this))
                return
            }
            4 -> {
                val linearHolder = holder as NpLinearViewHolder
                val imgView = linearHolder.itemImage
                val rec = items[position] as ServiceRecord
                linearHolder.itemText.setText(rec.title)
                // Builds a drawable name from the record's icon id, so iconId 12 becomes
                // "img_st12". getIdentifier returns 0 when no drawable has that name, which
                // selects the fallback image below.
                val imgName = "img_st".plus(rec.iconId)
                val appContext = context as Context
                val resId = appContext.resources.getIdentifier(imgName, "drawable", appContext.packageName)
                if (resId != 0) {
                    // The placeholder and the error image are the same drawable, so a load that is
                    // slow or fails both show it.
                    Glide.with(imgView).load(resId).placeholder(R.drawable.npic_imagenotavailable).error(R.drawable.npic_imagenotavailable).into(imgView)
                } else {
                    // The fallback loads the placeholder drawable itself; any exception is printed
                    // and swallowed so the row still gets its click listener.
                    try {
                        Glide.with(imgView).load(R.drawable.npic_imagenotavailable).placeholder(R.drawable.npic_imagenotavailable).error(R.drawable.npic_imagenotavailable).into(imgView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The click listener receives this adapter and the record, with the first argument
                // 10.
                linearHolder.itemLayout.setOnClickListener(ItemClickListener(10, this, rec))
                return
            }
            5 -> {
                val planHolder = holder as PlanViewHolder
                val plan = items[position] as PlanItem
                val txtSpecialTag = planHolder.txtSpecialTag
                val ctx = planHolder.itemView
                val txtLastUpdate = planHolder.txtLastUpdate
                // The amount is shown with a rupee sign prefixed as a literal.
                planHolder.txtAmount.text = "₹".plus(plan.amount)
                planHolder.txtValidity.text = plan.validity
                planHolder.txtDesc.text = plan.description
                // Set back to visible first so a row recycled from an item whose date failed shows
                // the line again. lastUpdated is read as milliseconds since the epoch and shown as
                // dd-MM-yyyy in the device's default locale and time zone; a non-numeric value
                // such as "N/A" throws, and the catch hides the line.
                try {
                    txtLastUpdate.visibility = View.VISIBLE
                    val dateVal = java.util.Date(plan.lastUpdated.toLong())
                    txtLastUpdate.text = "Updated on ".plus(java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.getDefault()).format(dateVal))
                } catch (e: Exception) {
                    txtLastUpdate.visibility = View.GONE
                }
                // Only the value 1 counts as popular; any other value hides the banner.
                val isPopular = plan.popular == 1
                planHolder.layoutPopularBanner.visibility = if (isPopular) View.VISIBLE else View.GONE
                val tag = plan.specialTag
                // A null tag, the literal text "null" in any letter case, or an empty tag all hide
                // the label. INVISIBLE keeps its space in the layout, so rows stay aligned whether
                // or not they have a tag.
                if (tag == null || tag.equals("null", ignoreCase = true) || TextUtils.isEmpty(tag)) {
                    txtSpecialTag.visibility = View.INVISIBLE
                } else {
                    txtSpecialTag.visibility = View.VISIBLE
                    txtSpecialTag.text = tag
                }
                val tagContext = planHolder.activity
                val chipContainer = planHolder.layoutTagChips
                // Cleared on every bind because chips are added dynamically; without this a
                // recycled row would keep the previous plan's chips and add new ones after them.
                chipContainer.removeAllViews()
                // Each keyword is checked with a case-sensitive contains on the description, and
                // chips are added in this array's order, not in the order the words appear. For
                // example "Unlimited Calls, 2GB Data" yields the chips Unlimited, Calls and Data.
                for (chip in arrayOf("3G", "4G", "5G", "Unlimited", "SMS", "Calls", "Data", "Talktime")) {
                    if (plan.description.contains(chip)) {
                        val chipView = TextView(ctx.context)
                        chipView.text = chip
                        chipView.textSize = 10f
                        chipView.typeface = androidx.core.content.res.ResourcesCompat.getFont(tagContext, R.font.semi_bold)
                        chipView.setTextColor(ctx.context.getColor(R.color.white))
                        chipView.background = ctx.context.getDrawable(R.drawable.ic_btn_bg_second)
                        // -2 is WRAP_CONTENT for both width and height; the 6dp end margin spaces
                        // the chips, and the padding is 10dp left and right and 2dp top and
                        // bottom.
                        val lp = LinearLayout.LayoutParams(-2, -2)
                        lp.marginEnd = PlanViewHolder.dpToPx(tagContext, 6f)
                        chipView.layoutParams = lp
                        chipView.setPadding(PlanViewHolder.dpToPx(tagContext, 10f), PlanViewHolder.dpToPx(tagContext, 2f), PlanViewHolder.dpToPx(tagContext, 10f), PlanViewHolder.dpToPx(tagContext, 2f))
                        chipContainer.addView(chipView)
                    }
                }
                // The listener receives this adapter, the position at bind time and the value 1.
                ctx.setOnClickListener(j0_2(this, position, 1))
                return
            }
            6 -> {
                val menuHolder = holder as MenuViewHolder
                val menuItem = items[position] as MenuItem2
                val binding = menuHolder.binding
                val txtMenu = binding.txtMenu as TextView
                val imgIcon = binding.imgIcon as ImageView
                txtMenu.text = menuItem.title
                (binding.txtMenuDesc as TextView).text = menuItem.description
                val icons = menuItem.icons
                val adapter = menuHolder.adapter
                // A single icon is shown tinted white with no rotation; icons must hold at least
                // one entry for icons[0] to exist. With more icons, the row starts at the holder's
                // current iconIndex and a rotation runnable is posted after 2000 ms.
                if (icons.size <= 1) {
                    imgIcon.setImageResource(icons[0])
                    imgIcon.imageTintList = ContextCompat.getColorStateList(adapter.context as AllReportActivity, R.color.white)
                } else {
                    imgIcon.setImageResource(icons[menuHolder.iconIndex])
                    val runnable = ImageRotationRunnable(menuHolder, icons, adapter, 5)
                    // Stored on the holder so onViewRecycled can remove exactly this runnable from
                    // the holder's handler.
                    menuHolder.rotationRunnable = runnable
                    menuHolder.handler.postDelayed(runnable, 2000L)
                }
                // A tap anywhere on the row passes the menu item and this adapter to a
                // ViewActionHandler with the value 18.
                menuHolder.itemView.setOnClickListener(ActionClickListener(14, ViewActionHandler(18, menuItem, this)))
                return
            }
            7 -> {
                val bankHolder = holder as SelfBankViewHolder
                val bankItem = items[bankHolder.bindingAdapterPosition] as SelfBankItem
                // The handler passed through the constructor is wrapped, together with the bank
                // item, in a new ViewActionHandler for the edit card.
                val editCall = listener as ViewActionHandler
                val binding = bankHolder.binding
                val tvBankName = binding.tvBankName as TextView
                val tvDefault = binding.tvDefault as TextView
                tvBankName.text = bankItem.bankName
                (binding.tvBranchName as TextView).text = bankItem.branchName
                (binding.tvAcNo as SmartTextView).text = bankItem.accountNo
                (binding.tvAcName as SmartTextView).text = bankItem.accountName
                (binding.tvIfsc as SmartTextView).text = bankItem.ifsc
                (binding.tvAcType as SmartTextView).text = bankItem.accountType
                // The default badge is shown only for the default account and hidden otherwise, so
                // recycled rows are reset.
                tvDefault.visibility = if (bankItem.isDefault) View.VISIBLE else View.GONE
                val editHandler = ViewActionHandler(19, editCall, bankItem)
                (binding.cvEdit as CardView).setOnClickListener(ActionClickListener(14, editHandler))
                return
            }
            8 -> {
                val topupHolder = holder as TopupViewHolder2
                // Reads the holder's current adapter position, as the other binding-based branches
                // do.
                val request = items[topupHolder.bindingAdapterPosition] as TopupRequest
                val binding = topupHolder.binding
                (binding.tvFirmName as TextView).setText(request.firmName)
                val tvOrdAmt = binding.tvOrdAmt as SmartTextView
                val adapter = topupHolder.adapter
                val activity = adapter.context as AppCompatActivity
                // The app_rupees string is prefixed to both amounts. The discount line joins
                // percent and amount, so a percent of "2" and an amount of "20" read "2% / "
                // followed by the rupee string and "20".
                tvOrdAmt.text = activity.getString(R.string.app_rupees).plus(request.orderAmount)
                (binding.tvTopupAmount as TextView).text = activity.getString(R.string.app_rupees).plus(request.topupAmount)
                (binding.tvMemCode as TextView).text = request.memberCode
                (binding.tvOrdID as SmartTextView).text = request.orderId
                (binding.tvOrdDate as SmartTextView).text = request.orderDate
                (binding.tvPaymentMode as SmartTextView).text = request.paymentMode
                (binding.tvWalletType as TextView).text = "Wallet : ".plus(request.walletType)
                (binding.tvDiscount as SmartTextView).text = request.discountPercent.plus("% / ").plus(activity.getString(R.string.app_rupees)).plus(request.discountAmount)
                // The top-up button gets a ViewActionHandler with the adapter and the request; the
                // download button below gets a MultiActionHandler that also receives the holder.
                val topupHandler = ViewActionHandler(20, adapter, request)
                (binding.btnTopup as Button).setOnClickListener(ActionClickListener(14, topupHandler))
                (binding.btnDownload as Button).setOnClickListener(ActionClickListener(14, MultiActionHandler(topupHolder, adapter, request, 6)))
                return
            }
            9 -> {
                val voucherHolder = holder as VoucherViewHolder
                // Reads the holder's current adapter position, as the other binding-based branches
                // do.
                val voucher = items[voucherHolder.bindingAdapterPosition] as VoucherEntry
                val binding = voucherHolder.binding
                val txtDate = binding.tvVoucherDate as TextView
                val container = binding.rtDetails as LinearLayout
                val imgDelete = binding.ivDelete as ImageView
                txtDate.text = voucher.voucherDate
                val amt = binding.tvAmount as TextView
                val adapter = voucherHolder.adapter
                amt.text = (adapter.context as AppCompatActivity).getString(R.string.app_rupees).plus(voucher.amount)
                (binding.tvRemarks as TextView).setText(voucher.remarks)
                (binding.tvRefNo as SmartTextView).text = voucher.refNo.ifEmpty { "N/A" }
                (binding.tvVoucherNo as TextView).text = voucher.voucherNo
                // The role is read from UserPrefs on every bind. Any role other than RETAILER sees
                // the retailer code and name and a delete icon with its click handler; retailers
                // have both hidden.
                if (UserPrefs.instance.userRole() != UserRole.RETAILER) {
                    (binding.tvRtCode as TextView).text = voucher.rtCode
                    (binding.tvRtName as TextView).text = voucher.rtName
                    container.visibility = View.VISIBLE
                    imgDelete.visibility = View.VISIBLE
                    imgDelete.setOnClickListener(ActionClickListener(14, ViewActionHandler(21, adapter, voucher)))
                } else {
                    // In the retailer path the code and name fields are not written, and the
                    // container holding them is hidden instead.
                    container.visibility = View.GONE
                    imgDelete.visibility = View.GONE
                }
                return
            }
            else -> {
                // Same layout logic as type 1, but for BeneItem rows and with handler values 27
                // and 28.
                val rowHolder = holder as BeneRowHolder
                val bene = items[rowHolder.bindingAdapterPosition] as BeneItem
                val adapter = rowHolder.adapter
                val context = adapter.context as AppCompatActivity
                val binding = rowHolder.binding
                val txtName = binding.txtName
                val btnSelect = binding.btnSelect
                val imgVerified = binding.imgStatus
                val btnVerify = binding.btnVerify
                txtName.text = bene.name
                binding.txtDetail.text = bene.detail
                binding.txtCaption.text = bene.caption
                // Both visibility and icon are set on each bind so recycled rows match their
                // current item.
                if (bene.verified) {
                    btnVerify.visibility = View.GONE
                    imgVerified.setImageDrawable(context.getDrawable(R.drawable.ic_success))
                } else {
                    btnVerify.visibility = View.VISIBLE
                    imgVerified.setImageDrawable(context.getDrawable(R.drawable.ic_error))
                }
                val actionHandler = ViewActionHandler(27, adapter, rowHolder)
                binding.imgAction.setOnClickListener(ActionClickListener(14, actionHandler))
                val selectHandler = ViewActionHandler(28, adapter, bene)
                btnSelect.setOnClickListener(ActionClickListener(14, selectHandler))
                // Reset on each bind so the select button is always visible and the extra section
                // always hidden.
                binding.extraLayout.visibility = View.GONE
                btnSelect.visibility = View.VISIBLE
                return
            }
        }
    }

    /**
     * Only menu rows (type 6) start background work. Removing the posted rotation runnable when a
     * row is recycled stops it from changing the icon of whatever item the view shows next; other
     * types need no cleanup.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        when (viewType) {
            6 -> {
                val menuHolder = holder as MenuViewHolder
                menuHolder.rotationRunnable?.let {
                    menuHolder.handler.removeCallbacks(it)
                }
                return
            }
            else -> return
        }
    }

    companion object {
        @JvmStatic
        fun routeStatusResponse(adapter: MultiTypeReportAdapter, obj: JSONObject, pageName: String) {
            val activity = adapter.context as MainActivity
            try {
                // getInt and getString throw JSONException when a key is missing or cannot be
                // converted; the catch at the end prints it and nothing else happens.
                if (obj.getInt("STCODE") == 0) {
                    val tfaStatus = obj.getInt("TFAS")
                    val aadharNo = obj.getString("AANO")
                    val mobileNo = obj.getString("AMNO")
                    if (tfaStatus == 0) {
                        if (pageName == activity.resources.getString(R.string.aeps)) {
                            val intent = Intent(activity, NPAeps::class.java)
                            intent.putExtra("pagenm", "Home")
                            activity.startActivity(intent)
                            // The slide animation is applied right after startActivity, and finish
                            // removes the current screen from the back stack, so going back does
                            // not return here.
                            activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                            activity.finish()
                        } else if (pageName == activity.resources.getString(R.string.aadharpay)) {
                            val intent = Intent(activity, NPAdharpay::class.java)
                            intent.putExtra("pagenm", "Home")
                            activity.startActivity(intent)
                            activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                            activity.finish()
                        }
                    } else if (tfaStatus == 1) {
                        // pageName travels as nextpagenm so the next screen knows which page was
                        // requested; the same two values read from the reply are forwarded under
                        // AANO and Mob.
                        val intent = Intent(activity, NPAepsFAAuthentication::class.java)
                        intent.putExtra("pagenm", "Home")
                        intent.putExtra("nextpagenm", pageName)
                        intent.putExtra("AANO", aadharNo)
                        intent.putExtra("Mob", mobileNo)
                        // The Method extra is the only difference between the TFAS 1 path and the
                        // TFAS 2 path, which passes "11".
                        intent.putExtra("Method", "10")
                        activity.startActivity(intent)
                        activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                        activity.finish()
                    } else if (tfaStatus == 2) {
                        val intent = Intent(activity, NPAepsFAAuthentication::class.java)
                        intent.putExtra("pagenm", "Home")
                        intent.putExtra("nextpagenm", pageName)
                        intent.putExtra("AANO", aadharNo)
                        intent.putExtra("Mob", mobileNo)
                        intent.putExtra("Method", "11")
                        activity.startActivity(intent)
                        activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                        activity.finish()
                    }
                } else {
                    val owner = adapter.listener as MainActivity
                    val message = obj.getString("STMSG")
                    // The alert uses the nperror drawable and the message text taken from the
                    // reply.
                    MainActivity.showAlertDialog(R.drawable.nperror, activity, message)
                }
            } catch (e: Exception) {
                // Every JSON or navigation failure in this method ends here and is only printed;
                // the caller gets no signal.
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun printWebView(adapter: MultiTypeReportAdapter, view: WebView) {
            // The print service is looked up from the adapter's context, which is cast to
            // MainActivity.
            val context: Context? = adapter.context as MainActivity?
            val systemService = context?.getSystemService("print")
            val manager = systemService as PrintManager
            // The print adapter covers whatever content the WebView has rendered at the time of
            // the call. "Document" is used both here and as the job name below.
            val documentAdapter: PrintDocumentAdapter = view.createPrintDocumentAdapter("Document")!!
            // Default PrintAttributes impose no paper size or color mode, so those choices are
            // left to the system print dialog.
            manager.print("Document", documentAdapter, PrintAttributes.Builder().build())
        }
    }
}
