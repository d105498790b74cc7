package app.entity

/**
 * One bank of the nornenix AEPS bank list (GetBankList answer): its IIN (the BIN sent with a
 * transaction) and its name as shown and sent (BNM).
 */
class BankEntry {
    @JvmField
    var iin: Long = 0

    @JvmField
    var bankName: String? = null
}
