package app.report.adapter

import app.npp.model.NppBeneficiary

/*
 * The three text lines of an NPP beneficiary row (adapter_npp_bene, MultiTypeReportAdapter types 0
 * and 1): the beneficiary's name, the account number (the line the row's copy action copies) and
 * the bank name.
 */

val NppBeneficiary.name: String
    get() = rName

val NppBeneficiary.detail: String
    get() = rAcNo

val NppBeneficiary.caption: String
    get() = rBankName
