package je

import android.widget.CompoundButton
import app.ui.ReportAdapter
import z5.AmountItem

/**
 * Check box of one optional amount in the bill dialog's amount list (kind 1: the AmountItem and
 * its ReportAdapter, type 2). Ticking or unticking keeps the item's state and hands the sum of all
 * ticked amounts to the adapter's handler, which adds it to the bill amount.
 */
class CheckChangeListener(@JvmField val kind: Int, @JvmField val item: Any, @JvmField val adapter: Any) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val amountItem = item as AmountItem
        val reportAdapter = adapter as ReportAdapter
        amountItem.checked = isChecked
        var total = 0.0
        for (row in reportAdapter.items.orEmpty()) {
            if (row is AmountItem && row.checked) total += row.amount
        }
        @Suppress("UNCHECKED_CAST")
        (reportAdapter.context as (Any?) -> Any?).invoke(total)
    }
}
