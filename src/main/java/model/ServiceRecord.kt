package model

/**
 * One utility (BBPS) record of the nornenix screens. The same class carries
 * - a service (operator) of the GetServiceList answer (SERID, OPRID, SERMODE, SERNAME, SERTYPE,
 *   SERCODE, REM, UB) or of the local tables of NpDatabaseHelper;
 * - a service type (SERTYPEID, SERTYPENAME);
 * - a row of the utility transaction report (TRNNO, TRNDATE, SERID, PROID, SERNAME, SERTYPE,
 *   CUSTNO, AMT, OPRID, STTDSC, STTMSG), handed on through ApiConfig.serviceReportList.
 * Kotlin callers name several fields differently (typeId, ub, remark, serviceCode, txnNo, ...);
 * those are the same fields.
 */
class ServiceRecord {
    @JvmField
    var serviceId: String? = null

    @JvmField
    var serviceName: String? = null

    /** SERCODE of the service; the report filter sends it as the operator code. */
    @JvmField
    var smsCode: String? = null

    @JvmField
    var serviceType: String? = null

    @JvmField
    var operatorId: String? = null

    @JvmField
    var serviceMode: String? = null

    /** UB value of the service; the utility report keeps only rows where it is 1. */
    @JvmField
    var ubServices: Int = 0

    @JvmField
    var operatorRemarks: String? = null

    @JvmField
    var serviceTypeId: String? = null

    @JvmField
    var serviceTypeName: String? = null

    /** Rows of the local service table also carry these; only active == 1 is listed. */
    @JvmField
    var description: String? = null

    @JvmField
    var logo: String? = null

    @JvmField
    var active: Int = 0

    @JvmField
    var transactionNo: String? = null

    @JvmField
    var transactionDate: String? = null

    @JvmField
    var providerId: String? = null

    @JvmField
    var customerNo: String? = null

    @JvmField
    var amount: String? = null

    /** Status text of a report row ("Success", ...). */
    @JvmField
    var statusDescription: String? = null

    @JvmField
    var statusMessage: String? = null

    var typeId: String?
        get() = serviceTypeId
        set(value) {
            serviceTypeId = value
        }

    var typeName: String?
        get() = serviceTypeName
        set(value) {
            serviceTypeName = value
        }

    var serviceCode: String?
        get() = smsCode
        set(value) {
            smsCode = value
        }

    val reference: String?
        get() = smsCode

    var ub: Int
        get() = ubServices
        set(value) {
            ubServices = value
        }

    var ubFlag: Int
        get() = ubServices
        set(value) {
            ubServices = value
        }

    var remark: String?
        get() = operatorRemarks
        set(value) {
            operatorRemarks = value
        }

    val txnNo: String?
        get() = transactionNo

    val transactionId: String?
        get() = transactionNo

    val txnDate: String?
        get() = transactionDate

    val productId: String?
        get() = providerId

    val status: String?
        get() = statusDescription

    /** A service type's name, as the category list (MultiTypeReportAdapter type 4) shows it. */
    val title: String?
        get() = serviceTypeName

    /** A service type's id; the category list shows the drawable img_st<iconId> for it. */
    val iconId: String?
        get() = serviceTypeId
}
