/*
 * Fill the filter report's operator and payment-mode lists from repository flows.
 */
package app.ui2

import v5.FilterReportBinding

suspend fun FilterReportFragment.loadOperators(b: FilterReportBinding) {
    // Each emission replaces the list data, and the call suspends for as long as the flow keeps
    // emitting.
    repository.queryAllUsers()
        .collect {it->
        b.operatorList.setListData(it)
        }
}
suspend fun FilterReportFragment.loadPaymentModes(b: FilterReportBinding) {
    repository.queryPaymentModes()
        .collect {it->
            b.paymentList.setListData(it)
        }
}
