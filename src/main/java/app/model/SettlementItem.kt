package app.model

/**
 * One row of the nornenix AEPS settlement report (STLID, TRNDATE, ACNO, AMT, BKNM, STATUS,
 * STATUSMSG, TRNMODE, CHG, IFSC) or of the wallet report, which reuses it (TRNID, TRNDATE,
 * CMOBNO, AMT, BRNO, STATUS, STATUSMSG). A wallet row keeps its transaction id as the row id and
 * its customer mobile as accountNo, so ReportAdapter2 shows both kinds with the same fields.
 */
class SettlementItem {
    @JvmField
    var settlementId: String? = null

    @JvmField
    var transactionDate: String? = null

    @JvmField
    var accountNo: String? = null

    @JvmField
    var amount: String? = null

    @JvmField
    var bankName: String? = null

    @JvmField
    var status: String? = null

    @JvmField
    var statusMessage: String? = null

    @JvmField
    var transactionMode: String? = null

    @JvmField
    var charge: String? = null

    @JvmField
    var ifsc: String? = null

    @JvmField
    var bankRefNo: String? = null

    val id: String?
        get() = settlementId

    var transactionId: String?
        get() = settlementId
        set(value) {
            settlementId = value
        }

    val date: String?
        get() = transactionDate

    var customerMobile: String?
        get() = accountNo
        set(value) {
            accountNo = value
        }

    var bankReference: String?
        get() = bankRefNo
        set(value) {
            bankRefNo = value
        }

    val transferMode: String?
        get() = transactionMode
}
