package app.entity

/**
 * One bank of the nornenix AEPS bank list (GetBankList answer): its IIN (the BIN sent with a
 * transaction) and its name as shown and sent (BNM).
 */
class BankEntry : app.model.BankItem() {
    /** The IIN, kept in [binNumber]. */
    var iin: Long
        get() = binNumber
        set(value) { binNumber = value }
}
