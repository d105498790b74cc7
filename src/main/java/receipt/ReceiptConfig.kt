package receipt

/**
 * What a receipt shows: title (the app name) and subtitle in the header, the transaction number,
 * the status line drawn in statusColor, the label/value rows, the total and the footer line.
 * themeColor (primaryColor) is the receipt's main colour and colours the printer animation.
 */
class ReceiptConfig(
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val trnNumber: String,
    @JvmField val status: String,
    @JvmField val footer: String,
    items: List<ReceiptItem>,
    @JvmField val totalLabel: String,
    @JvmField val totalValue: String,
    @JvmField val themeColor: Int,
    @JvmField val statusColor: Int,
) {
    @JvmField
    val items: ArrayList<ReceiptItem> = ArrayList(items)

    /** The transaction number; it also names the print job. */
    @JvmField
    val receiptId: String = trnNumber

    /** The transaction number as the receipt sheet shows and shares it. */
    val number: String
        get() = trnNumber

    /**
     * The receipt-sheet form: no total label, and the status accent serves as the theme colour
     * too.
     */
    constructor(
        title: String,
        subtitle: String,
        trnNumber: String,
        status: String,
        footer: String,
        items: List<ReceiptItem>,
        totalValue: String,
        statusColor: Int,
    ) : this(title, subtitle, trnNumber, status, footer, items, "", totalValue, statusColor, statusColor)

    val primaryColor: Int
        get() = themeColor

    val accentColor: Int
        get() = statusColor
}
