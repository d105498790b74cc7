package callbacks

import com.vallatec.commonDMR.activities.DMRCMNSendActivity
import com.vallatec.customViews.CommonSpinnerView
import app.model.UserPrefs
import common.BillViewHolder

/**
 * Receives the stored state list for the customer form of the money-transfer screen (kind 3:
 * DMRCMNSendActivity and its form binding): the state names and ids, in the same order, fill the
 * form's state spinner, and the member's own state is preselected. An empty list (no states stored
 * yet) asks the backend for them (onEmptyList), as app.callback.SpinnerListCallback does for this
 * screen; the form's ShowTopupAction kind 18 fills the spinner once they are stored.
 */
class PaymentSelectionClickListener(
    @JvmField val activity: DMRCMNSendActivity,
    @JvmField val form: Any,
    @JvmField val kind: Int
) : Function2<ArrayList<String>, ArrayList<String>, Any?> {

    override fun invoke(names: ArrayList<String>, ids: ArrayList<String>): Any? {
        if (names.isEmpty() || ids.isEmpty()) {
            activity.fetchStateList()
            return Unit
        }
        val spinner = (form as BillViewHolder).stateSpinner as CommonSpinnerView
        spinner.setItems(names, ids)
        spinner.selectItemById(UserPrefs.instance.stateId.toString())
        return Unit
    }
}
