package app.actions

import com.vallatec.activity.UtilityBillActivity

/** The bill-payment confirmation, under the name the utility-bill click handlers call. */
fun UtilityBillActivity.confirmPayment() = confirmBillPayment()

/**
 * Runs action once a location fix is available (ParentActivity.requestLocation), because the bill
 * requests carry the position; without permission or a fix it does not run.
 */
fun UtilityBillActivity.runAction(action: Function0<*>) = requestLocation { action.invoke() }
