package selection

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.model.MemberItem
import com.vallatec.R
import com.vallatec.activity.TopTransMemDebActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Member spinner listener; the kind picks the screen. Kind 3: TopTransMemDebActivity, where picking
 * a member looks it up in the stored member list (table MemberModel, filled by GetMemberList) and
 * shows its details under the spinner.
 */
class MemberSelectionListener(@JvmField val kind: Int, @JvmField val target: Any) :
    Function3<String, String, Int, Unit> {

    override fun invoke(item: String, value: String, position: Int) {
        when (kind) {
            3 -> {
                val activity = target as TopTransMemDebActivity
                activity.lifecycleScope.launch {
                    val rows = activity.cmnRepository.queryMember(value).first()
                    val member = (rows as List<*>).firstOrNull() as MemberItem?
                    if (member == null) {
                        activity.binding.tvMemDetails.text = ""
                        activity.binding.llMemDetails.visibility = View.GONE
                        return@launch
                    }
                    val rupees = activity.getString(R.string.app_rupees)
                    activity.binding.tvMemDetails.text = "Firm : " + member.firmName +
                        "\nMember Code : " + member.memberCode +
                        "\nMember Name : " + member.memberName +
                        "\nMobile No. : " + member.mobileNo +
                        "\nBalance : " + rupees + member.balance +
                        "\nDMR Balance : " + rupees + member.dmrBalance +
                        "\nCommission : " + rupees + member.commission
                    activity.binding.llMemDetails.visibility = View.VISIBLE
                }
            }
            else -> throw IllegalStateException("MemberSelectionListener kind $kind has no branch")
        }
    }
}
