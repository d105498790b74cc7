package app.callback2

import android.widget.EditText

/**
 * The clear-text end icon of a text input (Material's clear-text end-icon delegate, which the
 * library keeps package-private). Clicking the icon (ActionClickListener kind 0) empties input and
 * then calls refresh so the icon state follows the now empty text.
 */
interface TransactionItem {
    /** The edit text the icon belongs to; null while none is attached. */
    val input: EditText?

    /** Brings the icon state in line with the current text. */
    fun refresh()
}
