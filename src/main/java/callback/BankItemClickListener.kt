package callback

import android.view.View
import android.widget.AdapterView
import com.nornenix.NPSelfBank

/**
 * Bank picker of the nornenix self-bank screen (kind 1: NPSelfBank). Picking a bank in the bank
 * field keeps its name (searchText) and its bank id (pageName, sent as BKID). The id is the row
 * id of the bank adapter; the "Select" row (id 0) leaves no bank chosen.
 */
class BankItemClickListener(@JvmField val kind: Int, @JvmField val activity: NPSelfBank) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val bankId = parent.getItemIdAtPosition(position)
        activity.searchText = activity.bankInput.text.toString()
        activity.pageName = if (bankId > 0) bankId.toString() else ""
    }
}
