/*
 * Handles the buttons of an OTP dialog, with the action chosen by the mode number fixed at
 * construction. Mode 0 validates and submits the OTP field, 1 fills the field from the clipboard,
 * 2 dismisses the dialog, and any other value asks the owner's listener to paste.
 */
package app.ui2

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast

class FilterActionListener(val owner: OtpDialogFragment, val mode: Int) : (Any) -> Any? {

    /**
     * Invokes the specialized logic corresponding to the [mode] passed into the constructor.
     */
    override operator fun invoke(p1: Any): Any {
        // The argument must be a View, or this cast throws ClassCastException.
        val it = p1 as View
        return when (mode) {
            0 -> { // Submit
                val binding = owner.binding!!
                if (binding.otpField.validate(true)) {
                    owner.dismiss()
                    owner.listener?.onOtpSubmitted(owner.binding!!.otpField.text)
                }
                Unit
            }

            1 -> { // Paste
                val clipboard = owner.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                var otp = ""
                if (clipboard.hasPrimaryClip()) {
                    // Only the first clip item is read. It is coerced to text, so a clip that is
                    // not plain text still gives a string.
                    clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(owner.requireActivity())?.toString()?.let { text ->
                        if (text.isNotEmpty()) {
                            // Takes the first run of four to eight digits, so "1234567890" yields
                            // "12345678".
                            otp = Regex("\\d{4,8}").find(text)?.value ?: ""
                        }
                    }
                }
                if (otp.isEmpty()) {
                    Toast.makeText(owner.requireActivity(), "No OTP Found In Clipboard", Toast.LENGTH_SHORT).show()
                }
                // Runs even when nothing matched, so a failed paste clears the field.
                owner.binding!!.otpField.setText(otp)
                Unit
            }

            2 -> {
                owner.dismiss()
                Unit
            }

            else -> {
                owner.listener?.onPasteRequested(owner)
                Unit
            }
        }
    }
}
