package app.merchant

import android.view.View

/**
 * Selection listener of the KYC step's spinners; kind picks the spinner. Kind 0 is the KYC type:
 * the device spinner is shown only for position 0, fingerprint, since face capture needs no
 * device. Any other kind is the fingerprint device: its id, the RD service package, is kept for
 * the capture.
 */
class ContextHolder(
    private val sheet: UPICollectBottomSheet,
    private val kind: Int
) : (String, String, Int) -> Unit {

    override fun invoke(selectedItem: String, selectedItemId: String, position: Int) {
        when (kind) {
            0 -> sheet.spinnerDevice?.visibility = if (position == 0) View.VISIBLE else View.GONE
            else -> sheet.fingerPackage = selectedItemId
        }
    }
}
