package app.selection

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.model.MemberItem
import app.support.TaskDispatcher
import app.ui2.PaymentSelectionSheet
import com.vallatec.activity.VoucherEntryActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Member spinner listener; the kind picks the screen. Kind 5: VoucherEntryActivity, where picking a
 * member looks it up in the stored member list (table MemberModel, filled by GetMemberList) and
 * opens the wallet choice; the chosen wallet then asks for the member's outstanding and shows the
 * member details (TaskDispatcher.onResult). A code with no stored member clears the details.
 */
class SpinnerItemSelectedListener(@JvmField val kind: Int, @JvmField val target: Any) :
    Function3<String, String, Int, Unit> {

    override fun invoke(item: String, value: String, position: Int) {
        when (kind) {
            5 -> {
                val activity = target as VoucherEntryActivity
                activity.lifecycleScope.launch {
                    val rows = activity.cmnRepository.queryMember(value).first()
                    val member = (rows as List<*>).firstOrNull() as MemberItem?
                    if (member == null) {
                        activity.getBinding().memberDetailsText.text = ""
                        activity.getBinding().memberDetailsLayout.visibility = View.GONE
                        return@launch
                    }
                    PaymentSelectionSheet.show(activity.supportFragmentManager, TaskDispatcher(kind, activity, member))
                }
            }
            else -> throw IllegalStateException("SpinnerItemSelectedListener kind $kind has no branch")
        }
    }
}
