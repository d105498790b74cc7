package app.callback2

import android.widget.EditText

/**
 * The password-toggle end icon of a text input (Material's password-toggle end-icon delegate,
 * which the library keeps package-private). Clicking the icon (ActionClickListener kind 2) switches
 * textView between masked and plain text and then calls refresh so the icon shows the new state.
 */
interface PasswordField {
    /** The edit text the icon belongs to; null while none is attached. */
    val textView: EditText?

    /** Brings the icon's checked state in line with the current masking. */
    fun refresh()
}
