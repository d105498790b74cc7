package app.dmr.beneficiary

import app.data.Gateway
import com.vallatec.commonDMR.activities.DMRCMNSendActivity

/**
 * Spinner listener of the money-transfer screen; the kind picks the spinner.
 * Kind 0: RD service device of the customer form; the chosen device's package is where the
 * biometric capture is sent (rdServicePackage).
 * Kind 1: bank gateway; the chosen gateway (DMRCMN_BankGatewayList row at that position in
 * dataList) picks the key sent with the requests: gateway "1" and "3" have their own, every other
 * gateway the third.
 */
class SendSelectionCallback(@JvmField val activity: DMRCMNSendActivity, @JvmField val kind: Int) :
    Function3<String, String, Int, Unit> {

    override fun invoke(item: String, value: String, position: Int) {
        when (kind) {
            0 -> activity.rdServicePackage = value
            else -> {
                val gateway = activity.dataList[position] as Gateway
                activity.encodedValue = when (gateway.gatewayId) {
                    "1" -> "18f4CEiXeXcfGXvgWA/blxD+w2pw7hfQPY45JMytkPw="
                    "3" -> "TF/lfPuh1n4ZY1xizYpqikIBm+gv65r51MFNek4uwNw="
                    else -> "E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc="
                }
            }
        }
    }
}
