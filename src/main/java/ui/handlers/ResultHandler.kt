package ui.handlers

import app.data.CustomerInfo
import app.data.MemberEntry
import app.data.TransactionItem
import app.model.MemberItem
import app.service.ServiceType
import com.vallatec.activity.DTHActivity
import com.vallatec.activity.KYCActivity
import com.vallatec.activity.MNPCheckActivity
import com.vallatec.activity.PostpaidActivity
import com.vallatec.activity.Prepaid
import com.vallatec.activity.TopupReqActivity
import com.vallatec.customViews.CommonSpinnerView
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives what LoadCoroutine collects from the Room flows (and MNPCheckActivity's index) for the
 * screen in [receiver]; [kind] tells the screens apart. Every list emission replaces the screen's
 * earlier list, so a table change never duplicates rows.
 *
 * - 1: DTHActivity, the DTH operators for its operator dialog.
 * - 2: KYCActivity, the members offered in "upload for" (the spinner value is the member code).
 * - 3: MNPCheckActivity, the index of the report row to check: sends its mobile number to
 *   MobileOperatorCheck through dataViewModel, whose answer records the row's operator.
 * - 7: PostpaidActivity, the postpaid operators for its operator dialog.
 * - 8: Prepaid, the prepaid operators.
 * - 10: TopupReqActivity, the payment modes of the transaction-mode spinner (a position is a mode).
 */
class ResultHandler(@JvmField val kind: Int, @JvmField val receiver: Any) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> (receiver as DTHActivity).permissions.replaceWith(value as List<CustomerInfo>)
            2 -> with(receiver as KYCActivity) {
                val members = value as List<MemberItem>
                items.replaceWith(members)
                CommonSpinnerView.setItemsWithDefaults(
                    binding.spMember,
                    members.mapTo(ArrayList()) { "${it.memberName} (${it.memberCode})" },
                    members.mapTo(ArrayList()) { it.memberCode },
                    4
                )
            }
            3 -> with(receiver as MNPCheckActivity) {
                // -1 means no check is running.
                val index = (value as Number).toInt()
                if (index in 0 until items.size) {
                    val item = items[index] as TransactionItem
                    dataViewModel.send(
                        this,
                        "<REQTYPE>MOPRCH</REQTYPE><MOBNO>" + item.mobile + "</MOBNO>",
                        "MobileOperatorCheck",
                        ServiceType.OTHER,
                        false
                    )
                }
            }
            7 -> (receiver as PostpaidActivity).items.replaceWith(value as List<CustomerInfo>)
            8 -> (receiver as Prepaid).operatorList.replaceWith(value as List<CustomerInfo>)
            10 -> with(receiver as TopupReqActivity) {
                val modes = value as List<MemberEntry>
                binding.spTrnMode.setItems(
                    modes.mapTo(ArrayList()) { it.name ?: "" },
                    modes.mapTo(ArrayList()) { it.id }
                )
            }
            else -> throw IllegalArgumentException("ResultHandler kind $kind")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> java.util.ArrayList<*>.replaceWith(rows: List<T>) {
        val list = this as java.util.ArrayList<T>
        list.clear()
        list.addAll(rows)
    }
}
