package app.entity

/**
 * One row of the nornenix Paytm UPI transaction report (TRNID, TRNDATE, CNM, CMOBNO, CEML, DISC,
 * STATUS), handed to the report screen through ApiConfig.reportList. The report rows read the
 * same fields under short names (trnId, trnDate, custName, ...).
 */
class TransactionItem {
    var transactionId: String? = null
    var transactionDate: String? = null
    var customerName: String? = null
    var customerMobile: String? = null
    var customerEmail: String? = null

    /** DISC */
    var description: String? = null
    var status: String? = null

    val trnId: String?
        get() = transactionId

    val trnDate: String?
        get() = transactionDate

    val custName: String?
        get() = customerName

    val custMobile: String?
        get() = customerMobile

    val custEmail: String?
        get() = customerEmail

    val discount: String?
        get() = description
}
