package text

/**
 * Metadata of one emoji match (emoji2's TypefaceEmojiRasterizer cache bits). The low two bits
 * hold the state of the glyph check; bit value 4 marks the emoji as excluded from replacement.
 */
class PaymentSelectionListener {
    @JvmField
    var flags: Int = 0
}
