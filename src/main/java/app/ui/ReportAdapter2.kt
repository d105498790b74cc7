/*
 * Feeds one of five transaction reports into a RecyclerView, with the report picked once at
 * construction and held in viewType for the adapter's whole life. onCreateViewHolder inflates that
 * report's row layout and builds the matching holder. onBindViewHolder then casts both the holder
 * and dataset[position] to the pair for the same report and copies their fields into text views.
 * Because all three overrides switch on the same field, every row in one adapter shares one
 * layout. The dataset must hold only the item class that report's bind branch expects, or the cast
 * throws ClassCastException.
 */
package app.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.holder.CreditCardRowHolder
import app.holder.ListRowHolder
import app.holder.SettlementRowHolder
import app.holder.WalletRowHolder
import app.model.CreditCardItem
import app.model.DescriptionItem
import app.model.SettlementItem
import app.entity.TransactionItem
import com.vallatec.R
import com.nornenix.NPCreditReportList
import com.nornenix.NPSelfBank
import com.nornenix.NPSettlementrptlist
import com.nornenix.NPUPIPaytm_rptlist
import com.nornenix.NPWalletrptlist
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.RecyclerView.Adapter

// viewType selects which report's rows this adapter binds
class ReportAdapter2 private constructor(val viewType: Int, val dataset: ArrayList<*>) : Adapter<ViewHolder>() {
    /**
     * Each public constructor uses its report argument only to pick the overload; the object is
     * not stored, and only the code passed to the private constructor (1 here, then 2, 0, 3 and 4
     * below) is kept. Code 4 reaches the else branches of every when in this class.
     */
    constructor(bank: NPSelfBank, dataset: ArrayList<*>) : this(1, dataset)
    constructor(settlementrptlist: NPSettlementrptlist, dataset: ArrayList<*>) : this(2, dataset)
    constructor(dataset: ArrayList<*>, paytm_rptlist: NPUPIPaytm_rptlist) : this(0, dataset)
    constructor(walletrptlist: NPWalletrptlist, dataset: ArrayList<*>) : this(3, dataset)
    constructor(list: NPCreditReportList, dataset: ArrayList<*>) : this(4, dataset)

    /**
     * Every branch returns the dataset size, so the row count is the list length whatever the
     * report; an empty list shows no rows and onBindViewHolder is never called.
     */
    override fun getItemCount(): Int {
        when (viewType) {
            0 -> {
                return dataset.size
            }

            1 -> {
                return dataset.size
            }

            2 -> {
                return dataset.size
            }

            3 -> {
                return dataset.size
            }

            else -> return dataset.size
        }
    }

