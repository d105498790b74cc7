package app.model

/**
 * One row of the nornenix credit-card bill-payment report (TRNID, TRNDATE, CMOBNO, CCN, AMT, IFSC,
 * BRNO, BKNM, STATUS, STATUSMSG). The response handler fills the fields; ReportAdapter2 shows them
 * under its own names, where the IFSC value stands in the card-type column.
 */
class CreditCardItem {
    @JvmField
    var transactionId: String = ""

    @JvmField
    var transactionDate: String = ""

    @JvmField
    var customerMobile: String = ""

    @JvmField
    var cardNumber: String = ""

    @JvmField
    var amount: String = ""

    @JvmField
    var ifsc: String = ""

    @JvmField
    var bankReference: String = ""

    @JvmField
    var bankName: String = ""

    @JvmField
    var status: String = ""

    @JvmField
    var statusMessage: String = ""

    val trnId: String
        get() = transactionId

    val trnDate: String
        get() = transactionDate

    val mobileNo: String
        get() = customerMobile

    val cardNo: String
        get() = cardNumber

    val cardType: String
        get() = ifsc

    val bankRefNo: String
        get() = bankReference
}
