package app.merchant

/**
 * One row of the UPI ATM transaction report (NPP_UPIATMTransactionReport): TID, TD, CUSTNO,
 * REFNO, TXNID, AMT, STATUS, STM, TRTYPE, UTR and REM of the answer, in that order. The status is
 * a code ("1" success, "0" accepted, "4" pending, "2" failed); STM is the status message.
 */
class TransactionItem(
    @JvmField val tid: String,
    @JvmField val date: String,
    @JvmField val mobile: String,
    @JvmField val refNo: String,
    @JvmField val txnId: String,
    @JvmField val amount: String,
    @JvmField val status: String,
    @JvmField val statusMessage: String,
    @JvmField val txnType: String,
    @JvmField val utr: String,
    @JvmField val remark: String
)