    /**
     * RecyclerView asks only for positions below getItemCount, so dataset[position] is in range.
     * Each branch casts the holder created by the same branch of onCreateViewHolder, so the two
     * when blocks must keep their codes in step.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // TransactionRowHolder finds its own views in its initializer, so this holder
                // arrives with every field already set.
                val h = holder as TransactionRowHolder
                val data = dataset[position] as TransactionItem
                val trnId = data.trnId
                val trnDate = data.trnDate
                val custName = data.custName
                val custMobile = data.custMobile
                val custEmail = data.custEmail
                val discount = data.discount
                val status = data.status
                h.trnId.text = trnId
                h.trnDate.text = trnDate
                h.custName.text = custName
                h.custMobile.text = custMobile
                h.custEmail.text = custEmail
                h.discount.text = discount
                h.status.text = status
            }

            1 -> {
                val h1 = holder as ListRowHolder
                val data = dataset[position] as DescriptionItem
                h1.description.text = data.description
            }

            2 -> {
                val h2 = holder as SettlementRowHolder
                val data = dataset[position] as SettlementItem
                val amount = data.amount
                val id = data.id
                val date = data.date
                val accountNo = data.accountNo
                val status = data.status
                val bankRefNo = data.bankRefNo
                val transferMode = data.transferMode
                val ifsc = data.ifsc
                val charge = data.charge
                val statusMessage = data.statusMessage
                h2.amount.text = amount
                h2.settId.text = id
                h2.date.text = date
                h2.accountNo.text = accountNo
                h2.status.text = status
                h2.bankRefNo.text = bankRefNo
                h2.transferMode.text = transferMode
                h2.ifsc.text = ifsc
                h2.charge.text = charge
                h2.statusMessage.text = statusMessage
            }

            3 -> {
                val h3 = holder as WalletRowHolder
                // Wallet rows reuse SettlementItem: id is shown in tranId and accountNo in
                // mobileNo, while fields such as ifsc and charge are not displayed.
                val data = dataset[position] as SettlementItem
                val amount = data.amount.toString()
                val id = data.id.toString()
                val date = data.date.toString()
                val accountNo = data.accountNo.toString()
                val status = data.status.toString()
                val bankRefNo = data.bankRefNo.toString()
                h3.amount.text = amount
                h3.tranId.text = id
                h3.date.text = date
                h3.mobileNo.text = accountNo
                h3.status.text = status
                h3.bankRefNo.text = bankRefNo
            }

            else -> {
                val holderCreditcard = holder as CreditCardRowHolder
                val data = dataset[position] as CreditCardItem
                val trnId = data.trnId
                val trnDate = data.trnDate
                val mobileNo = data.mobileNo
                val cardNo = data.cardNo
                val cardType = data.cardType
                val amount = data.amount
                val bankRefNo = data.bankRefNo
                val bankName = data.bankName
                val status = data.status
                val statusMsg = data.statusMessage
                holderCreditcard.trnId.text = trnId
                holderCreditcard.trnDate.text = trnDate
                holderCreditcard.mobileNo.text = mobileNo
                holderCreditcard.cardNo.text = cardNo
                holderCreditcard.cardType.text = cardType
                // The amount gets a currency prefix, so an amount of 250 shows as "Rs : 250".
                holderCreditcard.amount.text = "Rs : $amount"
                holderCreditcard.bankRefNo.text = bankRefNo
                holderCreditcard.bankName.text = bankName
                holderCreditcard.status.text = status
                holderCreditcard.statusMessage.text = statusMsg
                // Status matching ignores case, so "pending" or "Success" also match. A status
                // outside this list gets back the colour the view had when it was created.
                if (data.status.equals("PENDING", true)) {
                    holderCreditcard.status.setTextColor(Color.parseColor("#ff96ff00"))
                } else if (data.status.equals("SUCCESS", true)) {
                    holderCreditcard.status.setTextColor(Color.rgb(0, 100, 0))
                } else if (data.status.equals("FAILED", true)) {
                    holderCreditcard.status.setTextColor(Color.RED)
                } else if (data.status.equals("Hold", true)) {
                    holderCreditcard.status.setTextColor(Color.parseColor("#a020f0"))
                } else if (data.status.equals("Refunded", true)) {
                    holderCreditcard.status.setTextColor(Color.parseColor("#F880A9"))
                } else if (data.status.equals("Under Queue", true)) {
                    holderCreditcard.status.setTextColor(Color.BLUE)
                    holderCreditcard.status.setTextColor(Color.CYAN)
                } else {
                    (holderCreditcard.status.tag as? ColorStateList)?.let {
                        // Restoring matters because a recycled holder keeps the colour an earlier
                        // row gave it; a SUCCESS row reused for an unlisted status would otherwise
                        // keep the SUCCESS colour.
                        holderCreditcard.status.setTextColor(it)
                    }
                }
            }
        }
    }

    /**
     * viewTypeId is not consulted; the layout comes from the adapter's own viewType, so the same
     * branch runs for every holder this adapter creates.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewTypeId: Int): ViewHolder {
        when (viewType) {
            0 -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.nppaytmupi_rpt_row, parent, false)
                return TransactionRowHolder(v)
            }

            1 -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.np_listview_raw, parent, false)

                // Unlike TransactionRowHolder, this holder and those below start with their views
                // unset and are filled in here by id. A view added to such a holder must also be
                // assigned in the matching branch before onBindViewHolder touches it.
                val vh = ListRowHolder(v)
                vh.description = v.findViewById(R.id.desc)
                return vh
            }

            2 -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.settelmentrpt_npcustom_row, parent, false)

                val vh = SettlementRowHolder(v)
                vh.settId = v.findViewById(R.id.txt_npsettid)
                vh.date = v.findViewById(R.id.o_date)
                vh.amount = v.findViewById(R.id.o_amount)
                vh.accountNo = v.findViewById(R.id.txt_npacno)
                vh.status = v.findViewById(R.id.tstatus)
                vh.bankRefNo = v.findViewById(R.id.txt_npbrefno)
                vh.charge = v.findViewById(R.id.txt_npcharge)
                vh.transferMode = v.findViewById(R.id.txt_nptrnmode)
                vh.ifsc = v.findViewById(R.id.txt_npifsce)
                vh.statusMessage = v.findViewById(R.id.tstmsg)
                return vh
            }

            3 -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.walletrpt_npcustom_row, parent, false)

                val vh = WalletRowHolder(v)
                vh.tranId = v.findViewById(R.id.tranid)
                // o_date, o_amount and tstatus are the same ids the settlement row uses; each
                // lookup searches only the row just inflated, so the shared names do not clash.
                vh.date = v.findViewById(R.id.o_date)
                vh.amount = v.findViewById(R.id.o_amount)
                vh.mobileNo = v.findViewById(R.id.tmobno)
                vh.status = v.findViewById(R.id.tstatus)
                vh.bankRefNo = v.findViewById(R.id.tbrefno)
                return vh
            }

            else -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.npip_credicard_report, parent, false)

                val vh = CreditCardRowHolder(v)
                vh.trnId = v.findViewById(R.id.tv_trnid)
                vh.trnDate = v.findViewById(R.id.tv_trndate)
                vh.mobileNo = v.findViewById(R.id.tv_mobileno)
                // the card holder name view is looked up but not kept
                v.findViewById<TextView>(R.id.tv_cardholdername)
                vh.cardNo = v.findViewById(R.id.tv_cardno)
                vh.cardType = v.findViewById(R.id.tv_cardtype)
                vh.amount = v.findViewById(R.id.tv_amount)
                vh.bankRefNo = v.findViewById(R.id.tv_bankrefno)
                vh.bankName = v.findViewById(R.id.tv_bankname)
                vh.status = v.findViewById(R.id.tv_status)
                // Saves the layout's original text colours before any bind changes them, so the
                // fallback in onBindViewHolder can restore them. The tag is read with a safe cast,
                // so a missing or replaced tag just leaves the current colour.
                vh.status.tag = vh.status.textColors
                vh.statusMessage = v.findViewById(R.id.tv_statusmsg)
                return vh
            }
        }
    }


}
