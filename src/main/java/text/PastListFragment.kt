package text

/**
 * Callback of one pass of the emoji processor over a text (emoji2's EmojiProcessCallback):
 * [onFindMatch] is called for each emoji found in [start, end) of the sequence, with that emoji's
 * metadata; returning false ends the pass. [getSelf] is the pass's result.
 */
interface PastListFragment {
    fun onFindMatch(
        sequence: CharSequence,
        start: Int,
        end: Int,
        selection: PaymentSelectionListener
    ): Boolean

    fun getSelf(): Any
}
