package app.ui2

import app.data.CustomerInfo
import app.data.MemberEntry
import com.vallatec.customViews.CommonSpinnerView

/**
 * Offers the stored operators, "All" first: each shows its service name and stands for its
 * service id (KEY_OPR of the filter; "All" sends no operator).
 */
@JvmName("setOperatorData")
fun CommonSpinnerView.setListData(operators: List<CustomerInfo>) {
    setItems(operators.mapTo(ArrayList()) { it.serviceName ?: "" }, operators.mapTo(ArrayList()) { it.serviceId }, "All")
}

/** Offers the stored payment modes, "All" first: each shows its NAME and stands for its ID. */
@JvmName("setPaymentModeData")
fun CommonSpinnerView.setListData(paymentModes: List<MemberEntry>) {
    setItems(paymentModes.mapTo(ArrayList()) { it.name ?: "" }, paymentModes.mapTo(ArrayList()) { it.id }, "All")
}

/** Fills the member spinner from a MemberModel list (SpinnerItemsUpdater mode 0). */
suspend fun FilterReportFragment.showTxnStatus(members: Any?) {
    SpinnerItemsUpdater(this, 0).emit(members)
}

/** Fills the member spinner from a MemberModel list (SpinnerItemsUpdater mode 1, the same work). */
suspend fun FilterReportFragment.showMenuItems(members: Any?) {
    SpinnerItemsUpdater(this, 1).emit(members)
}
