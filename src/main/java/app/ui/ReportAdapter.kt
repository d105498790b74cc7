/*
 * Serves one of five row kinds to a RecyclerView, chosen once by the constructor and kept in
 * viewType. getItemCount, onCreateViewHolder and onBindViewHolder all branch on that same value,
 * so the holder created for a kind is the one that kind's bind branch casts back. Kind 0 shows
 * ServiceRecord report rows with a show button. Kind 1 shows icon-and-label items. Kind 2 shows
 * checkable amounts. Kind 3 shows slider images from URLs built in the constructor. Kind 4 shows
 * UPI/ATM transaction cards. Listeners created during binding receive the adapter or the row's
 * item, and items and context are public fields that other code can assign.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.callback.MultiActionHandler
import app.listeners.ActionClickListener
import app.merchant.TransactionViewHolder
import app.merchant.TransactionItem as UpiAtmItem
import app.npp.util.CommonUtils
import app.report.adapter2.AmountViewHolder
import app.report.adapter2.ImagePagerViewHolder
import com.vallatec.R
import com.vallatec.activity.ParentActivity
import com.nornenix.MainActivity
import com.nornenix.NPOtherSerreport
import app.novity.model.ItemIconRecord
import model.ServiceRecord
import je.CheckChangeListener
import je.ItemViewHolder
import ke.DetailClickListener
import app.text.StringUtils
import kotlin.text.equals
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.RecyclerView.Adapter
import z5.AmountItem

class ReportAdapter : Adapter<ViewHolder> {
    /**
     * Fixed for the life of the adapter, so every row uses the same layout, and the viewTypeId
     * passed to onCreateViewHolder is never consulted.
     */
    val viewType: Int
    /**
     * Kinds 0, 1, 2 and 4 cast this to ArrayList, so whatever is assigned must be an ArrayList.
     * Kind 3 stores a list from listOf and reads it only as a List.
     */
    @JvmField var items: List<Any?>? = null
    /**
     * Holds the owner passed to the constructor, so its real type depends on the kind. Each branch
     * casts it back to the type it expects.
     */
    @JvmField var context: Any? = null

    /**
     * Kind 4 starts with no items and no context. getItemCount reports 0 until items is assigned.
     */
    constructor() {
        viewType = 4
    }

    constructor(items: ArrayList<Any?>, context: MultiActionHandler) {
        viewType = 2
        this.items = items
        this.context = context
    }

    constructor(items: ArrayList<Any?>, context: NPOtherSerreport) {
        viewType = 0
        this.context = context
        MainActivity()
        this.items = items
    }

    constructor(context: MainActivity, items: ArrayList<Any?>) {
        viewType = 1
        this.context = context
        this.items = items
    }

    constructor(context: ParentActivity) {
        viewType = 3
        // Each entry strips the trailing service path from the base URL, leaving only scheme and
        // host, and then appends a slider image path. The images are listed in the order 011, 013,
        // 014, 012, which is the order they appear in.
        val urlList = listOf(
            StringUtils.concat(
                "https://www.recharge.example/mRechargeWSA/".replace("/mRechargeWSA/", ""),
                "/Web/Images/Front/slider/011.jpg"
            ),
            StringUtils.concat(
                "https://www.recharge.example/mRechargeWSA/".replace("/mRechargeWSA/", ""),
                "/Web/Images/Front/slider/013.jpg"
            ),
            StringUtils.concat(
                "https://www.recharge.example/mRechargeWSA/".replace("/mRechargeWSA/", ""),
                "/Web/Images/Front/slider/014.jpg"
            ),
            StringUtils.concat(
                "https://www.recharge.example/mRechargeWSA/".replace("/mRechargeWSA/", ""),
                "/Web/Images/Front/slider/012.jpg"
            )
        )

        this.items = urlList

        this.context = context
    }

    /**
     * Kind 3 uses !! because its constructor always fills items. Kind 4 is the only branch that
     * tolerates a null list, returning 0. Kinds 0 to 2 throw if items is null.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> {
                (items as ArrayList<*>).size
            }
            1 -> {
                (items as ArrayList<*>).size
            }
            2 -> {
                (items as ArrayList<*>).size
            }
            3 -> items!!.size
            else -> {
                val items = items as ArrayList<*>?
                items?.size ?: 0
            }
        }

    }

    /**
     * Kinds 0, 3 and 4 inflate with the stored context cast to its expected type, while kinds 1
     * and 2 use the parent's context.
     */
    public override fun onCreateViewHolder(parent: ViewGroup, viewTypeId: Int): ViewHolder {
        when (viewType) {
            0 -> {
                val view =
                    LayoutInflater.from(context as NPOtherSerreport?).inflate(R.layout.serlistrpt_npcustom_row, parent, false)
                // Every child view is looked up once here and kept on the holder, so binding only
                // assigns text.
                val reportViewHolder = ReportViewHolder(view)
                reportViewHolder.tranId = view.findViewById<TextView>(R.id.nps_tranid)
                reportViewHolder.trnDate = view.findViewById<TextView>(R.id.nps_trndate)
                reportViewHolder.trnAmount = view.findViewById<TextView>(R.id.nps_trn_amount)
                reportViewHolder.cusNo = view.findViewById<TextView>(R.id.nps_tcusno)
                reportViewHolder.trnStatus = view.findViewById<TextView>(R.id.nps_trnstatus)
                reportViewHolder.trnStatusMsg = view.findViewById<TextView>(R.id.nps_trnstmsg)
                reportViewHolder.serName = view.findViewById<TextView>(R.id.nps_trnsername)
                reportViewHolder.serType = view.findViewById<TextView>(R.id.nps_tsertype)
                reportViewHolder.proId = view.findViewById<TextView>(R.id.nps_tproid)
                reportViewHolder.serId = view.findViewById<TextView>(R.id.nps_tserid)
                reportViewHolder.oprId = view.findViewById<TextView>(R.id.nps_toprid)
                reportViewHolder.btnShow = view.findViewById<Button>(R.id.nps_btn_show)
                return reportViewHolder
            }
            1 -> {
                val view2 =
                    LayoutInflater.from(parent.context).inflate(R.layout.np_linearlayout_row, parent, false)
                val itemViewHolder = ItemViewHolder(view2)
                itemViewHolder.itemText = view2.findViewById(R.id.item_text)
                itemViewHolder.itemImage = view2.findViewById(R.id.item_image)
                itemViewHolder.rowView = view2
                return itemViewHolder
            }
            2 -> {
                val view3 =
                    LayoutInflater.from(parent.context).inflate(R.layout.adapter_checked_amt, parent, false)
                val amountViewHolder = AmountViewHolder(view3)
                return amountViewHolder
            }
            3 -> {
                val view4 = LayoutInflater.from(context as ParentActivity?)
                    .inflate(R.layout.item_image_pager, parent, false)
                val viewHolder = ImagePagerViewHolder(view4)
                viewHolder.imageView = view4.findViewById(R.id.imageViewPager)

                return viewHolder
            }
            else -> {
                val view5 =
                    LayoutInflater.from(context as Context?).inflate(R.layout.adapter_upi_atm, parent, false)
                // The holder receives this adapter, and the bind branch later reads it back as
                // transactionViewHolder.adapter.
                return TransactionViewHolder(this, view5)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val reportViewHolder = holder as ReportViewHolder
                val btnShow = reportViewHolder.btnShow
                val serviceRecord = (items as ArrayList<*>)[position] as ServiceRecord
                reportViewHolder.trnAmount.text = serviceRecord.amount
                reportViewHolder.tranId.text = serviceRecord.transactionId
                reportViewHolder.trnDate.text = serviceRecord.transactionDate
                reportViewHolder.cusNo.text = serviceRecord.customerNo
                reportViewHolder.trnStatus.text = serviceRecord.status
                reportViewHolder.trnStatusMsg.text = serviceRecord.statusMessage
                reportViewHolder.serId.text = serviceRecord.serviceId
                reportViewHolder.proId.text = serviceRecord.productId
                reportViewHolder.serName.text = serviceRecord.serviceName
                reportViewHolder.serType.text = serviceRecord.serviceType
                reportViewHolder.oprId.text = serviceRecord.operatorId
                // The comparison is case-sensitive because ignoreCase is false, so "success" or
                // "SUCCESS" hides the button.
                if (serviceRecord.status.equals("Success", false)) {
                    btnShow.visibility = View.VISIBLE
                } else {
                    btnShow.visibility = View.GONE
                }
                // A new listener is attached on every bind and carries this row's record, so a
                // recycled holder never acts on the item it showed before.
                btnShow.setOnClickListener(
                    ActionClickListener(
                        1,
                        this,
                        serviceRecord
                    )
                )
            }
            1 -> {
                val itemViewHolder = holder as ItemViewHolder
                val itemIconRecord = (items as ArrayList<*>)[position] as ItemIconRecord
                itemViewHolder.itemText!!.text = itemIconRecord.label
                itemViewHolder.itemImage.setImageResource(itemIconRecord.iconResId)
                Log.e("TAG", "onBindViewHolder: " + itemIconRecord.label)
                // The click listener is created with kind 11, the row's item and this adapter.
                itemViewHolder.rowView!!.setOnClickListener(
                    ActionClickListener(
                        11,
                        itemIconRecord,
                        this
                    )
                )
            }
            2 -> {
                val amountViewHolder = holder as AmountViewHolder
                val amountItem =
                    (items as ArrayList<*>)[position] as AmountItem
                // For example, name "Fee" and amount 50 display as "Fee ₹ 50".
                amountViewHolder.amountText.text =
                    amountItem.name + " " + '₹' + " " + amountItem.amount
                val checkBox = amountViewHolder.checkBox
                // The old listener is cleared before isChecked is set. A recycled holder still
                // carries the listener for its previous item, and setting isChecked would
                // otherwise report this item's state to that other item. The new listener is then
                // bound to this amountItem.
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = amountItem.checked
                checkBox.setOnCheckedChangeListener(
                    CheckChangeListener(
                        1,
                        amountItem,
                        this
                    )
                )
            }
            3 -> {
                val viewHolder = holder as ImagePagerViewHolder
                // In kind 3 the items are the URL strings built by the constructor.
                val url = items!![position] as String

                val ParentActivity = context as ParentActivity?
                val requestManager = com.bumptech.glide.Glide.with(ParentActivity!!)
                // Glide shows the placeholder while the image loads and the same drawable if
                // loading fails.
                requestManager.asDrawable()
                    .load(url)
                    .placeholder(ParentActivity!!.getDrawable(R.drawable.ic_placeholder))
                    .error(ParentActivity.getDrawable(R.drawable.ic_placeholder))
                    .into(viewHolder.imageView)
            }
            else -> {
                val transactionViewHolder = holder as TransactionViewHolder
                val obj = (items as ArrayList<*>)[position] as UpiAtmItem
                val textView = transactionViewHolder.tvTid
                // Every label and value view is tagged through CommonUtils.setTagText with a
                // prefix and the row position. tvMobile instead gets its tag directly as "value_"
                // followed by the position.
                CommonUtils.setTagText("single_", position, textView)
                val textView2 = transactionViewHolder.tvTxnType
                CommonUtils.setTagText("single_", position, textView2)
                val textView3 = transactionViewHolder.tvAmount
                CommonUtils.setTagText("ignore_", position, textView3)
                CommonUtils.setTagText("label_", position, transactionViewHolder.lblMobile)
                CommonUtils.setTagText("label_", position, transactionViewHolder.lblDate)
                CommonUtils.setTagText("label_", position, transactionViewHolder.lblTxnId)
                CommonUtils.setTagText("label_", position, transactionViewHolder.lblRefNo)
                CommonUtils.setTagText("label_", position, transactionViewHolder.lblUtr)
                CommonUtils.setTagText("label_", position, transactionViewHolder.lblRemarks)
                CommonUtils.setTagText("label_", position, transactionViewHolder.lblStatusMsg)
                val textView4 = transactionViewHolder.tvStatus
                CommonUtils.setTagText("status_", position, textView4)
                val textView5 = transactionViewHolder.tvDate
                CommonUtils.setTagText("value_", position, textView5)
                val textView6 = transactionViewHolder.tvTxnId
                CommonUtils.setTagText("value_", position, textView6)
                val textView7 = transactionViewHolder.tvRemark
                CommonUtils.setTagText("value_", position, textView7)
                val textView8 = transactionViewHolder.tvRefNo
                CommonUtils.setTagText("value_", position, textView8)
                val textView9 = transactionViewHolder.tvUtr
                CommonUtils.setTagText("value_", position, textView9)
                val textView10 = transactionViewHolder.tvStatusMessage
                CommonUtils.setTagText("value_", position, textView10)
                val textView11 = transactionViewHolder.tvMobile
                textView11.tag = "value_$position"
                val tid = obj.tid
                val status = obj.status
                val remark = obj.remark
                textView.text = "TID: $tid"
                val subtitle = StringBuilder("₹ ")
                val transaction = transactionViewHolder.adapter
                val num2: String? = obj.amount
                // A null or empty amount shows "₹ 0.00". A parsable one is formatted to two
                // decimals in the default locale, so "125.5" becomes "₹ 125.50". An unparsable one
                // such as "abc" is shown unchanged as "₹ abc".
                textView3.text = subtitle.append(
                    num2?.takeIf { it.isNotEmpty() }?.let {
                        try {
                            String.format("%.2f", it.toDouble())
                        } catch (e: NumberFormatException) {
                            num2
                        }
                    } ?: "0.00"
                ).toString()
                // Concatenating with an empty string turns a null field into the text "null"
                // instead of throwing.
                textView5.text = "" + obj.date
                textView6.text = "" + obj.txnId
                textView2.text = "Type: " + obj.txnType

                val value7 = textView7
                // An empty remark shows as "N/A". remark is dereferenced here, so it is treated as
                // non-null.
                val charSequence: CharSequence = if (remark.isEmpty()) "N/A" else remark
                value7.text = charSequence

                textView8.text = "" + obj.refNo
                textView9.text = "" + obj.utr
                textView10.text = "" + obj.statusMessage
                textView11.text = "" + obj.mobile
                val view2 = transactionViewHolder.statusIndicator
                val status2 = status
                // The indicator colour comes from the holder's getStatusColor, and the text label
                // comes from statusLabel, both from the same raw status.
                view2.setBackgroundColor(
                    transactionViewHolder.getStatusColor(status2)
                )
                textView4.text = statusLabel(transaction, status2)

                // The download icon's listener is created with kind 2, this holder and the row's
                // item.
                transactionViewHolder.downloadIcon.setOnClickListener(
                    DetailClickListener(
                        2,
                        transactionViewHolder,
                        obj
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Maps numeric status codes to labels: "1" becomes Success, "0" Accepted, "4" Pending /
         * Hold and "2" Failed. Any other code is echoed after "Unknown ", so "7" gives "Unknown
         * 7", and null gives plain "Unknown".
         */
        fun statusLabel(transaction: ReportAdapter, status: String?): String {
            return if (status != null) {
                if (status.equals("1", true)) "Success"
                else if (status.equals("0", true)) "Accepted"
                else if (status.equals("4", true)) "Pending / Hold"
                else if (status.equals("2", true)) "Failed"
                else "Unknown ".plus(status)
            } else {
                "Unknown"
            }
        }
    }
}
