/*
 * Both functions collect the same member query; one passes each result to showTxnStatus, the other
 * to showMenuItems.
 */
package app.ui2

suspend fun FilterReportFragment.loadTxnStatus() {
    repository.queryAllMembers().collect { members ->
        showTxnStatus(members)
    }
}

suspend fun FilterReportFragment.loadMenuItems() {
    repository.queryAllMembers().collect { members ->
        showMenuItems(members)
    }
}
